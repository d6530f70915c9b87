/*
 * Shows a user's nickname and portrait from one bound user info object, and exposes the title bar
 * and the portrait and nickname rows as typed fields. setUserInfo() registers the object under
 * local id 0, so its change reports reach onChangeUserInfo, which sets one bit per field id.
 * executeBindings() then uses mask 0xd for the nickname text and 0xb for the portrait image. A
 * change to one field therefore rewrites only its own view, while a whole-object change or
 * markDirty() rewrites both.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.UserInfo;

public class ActivityMineSettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Indices 1 and 2 are the portrait and nickname views written by executeBindings(), so id-only views
        // start at 3. The array size 7 is the highest index plus one.
        viewsWithIds.put(R.id.titlebar, 3);
        viewsWithIds.put(R.id.v_portrait, 4);
        viewsWithIds.put(R.id.txt_portrait, 5);
        viewsWithIds.put(R.id.v_nickname, 6);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.widget.TextView txtNickname;
    public final com.facebook.drawee.view.SimpleDraweeView imgPortrait;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView txtPortrait;
    public final android.view.View vNickname;
    public final android.view.View vPortrait;

    // runtime
    private long dirtyFlags = -1;

    private com.ixvovo.magicyo.model.UserInfo userInfo;

    public ActivityMineSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtNickname = (android.widget.TextView) bindings[2];
        this.txtNickname.setTag(null);
        this.imgPortrait = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Both written views and the root have their tags cleared, while the id-only views keep
        // theirs.
        this.imgPortrait.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[3];
        this.txtPortrait = (android.widget.TextView) bindings[5];
        this.vNickname = (android.view.View) bindings[6];
        this.vPortrait = (android.view.View) bindings[4];
        setRootTag(root);
        this.markDirty();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInfo((com.ixvovo.magicyo.model.UserInfo) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 (the whole object) sets 0x1, which both masks include. 115 sets 0x2, which only
     * the portrait mask 0xb includes, and 117 sets 0x4, which only the nickname mask 0xd includes.
     * Any other id returns false and leaves the views as they are.
     */
    private boolean onChangeUserInfo(com.ixvovo.magicyo.model.UserInfo userInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 115) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        String userNick = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change arriving mid-pass sets new bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserInfo userInfo = this.userInfo;
        String userIconPath;
        // Example: after field 117 fires, dirtyFlags is 0x4. Since 0x4 & 0xb is 0, userIconPath
        // stays null and is not written, while 0x4 & 0xd is nonzero, so the nickname is read and
        // set.
        if ((dirtyFlags & 0xfL) != 0) {
            // A null userInfo yields a null path here and null nickname text below.
            userIconPath = (dirtyFlags & 0xbL) != 0 && userInfo != null ? userInfo.getUserIconPath() : null;
            if ((dirtyFlags & 0xdL) != 0 && userInfo != null) {
                userNick = userInfo.getUserNick();
            }
        } else {
            userIconPath = null;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtNickname, userNick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Runs only when portrait bits are set, so a nickname-only change does not reload the
            // image.
            BindingAdapters.setImageUrl(this.imgPortrait, userIconPath);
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
     * Replaces pending bits with 0x8, which both masks in executeBindings() include.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    public com.ixvovo.magicyo.model.UserInfo getUserInfo() {
            return userInfo;
        }

    public void setUserInfo(com.ixvovo.magicyo.model.UserInfo userInfo) {
        // Bit 0x1 lies in both masks, so replacing the object rewrites the nickname and the
        // portrait together. Passing null sends null text and a null path on the next pass.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public static ActivityMineSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root carrying any other tag, including null, makes the call throw instead of binding
        // the wrong layout.
        if (!"layout/activity_mine_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineSettingBinding(bindingComponent, view);
    }




}
