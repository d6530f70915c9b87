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
public class WifiActivityBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and these two ids fill slots 1 and 2 of the three-entry bindings
        // array.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.rcv, 2);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final RecyclerView recycler;
    public final TitleBar titleBar;

    public WifiActivityBinding(android.a.d bindingComponent, View view) {
        // There are no local field ids: nothing observable is bound, so a(int, Object, int) always
        // returns false.
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[2];
        this.titleBar = (TitleBar) bindings[1];
        a(view);
        markAllDirty();
    }

    public static WifiActivityBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/activity_wifi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WifiActivityBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // This only clears the flags, because the layout has no bound expressions to re-evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x1 is the only flag ever used. c() stays true until the next b().
            dirtyFlags = 0x1L;
        }
        e();
    }
}
