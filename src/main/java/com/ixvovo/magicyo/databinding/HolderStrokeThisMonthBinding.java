/*
 * Gives typed access to the views of the holder_stroke_this_month layout. The constructor maps the
 * tree once, casting slot 1 to a plain area view, slot 2 to the month TextView and slot 3 to the
 * filter ImageView, then attaches itself to the root. With no bound variable, the dirty flags
 * serve only as a pending-rebind marker, set by invalidateAll and cleared by executeBindings.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

public class HolderStrokeThisMonthBinding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * The slot numbers here must match the casts in the constructor; changing one without the
     * other casts the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area, 1);
        sViewsWithIds.put(R.id.txt_month, 2);
        sViewsWithIds.put(R.id.img_filter, 3);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll call narrows it to 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;
    public final View area;
    public final ImageView imgFilter;
    public final TextView txtMonth;

    public HolderStrokeThisMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sBindingComponent, sViewsWithIds);
        this.area = (View) bindings[1];
        this.imgFilter = (ImageView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtMonth = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    public static HolderStrokeThisMonthBinding bind(View root, DataBindingComponent bindingComponent) {
        // The tag check stops a view from a different layout from being bound with the wrong
        // casts.
        if (!"layout/holder_stroke_this_month_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new HolderStrokeThisMonthBinding(bindingComponent, root);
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
