/*
 * Binds a list row to one ObservableInt status, showing the check icon only when the status value
 * is 1. setStatus and status changes mark bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the value once and applies the visibility. The text view is only
 * located by id and exposed for callers to fill.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.R;

public class SelectCarAllHolderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView allText;
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView checkIcon;
    // variables
    private ObservableInt mStatus;

    /**
     * Bit 0x1 is set when the status variable is replaced or reports field id 0, 0x2 for field id
     * 118 and 0x4 for a full rebind from markAllDirty. Reads and writes happen under the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_all, 2);
    }

    /**
     * One observable slot, matching index 0 used by setStatus. The root and checkIcon are found by
     * binding tag and have it cleared; allText is found by id.
     */
    public SelectCarAllHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.allText = ((TextView) bindings[2]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.checkIcon = ((ImageView) bindings[1]);
        this.checkIcon.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x4, which lies inside the 0x7 mask, so the first pass sets the
     * icon's visibility.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Moves the slot-0 listener onto the new observable, sets 0x1, announces property id 88 and
     * requests a rebind. A null status is accepted and hides the icon on the next pass.
     */
    public void setStatus(com.jaltato.core.observable.ObservableInt Status) {
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((com.jaltato.core.observable.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 or 118 returns false and triggers no rebind.
     */
    private boolean onStatusChanged(com.jaltato.core.observable.ObservableInt Status, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 118 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int statusValue = 0;
        boolean statusValue1 = false;
        int statusValue2 = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        com.jaltato.core.observable.ObservableInt status = mStatus;


        // Mask 0x7 covers all three stored bits, so any pending change recomputes the icon, and a
        // null status reads as 0. Example: value 1 gives VISIBLE, while 0 or 2 give GONE. Bits
        // 0x10 and 0x8 only record the branch in the local copy.
        if ((dirtyFlags & 0x7L) != 0) {
                if (status != null) {
                        // read status.value
                        statusValue = status.getValue();
                }


                // read (status.value) == (1)
                statusValue1 = (statusValue) == (1);
                if((dirtyFlags & 0x7L) != 0) {
                    if(statusValue1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (status.value) == (1) ? View.VISIBLE : View.GONE
                statusValue2 = ((statusValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkIcon.setVisibility(statusValue2);
        }
    }
    /**
     * Throws RuntimeException unless the root carries this layout's marker tag, null included.
     */
    public static SelectCarAllHolderBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/holder_select_car_all_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.SelectCarAllHolderBinding(component, view);
    }

}
