/*
 * Looks up the views of a year/month picker dialog: two LoopView wheels, cancel and OK text views,
 * and a top view, all inside a ConstraintLayout. The constructor maps the views by id into a
 * six-slot array and casts each slot to its field. No model is attached, so the dirty-flag methods
 * only track whether a rebind request is outstanding. bind() checks the root tag before it
 * constructs the binding.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.ixvovo.magicyo.R;

public class DialogStrokeDateFilterBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LoopView lvMonth;
    public final LoopView lvYear;
    public final TextView txtCancel;
    public final TextView txtOk;
    public final View vTop;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, all bits set, so hasPendingBindings() is true before the constructor's markDirty overwrites it
     * with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(R.id.txt_cancel, 2);
        sViewsWithIds.put(R.id.txt_ok, 3);
        sViewsWithIds.put(R.id.lv_year, 4);
        sViewsWithIds.put(R.id.lv_month, 5);
    }

    public DialogStrokeDateFilterBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // Six slots: the root at 0 plus the five ids registered in the static block at indices 1
        // to 5.
        final Object[] bindings = mapBindings(component, root, 6, sIncludes, sViewsWithIds);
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
        // Returns false because the super call passed zero observed fields, so no field change
        // marks this binding dirty.
        return false;
    }

    /**
     * Swaps the flags to 0 under the lock, so hasPendingBindings() reads false until the next markDirty.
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
            // True between markDirty and the next executeBindings, since after construction only
            // those two methods write the flags.
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Throws a RuntimeException when the view lacks the exact layout tag, so a view inflated from
     * another layout is never cast here.
     */
    public static DialogStrokeDateFilterBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/dialog_stroke_date_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogStrokeDateFilterBinding(component, view);
    }


}
