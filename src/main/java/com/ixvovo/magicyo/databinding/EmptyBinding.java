/*
 * Passes the type of one EmptyItem to BindingAdapters.setEmptyType on the root layout, which is
 * the only write this binding makes; the image and text views are only looked up by id. setData
 * registers the item and sets bit 1, a change with property id 0 or 56 sets bit 1 or 2, and
 * forceRebind sets bit 4. executeBindings acts when any bit of mask 7 is set.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.BindingAdapters;
import com.jaltato.core.message.EmptyItem;
import com.ixvovo.magicyo.R;

public class EmptyBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private EmptyItem data;
    public final ImageView imgEmpty;
    /**
     * Replaced with 4 by the constructor's forceRebind().
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    public final TextView txtEmpty;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_empty, 1);
        sViewsWithIds.put(R.id.txt_empty, 2);
    }

    public EmptyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root, and 1 and 2 are the image and text views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imgEmpty = (ImageView) bindings[1];
        this.txtEmpty = (TextView) bindings[2];
        setRootTag(root);
        forceRebind();
    }

    public static EmptyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/holder_empty_0".equals(view.getTag())) {
            return new EmptyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onDataChanged(EmptyItem data, int fieldId) {
        // Both handled ids map to bits inside mask 7, so either one re-applies the empty type;
        // other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setData(EmptyItem data) {
        // Local field id 0 matches the single case in onFieldChange(int, Object, int).
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        // Schedules executeBindings instead of running it here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((EmptyItem) object, fieldId);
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
        int type = 0;
        EmptyItem data = this.data;
        // With a null item the type stays 0, and setEmptyType is still called with that 0.
        if ((dirtyFlags & 7) != 0 && data != null) {
            type = data.getType();
        }
        if ((dirtyFlags & 7) != 0) {
            BindingAdapters.setEmptyType(this.rootLayout, type);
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
            // Bit 4 lies in mask 7, so the type is applied on the next pass even if setData is
            // never called.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }
}
