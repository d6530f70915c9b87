package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for holder_stroke_business_tip with only the root view and no variables, so a pass has
 * nothing to update.
 */
public class StrokeBusinessTipBinding extends android.a.l  {

    private static final android.a.l.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Every bit stays set until markAllDirty narrows them to 0x1. c() stays true until a pass
     * clears them.
     */
    private long mDirtyFlags = -1L;
    public StrokeBusinessTipBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        a(root);
        markAllDirty();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int fieldId, Object object, int mask) {
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        e();
    }

    @Override
    protected void b() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /**
     * Any tag other than this layout's, null included, throws.
     */
    public static StrokeBusinessTipBinding bind(final View view, android.a.d component) {
        final Object tag = view.getTag();
        if (!"layout/holder_stroke_business_tip_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.StrokeBusinessTipBinding(component, view);
    }

}
