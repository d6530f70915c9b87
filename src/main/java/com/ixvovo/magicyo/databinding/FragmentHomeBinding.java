/*
 * Gives typed access to a refresh/load-more layout, a RecyclerView and a progress layout in a
 * ConstraintLayout-rooted fragment layout, without binding any model. The constructor maps the
 * views into a four-slot array, casts them to the fields, clears the root tag and calls markDirty
 * to request a rebind. executeBindings then just zeroes the flags. bind() must see the matching
 * layout tag or it throws.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.RefreshLoadMoreLayout;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.ProgressLayout;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ProgressLayout progressLayout;
    public final RecyclerView recyclerView;
    public final RefreshLoadMoreLayout refreshLoadMoreLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so hasPendingBindings() reports pending work from construction until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.pl, 3);
    }

    public FragmentHomeBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // Four slots: the root at 0, and rll, rcv and pl at 1 to 3.
        final Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLoadMoreLayout = (RefreshLoadMoreLayout) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        // Returns false because the super call registered zero observed fields.
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock. Only hasPendingBindings() observes them afterward.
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
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Replaces the flags with 1 rather than OR-ing, so hasPendingBindings() stays true
            // until the next executeBindings. The lock is released before requestRebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static FragmentHomeBinding bind(View view, android.databinding.DataBindingComponent component) {
        // Any other tag gets a RuntimeException showing the actual tag, with "null" shown for a
        // view that has none.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(component, view);
    }


}
