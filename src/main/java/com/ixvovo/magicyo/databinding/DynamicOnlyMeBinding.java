/*
 * Wraps a row containing a root layout and a switch button found by id. No variables are declared
 * and nothing is bound, so callers drive the switch through the public field, and the dirty-flag
 * methods only meet the base class contract.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.kyleduo.switchbutton.SwitchButton;
import com.ixvovo.magicyo.R;

public class DynamicOnlyMeBinding extends ViewDataBinding  {
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    public final SwitchButton iosSwitch;
    static {
        sViewsWithIds.put(R.id.sb_ios ,  1);
    }
    public DynamicOnlyMeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; no observable is ever registered with this binding.
        super(bindingComponent , root,  0  );
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iosSwitch = (SwitchButton)bindings[1];
        setRootTag(root);
        this.invalidateAll();
    }
    public static DynamicOnlyMeBinding bind(View root, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's string exactly, otherwise construction is
        // refused with an exception.
        if (!"layout/holder_dynamic_only_me_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicOnlyMeBinding(bindingComponent, root);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // There are no views to update, so consuming the flags is the whole work of a pass.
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
            // Sets the lone bit 0x1 so the base class sees one pending pass, then requests it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
