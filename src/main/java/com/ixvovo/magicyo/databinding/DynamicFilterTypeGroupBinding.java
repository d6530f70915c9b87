/*
 * Wraps a filter group header row made of a root layout and a group-name text view found by id. No
 * variables are declared, so nothing is bound, and the callers set the text view directly through
 * the public field.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

public class DynamicFilterTypeGroupBinding extends ViewDataBinding  {
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    public final TextView groupName;
    static {
        sViewsWithIds.put(R.id.txt_group_name ,  1);
    }
    public DynamicFilterTypeGroupBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved, which is why onFieldChange returns false for
        // every input.
        super(bindingComponent , root,  0  );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupName = (TextView) bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }
    public static DynamicFilterTypeGroupBinding bind(View root, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's exact string, including a null tag, throws
        // before construction.
        if (!"layout/holder_dynamic_filter_type_group_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicFilterTypeGroupBinding(bindingComponent, root);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copied value goes unused. Resetting the field to zero is the only effect, and it
            // ends the pending state reported by hasPendingBindings.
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
            // Only bit 0x1 is ever set. Calling this replaces the constructor's initial -1 and
            // queues one empty pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
