/*
 * Binds the account security screen: a UserSecurityInfo and three UserSecurityInfo.ThirdPartys
 * objects supply the text of five value TextViews (phoneValue, emailValue, facebookValue,
 * twitterValue, wechatValue). The label views, title bar and switchIos are only looked up and
 * exposed to callers. Setters and field-change callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings() later takes those bits and rewrites just the views whose bits were
 * set. Each variable is watched under the local id its setter registers, so a field change on the
 * current object re-dirties the views that read it. Every read and write of the shared dirtyFlags
 * field happens under the instance lock.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.UserSecurityInfo;

public class AccountSafeBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by resource id, each with its slot in the array that mapBindings() returns;
     * slots 0 to 5 are the tagged root and value views that executeBindings() writes.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 6);
        viewsWithIds.put(R.id.txt_phone, 7);
        viewsWithIds.put(R.id.txt_email, 8);
        viewsWithIds.put(R.id.txt_fb, 9);
        viewsWithIds.put(R.id.txt_tw, 10);
        viewsWithIds.put(R.id.txt_wechat, 11);
        viewsWithIds.put(R.id.txt_m_password, 12);
        viewsWithIds.put(R.id.txt_finger, 13);
        viewsWithIds.put(R.id.sb_ios, 14);
    }
    // views
    private final ConstraintLayout rootLayout;
    public final SwitchButton switchIos;
    public final TitleBar titleBar;
    public final TextView emailLabel;
    public final TextView emailValue;
    public final TextView facebookLabel;
    public final TextView facebookValue;
    public final TextView fingerLabel;
    public final TextView mPasswordLabel;
    public final TextView phoneLabel;
    public final TextView phoneValue;
    public final TextView twitterLabel;
    public final TextView twitterValue;
    public final TextView wechatLabel;
    public final TextView wechatValue;
    // variables
    private UserSecurityInfo.ThirdPartys wechatInfo;
    /**
     * Each of these four is read once into a local at the start of executeBindings() and may be
     * null; a null object leaves its view with null text.
     */
    private UserSecurityInfo.ThirdPartys facebookInfo;
    private UserSecurityInfo securityInfo;
    private UserSecurityInfo.ThirdPartys twitterInfo;
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public AccountSafeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Local field ids 0 to 3 map to wechat, facebook, securityInfo and twitter. The setters
        // and onFieldChange() use the same ids.
        super(bindingComponent, root, 4);
        // 15 slots: 0 is the root, 1 to 5 the value views written by executeBindings(), and 6 to
        // 14 the views listed in viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate this view, as is done below for each of the five value
        // views.
        this.rootLayout.setTag(null);
        this.switchIos = (SwitchButton) bindings[14];
        this.titleBar = (TitleBar) bindings[6];
        this.emailLabel = (TextView) bindings[8];
        this.emailValue = (TextView) bindings[2];
        this.emailValue.setTag(null);
        this.facebookLabel = (TextView) bindings[9];
        this.facebookValue = (TextView) bindings[3];
        this.facebookValue.setTag(null);
        this.fingerLabel = (TextView) bindings[13];
        this.mPasswordLabel = (TextView) bindings[12];
        this.phoneLabel = (TextView) bindings[7];
        this.phoneValue = (TextView) bindings[1];
        this.phoneValue.setTag(null);
        this.twitterLabel = (TextView) bindings[10];
        this.twitterValue = (TextView) bindings[4];
        this.twitterValue.setTag(null);
        this.wechatLabel = (TextView) bindings[11];
        this.wechatValue = (TextView) bindings[5];
        this.wechatValue.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Replaces the initial -1 with 0x400, the bit included in every mask of executeBindings().
        invalidateAll();
    }

    public static AccountSafeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this exact tag; any other view, including one with a null tag,
        // is rejected before any view lookup.
        if (!"layout/activity_account_safe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountSafeBinding(bindingComponent, view);
    }

    /**
     * Field id 0 sets 0x1, the same bit setWechatInfo() sets; 117 sets 0x10. Both bits are in the
     * 0x411 mask that guards wechatValue, so either one refreshes it. Other ids return false and
     * dirty nothing.
     */
    private boolean onWechatInfoChange(UserSecurityInfo.ThirdPartys wechatInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets 0x4, which is in both the phone mask 0x4c4 and the email mask 0x504. Ids 108
     * and 83 set bits that only the phone mask holds, and 32 a bit that only the email mask holds.
     * A change to one of them therefore leaves the other view alone.
     */
    private boolean onSecurityInfoChange(UserSecurityInfo securityInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 108) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 83) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onWechatInfoChange(), using bits 0x2 and 0x20, which the facebookValue mask
     * 0x422 combines with 0x400.
     */
    private boolean onFacebookInfoChange(UserSecurityInfo.ThirdPartys facebookInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 117 sets 0x200 here rather than the next free bit, so the twitterValue mask is
     * 0x608 (0x400 | 0x200 | 0x8).
     */
    private boolean onTwitterInfoChange(UserSecurityInfo.ThirdPartys twitterInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters: updateRegistration moves field watching to the new object under local id 0,
     * then the field is stored and 0x1 marked before requestRebind(). That order ensures the
     * pending pass reads the new object.
     */
    public void setWechatInfo(UserSecurityInfo.ThirdPartys wechatInfo) {
        this.updateRegistration(0, wechatInfo);
        this.wechatInfo = wechatInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable changed; this is separate from the
        // view refresh that requestRebind() schedules.
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public void setSecurityInfo(UserSecurityInfo securityInfo) {
        // Local id 2 matches case 2 of onFieldChange(). The 0x4 bit makes the next pass refresh
        // both phoneValue and emailValue.
        this.updateRegistration(2, securityInfo);
        this.securityInfo = securityInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id the object was registered under. Each id is registered only
        // by the setter of the matching type, so each cast matches the object. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onWechatInfoChange((UserSecurityInfo.ThirdPartys) object, fieldId);
            case 1 :
                return onFacebookInfoChange((UserSecurityInfo.ThirdPartys) object, fieldId);
            case 2 :
                return onSecurityInfoChange((UserSecurityInfo) object, fieldId);
            case 3 :
                return onTwitterInfoChange((UserSecurityInfo.ThirdPartys) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that lands while views are
        // being written then sets its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserSecurityInfo.ThirdPartys wechatInfo = this.wechatInfo;
        java.lang.String securityInfoEmail = null;
        java.lang.String securityInfoTelCode = null;
        java.lang.String wechatInfoUserNick = null;
        java.lang.String facebookInfoUserNick = null;
        java.lang.String securityInfoPhone = null;
        java.lang.String telCodePhone = null;
        java.lang.String twitterInfoUserNick = null;
        UserSecurityInfo.ThirdPartys facebookInfo = this.facebookInfo;
        boolean securityInfoEmailTextIsEmpty = false;
        UserSecurityInfo securityInfo = this.securityInfo;
        UserSecurityInfo.ThirdPartys twitterInfo = this.twitterInfo;

        // 0x411 = 0x400 | 0x10 | 0x1: a full invalidation, a field 117 change on wechatInfo, or a
        // new wechatInfo.
        if ((dirtyFlags & 0x411L) != 0) {



                if (wechatInfo != null) {
                    // read wechatInfo.userNick
                    wechatInfoUserNick = wechatInfo.getUserNick();
                }
        }
        if ((dirtyFlags & 0x422L) != 0) {



                if (facebookInfo != null) {
                    // read facebookInfo.userNick
                    facebookInfoUserNick = facebookInfo.getUserNick();
                }
        }
        // 0x5c4 is the union of the email mask 0x504 and the phone mask 0x4c4. For example, a
        // field 108 change (0x40) passes here and at 0x4c4 but fails 0x504, so only the phone text
        // is recomputed.
        if ((dirtyFlags & 0x5c4L) != 0) {
            if ((dirtyFlags & 0x504L) != 0) {



                if (securityInfo != null) {
                    // read securityInfo.email
                    securityInfoEmail = securityInfo.getEmail();
                }


                // read android.text.TextUtils.isEmpty(securityInfo.email)
                securityInfoEmailTextIsEmpty = TextUtils.isEmpty(securityInfoEmail);
                if((dirtyFlags & 0x504L) != 0) {
                    if(securityInfoEmailTextIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x4c4L) != 0) {



                // With a null securityInfo both format arguments stay null, but getString is still
                // called. phoneValue then shows the format applied to two nulls, not empty text.
                if (securityInfo != null) {
                    // read securityInfo.telCode and securityInfo.phone
                    securityInfoTelCode = securityInfo.getTelCode();
                    securityInfoPhone = securityInfo.getPhone();
                }


                // read @string/telcode_phone_format
                telCodePhone = this.phoneValue.getResources().getString(R.string.telcode_phone_format, securityInfoTelCode, securityInfoPhone);
            }
        }
        // 0x608 = 0x400 | 0x200 | 0x8: a full invalidation, a field 117 change on twitterInfo, or
        // a new twitterInfo.
        if ((dirtyFlags & 0x608L) != 0) {



                if (twitterInfo != null) {
                    // read twitterInfo.userNick
                    twitterInfoUserNick = twitterInfo.getUserNick();
                }
        }
        // A null or "" email, including the case where securityInfo is null, is replaced by the
        // input_email string. A non-empty email is shown unchanged.
        if ((dirtyFlags & 0x504L) != 0) {


                // read android.text.TextUtils.isEmpty(securityInfo.email) ? @string/input_email : securityInfo.email
                if (securityInfoEmailTextIsEmpty) {
                    securityInfoEmail = this.emailValue.getResources().getString(R.string.input_email);
                }
        }
        // Views are written only after every value is computed. Each write uses the same mask as
        // the read that produced its value, so a view is never set from a value that was skipped.
        if ((dirtyFlags & 0x504L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, securityInfoEmail);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.facebookValue, facebookInfoUserNick);
        }
        if ((dirtyFlags & 0x4c4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, telCodePhone);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.twitterValue, twitterInfoUserNick);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechatValue, wechatInfoUserNick);
        }
    }

    public void setFacebookInfo(UserSecurityInfo.ThirdPartys facebookInfo) {
        this.updateRegistration(1, facebookInfo);
        this.facebookInfo = facebookInfo;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    public void setTwitterInfo(UserSecurityInfo.ThirdPartys twitterInfo) {
        this.updateRegistration(3, twitterInfo);
        this.twitterInfo = twitterInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the 0x400 left by the constructor until the first pass
            // runs.
            if (dirtyFlags != 0
            ) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping earlier bits. That loses nothing, because
                // 0x400 is in every mask of executeBindings(), so the next pass redoes all five
                // views.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    public UserSecurityInfo.ThirdPartys getWechatInfo() {
        return wechatInfo;
    }
    public UserSecurityInfo.ThirdPartys getFacebookInfo() {
        return facebookInfo;
    }
    public UserSecurityInfo getSecurityInfo() {
        return securityInfo;
    }
    public UserSecurityInfo.ThirdPartys getTwitterInfo() {
        return twitterInfo;
    }
}
