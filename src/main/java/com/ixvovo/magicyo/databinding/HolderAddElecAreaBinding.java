/*
 * Wraps a layout whose only tracked view is its ConstraintLayout root, with no bound variables and
 * no id lookups. The bind cycle sets bit 0x1 in invalidateAll and clears it in executeBindings,
 * with no view changed.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

public class HolderAddElecAreaBinding extends ViewDataBinding {
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null since no view is looked up by id; the single array slot is the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public HolderAddElecAreaBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root is located by its tag, which is cleared afterwards.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one bind pending until executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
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
    public static HolderAddElecAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if (!"layout/holder_add_elec_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HolderAddElecAreaBinding(bindingComponent, view);
    }

}
