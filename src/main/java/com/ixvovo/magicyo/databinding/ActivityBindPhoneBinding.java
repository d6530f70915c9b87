/*
 * Binds the phone-binding screen's views to five inputs: phone and password strings, an accepted
 * flag, a password-visible flag and a Country model. Each setter registers its object under a
 * local field id and sets a dirty bit. Later changes on those objects arrive in onFieldChange,
 * which routes them by that id and sets finer bits. executeBindings takes and clears the bits
 * under the object lock and updates only the views whose masks match. Bit 0x800 from invalidateAll
 * forces every update and also installs the listeners that copy user edits back into the
 * observables.
 */
package com.ixvovo.magicyo.databinding;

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
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.login.LoginButtonHelper;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Public view fields are set once in the constructor from the mapped views, so callers reach them
 * without lookups; only the root layout stays private.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding {

  private final ConstraintLayout rootLayout;
  public final Button loginButton;
  public final CheckBox acceptCheckBox;
  public final EditText passwordInput;
  public final EditText phoneInput;
  public final Guideline registLeftGuideline;
  public final Guideline registRightGuideline;
  public final ImageView passwordToggle;
  public final TitleBar titleBar;
  public final TextView protocolText;
  public final TextView errorTipText;
  public final TextView countryCodeText;

  public ActivityBindPhoneBinding(DataBindingComponent bindingComponent, View view) {
    // The 5 is the number of observable slots, matching local field ids 0 to 4 used by
    // updateRegistration and onFieldChange.
    super(bindingComponent, view, 5);

    // Walks the view tree into a 12-slot array: indices 8 to 11 are filled by view id through
    // sViewsWithIds, the rest by their layout binding tags, so each cast below must match its
    // slot.
    final Object[] bindings = mapBindings(bindingComponent, view, 12, INCLUDES, sViewsWithIds);
    this.loginButton = (Button) bindings[7];
    // Clears the binding tag that was used to find this view; the views found by id (guidelines,
    // title bar, error tip) are left untouched.
    this.loginButton.setTag(null);
    this.acceptCheckBox = (CheckBox) bindings[5];
    this.acceptCheckBox.setTag(null);
    this.passwordInput = (EditText) bindings[3];
    this.passwordInput.setTag(null);
    this.phoneInput = (EditText) bindings[2];
    this.phoneInput.setTag(null);
    this.registLeftGuideline = (Guideline) bindings[8];
    this.registRightGuideline = (Guideline) bindings[9];
    this.passwordToggle = (ImageView) bindings[4];
    this.passwordToggle.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleBar = (TitleBar) bindings[10];
    this.protocolText = (TextView) bindings[6];
    this.protocolText.setTag(null);
    this.errorTipText = (TextView) bindings[11];
    this.countryCodeText = (TextView) bindings[1];
    this.countryCodeText.setTag(null);
    // Tags the root with this binding, then invalidateAll replaces the initial -1 flags with 0x800
    // and schedules the first full bind.
    setRootTag(view);
    invalidateAll();
  }

  public static ActivityBindPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not this layout's tag, including a null tag, so a binding is
    // never built over a different layout.
    if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBindPhoneBinding(bindingComponent, view);
  }

  /**
   * Copies the check box's checked state into the accepted flag, dropping the change while no flag
   * is set; it is attached only during a full rebind.
   */
  private InverseBindingListener acceptListener = new InverseBindingListener() {
          @Override
          public void onChange() {
            boolean value = acceptCheckBox.isChecked();
            ObservableFlag obj = accepted;
            if (obj != null) {
                obj.setFlag(value);
            }
          }
      };
  /**
   * Same pattern for the password field: reads its text as a String and stores it in the password
   * observable, if one is set.
   */
  private InverseBindingListener passwordListener = new InverseBindingListener() {
          @Override
          public void onChange() {
            String x = TextViewBindingAdapter.getTextString(passwordInput);
            ObservableString obj = password;
            if (obj != null) {
                obj.setText(x);
            }
          }
      };
  /**
   * Copies the phone field's text into the phone observable; the change is ignored while phone is
   * null.
   */
  private InverseBindingListener phoneListener = new InverseBindingListener() {
          @Override
          public void onChange() {
            String x = TextViewBindingAdapter.getTextString(phoneInput);
            ObservableString obj = phone;
            if (obj != null) {
                obj.setText(x);
            }
          }
      };
  // one bit per variable and observed property; 0x800 requests a full rebind
  private long dirtyFlags = -1;
  private static final IncludedLayouts INCLUDES = null;
  /**
   * Maps view ids to binding slots for the views that carry no binding tag; the slot numbers must
   * agree with the casts in the constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.g_regist_left, 8);
      sViewsWithIds.put(R.id.g_regist_right, 9);
      sViewsWithIds.put(R.id.titlebar, 10);
      sViewsWithIds.put(R.id.txt_error_tip, 11);
  }
  /**
   * Current bound objects; any may be null, in which case executeBindings falls back to null text
   * or false.
   */
  private ObservableFlag accepted;
  private ObservableFlag passwordVisible;
  private Country country;
  private ObservableString phone;
  private ObservableString password;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot each setter passed to updateRegistration: 0 phone, 1 country, 2
    // password, 3 accepted, 4 passwordVisible. Returning true asks for a rebind, and unknown slots
    // return false.
    switch (localFieldId) {
        case 0 :
            return onPhoneChange((ObservableString) object, fieldId);
        case 1 :
            return onCountryChange((Country) object, fieldId);
        case 2 :
            return onPasswordChange((ObservableString) object, fieldId);
        case 3 :
            return onAcceptedChange((ObservableFlag) object, fieldId);
        case 4 :
            return onPasswordVisibleChange((ObservableFlag) object, fieldId);
        default :
            return false;
    }
  }
  private boolean onAcceptedChange(ObservableFlag AcceptedObservableFlag, int fieldId) {
    // fieldId 0 means the whole object changed and sets the variable bit 0x8; property 118 sets
    // 0x200, which only mask 0xa08 tests, so just the check box is refreshed.
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x8L;
      }
      return true;
    }
    if (fieldId == 118) {
      synchronized(this) {
            dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onPhoneChange(ObservableString PhoneObservableString, int fieldId) {
    // Bit 0x1 for the whole object and 0x20 for property 118; both fall inside masks 0x925 and
    // 0x821, so a phone change updates the login button and the phone field.
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (fieldId == 118) {
      synchronized(this) {
            dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Two Country properties are watched: 108 sets 0x40, tested only by 0x842 for the tel code text,
   * and 84 sets 0x80, tested only by 0x882 for the phone hint.
   */
  private boolean onCountryChange(Country CountryModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x2L;
      }
      return true;
    }
    if (fieldId == 108) {
      synchronized(this) {
            dirtyFlags |= 0x40L;
      }
      return true;
    }
    if (fieldId == 84) {
      synchronized(this) {
            dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Either 0x10 or 0x400 hits mask 0xc10, which switches password visibility and redraws the
   * toggle icon.
   */
  private boolean onPasswordVisibleChange(ObservableFlag PasswordVisibleObservableFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x10L;
      }
      return true;
    }
    if (fieldId == 118) {
      synchronized(this) {
            dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Either 0x4 or 0x100 hits masks 0x925 and 0x904, refreshing both the login button state and the
   * password field text.
   */
  private boolean onPasswordChange(ObservableString PasswordObservableString, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            dirtyFlags |= 0x4L;
      }
      return true;
    }
    if (fieldId == 118) {
      synchronized(this) {
            dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  public void setAccepted(ObservableFlag andriod) {
    // updateRegistration moves slot 3's listener from any previous object to the new one before it
    // is stored. notifyPropertyChanged informs outside observers of this binding, and
    // requestRebind schedules executeBindings.
    updateRegistration(3, andriod);
    this.accepted = andriod;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  public void setPhone(ObservableString andriod) {
    // Slot 0 and bit 0x1; for example setPhone alone leaves flags at 0x1, which matches 0x925 and
    // 0x821 but not 0x904, so the password field is not rewritten.
    updateRegistration(0, andriod);
    this.phone = andriod;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  public void setCountry(Country andriod) {
    // Slot 1 and bit 0x2, which both country masks (0x882 and 0x842) include, so the hint and the
    // tel code refresh together.
    updateRegistration(1, andriod);
    this.country = andriod;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public Country getCountry() {
    return country;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits under the lock, so a change arriving during this pass sets
    // fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Drawable passwordToggleViewPasswordUnvisible = null;
    String countryCodeTextTelCode = null;
    String passwordInputPassword = null;
    boolean passwordVisibleValue = false;
    String phoneInputPhone = null;
    String phoneInputPhonePhoneTemplate = null;
    boolean acceptedValue = false;
    // Fields are read once into locals so the whole pass works on one consistent set of objects.
    Country countryModel = country;
    ObservableString phonePhone = phone;
    ObservableString passwordPassword = password;
    ObservableFlag passwordVisiblePasswordVisible = passwordVisible;
    ObservableFlag AcceptedObservableFlag = accepted;

    // 0x925 covers full rebind plus both phone bits and both password bits; both texts are read
    // together because the login button needs both.
    if (((dirtyFlags & 0x925L) != 0)) {


            if (phonePhone != null) {
                phoneInputPhone = phonePhone.getText();
            }
            if (passwordPassword != null) {
                passwordInputPassword = passwordPassword.getText();
            }
    }
    // The outer mask is the union of the two inner ones, so country is only consulted when its
    // hint or tel code may change.
    if (((dirtyFlags & 0x8c2L) != 0)) {


            if (((dirtyFlags & 0x882L) != 0)) {


                    if (countryModel != null) {
                        phoneInputPhonePhoneTemplate = countryModel.getPhoneTemplate();
                    }
            }
            if (((dirtyFlags & 0x842L) != 0)) {


                    if (countryModel != null) {
                        countryCodeTextTelCode = countryModel.getTelCode();
                    }
            }
    }
    if (((dirtyFlags & 0xa08L) != 0)) {


            if (AcceptedObservableFlag != null) {
                acceptedValue = AcceptedObservableFlag.getFlag();
            }
    }
    // With no flag object, passwordVisibleValue stays false and the hidden-password branch is
    // taken.
    if (((dirtyFlags & 0xc10L) != 0)) {


            if (passwordVisiblePasswordVisible != null) {
                passwordVisibleValue = passwordVisiblePasswordVisible.getFlag();
            }
        if (((dirtyFlags & 0xc10L) != 0)) {
            if (passwordVisibleValue) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }


            // the toggle shows the "hide" icon while the password is visible
            passwordToggleViewPasswordUnvisible = passwordVisibleValue ? getDrawableFromResource(passwordToggle, R.drawable.password_unvisible) : getDrawableFromResource(passwordToggle, R.drawable.password_visible);
    }
    if (((dirtyFlags & 0x925L) != 0)) {

        // LoginButtonHelper decides the enabled state from the two texts, either of which may be
        // null.
        LoginButtonHelper.setLoginButtonEnabled(this.loginButton, phoneInputPhone, passwordInputPassword);
    }
    if (((dirtyFlags & 0xa08L) != 0)) {

        CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, acceptedValue);
    }
    // These depend on no variable, so they run only on a full rebind: the listeners feed edits
    // back into the observables, and the protocol text is set once from resources.
    if (((dirtyFlags & 0x800L) != 0)) {

        CompoundButtonBindingAdapter.setListeners(this.acceptCheckBox, (CompoundButton.OnCheckedChangeListener)null, acceptListener);
        TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordListener);
        TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
        BindingAdapters.setText(this.protocolText, this.protocolText.getResources().getString(R.string.accept_protocol));
    }
    if (((dirtyFlags & 0x904L) != 0)) {

        // Skipped when only phone changed, so typing in the phone field never rewrites the
        // password field.
        TextViewBindingAdapter.setText(this.passwordInput, passwordInputPassword);
    }
    if (((dirtyFlags & 0xc10L) != 0)) {

        BindingAdapters.setPasswordVisible(this.passwordInput, passwordVisibleValue);
        ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleViewPasswordUnvisible);
    }
    if (((dirtyFlags & 0x882L) != 0)) {

        // The hint is the country's phone template, or null, which clears it, when no country is
        // set.
        this.phoneInput.setHint(phoneInputPhonePhoneTemplate);
    }
    if (((dirtyFlags & 0x821L) != 0)) {

        TextViewBindingAdapter.setText(this.phoneInput, phoneInputPhone);
    }
    if (((dirtyFlags & 0x842L) != 0)) {

        TextViewBindingAdapter.setText(this.countryCodeText, countryCodeTextTelCode);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, since 0x800 alone already matches every mask in
        // executeBindings.
        dirtyFlags = 0x800L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter or field change until executeBindings clears the flags.
      return dirtyFlags != 0;
    }
  }
  public void setPassword(ObservableString andriod) {
    // Slot 2 and bit 0x4.
    updateRegistration(2, andriod);
    this.password = andriod;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }
  public void setPasswordVisible(ObservableFlag andriod) {
    // Slot 4 and bit 0x10.
    updateRegistration(4, andriod);
    this.passwordVisible = andriod;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(99);
    super.requestRebind();
  }
}
