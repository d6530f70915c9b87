/*
 * Holds a single WebView, looked up by id inside a ConstraintLayout root, with no bound variables.
 * invalidateAll sets bit 0x1, and executeBindings only clears it, so binding never changes the
 * WebView.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import com.ixvovo.magicyo.R;

public class FragmentWebviewBinding extends ViewDataBinding {
    public final WebView webView;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The WebView takes slot 1; slot 0 is the root, located by its tag.
        sViewsWithIds.put(R.id.webview, 1);
    }

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        // No observer slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        // Leaves one bind pending until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bind consists only of clearing the flag under the lock.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public static FragmentWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else throws with the
        // tag that was found.
        if (!"layout/fragment_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebviewBinding(bindingComponent, view);
    }

}
