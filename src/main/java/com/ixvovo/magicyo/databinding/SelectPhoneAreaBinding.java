/*
 * Exposes the title bar, recycler view and progress layout of one inflated layout as fields; no
 * data is bound to them. The constructor has mapBindings walk the view tree into a 4-slot array,
 * casts each slot to its field, then calls invalidateAll. invalidateAll sets a dirty bit and
 * executeBindings clears it, so the flags only record whether a pass is still pending. The static
 * bind method checks the root's tag before building the binding.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.ProgressLayout;

public class SelectPhoneAreaBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final ProgressLayout progressLayout;

    public final RecyclerView recyclerView;

    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names its slot in the bindings array, and slot 0 is kept for the root. The three
        // ids therefore fill slots 1 to 3, which is why mapBindings is given a size of 4.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.pl, 3);
    }

    public SelectPhoneAreaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the number of observable slots this binding registers. It is zero
        // because nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag below then links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // true while there are dirty flags left to apply
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial all-ones value with the single bit this layout uses.
            // hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // no observable fields are bound in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. With nothing bound, this only marks the
            // pending pass as done.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static SelectPhoneAreaBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view from another layout throws, and so
        // does a view with no tag, because equals(null) is false and the message then shows
        // "null".
        if (!"layout/activity_select_phone_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectPhoneAreaBinding(bindingComponent, view);
    }

}
