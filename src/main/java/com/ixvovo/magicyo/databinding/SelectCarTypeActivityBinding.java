/*
 * Wraps the car type layout. bind() checks the root's tag, then the constructor pulls eleven views
 * out of the array that mapBindings() builds from sViewsWithIds. The root stays private and the
 * other ten views are public fields. The only shared state is mDirtyFlags: invalidateAll() sets it
 * to 0x1, executeBindings() clears it, and hasPendingBindings() reads it, each under the same
 * lock.
 */
package com.ixvovo.magicyo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * Binding for choosing between the car and moto options. No variables are observed and executeBindings() sets
 * nothing, so all views are reached through the public fields.
 */
public class SelectCarTypeActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 1 to 10 are keyed by id; index 0 is the root and has no entry. Each index must agree
     * with the one the constructor casts. Otherwise a field gets the wrong view, or the cast
     * throws ClassCastException when the view types differ.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.gl_25, 2);
        sViewsWithIds.put(R.id.g_regist_left, 3);
        sViewsWithIds.put(R.id.g_regist_right, 4);
        sViewsWithIds.put(R.id.gl_2, 5);
        sViewsWithIds.put(R.id.rb_car, 6);
        sViewsWithIds.put(R.id.iv_car, 7);
        sViewsWithIds.put(R.id.rb_moto, 8);
        sViewsWithIds.put(R.id.iv_moto, 9);
        sViewsWithIds.put(R.id.tv_next, 10);
    }
    // views
    @NonNull
    public final android.support.constraint.Guideline regLeftGuideline;
    @NonNull
    public final android.support.constraint.Guideline regRightGuideline;
    @NonNull
    public final android.support.constraint.Guideline guideline2;
    @NonNull
    public final android.support.constraint.Guideline guideline25;
    @NonNull
    public final android.widget.ImageView carIcon;
    @NonNull
    public final android.widget.ImageView motoIcon;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.RadioButton carRadio;
    @NonNull
    public final android.widget.RadioButton motoRadio;
    @NonNull
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvNext;

    public SelectCarTypeActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange returns false for any input.
        super(bindingComponent, root, 0);
        // 11 is the root plus the ten ids listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.regLeftGuideline = (android.support.constraint.Guideline) bindings[3];
        this.regRightGuideline = (android.support.constraint.Guideline) bindings[4];
        this.guideline2 = (android.support.constraint.Guideline) bindings[5];
        this.guideline25 = (android.support.constraint.Guideline) bindings[2];
        this.carIcon = (android.widget.ImageView) bindings[7];
        this.motoIcon = (android.widget.ImageView) bindings[9];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the radio buttons, icons, guidelines and the next button
        // keep theirs.
        this.rootLayout.setTag(null);
        this.carRadio = (android.widget.RadioButton) bindings[6];
        this.motoRadio = (android.widget.RadioButton) bindings[8];
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[1];
        this.tvNext = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Rejects a root whose tag is missing or different with RuntimeException, so a binding is
     * never built over another layout's views.
     */
    public static SelectCarTypeActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/activity_select_car_type_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new SelectCarTypeActivityBinding(component, root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets hasPendingBindings() go false once a pass has run, even though nothing is
        // updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces any earlier bits with 0x1 and requests a rebind. The pass that follows only clears
     * the bit and does no view work.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
