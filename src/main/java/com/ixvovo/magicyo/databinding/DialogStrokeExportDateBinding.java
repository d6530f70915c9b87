/*
 * Gives typed access to the views of a date picker dialog: year, month and day LoopView wheels,
 * cancel and OK text views, and a top view in a ConstraintLayout. Construction maps the views
 * through the id table into a seven-slot array, casts each slot, clears the root tag and schedules
 * a rebind. With no model attached, executeBindings only resets the flags. Create it with bind()
 * from an inflated view, so that the layout tag is checked first.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.ixvovo.magicyo.R;

public class DialogStrokeExportDateBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LoopView lvDate;
    public final LoopView lvMonth;
    public final LoopView lvYear;
    public final TextView txtCancel;
    public final TextView txtOk;
    public final View vTop;
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at start, so hasPendingBindings() reports pending work until the first executeBindings(). markDirty narrows it
     * to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.txt_cancel, 2);
        sViewsWithIds.put(R.id.txt_ok, 3);
        sViewsWithIds.put(R.id.lv_year, 4);
        sViewsWithIds.put(R.id.lv_month, 5);
        // lv_date takes index 6, the last slot, which is why the constructor asks mapBindings for
        // 7 entries.
        sViewsWithIds.put(R.id.lv_date, 6);
    }

    public DialogStrokeExportDateBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.lvDate = (LoopView) bindings[6];
        this.lvMonth = (LoopView) bindings[5];
        this.lvYear = (LoopView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCancel = (TextView) bindings[2];
        this.txtOk = (TextView) bindings[3];
        this.vTop = (View) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        // Always false, because the constructor passes 0 observed fields to super and so this
        // binding reacts to no observable.
        return false;
    }

    /**
     * Clears the flags under the lock, so hasPendingBindings() turns false until markDirty runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Sets the flags to exactly 1 instead of OR-ing, which discards the -1 initial value.
            // Any nonzero value keeps hasPendingBindings() true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public static DialogStrokeExportDateBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/dialog_stroke_export_date_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogStrokeExportDateBinding(component, view);
    }


}
