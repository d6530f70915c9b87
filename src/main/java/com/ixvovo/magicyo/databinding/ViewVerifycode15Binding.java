/*
 * Holds typed references to the fifteen SecurityEditText cells of the view_verifycode15 layout,
 * named etV1 to etV15 and resolved once at construction through the id map. Nothing is data-bound,
 * so the dirty flags only record that a rebind was requested: invalidateAll sets its pending bit,
 * executeBindings clears the flags, and hasPendingBindings reports any bit still set.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.SecurityEditText;

public class ViewVerifycode15Binding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Cell n is stored in slot n, so each slot number equals the digit in its id; slot 0 stays the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_v1, 1);
        sViewsWithIds.put(R.id.et_v2, 2);
        sViewsWithIds.put(R.id.et_v3, 3);
        sViewsWithIds.put(R.id.et_v4, 4);
        sViewsWithIds.put(R.id.et_v5, 5);
        sViewsWithIds.put(R.id.et_v6, 6);
        sViewsWithIds.put(R.id.et_v7, 7);
        sViewsWithIds.put(R.id.et_v8, 8);
        sViewsWithIds.put(R.id.et_v9, 9);
        sViewsWithIds.put(R.id.et_v10, 10);
        sViewsWithIds.put(R.id.et_v11, 11);
        sViewsWithIds.put(R.id.et_v12, 12);
        sViewsWithIds.put(R.id.et_v13, 13);
        sViewsWithIds.put(R.id.et_v14, 14);
        sViewsWithIds.put(R.id.et_v15, 15);
    }
    // views
    public final SecurityEditText etV1;
    /**
     * The fields are declared in string order (1, 10 to 15, 2 to 9), but each is cast from its own
     * numbered slot, so the declaration order doesn't change which view a field holds.
     */
    public final SecurityEditText etV10;
    public final SecurityEditText etV11;
    public final SecurityEditText etV12;
    public final SecurityEditText etV13;
    public final SecurityEditText etV14;
    public final SecurityEditText etV15;
    public final SecurityEditText etV2;
    public final SecurityEditText etV3;
    public final SecurityEditText etV4;
    public final SecurityEditText etV5;
    public final SecurityEditText etV6;
    public final SecurityEditText etV7;
    public final SecurityEditText etV8;
    public final SecurityEditText etV9;
    private final ConstraintLayout root;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ViewVerifycode15Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 16 is the root plus the fifteen cells; adding a cell means raising this size
        // and adding a map entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sBindingComponent, sViewsWithIds);
        this.etV1 = (SecurityEditText) bindings[1];
        this.etV10 = (SecurityEditText) bindings[10];
        this.etV11 = (SecurityEditText) bindings[11];
        this.etV12 = (SecurityEditText) bindings[12];
        this.etV13 = (SecurityEditText) bindings[13];
        this.etV14 = (SecurityEditText) bindings[14];
        this.etV15 = (SecurityEditText) bindings[15];
        this.etV2 = (SecurityEditText) bindings[2];
        this.etV3 = (SecurityEditText) bindings[3];
        this.etV4 = (SecurityEditText) bindings[4];
        this.etV5 = (SecurityEditText) bindings[5];
        this.etV6 = (SecurityEditText) bindings[6];
        this.etV7 = (SecurityEditText) bindings[7];
        this.etV8 = (SecurityEditText) bindings[8];
        this.etV9 = (SecurityEditText) bindings[9];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done, so setRootTag can store this binding
        // there.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ViewVerifycode15Binding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root tagged for the fifteen-cell layout passes; the four-cell layout's root, for
        // example, throws.
        if (!"layout/view_verifycode15_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ViewVerifycode15Binding(bindingComponent, root);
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
                // Sets 0x2 as the pending bit, so hasPendingBindings returns true until the
                // scheduled pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
