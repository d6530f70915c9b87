/*
 * Resolves the views of a list-style fragment into public final fields with no model attached: a
 * title bar, a refresh/load-more layout, a RecyclerView and a progress layout inside a
 * ConstraintLayout. mapBindings fills a five-slot array keyed by the static id table, and the
 * constructor casts each slot and calls markDirty. The later executeBindings only resets the
 * flags. Instances come from bind(), which checks the layout tag on the given view first.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.ProgressLayout;

public class FragmentDynamicBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressLayout progressLayout;
    public final RecyclerView recyclerView;
    public final RefreshLoadMoreLayout refreshLoadMoreLayout;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at construction, so hasPendingBindings() reports pending work. markDirty replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The index given here decides which slot each view lands in. The casts in the constructor
        // must use the same indices, or a ClassCastException follows, for example if the view at
        // slot 1 is not a TitleBar.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rll, 2);
        sViewsWithIds.put(R.id.rcv, 3);
        sViewsWithIds.put(R.id.pl, 4);
    }

    public FragmentDynamicBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLoadMoreLayout = (RefreshLoadMoreLayout) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        // Always false, matching the zero observed fields passed to super.
        return false;
    }

    /**
     * Clears the flags under the lock, so hasPendingBindings() is false until the next markDirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock the writers use, so a concurrent markDirty or
            // executeBindings is seen consistently.
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static FragmentDynamicBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/fragment_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDynamicBinding(component, view);
    }


}
