/*
 * Exposes the title bar and RecyclerView of a ConstraintLayout-rooted fragment layout as typed
 * fields and binds no data. The constructor fills a three-slot array through mapBindings using the
 * id table, casts the slots to the fields and marks itself dirty. executeBindings then clears the
 * flags without touching any view. bind() rejects views that lack the matching layout tag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class FragmentChallengeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so hasPendingBindings() is true until executeBindings() runs. markDirty then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        // titlebar and rcv take slots 1 and 2. Slot 0 is the root, which gives the size 3 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.rcv, 2);
    }

    public FragmentChallengeBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        // Returns false because no observed fields were registered, so no change marks this
        // binding dirty.
        return false;
    }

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static FragmentChallengeBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A null or different tag fails equals, so a RuntimeException is thrown before any casting
        // happens.
        if (!"layout/fragment_challenge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChallengeBinding(component, view);
    }


}
