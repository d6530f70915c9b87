/*
 * Holds the views of a layout with a RefreshLoadMoreLayout, a RecyclerView and a ProgressLayout,
 * all looked up by id, and no bound variables. The dirty-flag handling still lets the base class
 * schedule a bind and report whether one is pending, but executeBindings only clears the flag and
 * changes no view.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.RefreshLoadMoreLayout;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.ProgressLayout;

public class FragmentStrokeAllBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RefreshLoadMoreLayout refreshLayout;
    public final ProgressLayout progressLayout;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id'd views fill slots 1 to 3; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.rll, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.pl, 3);
    }

    public FragmentStrokeAllBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, since nothing here is observed; for the same reason onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (RefreshLoadMoreLayout) bindings[1];
        setRootTag(root);
        // Sets the only bit, 0x1, so a bind is reported as pending until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole bind, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static FragmentStrokeAllBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, naming the tag it found.
        if (!"layout/fragment_stroke_all_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStrokeAllBinding(bindingComponent, view);
    }

}
