/*
 * Binds a holder whose two toggles, wifi and security, follow boolean properties of a CarHomeInfo.
 * setInfo stores the model, registers it as observed slot 0 and sets dirty bit 0x1. Property
 * changes arrive in onChangeInfo, which sets 0x2 for field id 136 and 0x4 for field id 87;
 * invalidateAll sets 0x8. executeBindings snapshots and clears the bits under the lock. It then
 * refreshes the wifi views when any of 0x1, 0x2 or 0x8 is set, and the security views when any of
 * 0x1, 0x4 or 0x8 is set.
 */
package com.ixvovo.magicyo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;

public class HomeSetHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title and guideline are found by id and get no bindings. Slots 1 to 4 are the tagged
        // switch and text views that executeBindings writes.
        sViewsWithIds.put(R.id.txt_gtitle, 5);
        sViewsWithIds.put(R.id.g_btn, 6);
    }
    // variables
    private CarHomeInfo info;
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    public final android.view.View securitySwitch;
    public final android.view.View wifiSwitch;
    public final android.support.constraint.Guideline guideline;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView securityText;
    public final android.widget.TextView wifiText;

    public HomeSetHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, used by setInfo and onFieldChange for the CarHomeInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.securitySwitch = (android.view.View) bindings[3];
        this.securitySwitch.setTag(null);
        this.wifiSwitch = (android.view.View) bindings[1];
        this.wifiSwitch.setTag(null);
        this.guideline = (android.support.constraint.Guideline) bindings[6];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.securityText = (android.widget.TextView) bindings[4];
        this.securityText.setTag(null);
        this.wifiText = (android.widget.TextView) bindings[2];
        this.wifiText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the full-refresh bit. It falls inside both the wifi mask 0xb and the
                // security mask 0xd, so every bound view is redrawn.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setInfo(CarHomeInfo Info) {
        // Registering under slot 0 routes later property callbacks of this model to onChangeInfo.
        // Bit 0x1 then redraws both toggles on the next executeBindings.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public CarHomeInfo getInfo() {
        return this.info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((CarHomeInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, so it marks the same bit as a new model.
     * Returning true asks the base class for a rebind; false leaves the change unhandled.
     */
    private boolean onChangeInfo(CarHomeInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change made during this pass sets
        // fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarHomeInfo info = this.info;
        Drawable wifiTextDrawable = null;
        Drawable wifiSwitchBackground = null;
        int wifiTextColor = 0;
        Drawable securityTextDrawable = null;
        Drawable securitySwitchBackground = null;
        int securityTextColor = 0;

        // 0xf covers every input bit. If none is set, no model value is read and the view writes
        // below are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb = 0x8 | 0x2 | 0x1. Example: a field-87 change sets only 0x4, and 0x4 & 0xb is 0,
            // so the wifi drawables are not reloaded.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read info.wifi
                    boolean infoWifiTrue = (info != null) ? info.isWifi() : false;
                if((dirtyFlags & 0xbL) != 0) {
                    if(infoWifiTrue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                // With a null info the wifi state reads false, so the off background, the plain
                // hotspot drawable and the tab_normal color are used.
                wifiTextDrawable = infoWifiTrue ? getDrawableFromResource(this.wifiText, R.drawable.home_btn_hotspot_sel) : getDrawableFromResource(this.wifiText, R.drawable.home_btn_hotspot);
                wifiSwitchBackground = infoWifiTrue ? getDrawableFromResource(this.wifiSwitch, R.drawable.car_switch_on_bg) : getDrawableFromResource(this.wifiSwitch, R.drawable.car_switch_off_bg);
                wifiTextColor = infoWifiTrue ? getColorFromResource(this.wifiText, android.R.color.white) : getColorFromResource(this.wifiText, R.color.tab_normal);
            }
            // 0xd = 0x8 | 0x4 | 0x1, the inputs of the security toggle. A field-136 change on its
            // own skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read info.security
                    boolean infoSecurityTrue = (info != null) ? info.isSecurity() : false;
                if((dirtyFlags & 0xdL) != 0) {
                    if(infoSecurityTrue) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                securityTextDrawable = infoSecurityTrue ? getDrawableFromResource(this.securityText, R.drawable.home_btn_guard_sel) : getDrawableFromResource(this.securityText, R.drawable.home_btn_guard);
                securityTextColor = infoSecurityTrue ? getColorFromResource(this.securityText, android.R.color.white) : getColorFromResource(this.securityText, R.color.tab_normal);
                securitySwitchBackground = infoSecurityTrue ? getDrawableFromResource(this.securitySwitch, R.drawable.car_switch_on_bg) : getDrawableFromResource(this.securitySwitch, R.drawable.car_switch_off_bg);
            }
        }
        // Each view is written only under the same mask that was used to compute its values. So a
        // value still at its null or 0 default is never applied to a view.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.securitySwitch, securitySwitchBackground);
            this.securityText.setTextColor(securityTextColor);
            BindingAdapters.setDrawable(this.securityText, securityTextDrawable);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.wifiSwitch, wifiSwitchBackground);
            this.wifiText.setTextColor(wifiTextColor);
            BindingAdapters.setDrawable(this.wifiText, wifiTextDrawable);
        }
    }

    public static HomeSetHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout and reports the actual tag.
        if ("layout/holder_home_set_0".equals(root.getTag())) {
            return new HomeSetHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
