/*
 * Fills one swipeable fence row with the fence name and an on/off label derived from the fence
 * state. setFence registers the fence and sets bit 1, change events from it set bit 2 or 4 through
 * onFenceChanged, and forceRebind sets bit 8. executeBindings uses mask 11 for the name and mask
 * 13 for the label, so a change to one property does not rewrite the other view. The content,
 * menu, delete and line views are only looked up by id.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Fence;

public class ElecAreaEditBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout contentView;
    public final View delView;
    private Fence fence;
    public final View lineView;
    /**
     * All bits set at start; the constructor's forceRebind() replaces this with 8.
     */
    private long mDirtyFlags = -1;
    public final TextView menuRightText;
    public final SwipeHorizontalMenuLayout swipeLayout;
    public final TextView txtFenceName;
    public final TextView txtSwitchState;
    public final TextView txtTime;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smContentView, 3);
        sViewsWithIds.put(R.id.v_del, 4);
        sViewsWithIds.put(R.id.v_v_line, 5);
        sViewsWithIds.put(R.id.txt_time, 6);
        sViewsWithIds.put(R.id.smMenuViewRight, 7);
    }

    public ElecAreaEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 is the swipe layout root, 1 and 2 are the bound text views, and 3 to 7
        // are the id-only views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.swipeLayout = (SwipeHorizontalMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.contentView = (ConstraintLayout) bindings[3];
        this.menuRightText = (TextView) bindings[7];
        this.txtFenceName = (TextView) bindings[1];
        this.txtFenceName.setTag(null);
        this.txtSwitchState = (TextView) bindings[2];
        this.txtSwitchState.setTag(null);
        this.txtTime = (TextView) bindings[6];
        this.delView = (View) bindings[4];
        this.lineView = (View) bindings[5];
        setRootTag(root);
        forceRebind();
    }

    public static ElecAreaEditBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/holder_elec_area_edit_0".equals(view.getTag())) {
            return new ElecAreaEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onFenceChanged(Fence fence, int fieldId) {
        // Id 53 sets bit 2 (name only, mask 11) and 54 sets bit 4 (label only, mask 13); id 0 sets
        // bit 1, which both masks include. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 53) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 54) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    public void setFence(Fence fence) {
        updateRegistration(0, fence);
        this.fence = fence;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFenceChanged((Fence) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        String fenceName = null;
        // Starts true and is cleared when the state is anything but 1; it is only read after that
        // check.
        boolean isOn = true;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Fence fence = this.fence;
        String textSwitchState;
        // 15 is bits 1, 2, 4 and 8, the union of masks 11 and 13.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                int fenceState;
                // A null fence counts as state 0, which selects the off label.
                if (fence != null) {
                    fenceState = fence.getFenceState();
                } else {
                    fenceState = 0;
                }
                // Only state 1 means on. Example: state 1 gives R.string.switch_on, while 0, 2 or
                // -1 all give R.string.switch_off.
                if (fenceState != 1) {
                    isOn = false;
                }
                if ((dirtyFlags & 13) != 0) {
                    if (isOn) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (isOn) {
                    textSwitchState = this.txtSwitchState.getResources().getString(R.string.switch_on);
                } else {
                    textSwitchState = this.txtSwitchState.getResources().getString(R.string.switch_off);
                }
            } else {
                textSwitchState = null;
            }
            // Mask 11 is bits 1, 2 and 8, so an event with property id 54 (bit 4) does not re-read
            // the name.
            if ((dirtyFlags & 11) != 0 && fence != null) {
                fenceName = fence.getFenceName();
            }
        } else {
            textSwitchState = null;
        }
        if ((dirtyFlags & 11) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtFenceName, fenceName);
        }
        if ((dirtyFlags & 13) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSwitchState, textSwitchState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            // Bit 8 is in both masks, so the next pass writes both the name and the label; plain
            // assignment drops other pending bits, which those masks already cover.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public Fence getFence() {
        return this.fence;
    }
}
