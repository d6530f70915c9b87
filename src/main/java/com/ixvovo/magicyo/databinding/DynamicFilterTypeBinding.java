/*
 * Wraps a filter-type row holding a root layout and a checkbox found by id. There is no model
 * variable and nothing to bind, so the dirty-flag cycle exists only to meet the base class
 * contract.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.ixvovo.magicyo.R;

public class DynamicFilterTypeBinding extends ViewDataBinding  {
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    static {
        sViewsWithIds.put(R.id.cb_txt ,  1);
    }
    public DynamicFilterTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields means nothing is ever registered, so onFieldChange has
        // nothing to route.
        super(bindingComponent , root,  0  );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox)bindings[1];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    public static DynamicFilterTypeBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root lacking this layout's exact tag, null included, throws instead of being wrapped.
        if (!"layout/holder_dynamic_filter_type_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicFilterTypeBinding(bindingComponent, root);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied flags are not used. Clearing them is what lets hasPendingBindings report
            // false after the first pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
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

    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used here, and this call overwrites the initial -1 during
            // construction.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
