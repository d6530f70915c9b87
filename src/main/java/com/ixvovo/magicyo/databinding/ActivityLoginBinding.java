/*
 * Drives the login form from four observable values: the phone and password strings, a country
 * whose telephone code is shown, and a password-visibility flag. Each setter registers its value
 * under a local id. Changes reported through onFieldChange(int, Object, int) set one bit per value
 * and field, so executeBindings() rewrites only the views whose masks overlap the pending bits.
 * Text typed into the phone and password fields flows back through two inverse listeners, which
 * are attached only on a full rebind. The phone and password texts also feed LoginButtonHelper
 * together with the phone tip view.
 */
package com.ixvovo.magicyo.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.login.LoginButtonHelper;

/**
 * Login screen binding observing four variables: phone, country, password and passwordVisible. The
 * local ids 0-3 in onFieldChange(int, Object, int) and in the setters must stay in step, and the 4 passed to
 * super matches that count.
 */
public class ActivityLoginBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indices 1-5 are the views executeBindings() writes, which is why only those and the root have their
        // tags cleared. The id-only views start at 6, and the array size 12 is the highest index
        // plus one.
        viewsWithIds.put(R.id.g_regist_left, 6);
        viewsWithIds.put(R.id.g_regist_right, 7);
        viewsWithIds.put(R.id.titlebar, 8);
        viewsWithIds.put(R.id.txt_error_tip, 9);
        viewsWithIds.put(R.id.txt_forget_password, 10);
        viewsWithIds.put(R.id.pl, 11);
    }

    public final android.widget.TextView txtPhoneTip;
    public final android.widget.EditText edtPassword;
    public final android.widget.EditText edtPhone;
    public final android.support.constraint.Guideline guideLeft;
    public final android.support.constraint.Guideline guideRight;
    public final android.widget.ImageView imgPasswordToggle;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.ixvovo.magicyo.module.common.view.ProgressLayout progressLayout;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView txtErrorTip;
    public final android.widget.TextView txtForgetPassword;
    public final android.widget.TextView tvCountryCode;

    // runtime
    private long dirtyFlags = -1;

    /**
     * Bound values. Any of them may be null, in which case executeBindings() writes null text, a
     * null country code or a hidden-password state.
     */
    private com.jaltato.core.observable.ObservableString phone;
    private com.ixvovo.magicyo.model.Country country;
    private com.jaltato.core.observable.ObservableString password;
    private com.jaltato.core.observable.ObservableFlag passwordVisible;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Each bound view (slots 1-5) and the root has its tag cleared below. markDirty() then
        // sets 0x100, so the first executeBindings() writes every view and attaches the text
        // watchers.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.txtPhoneTip = (android.widget.TextView) bindings[5];
        this.txtPhoneTip.setTag(null);
        this.edtPassword = (android.widget.EditText) bindings[3];
        this.edtPassword.setTag(null);
        this.edtPhone = (android.widget.EditText) bindings[2];
        this.edtPhone.setTag(null);
        this.guideLeft = (android.support.constraint.Guideline) bindings[6];
        this.guideRight = (android.support.constraint.Guideline) bindings[7];
        this.imgPasswordToggle = (android.widget.ImageView) bindings[4];
        this.imgPasswordToggle.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (com.ixvovo.magicyo.module.common.view.ProgressLayout) bindings[11];
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[8];
        this.txtErrorTip = (android.widget.TextView) bindings[9];
        this.txtForgetPassword = (android.widget.TextView) bindings[10];
        this.tvCountryCode = (android.widget.TextView) bindings[1];
        this.tvCountryCode.setTag(null);
        setRootTag(root);
        this.markDirty();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePhone((com.jaltato.core.observable.ObservableString) object, fieldId);
            case 1:
                return onChangeCountry((com.ixvovo.magicyo.model.Country) object, fieldId);
            case 2:
                return onChangePassword((com.jaltato.core.observable.ObservableString) object, fieldId);
            case 3:
                return onChangePasswordVisible((com.jaltato.core.observable.ObservableFlag) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 marks the whole phone object as changed (bit 0x1), and field id 118 sets 0x10.
     * Both bits fall in masks 0x155 and 0x111, so either one rereads the phone text. Any other
     * field id returns false and is ignored.
     */
    private boolean onChangePhone(com.jaltato.core.observable.ObservableString phone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x2 (whole object) and 0x20 (field id 108) both fall only in mask 0x122, so a country
     * change rewrites just the telephone code view.
     */
    private boolean onChangeCountry(com.ixvovo.magicyo.model.Country country, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x4 and 0x40 fall in 0x155 and 0x144, so a password change reruns the login check and
     * rewrites the password field.
     */
    private boolean onChangePassword(com.jaltato.core.observable.ObservableString password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x8 and 0x80 fall only in 0x188, which updates the field's visibility and the toggle
     * image.
     */
    private boolean onChangePasswordVisible(com.jaltato.core.observable.ObservableFlag passwordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // Writes the phone field's text back into the bound phone value
    private android.databinding.InverseBindingListener phoneListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text when the user edits it.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPhone);
            com.jaltato.core.observable.ObservableString phone = ActivityLoginBinding.this.phone;
            // With no phone value bound, the typed text is dropped rather than stored.
            if (phone != null) {
                phone.setText(callbackArg_0);
            }
        }
    };
    // Writes the password field's text back into the bound password value
    private android.databinding.InverseBindingListener passwordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as phoneListener, aimed at the bound password value.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            com.jaltato.core.observable.ObservableString password = ActivityLoginBinding.this.password;
            if (password != null) {
                password.setText(callbackArg_0);
            }
        }
    };

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change reported while the
        // views are being written therefore sets fresh bits and triggers a later pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable passwordToggleDrawable = null;
        ObservableString phone = this.phone;
        Country country = this.country;
        ObservableString password = this.password;
        String phoneText = null;
        ObservableFlag passwordVisible = this.passwordVisible;
        boolean passwordVisibleFlag = false;
        String passwordText;
        // Bit map: 0x1/0x10 phone, 0x2/0x20 country, 0x4/0x40 password, 0x8/0x80 visibility, 0x100
        // full rebind. Example: after setPassword only 0x4 is set. It matches 0x155, so both texts
        // are read for the login check, and 0x144 rewrites edtPassword, but 0x111 misses, so
        // edtPhone is untouched.
        if ((dirtyFlags & 0x155L) != 0) {
            if (phone != null) {
                phoneText = phone.getText();
            }
            if (password != null) {
                passwordText = password.getText();
            } else {
                passwordText = null;
            }
        } else {
            phoneText = null;
            passwordText = null;
        }
        // Stays null when the country is unset or its bits are clear. That null is written only if
        // 0x122 also matches below.
        String countryCode = (dirtyFlags & 0x122L) != 0 && country != null ? country.getTelCode() : null;
        if ((dirtyFlags & 0x188L) != 0) {
            // A null flag object counts as hidden.
            if (passwordVisible != null) {
                passwordVisibleFlag = passwordVisible.getFlag();
            } else {
                passwordVisibleFlag = false;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (passwordVisibleFlag) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // True selects R.drawable.password_unvisible and false selects
            // R.drawable.password_visible for the toggle image.
            passwordToggleDrawable = passwordVisibleFlag
                    ? getDrawableFromResource(imgPasswordToggle, R.drawable.password_unvisible)
                    : getDrawableFromResource(imgPasswordToggle, R.drawable.password_visible);
        }
        if ((dirtyFlags & 0x155L) != 0) {
            // Needs both texts, which is why its mask covers the phone and password bits together.
            LoginButtonHelper.setLoginButtonEnabled(this.txtPhoneTip, phoneText, passwordText);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, passwordText);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            BindingAdapters.setPasswordVisible(this.edtPassword, passwordVisibleFlag);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgPasswordToggle, passwordToggleDrawable);
        }
        // Watchers are attached only on a full rebind (0x100). The listeners read this.phone and
        // this.password when they fire, so later setPhone or setPassword calls need no
        // reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPhone, phoneText);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountryCode, countryCode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs, replacing pending bits with 0x100. Every mask in executeBindings() includes
     * 0x100, so everything is reapplied anyway.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }


    public com.ixvovo.magicyo.model.Country getCountry() {
            return country;
        }

    /**
     * Local id 3 must match the case in onFieldChange(int, Object, int) that routes to
     * onChangePasswordVisible.
     */
    public void setPasswordVisible(com.jaltato.core.observable.ObservableFlag passwordVisible) {
        // Keeps the visibility flag's registration in step with the field; the other setters
        // repeat this pattern under their own local ids and bits.
        updateRegistration(3, passwordVisible);
        this.passwordVisible = passwordVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        // Runs after the flag bit is set, so the pass it schedules sees 0x8 and updates the field
        // and the toggle.
        super.requestRebind();
    }

    public void setPhone(com.jaltato.core.observable.ObservableString phone) {
        // Replaces the registration under local id 0, so the previous value stops reporting into
        // onChangePhone. Bit 0x1 then makes the next pass reread the phone text and rerun the
        // login check.
        updateRegistration(0, phone);
        this.phone = phone;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    public void setCountry(com.ixvovo.magicyo.model.Country country) {
        // Local id 1. Bit 0x2 matches only 0x122, so only the country code view is rewritten.
        updateRegistration(1, country);
        this.country = country;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setPassword(com.jaltato.core.observable.ObservableString password) {
        // Local id 2. Bit 0x4 rewrites the password field and reruns the login check, and leaves
        // the visibility toggle alone.
        updateRegistration(2, password);
        this.password = password;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Same tag check as the other bindings, keyed to the login layout. A mismatch throws
        // instead of building a binding over the wrong views.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }




}
