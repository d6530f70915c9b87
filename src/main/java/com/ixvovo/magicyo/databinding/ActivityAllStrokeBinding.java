/*
 * Binds the activity_all_stroke layout to typed fields. The constructor walks the inflated tree
 * once through mapBindings. It casts the resulting slots to the title bar, the tab-strip frame,
 * the segment tab layout and the content frame, then stores the binding on the root. No data
 * object is bound, so the dirty flags only track whether a rebind pass is pending: invalidateAll
 * sets bit 0x1 and requests a rebind, executeBindings consumes and clears the flags, and
 * hasPendingBindings reports whether any bit is still set.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class ActivityAllStrokeBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 is reserved for the
     * root, so the ids take slots 1 through 4 and the array size is 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.fl_stl, 2);
        sViewsWithIds.put(R.id.stl, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    public final FrameLayout container;
    public final FrameLayout flStl;
    private final ConstraintLayout root;
    public final SegmentTabLayout stl;
    public final TitleBar titlebar;

    private long mDirtyFlags = -1;

    public ActivityAllStrokeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sBindingComponent, sViewsWithIds);
        this.container = (FrameLayout) bindings[4];
        this.flStl = (FrameLayout) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked once mapping is done, so setRootTag can attach
        // this binding to the root.
        this.root.setTag(null);
        this.stl = (SegmentTabLayout) bindings[3];
        this.titlebar = (TitleBar) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    public static ActivityAllStrokeBinding bind(View root, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag isn't this layout's marker, so a view from another layout fails
        // here instead of having its views cast to the wrong types.
        if (!"layout/activity_all_stroke_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ActivityAllStrokeBinding(bindingComponent, root);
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
