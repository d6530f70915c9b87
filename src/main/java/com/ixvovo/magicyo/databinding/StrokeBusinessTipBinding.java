/*
 * Wraps a layout with no bound data and holds only its root ConstraintLayout; binding passes clear
 * the dirty flags and change no views.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class StrokeBusinessTipBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id; the single binding slot is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until markAllDirty narrows them to 0x1. hasPendingBindings() stays true until a pass
     * clears them.
     */
    private long mDirtyFlags = -1L;
    public StrokeBusinessTipBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots and a one-entry bindings array, since only the root is mapped.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int mask) {
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /**
     * Throws RuntimeException unless the view's tag is this layout's marker string; a null tag
     * also throws.
     */
    public static StrokeBusinessTipBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/holder_stroke_business_tip_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.StrokeBusinessTipBinding(component, view);
    }

}
