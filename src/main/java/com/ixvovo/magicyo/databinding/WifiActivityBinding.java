/*
 * Holds the title bar and RecyclerView of the activity_wifi layout as fields and binds no data to
 * them. bind() checks the root's layout tag. The constructor fills the fields from a three-slot
 * array built by mapBindings and calls markAllDirty(). executeBindings() only clears the single
 * dirty flag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

/**
 * Binding for the activity_wifi layout.
 */
public class WifiActivityBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the two ids take slots 1 and 2 and mapBindings is asked for 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final RecyclerView recycler;
    public final TitleBar titleBar;

    public WifiActivityBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // There are no local field ids: nothing observable is bound, so onFieldChange(int, Object, int) always
        // returns false.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that bind() checked, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        // Named recycler although the layout id is rcv.
        this.recycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        setRootTag(view);
        markAllDirty();
    }

    public static WifiActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's exact string, null included, throws here.
        if (!"layout/activity_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiActivityBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one step under the lock that hasPendingBindings() also
        // takes.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x1 is the only flag ever used. hasPendingBindings() stays true until the next executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
