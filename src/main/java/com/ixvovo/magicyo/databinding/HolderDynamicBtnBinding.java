package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * 含有取消按钮和确认按钮的item图
 */
public class HolderDynamicBtnBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes = null;
    /**
     * The buttons have ids but no binding expressions. They fill slots 1 and 2 and keep their
     * tags.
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

    public HolderDynamicBtnBinding(android.a.d bindingComponent, View asRoot) {
        // 0 means there are no observed variables, so a(int, Object, int) has no cases and always
        // returns false.
        super(bindingComponent, asRoot, 0);
        final Object[] bindings = a(bindingComponent, asRoot, 3, sIncludes, sViewsWithIds);
        this.btnCancel = (android.widget.Button) bindings[1];
        this.btnOk = (android.widget.Button) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(asRoot);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // With nothing bound, bit 0x1 only makes c() report pending work until b() clears
                // it.
                mDirtyFlags = 0x1L;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void b() {
        // b() writes no views; it only clears the pending bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static HolderDynamicBtnBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/holder_dynamic_btn_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderDynamicBtnBinding(bindingComponent, view);
    }
}
