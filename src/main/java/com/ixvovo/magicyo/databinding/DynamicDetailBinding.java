/*
 * Shows one Dynamic event with a title, a vehicle nickname, a start time and a description,
 * colours the description, and shows the action row only while a state flag is set and the event
 * is an unread warning. Three observables are watched in slots 0 (state), 1 (Dynamic) and 2
 * (title). Setters and change callbacks OR bits into mDirtyFlags, and executeBindings snapshots
 * and clears those bits, then refreshes only the views whose masks they hit. Bit 0x800, set by
 * invalidateAll, lies in every mask, so a full invalidation rewrites every bound view.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.lib.util.TimeUtil;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Dynamic;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

public class DynamicDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Only views that need no binding expression are mapped by id. Slots 1 to 5 are tagged views
     * whose text, colour or visibility executeBindings writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnKnow;
    public final Button btnNav;
    public final FrameLayout googleContainer;
    public final LinearLayout areaLayout;
    public final TitleBar titleBar;
    public final TextView tvEventDesc;
    public final TextView tvStartTime;
    public final TextView tvTitle;
    public final TextView tvVehicleNick;
    public final MapView mapView;
    private final LinearLayout statusLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1, 0x2 and 0x4 mean the state, Dynamic or title object was replaced. Bits 0x8, 0x400
     * and 0x10 to 0x200 mark single property changes, and 0x800 means invalidate all. Bits 0x1000
     * to 0x8000 are set only on the local copy inside executeBindings, as branch markers.
     */
    private long mDirtyFlags = -1L;
    private ObservableFlag mState;
    private Dynamic mDynamic;
    private ObservableString mTitle;

    static {
        sViewsWithIds.put(R.id.titlebar, 6);
        sViewsWithIds.put(R.id.bmapView, 7);
        sViewsWithIds.put(R.id.google_container, 8);
        sViewsWithIds.put(R.id.v_area, 9);
        sViewsWithIds.put(R.id.btn_nav, 10);
        sViewsWithIds.put(R.id.btn_know, 11);
    }

    public DynamicDetailBinding(final DataBindingComponent bindingComponent, View root) {
        // The local field count of 3 matches the three updateRegistration slots used by the
        // setters.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[7];
        this.btnKnow = (Button) bindings[11];
        this.btnNav = (Button) bindings[10];
        this.googleContainer = (FrameLayout) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusLayout = (LinearLayout) bindings[5];
        this.statusLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[6];
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvEventDesc = (TextView) bindings[3];
        this.tvEventDesc.setTag(null);
        this.tvVehicleNick = (TextView) bindings[1];
        this.tvVehicleNick.setTag(null);
        this.tvStartTime = (TextView) bindings[2];
        this.tvStartTime.setTag(null);
        this.areaLayout = (LinearLayout) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static DynamicDetailBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_dynamic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DynamicDetailBinding(bindingComponent, view);
    }

    /**
     * Field id 0 means the whole observable changed and maps to the same bit setState uses.
     * Property id 118 maps to 0x8, which lies in the 0xB8B mask that recomputes the action row.
     */
    private boolean onChangeState(final ObservableFlag mState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Property 118 here sets 0x400, which only the 0xC04 title mask includes, so a text change
     * rewrites tvTitle alone.
     */
    private boolean onChangeTitle(final ObservableString mTitle, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Each Dynamic property gets its own bit so executeBindings touches only the affected view:
     * 122 sets 0x10 (nickname, mask 0x812), 105 sets 0x20 (start time, 0x822), and 42 sets 0x40
     * (description, 0x842). Properties 44, 43 and 61 set 0x80, 0x100 and 0x200, which feed the
     * colour mask 0xB82 and the action-row mask 0xB8B.
     */
    private boolean onChangeDynamic(final Dynamic mDynamic, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 105) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        if (n == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (n == 44) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == 43) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (n == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public void setState(final ObservableFlag mState) {
        // Registering first routes later changes of this observable through slot 0 to
        // onChangeState.
        this.updateRegistration(0, mState);
        this.mState = mState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setTitle(final ObservableString mTitle) {
        this.updateRegistration(2, mTitle);
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies in every Dynamic-related mask, so replacing the Dynamic refreshes nickname,
     * time, description, colour and the action row together.
     */
    public void setDynamic(final Dynamic mDynamic) {
        this.updateRegistration(1, mDynamic);
        this.mDynamic = mDynamic;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the observable slot passed to updateRegistration, and fieldId is the property
     * id that changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeState((ObservableFlag) object, fieldId);
            case 1:
                return this.onChangeDynamic((Dynamic) object, fieldId);
            case 2:
                return this.onChangeTitle((ObservableString) object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableFlag mState = this.mState;
        String titleText = null;
        boolean stateFlag = false;
        final Dynamic mDynamic = this.mDynamic;
        int eventType = 0;
        String eventDesc = null;
        int eventId = 0;
        String vehicleNick = null;
        boolean isRead = false;
        final ObservableString mTitle = this.mTitle;
        int eventColor = 0;
        // The state flag is read whenever anything affecting the action row is dirty. A null state
        // counts as false.
        if ((mDirtyFlags & 0xB8BL) != 0x0L) {
            if (mState != null) {
                stateFlag = mState.getFlag();
            }
            if ((mDirtyFlags & 0xB8BL) != 0x0L) {
                if (stateFlag) {
                    // 0x8000 on the local copy records that the flag was true and gates the unread
                    // check further down.
                    mDirtyFlags |= 0x8000L;
                } else {
                    mDirtyFlags |= 0x4000L;
                }
            }
        }
        String startTime;
        // Any Dynamic-related bit enters this block. With a null Dynamic, eventType, eventId and
        // isRead stay 0 or false, and startTime is formatted from 0.
        if ((mDirtyFlags & 0xBF2L) != 0x0L) {
            if ((mDirtyFlags & 0xB82L) != 0x0L) {
                if (mDynamic != null) {
                    eventType = mDynamic.getEventType();
                    eventId = mDynamic.getEventId();
                    isRead = mDynamic.isIsRead();
                }
                // The colour depends on type, id and read state together, so it is recomputed when
                // the whole Dynamic or any of bits 0x80, 0x100 or 0x200 changes.
                eventColor = Dynamic.ShareHelper.getEventColor(eventType, eventId, isRead);
            } else {
                eventId = 0;
                eventType = 0;
                eventColor = 0;
                isRead = false;
            }
            if ((mDirtyFlags & 0x842L) != 0x0L && mDynamic != null) {
                eventDesc = mDynamic.getEventDesc();
            }
            if ((mDirtyFlags & 0x822L) != 0x0L) {
                startTime = TimeUtil.formatTime(mDynamic != null ? mDynamic.getStartTime() : 0L);
            } else {
                startTime = null;
            }
            if ((0x812L & mDirtyFlags) != 0x0L && mDynamic != null) {
                vehicleNick = mDynamic.getVehicleNick();
            }
        } else {
            eventDesc = null;
            startTime = null;
        }
        if ((0xC04L & mDirtyFlags) != 0x0L && mTitle != null) {
            titleText = mTitle.getText();
        }
        boolean unread;
        if ((mDirtyFlags & 0x8000L) != 0x0L) {
            // With a null Dynamic, isRead keeps its default false, so unread comes out true.
            unread = mDynamic != null ? !mDynamic.isIsRead() : !isRead;
        } else {
            unread = false;
        }
        if ((mDirtyFlags & 0xB8BL) != 0x0L) {
            if (!stateFlag) {
                // Unread only counts while the flag is on. For example, if the flag is false,
                // 0x8000 was never set, unread is false, bit 0x1000 is marked and the warning
                // check is skipped.
                unread = false;
            }
            if ((mDirtyFlags & 0xB8BL) != 0x0L) {
                if (unread) {
                    mDirtyFlags |= 0x2000L;
                } else {
                    mDirtyFlags |= 0x1000L;
                }
            }
        } else {
            unread = false;
        }
        boolean showActions;
        // Bit 0x2000 is set only when unread is true. Only then is isWarningType consulted.
        if ((mDirtyFlags & 0x2000L) != 0x0L) {
            if (mDynamic != null) {
                eventType = mDynamic.getEventType();
                eventId = mDynamic.getEventId();
            }
            // Example: flag true and an unread Dynamic gives 0x8000, then unread true, then
            // 0x2000. The warning check then decides showActions from the event's type and id.
            showActions = Dynamic.ShareHelper.isWarningType(eventType, eventId);
        } else {
            showActions = false;
        }
        // the action area only applies while the state flag is set and the event is unread
        if ((mDirtyFlags & 0xB8BL) != 0x0L) {
            if (!unread) {
                showActions = false;
            }
        } else {
            showActions = false;
        }
        if ((mDirtyFlags & 0xB8BL) != 0x0L) {
            // The row's visibility follows showActions and is rewritten on any change that feeds
            // it, including a state change alone.
            BindingAdapters.setVisible(this.statusLayout, showActions);
        }
        if ((mDirtyFlags & 0xC04L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        if ((mDirtyFlags & 0x842L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvEventDesc, eventDesc);
        }
        if ((mDirtyFlags & 0xB82L) != 0x0L) {
            // The colour is written even when the Dynamic is null, in which case it comes from
            // getEventColor(0, 0, false).
            this.tvEventDesc.setTextColor(eventColor);
        }
        if ((mDirtyFlags & 0x812L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvVehicleNick, vehicleNick);
        }
        if ((mDirtyFlags & 0x822L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvStartTime, startTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2048 is bit 0x800, which every mask in executeBindings includes, so the next pass
            // recomputes and writes all bound views.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    public Dynamic getDynamic() {
        return this.mDynamic;
    }
}
