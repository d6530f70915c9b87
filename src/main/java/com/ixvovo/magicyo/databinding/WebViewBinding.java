/*
 * Exposes the title bar and a FrameLayout container under a root ConstraintLayout, found through
 * this binding for callers to use. The rebind cycle still runs, but a pass only resets dirtyFlags.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binding for the web view screen. It has no variables, so there is nothing to observe and executeBindings()
 * updates no views.
 */
public class WebViewBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * titleBar (slot 1) and container (slot 2) are located by resource id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.container, 2);
    }
    // views
    public final FrameLayout container;
    private final ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public WebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are allocated, so onFieldChange() has nothing to route and
        // returns false.
        super(bindingComponent, root, 0);
        // 3 slots: root 0, titleBar 1, container 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static WebViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this string. A null or different tag throws before
        // any view is looked up.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole pass, and it is what makes
        // hasPendingBindings() return false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True only between invalidateAll and the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, which executeBindings() simply clears.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
