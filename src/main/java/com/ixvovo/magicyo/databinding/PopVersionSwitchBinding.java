/*
 * Gives the pop_version_switch layout typed fields for two option rows, each a LinearLayout paired
 * with a CheckBox, resolved once at construction from the id map. The binding observes no data:
 * invalidateAll sets bit 0x1 and requests a rebind, executeBindings clears the bits, and
 * hasPendingBindings reports whether any bit is left.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ixvovo.magicyo.R;

public class PopVersionSwitchBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Each row and its checkbox take adjacent slots, 1 and 2 for one row and 3 and 4 for the
     * other; the constructor's casts read the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_international, 1);
        sViewsWithIds.put(R.id.rb_world, 2);
        sViewsWithIds.put(R.id.ll_china, 3);
        sViewsWithIds.put(R.id.rb_china, 4);
    }
    // views
    public final LinearLayout llChina;
    public final LinearLayout llInternational;
    private final ConstraintLayout root;
    public final CheckBox rbChina;
    public final CheckBox rbWorld;

    private long mDirtyFlags = -1;

    public PopVersionSwitchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sBindingComponent, sViewsWithIds);
        this.llChina = (LinearLayout) bindings[3];
        this.llInternational = (LinearLayout) bindings[1];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // there for later lookups.
        this.root.setTag(null);
        this.rbChina = (CheckBox) bindings[4];
        this.rbWorld = (CheckBox) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public static PopVersionSwitchBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root from any other layout throws here rather than producing a binding with the wrong
        // view casts.
        if (!"layout/pop_version_switch_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new PopVersionSwitchBinding(bindingComponent, root);
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
