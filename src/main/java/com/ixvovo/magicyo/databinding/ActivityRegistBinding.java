/*
 * Binds the registration screen's views to account, password, agreed, passwordVisible and country
 * values, with the check box and both text inputs also writing back into their observables.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes only the affected
 * values into views. The three InverseBindingListener fields carry user edits back into account,
 * password and agreed, and their watchers are attached only during a full rebind. The submit
 * button's enabled state is handed to LoginButtonHelper together with the account text, password
 * text and agreed flag.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.BR;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.login.LoginButtonHelper;

public class ActivityRegistBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–11 of the array built by mapBindings, which is how the guidelines,
     * title bar and error tip are located. Slots 0–7 are the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.g_regist_left, 8);
        sViewsWithIds.put(R.id.g_regist_right, 9);
        sViewsWithIds.put(R.id.titlebar, 10);
        sViewsWithIds.put(R.id.txt_error_tip, 11);
    }

    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    public final EditText passwordInput;
    public final EditText accountInput;
    public final Guideline leftGuideline;
    public final Guideline rightGuideline;
    public final ImageView passwordToggle;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    public final TextView protocolText;
    public final TextView errorTip;
    public final TextView telCodeText;
    private ObservableString account;
    private Country country;
    private ObservableString password;
    private ObservableFlag agreed;
    private ObservableFlag passwordVisible;

    /**
     * Pending-work bits. 0x1, 0x2, 0x4, 0x8 and 0x10 mark account, country, password, agreed and
     * passwordVisible as replaced. 0x20, 0x40, 0x80, 0x100 and 0x200 mark a field-level change
     * inside those same five. 0x400 is the full-rebind bit. The -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ActivityRegistBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 matches the local field ids 0–4 passed to updateRegistration and switched on in
        // onFieldChange.
        super(bindingComponent, root, 5);
        // Yields the layout's 12 views: index 0 is the root, 1–7 are the bound views, and 8–11 are
        // those listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[7];
        this.submitButton.setTag(null);
        this.agreeCheckBox = (CheckBox) bindings[5];
        this.agreeCheckBox.setTag(null);
        this.passwordInput = (EditText) bindings[3];
        this.passwordInput.setTag(null);
        this.accountInput = (EditText) bindings[2];
        this.accountInput.setTag(null);
        this.leftGuideline = (Guideline) bindings[8];
        this.rightGuideline = (Guideline) bindings[9];
        this.passwordToggle = (ImageView) bindings[4];
        this.passwordToggle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[10];
        this.protocolText = (TextView) bindings[6];
        this.protocolText.setTag(null);
        this.errorTip = (TextView) bindings[11];
        this.telCodeText = (TextView) bindings[1];
        this.telCodeText.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x400. That bit is part of every mask in executeBindings,
        // so the first pass updates every view and attaches the listeners.
        invalidateAll();
    }

    public static ActivityRegistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not match this layout, so the constructor's casts are
        // never applied to another layout's views.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistBinding(bindingComponent, view);
    }

    /**
     * Returns true when the change was recorded and false when it was ignored. BR._all sets the
     * same bit as setAgreed (0x8), field id 118 sets 0x100, and any other id is ignored. Both bits
     * fall inside the submit-button mask 0x5ad and the check-box mask 0x508.
     */
    private boolean onChangeAgreed(ObservableFlag ObservableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * BR._all sets 0x1 and field id 118 sets 0x20. Either bit reaches the account text through
     * mask 0x421 and the submit button through mask 0x5ad.
     */
    private boolean onChangeAccount(ObservableString observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Unlike the other handlers, the second id checked here is 108. Its bit 0x40 and the
     * whole-object bit 0x2 both fall only in mask 0x442, which refreshes just the tel code text.
     */
    private boolean onChangeCountry(Country country, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Both 0x10 and 0x200 fall in mask 0x610, which updates the input's visibility and the toggle
     * drawable together.
     */
    private boolean onChangePasswordVisible(ObservableFlag ObservableFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
     * Both 0x4 and 0x80 feed mask 0x484 for the password text and mask 0x5ad for the submit
     * button.
     */
    private boolean onChangePassword(ObservableString observableString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
     * Registers the new flag under local id 3 so that its later changes arrive in onFieldChange.
     * It then marks bit 0x8 and requests a rebind; views change when executeBindings runs.
     */
    public void setAgreed(ObservableFlag Agreed) {
        updateRegistration(3, Agreed);
        this.agreed = Agreed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Same steps as setAgreed, using local id 0 and bit 0x1. Passing null still marks the bit, and
     * executeBindings then leaves the account text null.
     */
    public void setAccount(ObservableString Account) {
        updateRegistration(0, Account);
        this.account = Account;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Uses local id 1 and bit 0x2. Country is registered like the observables, so its own change
     * notifications arrive through onChangeCountry.
     */
    public void setCountry(Country Country) {
        updateRegistration(1, Country);
        this.country = Country;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Routes a change by the local id given to updateRegistration: 0 is account, 1 country, 2
     * password, 3 agreed and 4 passwordVisible. Any other id returns false, so no rebind is
     * requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAccount((ObservableString) object, fieldId);
            case 1:
                return onChangeCountry((Country) object, fieldId);
            case 2:
                return onChangePassword((ObservableString) object, fieldId);
            case 3:
                return onChangeAgreed((ObservableFlag) object, fieldId);
            case 4:
                return onChangePasswordVisible((ObservableFlag) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits under the same lock the setters use. A change
        // arriving during this pass therefore sets fresh bits and gets its own later pass instead
        // of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString account = this.account;
        Country country = this.country;
        ObservableString password = this.password;
        String passwordText = null;
        String accountText = null;
        ObservableFlag agreed = this.agreed;
        ObservableFlag passwordVisible = this.passwordVisible;
        boolean agreedFlag;
        // 0x5ad covers every bit that can change account, password or agreed. Every later mask
        // that uses these values (0x508, 0x484, 0x421) is a subset of it, so the null and false
        // defaults in the else branch never reach a view.
        if ((dirtyFlags & 0x5adL) != 0) {
            if (account != null) {
                accountText = account.getText();
            }
            if (password != null) {
                passwordText = password.getText();
            }
            if (agreed != null) {
                agreedFlag = agreed.getFlag();
            } else {
                agreedFlag = false;
            }
        } else {
            accountText = null;
            passwordText = null;
            agreedFlag = false;
        }
        // Read only when country or a full rebind is pending (0x442). A null country leaves the
        // tel code text set to null.
        String countryTelCode = (dirtyFlags & 0x442L) != 0 && country != null ? country.getTelCode() : null;
        Drawable passwordVisibleFlagPwdVisibleUnvisible;
        boolean passwordVisibleFlag;
        // Example: after setPasswordVisible with a flag reading true, bit 0x10 is set, the flag
        // reads true and the toggle gets password_unvisible. A null observable reads as false.
        if ((dirtyFlags & 0x610L) != 0) {
            if (passwordVisible != null) {
                passwordVisibleFlag = passwordVisible.getFlag();
            } else {
                passwordVisibleFlag = false;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                if (passwordVisibleFlag) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // the toggle shows the action it will perform next
            passwordVisibleFlagPwdVisibleUnvisible = passwordVisibleFlag ? getDrawableFromResource(this.passwordToggle, R.drawable.password_unvisible) : getDrawableFromResource(this.passwordToggle, R.drawable.password_visible);
        } else {
            passwordVisibleFlagPwdVisibleUnvisible = null;
            passwordVisibleFlag = false;
        }
        if ((dirtyFlags & 0x5adL) != 0) {
            // LoginButtonHelper receives all three values even when only one changed, because all
            // three were read from their observables above under the same mask.
            LoginButtonHelper.setLoginButtonEnabled(this.submitButton, accountText, passwordText, agreedFlag);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, agreedFlag);
        }
        // Runs only when bit 0x400 is pending, so the check box listener and both text watchers
        // are attached on a full rebind. Later passes only push values.
        if ((dirtyFlags & 0x400L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (CompoundButton.OnCheckedChangeListener) null, agreeListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, accountListener);
            // The protocol text depends on no bound value, so it is set only on a full rebind.
            BindingAdapters.setText(this.protocolText, this.protocolText.getResources().getString(R.string.accept_protocol));
        }
        if ((dirtyFlags & 0x484L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // These two updates share mask 0x610, so the input's visibility and the toggle image
            // always come from the same flag reading.
            BindingAdapters.setPasswordVisible(this.passwordInput, passwordVisibleFlag);
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordVisibleFlagPwdVisibleUnvisible);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            TextViewBindingAdapter.setText(this.accountInput, accountText);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            TextViewBindingAdapter.setText(this.telCodeText, countryTelCode);
        }
    }

    public void setPasswordVisible(ObservableFlag PasswordVisible) {
        updateRegistration(4, PasswordVisible);
        this.passwordVisible = PasswordVisible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    public void setPassword(ObservableString Password) {
        updateRegistration(2, Password);
        this.password = Password;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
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
     * Replaces the pending bits with 0x400 instead of OR-ing. Since 0x400 is in every mask,
     * dropping the other pending bits loses no update.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Copies the check box state into agreed when the user toggles it. If agreed is null, the
     * change stays only in the view.
     */
    private InverseBindingListener agreeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read agreeCheckBox.isChecked()
            boolean agreeCheckBoxIsChecked = ActivityRegistBinding.this.agreeCheckBox.isChecked();
            // read (agreed)::set
            ObservableFlag agreed = ActivityRegistBinding.this.agreed;


            if (agreed != null) {
                // write (agreed)::set
                agreed.setFlag(agreeCheckBoxIsChecked);
            }
        }
    };
    /**
     * Given to the password input's text watcher as its after-change callback. It copies the
     * current text into password, or does nothing when password is null.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read passwordInput::getText
            String passwordInputGetText = TextViewBindingAdapter.getTextString(ActivityRegistBinding.this.passwordInput);
            // read (password)::set
            ObservableString password = ActivityRegistBinding.this.password;


            if (password != null) {
                // write (password)::set
                password.setText(passwordInputGetText);
            }
        }
    };
    /**
     * Same as passwordListener, but for the account input and the account observable.
     */
    private InverseBindingListener accountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // read accountInput::getText
            String accountInputGetText = TextViewBindingAdapter.getTextString(ActivityRegistBinding.this.accountInput);
            // read (account)::set
            ObservableString account = ActivityRegistBinding.this.account;


            if (account != null) {
                // write (account)::set
                account.setText(accountInputGetText);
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
