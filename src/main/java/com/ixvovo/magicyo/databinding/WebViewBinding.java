package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binding for the web view screen. It has no variables, so there is nothing to observe and b()
 * updates no views.
 */
public class WebViewBinding extends android.a.l  {
    private static final android.a.l.b_2 includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // titlebar and container take slots 1 and 2, the indices cast in the constructor.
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

    public WebViewBinding(android.a.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root (0), titleBar (1) and container (2).
        final Object[] bindings = a(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (FrameLayout) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        a(root);
        invalidateAll();
    }

    public static WebViewBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }

    /**
     * No observed fields exist, so every change is reported as unhandled.
     */
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; there are no bound values to apply.
     */
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * True only between invalidateAll and the next b().
     */
    @Override
    public boolean c() {
        synchronized(this) {
            if (dirtyFlags != 0
            ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x1, which b() simply clears.
     */
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        e();
    }
}
