/*
 * Binds a layout whose root is a ConstraintLayout holding a title bar and a RecyclerView, and
 * exposes those two views to callers. It holds no bound variables, so a rebind only clears the
 * dirty flags. The constructor resolves the views into a three-slot array and then calls
 * invalidateAll to schedule the first pass.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class ActivityElecAreaBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root always takes slot 0, so the
     * id-mapped views start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView recyclerView;
    public final TitleBar titleBar;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    public ActivityElecAreaBinding(final DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A slot count of 3 covers the root plus the two id-mapped views; a smaller count would
        // leave those indexes out of range.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityElecAreaBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root view must carry exactly this layout tag. Any other tag, including null, makes
        // equals return false and the call throws.
        if (!"layout/activity_elec_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityElecAreaBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so the snapshot is taken only to reset the flags and nothing
            // is written to views.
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
            // Bit 0x1 is the only flag this binding uses. The nonzero value keeps
            // hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
