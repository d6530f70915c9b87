/*
 * Binds a Wifi model to the three text rows of the holder_wifi layout and exposes the area and
 * switch views by id. setWifi registers the model as observed field 0, so later property changes
 * reach onFieldChange, which sets one dirty bit per property. executeBindings then takes a
 * snapshot of the bits and updates only the TextViews whose mask intersects it. Bit 0x1 means the
 * whole model changed, 0x10 means invalidateAll, and 0x2, 0x4 and 0x8 each feed one text row.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Wifi;

public class HolderWifiBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Only the area and the switch are found by id. The three TextViews in slots 1 to 3 are
     * located through their layout tags, which is why the constructor clears those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area1, 4);
        sViewsWithIds.put(R.id.sb_ios, 5);
    }
    private final ConstraintLayout rootLayout;
    public final TextView vehicleName;
    public final TextView wifiPointName;
    public final TextView wifiPw;

    public final View area1;
    private Wifi wifi;
    private long mDirtyFlags = -1;
    public final SwitchButton sbIos;

    public HolderWifiBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-field slot, which setWifi fills with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sBindingComponent, sViewsWithIds);
        this.area1 = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sbIos = (SwitchButton) bindings[5];
        this.vehicleName = (TextView) bindings[1];
        this.vehicleName.setTag(null);
        this.wifiPointName = (TextView) bindings[2];
        this.wifiPointName.setTag(null);
        this.wifiPw = (TextView) bindings[3];
        this.wifiPw.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static HolderWifiBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/holder_wifi_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HolderWifiBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        switch (fieldIndex) {
            case 0 :
                return onChangeWifi((Wifi) object, fieldId);
        }
        return false;
    }

    /**
     * Translates a property id into a dirty bit. Id 0 (any change) sets 0x1; 121 sets 0x2, which
     * only the vehicle-name mask 0x13 contains; 137 sets 0x4 for the point-name mask 0x15; 138
     * sets 0x8 for the password mask 0x19. Any other id returns false, so no rebind is requested.
     */
    private boolean onChangeWifi(Wifi object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setWifi(Wifi wifi) {
        // Registering before storing moves the listener from the previous model to the new one, so
        // changes on a replaced Wifi no longer mark this binding dirty.
        updateRegistration(0, wifi);
        this.wifi = wifi;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners with id 136, then schedules the rebind
        // that reads the new model.
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public Wifi getWifi() {
        return wifi;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means changes arriving during the pass are
        // kept for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wifiVehicleName = null;
        android.content.res.Resources wifiPointNameAndroidResources = null;
        java.lang.String wifiWifiNameWifiPointNameAndroidResourcesGetStringWifiPointNameFormatWifiWifiName = null;
        java.lang.String wifiWifiPwdWifiPwAndroidResourcesGetStringWifiPwFormatWifiWifiPwd = null;
        java.lang.String wifiWifiPwd = null;
        Wifi wifi = this.wifi;
        android.content.res.Resources wifiPwAndroidResources = null;
        java.lang.String wifiWifiName = null;

        // 0x1f is the union of all five bits, so the reads below are skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a password-only change sets 0x8. 0x8 & 0x19 is nonzero, but 0x8 & 0x15 and
            // 0x8 & 0x13 are zero, so only the password text is rebuilt and set.
            if ((dirtyFlags & 0x19L) != 0) {
                        // read wifi != null ? wifi.wifiPwd : null
                        wifiWifiPwd = ((wifi) != (null)) ? wifi.getWifiPwd() : null;


                        // read wifiPw.getResources().getString(R.string.wifi_pw_format, wifi != null ? wifi.wifiPwd : null)
                        wifiPwAndroidResources = wifiPw.getResources();
                        wifiWifiPwdWifiPwAndroidResourcesGetStringWifiPwFormatWifiWifiPwd = wifiPwAndroidResources.getString(R.string.wifi_pw_format, wifiWifiPwd);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                        // read wifi != null ? wifi.wifiName : null
                        wifiWifiName = ((wifi) != (null)) ? wifi.getWifiName() : null;


                        // read wifiPointName.getResources().getString(R.string.wifi_point_name_format, wifi != null ? wifi.wifiName : null)
                        wifiPointNameAndroidResources = wifiPointName.getResources();
                        // A null Wifi still formats the string, passing null as the argument.
                        wifiWifiNameWifiPointNameAndroidResourcesGetStringWifiPointNameFormatWifiWifiName = wifiPointNameAndroidResources.getString(R.string.wifi_point_name_format, wifiWifiName);
            }
            if ((dirtyFlags & 0x13L) != 0) {
                        // read wifi != null ? wifi.vehicleName : null
                        wifiVehicleName = ((wifi) != (null)) ? wifi.getVehicleName() : null;
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleName, wifiVehicleName);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPointName, wifiWifiNameWifiPointNameAndroidResourcesGetStringWifiPointNameFormatWifiWifiName);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiPw, wifiWifiPwdWifiPwAndroidResourcesGetStringWifiPwFormatWifiWifiPwd);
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
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
