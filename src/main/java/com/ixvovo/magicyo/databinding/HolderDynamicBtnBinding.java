/*
 * Holds references to a row's cancel and OK buttons with no bound data, so its only state is a
 * pending bit that executeBindings() clears.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * 含有取消按钮和确认按钮的item图
 */
public class HolderDynamicBtnBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two button ids to slots 1 and 2; the root layout takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }
    // views
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnOk;
    private final android.support.constraint.ConstraintLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderDynamicBtnBinding(android.databinding.DataBindingComponent bindingComponent, View asRoot) {
        // 0 means there are no observed variables, so onFieldChange(int, Object, int) has no cases and always
        // returns false.
        super(bindingComponent, asRoot, 0);
        // Three slots: 0 is the root and the buttons sit at 1 and 2; only the root's tag is
        // cleared, and the buttons' tags are left as they are.
        final Object[] bindings = mapBindings(bindingComponent, asRoot, 3, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[1];
        this.btnOk = (android.widget.Button) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(asRoot);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // With nothing bound, bit 0x1 only makes hasPendingBindings() report pending work until executeBindings() clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings() pass, and again after each
        // invalidateAll().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // executeBindings() writes no views; it only clears the pending bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Rejects any root whose tag is not the layout marker string, null included, by throwing
     * RuntimeException.
     */
    public static HolderDynamicBtnBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/holder_dynamic_btn_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderDynamicBtnBinding(bindingComponent, view);
    }
}
