/*
 * Binds the More screen layout to one UserInfo. Its nickname fills a text view, and its icon path
 * goes to a SimpleDraweeView through BindingAdapters.setImageUrl. setUserInfo and UserInfo change
 * callbacks set bits in dirtyFlags and request a rebind. executeBindings then rereads only the
 * properties whose bits are set. The menu text views and the header image are exposed by id and
 * receive no bound values.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.UserInfo;

public class FragmentMoreBinding extends ViewDataBinding {
    public final ImageView imgHbg;
    public final SimpleDraweeView userIcon;
    public final TextView carDispatch;
    public final TextView carGroupManage;
    public final TextView carManage;
    public final TextView contact;
    public final TextView eleArea;
    public final TextView extraSet;
    public final TextView family;
    public final TextView notificationSet;
    public final TextView set;
    public final TextView wifi;
    private final ScrollView scrollRoot;
    private final TextView nickText;
    private UserInfo userInfo;
    /**
     * Bit meanings: 0x1 userInfo was replaced or wholly changed, 0x2 property 115 changed, 0x4
     * property 117 changed, and 0x8 a full refresh from invalidateAll.
     */
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_hbg, 3);
        sViewsWithIds.put(R.id.txt_family, 4);
        sViewsWithIds.put(R.id.txt_car_manage, 5);
        sViewsWithIds.put(R.id.txt_wifi, 6);
        sViewsWithIds.put(R.id.txt_ele_area, 7);
        sViewsWithIds.put(R.id.txt_notification_set, 8);
        sViewsWithIds.put(R.id.txt_contact, 9);
        sViewsWithIds.put(R.id.txt_extra_set, 10);
        sViewsWithIds.put(R.id.txt_car_group_manage, 11);
        sViewsWithIds.put(R.id.txt_car_dispatch, 12);
        sViewsWithIds.put(R.id.txt_set, 13);
    }

    public FragmentMoreBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, filled by setUserInfo.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.imgHbg = (ImageView) bindings[3];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.nickText = (TextView) bindings[2];
        this.nickText.setTag(null);
        this.userIcon = (SimpleDraweeView) bindings[1];
        this.userIcon.setTag(null);
        this.carDispatch = (TextView) bindings[12];
        this.carGroupManage = (TextView) bindings[11];
        this.carManage = (TextView) bindings[5];
        this.contact = (TextView) bindings[9];
        this.eleArea = (TextView) bindings[7];
        this.extraSet = (TextView) bindings[10];
        this.family = (TextView) bindings[4];
        this.notificationSet = (TextView) bindings[8];
        this.set = (TextView) bindings[13];
        this.wifi = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, and the cast relies on the object there being the UserInfo
        // registered by setUserInfo.
        switch (localFieldId) {
            case 0: {
                return onChangeUserInfo((UserInfo) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeUserInfo(UserInfo userInfo, int fieldId) {
        // Each property id gets its own bit, so a single property change later refreshes just one
        // view. Id 0 falls back to bit 0x1, which refreshes both views.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setUserInfo(UserInfo userInfo) {
        // Moves the registration to the new UserInfo, so changes on the previous object stop
        // marking this binding dirty.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userInfoUserNick = null;
        String userInfoUserIconPath = null;
        com.ixvovo.magicyo.model.UserInfo userInfo = this.userInfo;

        if ((dirtyFlags & 0xfL) != 0) {



                // 0xb is 0x1 | 0x2 | 0x8: the icon path is reread when the object was replaced,
                // property 115 changed or a full refresh is pending. A null userInfo leaves the
                // path null.
                if ((dirtyFlags & 0xbL) != 0 && userInfo != null) {
                    // read userInfo.userIconPath
                    userInfoUserIconPath = userInfo.getUserIconPath();
                }
                // 0xd is 0x1 | 0x4 | 0x8. For example, a change to property 117 alone sets 0x4,
                // which passes this mask but not 0xb, so only the nickname is reread and set.
                if ((dirtyFlags & 0xdL) != 0 && userInfo != null) {
                    // read userInfo.userNick
                    userInfoUserNick = userInfo.getUserNick();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null userInfo, null text is passed to the nickname view.
            TextViewBindingAdapter.setText(this.nickText, userInfoUserNick);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null userInfo, setImageUrl receives a null path.
            BindingAdapters.setImageUrl(this.userIcon, userInfoUserIconPath);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both 0xb and 0xd, so the first pass fills both the nickname and the
                // icon.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public UserInfo getUserInfo() {
        return userInfo;
    }
    public static FragmentMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws with the tag it found.
        if (!"layout/fragment_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoreBinding(bindingComponent, view);
    }

}
