/*
 * Binds the password-reset screen's views to phone, verify code, password, password-visibility,
 * country and countdown values. Phone, verify code and password are also written back from their
 * inputs through three InverseBindingListener fields. Setters and observable callbacks OR bits
 * into mDirtyFlags and request a rebind, and executeBindings takes and clears the bits and
 * recomputes only the affected views. The verify-code button shows get_verify_code while the
 * countdown equals -1 and a seconds text otherwise, with its colour taken from
 * ResetPasswordActivity.ColorHelper. The submit button is enabled only when verify code and phone
 * are non-empty and the password has at least six characters.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.BR;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.login.activity.ResetPasswordActivity;

public class ActivityResetPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–11 of the mapBindings array, which is how the guidelines, title bar
     * and error tip are located. Slots 0–7 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_regist_left, 8);
        sViewsWithIds.put(R.id.g_regist_right, 9);
        sViewsWithIds.put(R.id.titlebar, 10);
        sViewsWithIds.put(R.id.txt_error_tip, 11);
    }

    public final Button submitButton;
    public final EditText passwordInput;
    public final EditText phoneInput;
    public final EditText verifyCodeInput;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final ImageView passwordToggle;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    public final TextView errorTip;
    public final TextView verifyCodeButton;
    public final TextView telCodeText;
    private ObservableInt countDown;
    private ObservableString phone;
    private Country country;
    private ObservableString password;
    private ObservableString verifyCode;
    private ObservableFlag passwordVisible;

    /**
     * Pending-work bits. 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20 mark countDown, phone, country,
     * password, verifyCode and passwordVisible as replaced. 0x40 through 0x800 mark a field-level
     * change inside those same six, in that order. 0x1000 is the full-rebind bit. Bits 0x2000 and
     * above are set only on the local copy in executeBindings, to record which branch was taken.
     */
    private long mDirtyFlags = -1;

    public ActivityResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 matches the local field ids 0–5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Yields the layout's 12 views: index 0 is the root, 1–7 are the bound views, and 8–11 are
        // those listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.passwordInput = (EditText) bindings[5];
        this.passwordInput.setTag(null);
        this.phoneInput = (EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.verifyCodeInput = (EditText) bindings[4];
        this.verifyCodeInput.setTag(null);
        this.leftGuideline = (Guideline) bindings[8];
        this.rightGuideline = (Guideline) bindings[9];
        this.passwordToggle = (ImageView) bindings[6];
        this.passwordToggle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[10];
        this.errorTip = (TextView) bindings[11];
        this.verifyCodeButton = (TextView) bindings[3];
        this.verifyCodeButton.setTag(null);
        this.telCodeText = (TextView) bindings[1];
        this.telCodeText.setTag(null);
        setRootTag(root);
        // Sets only 0x1000, which is part of every mask in executeBindings. The first pass
        // therefore fills every view and attaches the three text watchers.
        invalidateAll();
    }

    public static ActivityResetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout, so the constructor's casts are
        // never applied to another layout's views.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPasswordBinding(bindingComponent, view);
    }

    /**
     * BR._all sets 0x20 and field id 118 sets 0x800. Both fall only in mask 0x1820, the
     * visibility-and-toggle update.
     */
    private boolean onChangePasswordVisible(ObservableFlag ObservableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1 and 0x40 reach mask 0x1041 for the button text and mask 0x10c3 for the button colour.
     */
    private boolean onChangeCountDown(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 and 0x80 reach three masks: 0x10c3 for the button colour, 0x169a for the submit button
     * and 0x1082 for the phone text.
     */
    private boolean onChangePhone(ObservableString observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Checks field id 108 instead of 118. Bits 0x4 and 0x100 refresh only the tel code text,
     * through mask 0x1104.
     */
    private boolean onChangeCountry(Country country, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 and 0x200 reach mask 0x1208 for the password text and mask 0x169a for the submit button.
     */
    private boolean onChangePassword(ObservableString observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10 and 0x400 reach mask 0x1410 for the input text and mask 0x169a for the submit button.
     */
    private boolean onChangeVerifyCode(ObservableString observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registers the flag under local id 5 so its later changes arrive in onFieldChange, then marks
     * bit 0x20 and requests a rebind.
     */
    public void setPasswordVisible(ObservableFlag PasswordVisible) {
        updateRegistration(5, PasswordVisible);
        this.passwordVisible = PasswordVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    /**
     * Uses local id 0 and bit 0x1. The value it holds is what executeBindings compares with -1 and
     * formats into the second_format text.
     */
    public void setCountDown(ObservableInt CountDown) {
        updateRegistration(0, CountDown);
        this.countDown = CountDown;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Uses local id 1 and bit 0x2. A null phone makes the submit button disabled on the next pass,
     * because its text reads as null.
     */
    public void setPhone(ObservableString Phone) {
        updateRegistration(1, Phone);
        this.phone = Phone;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Uses local id 2 and bit 0x4. Country is registered like the observables, so its own changes
     * arrive through onChangeCountry.
     */
    public void setCountry(Country Country) {
        updateRegistration(2, Country);
        this.country = Country;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Routes a change by its local id: 0 is countDown, 1 phone, 2 country, 3 password, 4
     * verifyCode and 5 passwordVisible. Any other id returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCountDown((ObservableInt) object, fieldId);
            case 1:
                return onChangePhone((ObservableString) object, fieldId);
            case 2:
                return onChangeCountry((Country) object, fieldId);
            case 3:
                return onChangePassword((ObservableString) object, fieldId);
            case 4:
                return onChangeVerifyCode((ObservableString) object, fieldId);
            case 5:
                return onChangePasswordVisible((ObservableFlag) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the setters' lock. A change that arrives
        // mid-pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt countDown = this.countDown;
        int countDownValue = 0;
        ObservableString phone = this.phone;
        Country country = this.country;
        ObservableString password = this.password;
        ObservableString verifyCode = this.verifyCode;
        String phoneText = null;
        boolean countDownIdle = false;
        ObservableFlag passwordVisible = this.passwordVisible;
        boolean passwordVisibleFlag = false;
        String countryTelCode = null;
        int verifyCodeTextColor;
        // 0x10c3 covers countDown and phone, the two inputs to ColorHelper.getTextColor. When
        // neither is pending, the else branch nulls phoneText, which is why later steps read phone
        // again.
        if ((dirtyFlags & 0x10c3L) != 0) {
            if (countDown != null) {
                countDownValue = countDown.getValue();
            }
            if (phone != null) {
                phoneText = phone.getText();
            }
            // The narrower mask 0x1041 means only a countDown change or a full rebind decides
            // between idle and counting. Idle is recorded as 0x40000 and counting as 0x20000 in
            // the local copy.
            if ((dirtyFlags & 0x1041L) != 0) {
                // -1 means no countdown is running
                countDownIdle = countDownValue == -1;
                if ((dirtyFlags & 0x1041L) != 0) {
                    if (countDownIdle) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
            // ColorHelper gets the phone text and the raw countdown value, including -1 when idle.
            verifyCodeTextColor = ResetPasswordActivity.ColorHelper.getTextColor(phoneText, countDownValue);
        } else {
            verifyCodeTextColor = 0;
            countDownValue = 0;
            countDownIdle = false;
            phoneText = null;
        }
        // Only a country change or a full rebind reads the tel code. A null country leaves it
        // null.
        if ((dirtyFlags & 0x1104L) != 0 && country != null) {
            countryTelCode = country.getTelCode();
        }
        String passwordText;
        // Read here only for the password text block. When only phone or verifyCode changed, this
        // stays null, and the submit check reads password again under bit 0x10000.
        if ((dirtyFlags & 0x1208L) != 0 && password != null) {
            passwordText = password.getText();
        } else {
            passwordText = null;
        }
        String verifyCodeText;
        boolean verifyCodeNotEmpty;
        // 0x169a covers phone, password and verifyCode, the three inputs of the submit button.
        // Example: a verify code of "1234" has length 4 > 0 and records 0x100000, while null or ""
        // records 0x80000.
        if ((dirtyFlags & 0x169aL) != 0) {
            if (verifyCode != null) {
                verifyCodeText = verifyCode.getText();
            } else {
                verifyCodeText = null;
            }
            verifyCodeNotEmpty = (verifyCodeText != null ? verifyCodeText.length() : 0) > 0;
            if ((dirtyFlags & 0x169aL) != 0) {
                if (verifyCodeNotEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            verifyCodeText = null;
            verifyCodeNotEmpty = false;
        }
        Drawable passwordVisibleFlagPwdVisibleUnvisible;
        // passwordVisibleFlag starts false, so a null passwordVisible is treated as false and the
        // toggle gets password_visible.
        if ((dirtyFlags & 0x1820L) != 0) {
            if (passwordVisible != null) {
                passwordVisibleFlag = passwordVisible.getFlag();
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (passwordVisibleFlag) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // the toggle shows the action it will perform next
            passwordVisibleFlagPwdVisibleUnvisible = passwordVisibleFlag ? getDrawableFromResource(this.passwordToggle, R.drawable.password_unvisible) : getDrawableFromResource(this.passwordToggle, R.drawable.password_visible);
        } else {
            passwordVisibleFlag = false;
            passwordVisibleFlagPwdVisibleUnvisible = null;
        }
        // phone is only checked when the verify code is not empty
        boolean verifyCodeAndPhoneNotEmpty;
        // Phone is read again because phoneText may still be null from the 0x10c3 else branch when
        // only password or verifyCode changed.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (phone != null) {
                phoneText = phone.getText();
            }
            verifyCodeAndPhoneNotEmpty = (phoneText != null ? phoneText.length() : 0) > 0;
        } else {
            verifyCodeAndPhoneNotEmpty = false;
        }
        // Built only while counting (0x20000); for example, a countdown value of 59 is passed as
        // the argument of second_format. When idle, the button shows get_verify_code instead.
        String secondFormat = (dirtyFlags & 0x20000L) != 0 ? verifyCodeButton.getResources().getString(R.string.second_format, Integer.valueOf(countDownValue)) : null;
        String isCountDwonIdleGetVerifyCode = (dirtyFlags & 0x1041L) != 0 ? countDownIdle ? verifyCodeButton.getResources().getString(R.string.get_verify_code) : secondFormat : null;
        // An empty verify code forces false even though 0x100000 was never set. The combined
        // result records 0x10000 when verify code and phone are both non-empty, and 0x8000
        // otherwise.
        if ((dirtyFlags & 0x169aL) != 0) {
            if (!verifyCodeNotEmpty) {
                verifyCodeAndPhoneNotEmpty = false;
            }
            if ((dirtyFlags & 0x169aL) != 0) {
                if (verifyCodeAndPhoneNotEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            verifyCodeAndPhoneNotEmpty = false;
        }
        boolean submitEnabled;
        // Password is read again for the same reason as phone. Example: a 5-character password
        // gives false and a 6-character one gives true.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (password != null) {
                passwordText = password.getText();
            }
            submitEnabled = (passwordText != null ? passwordText.length() : 0) >= 6;
        } else {
            submitEnabled = false;
        }
        // Final rule: verify code non-empty, phone non-empty and password of at least six
        // characters. Example: with both filled, password "abc12" leaves the button disabled and
        // "abc123" enables it.
        if ((dirtyFlags & 0x169aL) != 0) {
            if (!verifyCodeAndPhoneNotEmpty) {
                submitEnabled = false;
            }
        } else {
            submitEnabled = false;
        }
        if ((dirtyFlags & 0x169aL) != 0) {
            // Applied under the same 0x169a mask as the checks, so a pass caused only by
            // countdown, country or visibility never touches the button.
            BindingAdapters.setEnabled(this.submitButton, submitEnabled);
        }
        if ((dirtyFlags & 0x1208L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            BindingAdapters.setPasswordVisible(this.passwordInput, passwordVisibleFlag);
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordVisibleFlagPwdVisibleUnvisible);
        }
        // Runs only when bit 0x1000 is pending, so each input gets its watcher on a full rebind.
        // Later passes only push text.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, verifyCodeListener);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneText);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCodeText);
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            // Uses mask 0x1041, a subset of 0x10c3, so the countdown value formatted here was read
            // in this same pass.
            TextViewBindingAdapter.setText(this.verifyCodeButton, isCountDwonIdleGetVerifyCode);
        }
        if ((dirtyFlags & 0x10c3L) != 0) {
            // The colour shares mask 0x10c3 with its computation above, so the 0 default from the
            // else branch is never applied.
            this.verifyCodeButton.setTextColor(verifyCodeTextColor);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            TextViewBindingAdapter.setText(this.telCodeText, countryTelCode);
        }
    }

    public void setPassword(ObservableString Password) {
        updateRegistration(3, Password);
        this.password = Password;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    public void setVerifyCode(ObservableString VerifyCode) {
        updateRegistration(4, VerifyCode);
        this.verifyCode = VerifyCode;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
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
     * Replaces the pending bits with 0x1000 instead of OR-ing. Since 0x1000 is in every mask,
     * nothing pending is lost.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Given to the password input's watcher as its after-change callback. It copies the text into
     * password, or does nothing when password is null.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read passwordInput::getText
            String passwordInputGetText = TextViewBindingAdapter.getTextString(ActivityResetPasswordBinding.this.passwordInput);
            // read (password)::set
            ObservableString password = ActivityResetPasswordBinding.this.password;


            if (password != null) {
                // write (password)::set
                password.setText(passwordInputGetText);
            }
        }
    };
    /**
     * Copies the phone input's text into phone on each edit. Because phone feeds masks 0x10c3 and
     * 0x169a, typing can change both the verify-code button colour and the submit state.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read phoneInput::getText
            String phoneInputGetText = TextViewBindingAdapter.getTextString(ActivityResetPasswordBinding.this.phoneInput);
            // read (phone)::set
            ObservableString phone = ActivityResetPasswordBinding.this.phone;


            if (phone != null) {
                // write (phone)::set
                phone.setText(phoneInputGetText);
            }
        }
    };
    /**
     * Copies the verify code input's text into verifyCode, or does nothing when verifyCode is
     * null.
     */
    private InverseBindingListener verifyCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read verifyCodeInput::getText
            String verifyCodeInputGetText = TextViewBindingAdapter.getTextString(ActivityResetPasswordBinding.this.verifyCodeInput);
            // read (verifyCode)::set
            ObservableString verifyCode = ActivityResetPasswordBinding.this.verifyCode;


            if (verifyCode != null) {
                // write (verifyCode)::set
                verifyCode.setText(verifyCodeInputGetText);
            }
        }
    };

    /**
     * Returns the last value passed to setCountry, which may be null.
     */
    public Country getCountry() {
        return country;
    }
}
