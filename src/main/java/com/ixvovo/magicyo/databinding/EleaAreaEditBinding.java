/*
 * Binds a layout with a ConstraintLayout root that holds a title bar and a SwipeMenuRecyclerView,
 * and exposes both views to callers. No variables are bound, so each rebind only clears the dirty
 * flags. The constructor fills a three-slot view array, clears the root's tag and calls
 * invalidateAll to schedule the first pass.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.ixvovo.magicyo.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class EleaAreaEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for id-mapped views. Slot 0 is reserved for the root, so the title bar and list
     * take 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SwipeMenuRecyclerView recyclerView;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    public EleaAreaEditBinding(final DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has one slot per view, so its size of 3 must cover the highest index used
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (SwipeMenuRecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static EleaAreaEditBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // A root tagged with any other layout, or untagged, is rejected with a RuntimeException.
        if (!"layout/activity_eleaarea_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EleaAreaEditBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is discarded because nothing depends on the flags; resetting them is
            // what makes hasPendingBindings turn false.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 marks a pending pass, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
