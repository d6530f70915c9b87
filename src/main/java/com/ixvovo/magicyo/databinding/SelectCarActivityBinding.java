/*
 * Wraps the select-car layout. bind() checks the root's tag and then constructs the binding; the
 * constructor finds the title bar and the RecyclerView by id through mapBindings() into a
 * three-slot array. invalidateAll() sets a pending bit, which stays until the next
 * executeBindings() call clears it under the same lock.
 */
package com.ixvovo.magicyo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * Binding for the car list screen. It observes no variables, so executeBindings() has nothing to update; the
 * title bar and RecyclerView are only exposed as fields.
 */
public class SelectCarActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title bar at index 1 and RecyclerView at index 2. Index 0 is the root itself and has no id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.jaltato.customview.titlebar.TitleBar titleBar;

    public SelectCarActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, which matches onFieldChange ignoring every change by returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Throws RuntimeException for any root whose tag is not exactly this layout string, a null tag
     * included.
     */
    public static SelectCarActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/activity_select_car_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelectCarActivityBinding(component, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock still matters: it lets hasPendingBindings() report false once a pass has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * 0x1 is the only bit this class ever sets. It just marks one pass as pending, and that pass
     * updates nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
