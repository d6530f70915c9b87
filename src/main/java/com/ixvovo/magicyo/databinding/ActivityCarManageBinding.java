/*
 * Holds the title bar, recycler view and root layout of the car management screen and binds no
 * data to them. With zero observable slots nothing is ever registered, so onFieldChange always
 * returns false. executeBindings only clears the flag that invalidateAll sets.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.ixvovo.magicyo.R;

public class ActivityCarManageBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }
    // views
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * 0x1 from invalidateAll is the only bit this class ever sets. It keeps hasPendingBindings
     * true until the first pass clears it.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only a root tagged with this layout's tag string is accepted. Any other view throws.
     */
    public static ActivityCarManageBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_car_manage_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarManageBinding(component, view);
    }

    public ActivityCarManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root found by tag, and the title bar and recycler view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
}
