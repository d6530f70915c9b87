/*
 * Binds a layout holding a recycler list, an empty view and a hint to one ObservableInt status,
 * whose value decides whether those three views are shown. setStatus and changes reported through
 * onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings takes the bits, and
 * since mask 0x7 covers every one of them, any change reapplies a single visibility to all three
 * views.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class CarToInstallObdBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 8 are found by id. Slots 0 to 3 are the root and the three views whose visibility
     * is bound, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_regist_left, 4);
        sViewsWithIds.put(R.id.g_regist_right, 5);
        sViewsWithIds.put(R.id.titlebar, 6);
        sViewsWithIds.put(R.id.txt_title, 7);
        sViewsWithIds.put(R.id.btn_addcar, 8);
    }

    // views
    public final android.view.View btnAddCar;
    public final android.support.constraint.Guideline guideRegistLeft;
    public final android.support.constraint.Guideline guideRegistRight;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final TitleBar titleBar;
    public final android.widget.TextView txtEmptyHint;
    public final android.widget.TextView txtTitle;
    public final android.view.View emptyView;
    // variables
    private ObservableInt status;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CarToInstallObdBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot, 0, which setStatus registers and onFieldChange switches on.
        super(bindingComponent, root, 1);
        // 9 slots for view indexes 0 to 8; each cast below relies on its index holding the
        // declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnAddCar = (android.view.View) bindings[8];
        this.guideRegistLeft = (android.support.constraint.Guideline) bindings[4];
        this.guideRegistRight = (android.support.constraint.Guideline) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.titleBar = (TitleBar) bindings[6];
        this.txtEmptyHint = (android.widget.TextView) bindings[2];
        this.txtEmptyHint.setTag(null);
        this.txtTitle = (android.widget.TextView) bindings[7];
        this.emptyView = (android.view.View) bindings[1];
        this.emptyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in mask 0x7 just like 0x1 and 0x2, so a full refresh and a status change
            // take the same path.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static CarToInstallObdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker string before any slot is cast.
        if (!"layout/activity_car_to_install_obd_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new CarToInstallObdBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onStatusChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onStatusChanged(ObservableInt status, int fieldId) {
        // fieldId 0 (whole object) and fieldId 118 set different bits, but both bits are in mask
        // 0x7, so they have the same effect.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setStatus(ObservableInt status) {
        // Moves the slot 0 observer to the new object; the field and bit are set before
        // requestRebind so the pending pass reads the new status.
        updateRegistration(0, status);
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change during this pass triggers
            // another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt status = this.status;
        int booleanViewGONEVISIBLE = 0;
        int status1 = 0;
        boolean statusValue = false;

        // Example: a value of 3 gives 0 (VISIBLE); a value of 0, a negative value, or a null
        // status read as 0 gives 8 (GONE).
        if ((dirtyFlags & 0x7L) != 0) {

            if (status != null) {
                // read status.value
                status1 = status.getValue();
            }
            // read status.value > 0
            statusValue = status1 > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                if (statusValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read status.value > 0 ? View.VISIBLE : View.GONE
            booleanViewGONEVISIBLE = statusValue ? 0 : 8;
        }
        // The list, the empty view and its hint always receive the same visibility; none is ever
        // shown while the others are hidden.
        if ((dirtyFlags & 0x7L) != 0) {

            this.recyclerView.setVisibility(booleanViewGONEVISIBLE);
            this.txtEmptyHint.setVisibility(booleanViewGONEVISIBLE);
            this.emptyView.setVisibility(booleanViewGONEVISIBLE);
        }
    }
}
