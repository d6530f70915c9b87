/*
 * Shows the formatted codes of an OBD device and a tracker device on the device management screen,
 * next to swipe-menu views found by id. setDevice and setTrackerDevice register their object for
 * callbacks, set bit 0x1 or 0x2 and request a rebind. executeBindings snapshots and clears the
 * bits and rewrites only the text whose mask they hit; bit 0x4 from invalidateAll hits both masks
 * and forces both. A device is marked dirty only by a whole-object change, never by a single
 * property callback.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

public class ActivityCarDeviceManageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 11 are views located by id. Slots 0 to 2 are the root and the two code texts,
     * whose tags are cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.shml_obd, 4);
        sViewsWithIds.put(R.id.smContentView, 5);
        sViewsWithIds.put(R.id.img_del, 6);
        sViewsWithIds.put(R.id.smMenuViewRight, 7);
        sViewsWithIds.put(R.id.shml_tracker, 8);
        sViewsWithIds.put(R.id.smContentView, 9);
        sViewsWithIds.put(R.id.img_del_tracker, 10);
        sViewsWithIds.put(R.id.smMenuViewRight, 11);
    }
    // views
    public final android.widget.ImageView deleteObdImage;
    public final android.widget.ImageView deleteTrackerImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout obdContentView;
    private final android.widget.TextView obdCodeText;
    public final android.widget.TextView obdRightMenuText;
    public final com.tubb.smrv.SwipeHorizontalMenuLayout obdMenuLayout;
    public final android.widget.LinearLayout trackerContentView;
    private final android.widget.TextView trackerCodeText;
    public final android.widget.TextView trackerRightMenuText;
    public final com.tubb.smrv.SwipeHorizontalMenuLayout trackerMenuLayout;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    // variables
    private Car.Device mDevice;
    private Car.Device mTrackerDevice;
    /**
     * Bits: 0x1 device, 0x2 tracker device, 0x4 full rebind. The all-ones start value is replaced
     * by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public Car.Device getDevice() {
        return mDevice;
    }
    public Car.Device getTrackerDevice() {
        return mTrackerDevice;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                result = onChangeDevice((Car.Device) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeTrackerDevice((Car.Device) object, fieldId);
                break;
            }
        }
        return result;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeDevice(Car.Device Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 counts. Property-level callbacks on the tracker return false and cause no
     * refresh.
     */
    private boolean onChangeTrackerDevice(Car.Device TrackerDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Moves change callbacks onto the new device under local id 0. A null device still produces
     * the format text, with null as the code.
     */
    public void setDevice(Car.Device Device) {
        updateRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setTrackerDevice(Car.Device TrackerDevice) {
        updateRegistration(1, TrackerDevice);
        this.mTrackerDevice = TrackerDevice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after setTrackerDevice alone the snapshot is 0x2. Since 0x2 & 0x5 is 0,
        // obdCodeText is untouched; since 0x2 & 0x6 is nonzero, trackerCodeText is rewritten.
        long dirtyFlags = 0;
        // Clearing under the lock keeps bits set by a concurrent setter for the next pass instead
        // of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceGetDeviceCodeJavaLangStringObdCodeTextAndroidStringImeiFormat = null;
        java.lang.String deviceGetDeviceCodeJavaLangStringTrackerCodeTextAndroidStringImeiFormat = null;
        com.ixvovo.magicyo.model.Car.Device device = mDevice;
        com.ixvovo.magicyo.model.Car.Device trackerDevice = mTrackerDevice;
        java.lang.String trackerDeviceGetDeviceCode = null;
        java.lang.String deviceGetDeviceCode = null;

        if ((dirtyFlags & 0x5) != 0) {
                if (device != null) {
                    // read Device.deviceCode
                    deviceGetDeviceCode = device.getDeviceCode();
                }


                // read obdCodeText.getResources().getString(R.string.imei_format, device != null ? device.getDeviceCode() : null)
                deviceGetDeviceCodeJavaLangStringObdCodeTextAndroidStringImeiFormat = obdCodeText.getResources().getString(R.string.imei_format, deviceGetDeviceCode);
        }
        if ((dirtyFlags & 0x6) != 0) {
                if (trackerDevice != null) {
                    // read TrackerDevice.deviceCode
                    trackerDeviceGetDeviceCode = trackerDevice.getDeviceCode();
                }

                // read trackerCodeText.getResources().getString(R.string.imei_format, trackerDevice != null ? trackerDevice.getDeviceCode() : null)
                deviceGetDeviceCodeJavaLangStringTrackerCodeTextAndroidStringImeiFormat = trackerCodeText.getResources().getString(R.string.imei_format, trackerDeviceGetDeviceCode);
        }
        // Each write reuses the mask of its computation above, so a null string left by a skipped
        // branch is never applied to a view.
        if ((dirtyFlags & 0x5) != 0) {
            TextViewBindingAdapter.setText(this.obdCodeText, deviceGetDeviceCodeJavaLangStringObdCodeTextAndroidStringImeiFormat);
        }
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(this.trackerCodeText, deviceGetDeviceCodeJavaLangStringTrackerCodeTextAndroidStringImeiFormat);
        }
    }

    /**
     * Replaces any pending bits with 0x4, which both masks contain.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a root tagged with this layout's tag string is accepted. Anything else throws.
     */
    public static ActivityCarDeviceManageBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_car_device_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarDeviceManageBinding(component, view);
    }

    public ActivityCarDeviceManageBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots, for local ids 0 and 1.
        super(bindingComponent, root, 2);
        // Twelve slots: root and both code texts found by tag, the rest through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.deleteObdImage = (android.widget.ImageView) bindings[6];
        this.deleteTrackerImage = (android.widget.ImageView) bindings[10];
        this.obdCodeText = (android.widget.TextView) bindings[1];
        this.obdCodeText.setTag(null);
        this.obdContentView = (android.widget.LinearLayout) bindings[5];
        this.obdMenuLayout = (com.tubb.smrv.SwipeHorizontalMenuLayout) bindings[4];
        this.obdRightMenuText = (android.widget.TextView) bindings[7];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[3];
        this.trackerCodeText = (android.widget.TextView) bindings[2];
        this.trackerCodeText.setTag(null);
        this.trackerContentView = (android.widget.LinearLayout) bindings[9];
        this.trackerMenuLayout = (com.tubb.smrv.SwipeHorizontalMenuLayout) bindings[8];
        this.trackerRightMenuText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
}
