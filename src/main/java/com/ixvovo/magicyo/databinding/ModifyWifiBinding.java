/*
 * Binds a form with a name input, a password input with a clear icon, and a title bar whose
 * right-hand text color shows whether the entries pass. Two ObservableStrings arrive through
 * setters. Replacing them or their reported changes set dirty bits, and executeBindings()
 * recomputes only the views those bits reach. Typed text returns to the observables through two
 * InverseBindingListeners, installed once per markDirty(). The title color depends on both fields,
 * so a change to either one recomputes it and re-reads the other.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Bits 0x1 and 0x2 mean wifiName or wifiPassword was replaced, and 0x4 and 0x8 mean the same two
 * reported field id 118. 0x10 forces every view to be rewritten. Masks 0x15, 0x1a and 0x1f select
 * the name, the password and both.
 */
public class ModifyWifiBinding extends android.databinding.ViewDataBinding {
  public final EditText passwordInput;
  public final EditText wifiNameInput;
  public final ImageView passwordClearIcon;
  public final TitleBar titleBar;
  public final TextView wifiNameLabel;
  public final TextView wifiPasswordLabel;
  private final ConstraintLayout rootLayout;
  /**
   * A null value reads as empty text, which keeps the title color at colorAccentUnenable.
   */
  private ObservableString wifiName;
  private ObservableString wifiPassword;
  /**
   * Copies the password input's text into wifiPassword each time the view reports a change. Typed
   * text is not stored while wifiPassword is null.
   */
  private android.databinding.InverseBindingListener passwordWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
        final ObservableString wifiPasswordValue = wifiPassword;
        final boolean wifiPasswordValueJavaLangObjectNull = (wifiPasswordValue)!=(null);
        if (wifiPasswordValueJavaLangObjectNull) {
            wifiPasswordValue.setText(callbackArg_0);
        }
    }
  };
  /**
   * Does the same write-back, from wifiNameInput into wifiName.
   */
  private android.databinding.InverseBindingListener wifiNameWatcher = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
        String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(wifiNameInput);
        final ObservableString wifiNameValue = wifiName;
        final boolean wifiNameValueJavaLangObjectNull = (wifiNameValue)!=(null);
        if (wifiNameValueJavaLangObjectNull) {
            wifiNameValue.setText(callbackArg_0);
        }
    }
  };
  /**
   * Every bit is set until the constructor's markDirty() assigns 0x10. It is guarded by
   * synchronized(this).
   */
  private long dirtyFlags = -1L;
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txt_wifi_name, 5);
    sViewsWithIds.put(R.id.txt_wifi_pw, 6);
  }
  public ModifyWifiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Two observable slots: 0 for wifiName and 1 for wifiPassword.
    super(bindingComponent, root, 2);
      // Seven slots. Slots 5 and 6 are the two labels found through sViewsWithIds; they keep their
      // tags and have no bound values.
      final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

      this.passwordInput = (EditText) bindings[2];
      this.passwordInput.setTag(null);

      this.wifiNameInput = (EditText) bindings[4];
      this.wifiNameInput.setTag(null);

      this.passwordClearIcon = (ImageView) bindings[3];
      this.passwordClearIcon.setTag(null);

      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);

      this.titleBar = (TitleBar) bindings[1];
      // The title bar sits in a bound slot because executeBindings() writes its right text color.
      this.titleBar.setTag(null);

      this.wifiNameLabel = (TextView) bindings[5];
      this.wifiPasswordLabel = (TextView) bindings[6];

      setRootTag(root);

      markDirty();
  }

  public static ModifyWifiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A null tag also fails this check and throws, and the tag appears in the message.
    if (!"layout/activity_modify_wifi_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ModifyWifiBinding(bindingComponent, view);
  }

  public void setWifiName(ObservableString wifiName) {
    // Moves slot 0's listener onto the new observable, then sets bit 0x1 and schedules a rebind.
    this.updateRegistration(0, wifiName);
    this.wifiName = wifiName;
    synchronized(this) {
      this.dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  public void setWifiPassword(ObservableString wifiPassword) {
    // Follows the same steps with slot 1 and bit 0x2.
    this.updateRegistration(1, wifiPassword);
    this.wifiPassword = wifiPassword;
    synchronized(this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags under the lock, so bits set during this pass are kept for the
      // next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        String wifiPasswordText = null;
        int titleBarRightTextColor = 0;
        ObservableString wifiName = this.wifiName;
        String wifiNameText = null;
        ObservableString wifiPassword = this.wifiPassword;

        // Reads the name only when a name bit is dirty. Later blocks read it again when the title
        // color needs it.
        if ((dirtyFlags & 0x15L) != 0 && wifiName != null) {
            wifiNameText = wifiName.getText();
        }
        int passwordClearIconVisibility = 0;
        boolean wifiPasswordEmpty = false;

        if ((dirtyFlags & 0x1fL) != 0) {

            if (wifiPassword != null) {
                wifiPasswordText = wifiPassword.getText();
            }

            // TextUtils.isEmpty is true for both null and "", so a null observable counts as
            // empty.
            wifiPasswordEmpty = TextUtils.isEmpty(wifiPasswordText);

            if((dirtyFlags & 0x1aL) != 0) {
                if(wifiPasswordEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        if((dirtyFlags & 0x1fL) != 0) {
            if(wifiPasswordEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
            if ((dirtyFlags & 0x1aL) != 0) {
                // The clear icon shows only when the password has text.
                passwordClearIconVisibility = wifiPasswordEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        boolean anyTextEmpty = false;

        // 0x800 is set above only when the password is not empty, and only then does the name's
        // emptiness matter. For example, with dirty 0x2 alone the read at 515 was skipped, so the
        // name is fetched here.
        if ((dirtyFlags & 0x800L) != 0) {

            if (wifiName != null) {
                wifiNameText = wifiName.getText();
            }

            anyTextEmpty = TextUtils.isEmpty(wifiNameText);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // An empty password alone makes anyTextEmpty true.
            if (wifiPasswordEmpty) {
                anyTextEmpty = true;
            }
        if((dirtyFlags & 0x1fL) != 0) {
            if(anyTextEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        }
        else {
            anyTextEmpty = false;
        }
        boolean rightTextDisabled = false;

        // 0x200 means both fields have text, and the name must then reach 8 characters. For
        // example, name "HomeNet" gives 7 and disabled, while "HomeNet5" gives 8 and enabled.
        if ((dirtyFlags & 0x200L) != 0) {

            if (wifiName != null) {
                wifiNameText = wifiName.getText();
            }

            rightTextDisabled = ((wifiNameText)!=(null)?wifiNameText.length():0) < 8;
        }
        // the title bar action looks disabled while a field is empty or the name is shorter than 8 characters
        if ((dirtyFlags & 0x1fL) != 0) {

            if (anyTextEmpty) {
                rightTextDisabled = true;
            }
        if((dirtyFlags & 0x1fL) != 0) {
            if(rightTextDisabled) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

            // Disabled selects colorAccentUnenable; otherwise colorAccent is used.
            titleBarRightTextColor = rightTextDisabled ? getColorFromResource(titleBar, R.color.colorAccentUnenable) : getColorFromResource(titleBar, R.color.colorAccent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, wifiPasswordText);
            this.passwordClearIcon.setVisibility(passwordClearIconVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on 0x10, so the listeners are attached on the first pass and after each
            // markDirty().
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.passwordWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.wifiNameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.wifiNameWatcher);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wifiNameInput, wifiNameText);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1f is used because a change to either field can flip the color.
            this.titleBar.setRightTextColor(titleBarRightTextColor);
        }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  public void markDirty() {
    synchronized(this) {
      // Assigned rather than ORed; 0x10 is inside every mask executeBindings() checks, so all views are
      // rewritten.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }
    @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match the setters: 0 is wifiName and 1 is wifiPassword. Any other slot returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeWifiName((ObservableString) object, fieldId);
      case 1 :
        return onChangeWifiPassword((ObservableString) object, fieldId);
    }
    return false;
  }
  private boolean onChangeWifiName(ObservableString wifiName, int fieldId) {
    // fieldId 0 reuses the replace bit 0x1, and 118 sets 0x4. Any other id returns false and
    // leaves the flags unchanged.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
    }
    return false;
  }
  private boolean onChangeWifiPassword(ObservableString wifiPassword, int fieldId) {
    // Follows the same rule, with bits 0x2 and 0x8.
    if (fieldId == 0) {
        synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
    }
    return false;
  }
}
