/*
 * Keeps the two password inputs of a change-password form, their show/hide icons and a submit
 * button in step with four observables passed in through setters. Each setter, and each change
 * those observables report through onFieldChange(int, Object, int), ORs a bit into dirtyFlags and
 * asks for a rebind. executeBindings() later takes and clears all the bits in one locked step,
 * then rewrites only the views whose mask those bits hit. Text typed into either input goes back
 * to its ObservableString through an InverseBindingListener. The constructor ends with
 * markDirty(), so the first pass writes every view and installs both listeners.
 */
package com.ixvovo.magicyo.databinding;

import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binds the change-password screen: two password inputs, their show/hide toggles and a submit
 * button. Dirty bits 0x1, 0x2, 0x4 and 0x8 mean newPassword, repeatPassword, newPasswordVisible or
 * repeatPasswordVisible was replaced. Bits 0x10 to 0x80 mean the same four reported field id 118.
 * Bit 0x100 forces every view to be rewritten. Bits from 0x200 up exist only in the local copy
 * inside executeBindings().
 */
public class ModifyPasswordBinding extends android.databinding.ViewDataBinding {
  public final Button submitButton;
  public final EditText repeatPasswordInput;
  public final EditText newPasswordInput;
  public final Guideline leftGuideline;
  public final Guideline rightGuideline;
  public final ImageView repeatVisibilityToggle;
  public final ImageView newVisibilityToggle;
  public final TitleBar titleBar;
  private final ConstraintLayout rootLayout;
  /**
   * Stays null until setNewPassword(ObservableString) runs. executeBindings() then treats the text
   * as length 0, so the new-password toggle stays hidden and submit stays disabled.
   */
  private ObservableString newPassword;
  private ObservableString repeatPassword;
  /**
   * A null observable reads as false, which selects the password_visible icon.
   */
  private ObservableFlag newPasswordVisible;
  private ObservableFlag repeatPasswordVisible;
  /**
   * Copies the repeat input's current text into repeatPassword each time the view reports a
   * change. executeBindings() installs it under bit 0x100. Typed text is not stored while
   * repeatPassword is null.
   */
  private android.databinding.InverseBindingListener repeatPasswordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(repeatPasswordInput);
        final ObservableString repeatPasswordValue = repeatPassword;
        final boolean repeatPasswordValueJavaLangObjectNull = (repeatPasswordValue)!=(null);
        if (repeatPasswordValueJavaLangObjectNull) {
            repeatPasswordValue.setText(callbackArg_0);
        }
    }
  };
  /**
   * Does the same write-back as repeatPasswordWatcher, from newPasswordInput into newPassword.
   */
  private android.databinding.InverseBindingListener newPasswordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordInput);
        final ObservableString newPasswordValue = newPassword;
        final boolean newPasswordValueJavaLangObjectNull = (newPasswordValue)!=(null);
        if (newPasswordValueJavaLangObjectNull) {
            newPasswordValue.setText(callbackArg_0);
        }
    }
  };
  /**
   * Starts with every bit set, and the constructor's markDirty() then assigns 0x100. It is read
   * and written only inside synchronized(this).
   */
  private long dirtyFlags = -1L;
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titlebar, 6);
    sViewsWithIds.put(R.id.gl_left, 7);
    sViewsWithIds.put(R.id.gl_right, 8);
  }
  public ModifyPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 matches the observable slots 0 to 3 used by the setters and dispatched in onFieldChange(int, Object,
    // int).
    super(bindingComponent, root, 4);
      // Nine view slots. Slots 0 to 5 are the views written by executeBindings(); slots 6 to 8 come from
      // sViewsWithIds and keep their tags.
      final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

      this.submitButton = (Button) bindings[5];
      // Clears the tag that mapBindings() used to find this view. Each view in slots 0 to 5 gets
      // the same step.
      this.submitButton.setTag(null);

      this.repeatPasswordInput = (EditText) bindings[3];
      this.repeatPasswordInput.setTag(null);

      this.newPasswordInput = (EditText) bindings[1];
      this.newPasswordInput.setTag(null);

      this.leftGuideline = (Guideline) bindings[7];
      this.rightGuideline = (Guideline) bindings[8];
      this.repeatVisibilityToggle = (ImageView) bindings[4];
      this.repeatVisibilityToggle.setTag(null);

      this.newVisibilityToggle = (ImageView) bindings[2];
      this.newVisibilityToggle.setTag(null);

      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);

      this.titleBar = (TitleBar) bindings[6];

      // Stores this binding on the root view's tag, which links the view back to this binding.
      setRootTag(root);

      // Replaces the all-ones starting flags with 0x100 and requests the first pass, which writes
      // every view and attaches both text listeners.
      markDirty();
  }

  public static ModifyPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // equals() is called on the literal, so a null tag also fails and throws, and the message
    // includes the tag that was found.
    if (!"layout/activity_modify_password_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ModifyPasswordBinding(bindingComponent, view);
  }

  public void setNewPassword(ObservableString newPassword) {
    // Moves slot 0's change listener onto the new observable before storing it, so its later
    // changes reach onChangeNewPassword(ObservableString, int).
    this.updateRegistration(0, newPassword);
    this.newPassword = newPassword;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(75);
    // Only schedules executeBindings(); the views change when that pass runs, not inside this
    // setter.
    super.requestRebind();
  }

  public void setRepeatPassword(ObservableString repeatPassword) {
    // Follows the same steps as setNewPassword(ObservableString), with slot 1 and bit 0x2.
    this.updateRegistration(1, repeatPassword);
    this.repeatPassword = repeatPassword;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  public void setNewPasswordVisible(ObservableFlag newPasswordVisible) {
    // Uses slot 2 and bit 0x4.
    this.updateRegistration(2, newPasswordVisible);
    this.newPasswordVisible = newPasswordVisible;
    synchronized(this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  public void setRepeatPasswordVisible(ObservableFlag repeatPasswordVisible) {
    // Uses slot 3 and bit 0x8.
    this.updateRegistration(3, repeatPasswordVisible);
    this.repeatPasswordVisible = repeatPasswordVisible;
    synchronized(this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and zeroes them under the lock. Bits that setters or listeners set during
    // this pass are then kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        String newPasswordText = null;
        ObservableString newPassword = this.newPassword;
        boolean newPasswordTextLength6 = false;
        String repeatPasswordText = null;
        int repeatPasswordTextLength = 0;
        int newPasswordInputAndroidViewViewVISIBLENewPasswordJavaLangObjectNullViewGONE = 0;
        int repeatVisibilityToggleVisibility = 0;
        boolean newPasswordVisibleGetFlag = false;
        boolean repeatPasswordVisibleGetFlag = false;
        ObservableString repeatPassword = this.repeatPassword;
        ObservableFlag newPasswordVisible = this.newPasswordVisible;
        Drawable newVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleNewPasswordVisibleGetFlag = null;
        ObservableFlag repeatPasswordVisible = this.repeatPasswordVisible;
        Drawable repeatVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleRepeatPasswordVisibleGetFlag = null;
        boolean submitButtonAndroidEnabledNewPasswordLength6AndRepeatPasswordLength6 = false;

        // 0x133 is 0x100, 0x20, 0x10, 0x2 and 0x1: a full rebind, or either password object
        // replaced or reporting field 118. The submit state depends on exactly these.
        if ((dirtyFlags & 0x133L) != 0) {

            newPasswordText = (newPassword)!=(null)?newPassword.getText():null;

            int newPasswordTextLength = (newPasswordText)!=(null)?newPasswordText.length():0;

            // For example, "secret" gives length 6 and true. Null text counts as length 0 and
            // gives false.
            newPasswordTextLength6 = newPasswordTextLength >= 6;
        if((dirtyFlags & 0x133L) != 0) {
            if(newPasswordTextLength6) {
                    // 0x40000 records that the new password reached 6 characters, so the block
                    // guarded by it still reads the repeat password when no repeat bit is dirty.
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

            // 0x111 narrows the check to the new password alone: 0x100, 0x10 or 0x1.
            if ((dirtyFlags & 0x111L) != 0) {

                boolean newPasswordTextLengthGt0 = (newPasswordTextLength) > (0);

                // The toggle is shown only when some text exists; "" or null gives length 0 and
                // View.GONE.
                newPasswordInputAndroidViewViewVISIBLENewPasswordJavaLangObjectNullViewGONE = ((newPasswordTextLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            if((dirtyFlags & 0x111L) != 0) {
                if(newPasswordTextLengthGt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            }
        }
        // 0x122 covers a full rebind, repeatPassword replaced (0x2) or its field-118 change
        // (0x20).
        if ((dirtyFlags & 0x122L) != 0) {

            if (repeatPassword != null) {
                repeatPasswordText = repeatPassword.getText();
            }

            if (repeatPasswordText != null) {
                repeatPasswordTextLength = repeatPasswordText.length();
            }

            boolean repeatPasswordTextLengthGt0 = (repeatPasswordTextLength) > (0);
        if((dirtyFlags & 0x122L) != 0) {
            if(repeatPasswordTextLengthGt0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

            // Uses the same rule as the new-password toggle: VISIBLE only for a length above 0.
            repeatVisibilityToggleVisibility = ((repeatPasswordTextLengthGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x144 covers the new-password flag: 0x100, 0x40 or 0x4.
        if ((dirtyFlags & 0x144L) != 0) {

            newPasswordVisibleGetFlag = (newPasswordVisible)!=(null)?newPasswordVisible.getFlag():false;
        if((dirtyFlags & 0x144L) != 0) {
            if(newPasswordVisibleGetFlag) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }

                // A true flag selects password_unvisible and false selects password_visible. A
                // null observable counts as false.
                newVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleNewPasswordVisibleGetFlag = newPasswordVisibleGetFlag ? getDrawableFromResource(newVisibilityToggle, R.drawable.password_unvisible) : getDrawableFromResource(newVisibilityToggle, R.drawable.password_visible);
        }
        // 0x188 covers the repeat-password flag: 0x100, 0x80 or 0x8.
        if ((dirtyFlags & 0x188L) != 0) {

            repeatPasswordVisibleGetFlag = (repeatPasswordVisible)!=(null)?repeatPasswordVisible.getFlag():false;
        if((dirtyFlags & 0x188L) != 0) {
            if(repeatPasswordVisibleGetFlag) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }

                repeatVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleRepeatPasswordVisibleGetFlag = repeatPasswordVisibleGetFlag ? getDrawableFromResource(repeatVisibilityToggle, R.drawable.password_unvisible) : getDrawableFromResource(repeatVisibilityToggle, R.drawable.password_visible);
        }
        // Runs only in a pass where the new password has 6 or more characters. For example, with
        // dirty 0x1 and new password "secret1", the 0x122 block is skipped, so repeatPasswordText
        // stays null until it is read here. A repeat of "abc" then gives 3 and false.
        if ((dirtyFlags & 0x40000L) != 0) {

            if (repeatPassword != null) {
                repeatPasswordText = repeatPassword.getText();
            }

            // If the text is still null, the fallback length is 0, so a null repeat password
            // leaves submit disabled.
            submitButtonAndroidEnabledNewPasswordLength6AndRepeatPasswordLength6 = ((repeatPasswordText)!=(null)?repeatPasswordText.length():repeatPasswordTextLength) >= 6;
        }
        // the submit button is enabled only when both passwords have at least 6 characters
        if ((dirtyFlags & 0x133L) != 0) {
            // Overrides the result from the 0x40000 block when the new password is under 6
            // characters. For example, new password "abcde" disables submit whatever the repeat
            // field holds.
            if (!newPasswordTextLength6) {
                submitButtonAndroidEnabledNewPasswordLength6AndRepeatPasswordLength6 = false;
            }
        }
        else {
            // When no submit bit is dirty this value goes unused, because the setEnabled call
            // below is skipped as well.
            submitButtonAndroidEnabledNewPasswordLength6AndRepeatPasswordLength6 = false;
        }
        if ((dirtyFlags & 0x133L) != 0) {
            this.submitButton.setEnabled(submitButtonAndroidEnabledNewPasswordLength6AndRepeatPasswordLength6);
        }
        if ((dirtyFlags & 0x122L) != 0) {
            // The repeat text and its toggle visibility are written under the same mask that
            // computed them.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPasswordInput, repeatPasswordText);
            this.repeatVisibilityToggle.setVisibility(repeatVisibilityToggleVisibility);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // Passes the flag to BindingAdapters.setPasswordVisible, together with the icon chosen
            // from the same flag.
            BindingAdapters.setPasswordVisible(this.repeatPasswordInput, repeatPasswordVisibleGetFlag);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.repeatVisibilityToggle, repeatVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleRepeatPasswordVisibleGetFlag);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Only bit 0x100 installs the listeners, so this happens on the first pass and after
            // each markDirty(), not on ordinary text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPasswordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.repeatPasswordWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.newPasswordWatcher);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordInput, newPasswordText);
            this.newVisibilityToggle.setVisibility(newPasswordInputAndroidViewViewVISIBLENewPasswordJavaLangObjectNullViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            BindingAdapters.setPasswordVisible(this.newPasswordInput, newPasswordVisibleGetFlag);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.newVisibilityToggle, newVisibilityToggleAndroidExtraJkjkTagsVisibilityPasswordUnvisibleNewPasswordVisibleGetFlag);
        }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including one that a change set after the last
      // executeBindings() took the flags.
      return dirtyFlags != 0;
    }
  }

  /**
   * Assigns 0x100 rather than ORing it, dropping other pending bits; nothing is missed because
   * every mask checked in executeBindings() includes 0x100.
   */
  public void markDirty() {
    synchronized(this) {
      dirtyFlags = 0x100L;
    }
    // Schedules the pass that rewrites every view.
    requestRebind();
  }
    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 is newPassword, 1 is repeatPassword,
    // 2 is newPasswordVisible and 3 is repeatPasswordVisible. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNewPassword((ObservableString) object, fieldId);
      case 1 :
        return onChangeRepeatPassword((ObservableString) object, fieldId);
      case 2 :
        return onChangeNewPasswordVisible((ObservableFlag) object, fieldId);
      case 3 :
        return onChangeRepeatPasswordVisible((ObservableFlag) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNewPassword(ObservableString newPassword, int fieldId) {
    // fieldId 0 sets the same bit as replacing the object, and 118 sets 0x10. Any other id leaves
    // the flags unchanged and returns false.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeRepeatPassword(ObservableString repeatPassword, int fieldId) {
    // Follows the same rule as onChangeNewPassword(ObservableString, int), with bits 0x2 and 0x20.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeNewPasswordVisible(ObservableFlag newPasswordVisible, int fieldId) {
    // Uses bits 0x4 and 0x40.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeRepeatPasswordVisible(ObservableFlag repeatPasswordVisible, int fieldId) {
    // Uses bits 0x8 and 0x80.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
    }
    return false;
  }
}
