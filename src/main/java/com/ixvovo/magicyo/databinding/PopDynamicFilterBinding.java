/*
 * Exposes the views of the pop_dynamic_filter layout: the root FrameLayout, a cover view in slot 1
 * and a RecyclerView in slot 2, all resolved once in the constructor by mapBindings. Nothing is
 * bound to data, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test
 * the pending-rebind bit.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvovo.magicyo.R;

public class PopDynamicFilterBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_cover, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }
    private final FrameLayout root;

    public final RecyclerView rcv;
    public final View vCover;
    private long mDirtyFlags = -1;

    public PopDynamicFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 3 covers the root plus the two id-mapped views. A new id-mapped view needs
        // both a new sViewsWithIds entry and a larger size.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.rcv = (RecyclerView) bindings[2];
        this.vCover = (View) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    public static PopDynamicFilterBinding bind(View root, DataBindingComponent bindingComponent) {
        if (!"layout/pop_dynamic_filter_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopDynamicFilterBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Returning false tells the observer machinery that no change needs a rebind, since no
        // field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
