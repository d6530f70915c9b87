/*
 * Shows a Car in the dialog_delete_car layout by writing a string formatted from the car's vehicle
 * nick into txtIsDel. The other views are only looked up and exposed. setCar() stores the car,
 * registers it as observed local field 0, marks flag 0x1 and requests a rebind. Later change
 * notices from the car arrive through onFieldChange and onChangeCar, which OR in 0x1 or 0x2.
 * executeBindings() swaps the flags to zero and reformats the text if any bit in 0x7 was set.
 * getCar() returns the stored car.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

/**
 * Binding for the dialog_delete_car layout.
 */
public class DialogDeleteCarBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids start at slot 2: slot 0 is the root and slot 1 is txtIsDel, the one view executeBindings()
        // writes.
        sViewsWithIds.put(R.id.gl_left, 2);
        sViewsWithIds.put(R.id.gl_right, 3);
        sViewsWithIds.put(R.id.gl_top, 4);
        sViewsWithIds.put(R.id.gl_bottom, 5);
        sViewsWithIds.put(R.id.v_content, 6);
        sViewsWithIds.put(R.id.txt_del_content, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
    }

    /**
     * Starts at -1 until the constructor's markAllDirty() sets 0x4. Bit 0x1 marks a new car or a
     * car-wide change, and 0x2 marks a change to field id 122.
     */
    private long dirtyFlags = -1L;
    /**
     * Copied into a local at the start of executeBindings(), so one pass works on a single car
     * even if setCar() runs meanwhile.
     */
    private Car car;
    public final Button btnCancel;
    public final Button btnOk;
    public final Guideline gBottom;
    public final Guideline glLeft;
    public final Guideline glRight;
    public final Guideline glTop;
    private final ConstraintLayout rootLayout;
    public final TextView txtDelContent;
    public final TextView txtIsDel;
    public final View vContent;

    public DialogDeleteCarBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 1 matches local field id 0, which setCar and onFieldChange(int, Object, int) use for car.
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[8];
        this.btnOk = (Button) bindings[9];
        this.gBottom = (Guideline) bindings[5];
        this.glLeft = (Guideline) bindings[2];
        this.glRight = (Guideline) bindings[3];
        this.glTop = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtDelContent = (TextView) bindings[7];
        this.txtIsDel = (TextView) bindings[1];
        // Among the child views, only txtIsDel has its tag cleared. It is the view whose text
        // executeBindings() sets.
        this.txtIsDel.setTag(null);
        this.vContent = (View) bindings[6];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogDeleteCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's exact string, including null, throws before a binding
        // is made.
        if (!"layout/dialog_delete_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDeleteCarBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets 0x1 and id 122 sets 0x2. Both are inside the mask 0x7 used in executeBindings(), so either
     * one reformats txtIsDel.
     */
    private boolean onChangeCar(Car car, int id) {
        if (id == 0) {
            synchronized (DialogDeleteCarBinding.this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (id == 122) {
            synchronized (DialogDeleteCarBinding.this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setCar(Car car) {
        // Slot 0 must match case 0 in onFieldChange(int, Object, int). notifyPropertyChanged(13) runs after
        // the new car is already stored.
        updateRegistration(0, car);
        this.car = car;
        synchronized (DialogDeleteCarBinding.this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the car registered by setCar(). Any other local id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCar((Car) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixvovo.magicyo.model.Car car = this.car;

        java.lang.String carVehicleNickPrefixcar = null;
        // Example: a change to field 122 leaves flags at 0x2, and 0x2 & 0x7 is nonzero, so the
        // text is rebuilt. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x7L) != 0) {

                // With no car, the nick stays null and null is passed to the format string, so
                // txtIsDel is still updated rather than skipped.
                if (car != null) {
                    // read car.vehicleNick
                    carVehicleNickPrefixcar = car.getVehicleNick();
                }
            // The nick fills the is_del_car_format resource, read from txtIsDel's own Resources.
            carVehicleNickPrefixcar = txtIsDel.getResources().getString(R.string.is_del_car_format, carVehicleNickPrefixcar);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtIsDel, carVehicleNickPrefixcar);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x4 lies inside 0x7, so the first executeBindings() after construction always formats the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    /**
     * Returns whatever setCar() last stored, which is null before the first call.
     */
    public Car getCar() {
        return car;
    }
}
