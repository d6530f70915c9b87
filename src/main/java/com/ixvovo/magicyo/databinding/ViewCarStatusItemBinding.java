/*
 * Renders one CarHomeInfo.FaultList entry as a status row: an icon, a part name, and a status text
 * whose wording and color both follow the entry's state. setFaultList observes the entry as field
 * 0 and marks it dirty, and onFieldChange maps property changes to bits 0x2 and 0x4.
 * executeBindings then recomputes the state-driven views under mask 0xb and the part name under
 * mask 0xd. Bit 0x8 is the invalidate-all bit, so it falls inside both masks.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;

public class ViewCarStatusItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * There is no id map: every view here, in slots 1 to 3, is found through its layout tag, which
     * the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout root;
    private final ImageView statusIcon;
    private final TextView partsName;
    public final TextView statusText;

    private CarHomeInfo.FaultList faultList;
    private long mDirtyFlags = -1;

    public ViewCarStatusItemBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed-field slot for the FaultList registered in setFaultList.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sBindingComponent, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.partsName = (TextView) bindings[2];
        this.partsName.setTag(null);
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ViewCarStatusItemBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/view_car_status_item_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ViewCarStatusItemBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            case 0 :
                return onChangeFaultList((CarHomeInfo.FaultList) object, fieldId);
        }
        return false;
    }

    /**
     * Id 0 means the whole entry changed and sets 0x1. Id 106 sets 0x2, which only the state mask
     * 0xb holds, and id 81 sets 0x4, which only the part-name mask 0xd holds. Other ids return
     * false and trigger nothing.
     */
    private boolean onChangeFaultList(CarHomeInfo.FaultList object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setFaultList(CarHomeInfo.FaultList faultList) {
        // Moves the change listener to the new entry before storing it, so the old entry stops
        // dirtying this row.
        updateRegistration(0, faultList);
        this.faultList = faultList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's listeners with property id 48, then schedules the pass.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faultListPartsName = null;
        Drawable faultListStateStatusIconContextGetDrawableStatusIconAlertStatusIconNormal = null;
        int faultListStateStatusTextAndroidResourcesGetColorColorErrorStatusTextAndroidResourcesGetColorColorCbUnchecked = 0;
        boolean faultListState = false;
        java.lang.String faultListStateStatusTextAndroidResourcesGetString_errorAndroidResourcesGetStringNormal = null;
        com.ixvovo.magicyo.model.CarHomeInfo.FaultList faultList = this.faultList;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: state true gives the error color, the alert icon and the wrong string;
            // state false gives cb_unchecked, the normal icon and the normal string.
            if ((dirtyFlags & 0xbL) != 0) {
                        // read faultList != null ? faultList.state : false
                        faultListState = ((faultList) != (null)) ? faultList.isState() : false;
                if((dirtyFlags & 0xbL) != 0) {
                    // Records the chosen branch in the local copy only: 0x20, 0x80 and 0x200 for
                    // true, and 0x10, 0x40 and 0x100 for false. mDirtyFlags is not affected.
                    if(faultListState) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read faultList.state ? @color/error : @color/cb_unchecked
                faultListStateStatusTextAndroidResourcesGetColorColorErrorStatusTextAndroidResourcesGetColorColorCbUnchecked = faultListState ? getColorFromResource(statusText, R.color.error) : getColorFromResource(statusText, R.color.cb_unchecked);
                // read faultList.state ? @drawable/status_icon_alert : @drawable/status_icon_normal
                faultListStateStatusIconContextGetDrawableStatusIconAlertStatusIconNormal = faultListState ? getDrawableFromResource(statusIcon, R.drawable.status_icon_alert) : getDrawableFromResource(statusIcon, R.drawable.status_icon_normal);
                // read faultList.state ? @string/wrong : @string/normal
                faultListStateStatusTextAndroidResourcesGetString_errorAndroidResourcesGetStringNormal = faultListState ? statusText.getResources().getString(R.string.wrong) : statusText.getResources().getString(R.string.normal);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                        // read faultList != null ? faultList.partsName : null
                        faultListPartsName = ((faultList) != (null)) ? faultList.getPartsName() : null;
            }
        }
        // All three state-driven outputs are applied together, so the icon, text and color agree
        // after every pass.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, faultListStateStatusIconContextGetDrawableStatusIconAlertStatusIconNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, faultListStateStatusTextAndroidResourcesGetString_errorAndroidResourcesGetStringNormal);
            this.statusText.setTextColor(faultListStateStatusTextAndroidResourcesGetColorColorErrorStatusTextAndroidResourcesGetColorColorCbUnchecked);
        }
        // A change to the part name alone (0x4) skips the state block above, so it costs no
        // resource lookups.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.partsName, faultListPartsName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which lies in both 0xb and 0xd, so the next pass refreshes every
                // view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
