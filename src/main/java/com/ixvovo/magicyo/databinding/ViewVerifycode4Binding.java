/*
 * Gives typed fields for the four SecurityEditText cells of the view_verifycode4 layout, resolved
 * once in the constructor. The cells are found by the same et_v1 to et_v4 ids that the
 * fifteen-cell layout uses. No data is bound; the dirty bit only marks a requested rebind until
 * executeBindings clears it.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.view.SecurityEditText;

public class ViewVerifycode4Binding extends ViewDataBinding {

    private static final IncludedLayouts sBindingComponent = null;

    /**
     * Cell n sits in slot n and slot 0 is the root, giving an array of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_v1, 1);
        sViewsWithIds.put(R.id.et_v2, 2);
        sViewsWithIds.put(R.id.et_v3, 3);
        sViewsWithIds.put(R.id.et_v4, 4);
    }
    // views
    public final SecurityEditText etV1;
    public final SecurityEditText etV2;
    public final SecurityEditText etV3;
    public final SecurityEditText etV4;
    private final ConstraintLayout root;

    private long mDirtyFlags = -1;

    public ViewVerifycode4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sBindingComponent, sViewsWithIds);
        this.etV1 = (SecurityEditText) bindings[1];
        this.etV2 = (SecurityEditText) bindings[2];
        this.etV3 = (SecurityEditText) bindings[3];
        this.etV4 = (SecurityEditText) bindings[4];
        this.root = (ConstraintLayout) bindings[0];
        // Clears the layout tag after mapping so setRootTag can attach this binding to the root.
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ViewVerifycode4Binding bind(View root, DataBindingComponent bindingComponent) {
        // Guards the casts below: a view from another layout throws instead of being bound.
        if (!"layout/view_verifycode4_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ViewVerifycode4Binding(bindingComponent, root);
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
            // Taking and zeroing the flags under the lock keeps hasPendingBindings consistent with
            // a pass in progress.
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
                // Sets the pending bit before requesting the pass that will clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
