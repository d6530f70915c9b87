/*
 * Binds a layout whose root is a RelativeLayout holding a single ViewPager, exposed as viewPager.
 * There are no bound variables: executeBindings only clears the flags, and invalidateAll marks one
 * pending pass.
 */
package com.ixvovo.magicyo.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixvovo.magicyo.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class GuideBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ViewPager viewPager;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // The pager takes slot 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.vp_guide, 1);
    }

    public GuideBinding(final DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots hold the root and the pager.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static GuideBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; otherwise, including when the tag is null, the call
        // throws.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuideBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing depends on the flags, so the snapshot is discarded and the reset only clears
            // the pending state.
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
            // Bit 0x1 makes hasPendingBindings report true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
