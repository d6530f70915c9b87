/*
 * Binds a layout to one Car. The car's bind status, passed through Car.CarTypeHelper.isCarType,
 * decides three things: whether the status view and status text are shown, and which color the
 * nickname text uses. The nickname itself fills a text view. setCar and Car change callbacks set
 * bits in dirtyFlags. executeBindings rereads the status only when one of its bits is set, and the
 * nickname only when one of its own bits is set.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

public class HolderCarBinding extends ViewDataBinding {
    public final View statusView;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final TextView bindStatusText;
    public final TextView vehicleNickText;
    private final ConstraintLayout rootLayout;
    private Car car;
    /**
     * Bit meanings: 0x1 car was replaced or wholly changed, 0x2 property 9 changed, 0x4 property
     * 122 changed, and 0x8 a full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two guidelines are looked up by id, in slots 4 and 5. Slots 0 to 3 hold the
        // root and the three views with bound values, found by tag.
        sViewsWithIds.put(R.id.g_regist_left, 4);
        sViewsWithIds.put(R.id.g_regist_right, 5);
    }

    public HolderCarBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled by setCar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.statusView = (View) bindings[1];
        this.statusView.setTag(null);
        this.leftGuideline = (Guideline) bindings[4];
        this.rightGuideline = (Guideline) bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bindStatusText = (TextView) bindings[3];
        this.bindStatusText.setTag(null);
        this.vehicleNickText = (TextView) bindings[2];
        this.vehicleNickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onChangeCar((Car) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeCar(Car car, int fieldId) {
        // Property 9 feeds the status-based views through bit 0x2, and property 122 feeds the
        // nickname through bit 0x4. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setCar(Car car) {
        // Moves the registration to the new Car, so changes on the previous object no longer reach
        // onChangeCar.
        updateRegistration(0, car);
        this.car = car;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean carIsBindIdentityCar = false;
        int carBindStatus = 0;
        int carBindStatusIsBindIdentityCarInt0ViewVISIBLEViewGONE = 0;
        int carBindStatusIsBindIdentityCarColorAccentUnenableColorColorAccent = 0;
        String carVehicleNick = null;
        com.ixvovo.magicyo.model.Car car = this.car;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xb is 0x1 | 0x2 | 0x8. With a null car the status is read as 0, and 0 is still
            // passed to isCarType, so the views follow whatever that call returns for 0.
            if ((dirtyFlags & 0xbL) != 0) {

                if (car != null) {
                    // read car.bindStatus
                    carBindStatus = car.getBindStatus();
                }
                // read com.ixvovo.magicyo.model.Car.CarTypeHelper.isCarType(car.bindStatus)
                carIsBindIdentityCar = com.ixvovo.magicyo.model.Car.CarTypeHelper.isCarType(carBindStatus);
                if((dirtyFlags & 0xbL) != 0) {
                    if(carIsBindIdentityCar) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read com.ixvovo.magicyo.model.Car.CarTypeHelper.isCarType(car.bindStatus) ? View.VISIBLE : View.GONE
                carBindStatusIsBindIdentityCarInt0ViewVISIBLEViewGONE = ((carIsBindIdentityCar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.ixvovo.magicyo.model.Car.CarTypeHelper.isCarType(car.bindStatus) ? @color/colorAccentUnenable : @color/colorAccent
                carBindStatusIsBindIdentityCarColorAccentUnenableColorColorAccent = ((carIsBindIdentityCar) ? (getColorFromResource(this.vehicleNickText, com.ixvovo.magicyo.R.color.colorAccentUnenable)) : (getColorFromResource(this.vehicleNickText, com.ixvovo.magicyo.R.color.colorAccent)));
            }
                // 0xd is 0x1 | 0x4 | 0x8. A change to property 122 alone sets 0x4, which passes
                // this mask but not 0xb, so only the nickname is reread.
                if ((dirtyFlags & 0xdL) != 0 && car != null) {
                    // read car.vehicleNick
                    carVehicleNick = car.getVehicleNick();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // statusView gets the boolean through BindingAdapters, while bindStatusText gets the
            // precomputed visibility directly. Both come from the same isCarType result.
            BindingAdapters.setVisible(this.statusView, carIsBindIdentityCar);
            this.bindStatusText.setVisibility(carBindStatusIsBindIdentityCarInt0ViewVISIBLEViewGONE);
            this.vehicleNickText.setTextColor(carBindStatusIsBindIdentityCarColorAccentUnenableColorColorAccent);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null car, null text is passed here.
            TextViewBindingAdapter.setText(this.vehicleNickText, carVehicleNick);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xb and 0xd, so the first bind fills every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public Car getCar() {
        return car;
    }
    public static HolderCarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws with the tag that was
        // found.
        if (!"layout/holder_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderCarBinding(bindingComponent, view);
    }

}
