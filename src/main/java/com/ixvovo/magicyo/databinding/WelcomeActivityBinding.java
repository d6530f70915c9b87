/*
 * Fills two text views of the activity_welcome layout from two ObservableString values: titleText
 * from user and subtitleText from device, each through a format string resource. setUser() and
 * setDevice() register their value under local field ids 0 and 1, set flag 0x1 or 0x2 and request
 * a rebind. Later change notices arrive through onFieldChange at onChangeUser or onChangeDevice.
 * executeBindings() swaps the flags to zero, rebuilds the title when any bit in 0x15 is set and
 * rebuilds the subtitle when any bit in 0x1a is set. The other views are only looked up and
 * exposed.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binding for the activity_welcome layout.
 */
public class WelcomeActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 go to the root and the
        // two text views that executeBindings() fills, so the ids here start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.g_card, 4);
        sViewsWithIds.put(R.id.card_device, 5);
        sViewsWithIds.put(R.id.txt_cn, 6);
        sViewsWithIds.put(R.id.txt_hncn, 7);
        sViewsWithIds.put(R.id.card_family, 8);
        sViewsWithIds.put(R.id.txt_join, 9);
        sViewsWithIds.put(R.id.txt_code, 10);
        sViewsWithIds.put(R.id.txt_no_device, 11);
    }

    /**
     * The bits mean: 0x1 user set, 0x2 device set, 0x4 and 0x8 field 118 changed on user and on
     * device, and 0x10 everything from markAllDirty(). The value is -1 only until the constructor
     * runs.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final SimpleDraweeView cardDevice;
    public final SimpleDraweeView cardFamily;
    public final Guideline gCard;
    /**
     * Private, and written by executeBindings() whenever a bit in 0x1a is set.
     */
    private final TextView subtitleText;
    public final TitleBar titleBar;
    public final TextView txtCn;
    public final TextView txtCode;
    public final TextView txtHncn;
    public final TextView txtJoin;
    public final TextView txtNoDevice;
    /**
     * Public, but executeBindings() overwrites its text whenever a bit in 0x15 is set.
     */
    public final TextView titleText;

    public WelcomeActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 2 matches the two local field ids dispatched in onFieldChange(int, Object, int): 0 for user and 1
        // for device.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        this.cardDevice = (SimpleDraweeView) bindings[5];
        this.cardFamily = (SimpleDraweeView) bindings[8];
        this.gCard = (Guideline) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Besides the root, only subtitleText and titleText have their tags cleared. They are the
        // two views executeBindings() writes.
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.txtCn = (TextView) bindings[6];
        this.txtCode = (TextView) bindings[10];
        this.txtHncn = (TextView) bindings[7];
        this.txtJoin = (TextView) bindings[9];
        this.txtNoDevice = (TextView) bindings[11];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    public static WelcomeActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any string other than this layout's tag throws before a binding exists.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WelcomeActivityBinding(bindingComponent, view);
    }

    private boolean onChangeUser(ObservableString observableString, int id) {
        // Field id 0 marks the whole user value (0x1) and 118 marks 0x4. Both bits lie inside the
        // title mask 0x15 and outside 0x1a, so only titleText is redone.
        if (id == 0) {
            synchronized (WelcomeActivityBinding.this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        } else if (id == 118) {
            synchronized (WelcomeActivityBinding.this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDevice(ObservableString observableString, int id) {
        // Field id 0 sets 0x2 and 118 sets 0x8. Both bits lie in 0x1a and outside 0x15, so only
        // subtitleText is redone.
        if (id == 0) {
            synchronized (WelcomeActivityBinding.this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        } else if (id == 118) {
            synchronized (WelcomeActivityBinding.this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both are null until their setter is called, and each is read once into a local at the start
     * of executeBindings().
     */
    private ObservableString user;
    private ObservableString device;
    /**
     * Slot 0 here must stay in step with case 0 in onFieldChange(int, Object, int) and with onChangeUser.
     */
    public void setUser(ObservableString user) {
        updateRegistration(0, user);
        this.user = user;
        synchronized (WelcomeActivityBinding.this) {
            this.dirtyFlags |= 0x1L;
        }
        // Listeners are notified with id 83 only after the new user is stored, and the rebind is
        // requested last.
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the user and 1 is the device, matching the slots the two setters pass to
        // updateRegistration. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((ObservableString) object, fieldId);
            case 1 :
                return onChangeDevice((ObservableString) object, fieldId);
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
        com.jaltato.core.observable.ObservableString user = this.user;
        com.jaltato.core.observable.ObservableString device = this.device;
        java.lang.String userUserTextJavaLangStringTitleTextAndroidStringWelcomeTitleFormatObservableStringString = null;
        java.lang.String devicePrefixdevice = null;
        java.lang.String userUserText = null;

        // Example: flags of 0x4 give 0x4 & 0x15 = 0x4, so the title is rebuilt, while 0x4 & 0x1a =
        // 0, so the subtitle is left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            // A null user passes null as the format argument instead of throwing.
            userUserText = user != null ? user.getText() : null;
            userUserTextJavaLangStringTitleTextAndroidStringWelcomeTitleFormatObservableStringString = this.titleText.getResources().getString(R.string.welcome_title_format, userUserText);
        }

        if ((dirtyFlags & 0x1aL) != 0) {

                if (device != null) {
                    // read device.getText()
                    devicePrefixdevice = device.getText();
                }
            // Formats welcome_subtitle_format from subtitleText's Resources with the device text,
            // which is null when no device is set.
            devicePrefixdevice = subtitleText.getResources().getString(R.string.welcome_subtitle_format, devicePrefixdevice);
        }
        // Each write is gated by the same mask that built its string, so a string left null
        // because its mask didn't match is never written.
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, devicePrefixdevice);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, userUserTextJavaLangStringTitleTextAndroidStringWelcomeTitleFormatObservableStringString);
        }
    }
    public void setDevice(ObservableString device) {
        // Slot 1 must match case 1 in onFieldChange(int, Object, int). notifyPropertyChanged(5)
        // runs after the new device is stored.
        updateRegistration(1, device);
        this.device = device;
        synchronized (WelcomeActivityBinding.this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x10 lies in both 0x15 and 0x1a, so the next executeBindings() rebuilds both the
            // title and the subtitle.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
