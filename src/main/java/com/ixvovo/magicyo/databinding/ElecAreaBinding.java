/*
 * Shows the name of one Fence in txtFenceName; the switch and the time view are only looked up by
 * id and are never written here. setFence registers the fence and sets bit 1, change events from
 * the fence set bit 1 or 2 through onFenceChanged, and forceRebind sets bit 4. executeBindings
 * rewrites the name whenever any of these bits, together mask 7, is set.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Fence;

public class ElecAreaBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private Fence fence;
    /**
     * All bits set at first; the constructor's forceRebind() replaces this with 4.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public final SwitchButton switchIos;
    public final TextView txtFenceName;
    public final TextView txtTime;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.sb_ios, 3);
    }

    public ElecAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 is the bound name view, and 2 and 3 are the id-only views
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchIos = (SwitchButton) bindings[3];
        this.txtFenceName = (TextView) bindings[1];
        this.txtFenceName.setTag(null);
        this.txtTime = (TextView) bindings[2];
        setRootTag(root);
        forceRebind();
    }

    public static ElecAreaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/holder_elec_area_0".equals(view.getTag())) {
            return new ElecAreaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onFenceChanged(Fence fence, int fieldId) {
        // Property id 0 sets bit 1 and 53 sets bit 2. Both fall inside mask 7, so either one
        // refreshes the name; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 53) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Fence fence = this.fence;
        String fenceName = null;
        // A null fence leaves fenceName null, and that null is still passed to setText while a bit
        // of mask 7 is set.
        if ((dirtyFlags & 7) != 0 && fence != null) {
            fenceName = fence.getFenceName();
        }
        if ((dirtyFlags & 7) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtFenceName, fenceName);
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
            // Bit 4 is in mask 7, so the next pass writes the name even if no fence was ever set.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public Fence getFence() {
        return this.fence;
    }
}
