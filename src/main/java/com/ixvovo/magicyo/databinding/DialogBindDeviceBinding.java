/*
 * Holds typed references to the nine identified views of the dialog_bind_device layout as fields
 * for callers, and binds no data to them. bind() checks the root's layout tag before constructing,
 * and the constructor looks the views up once through mapBindings, then sets the dirty flags and
 * requests a rebind. Change notices for local field 0 go through onFieldChange to onChangeCar,
 * which can only set flag 0x1. executeBindings() clears the flags and writes no view.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

/**
 * Binding for the dialog_bind_device layout.
 */
public class DialogBindDeviceBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the nine ids
        // fill slots 1 to 9 and mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_left, 1);
        sViewsWithIds.put(R.id.gl_right, 2);
        sViewsWithIds.put(R.id.gl_top, 3);
        sViewsWithIds.put(R.id.gl_bottom, 4);
        sViewsWithIds.put(R.id.v_content, 5);
        sViewsWithIds.put(R.id.txt_is_del, 6);
        sViewsWithIds.put(R.id.txt_del_content, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_ok, 9);
    }

    /**
     * Starts at -1, with all bits set, but markAllDirty() in the constructor replaces it with 0x2.
     * Any nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;
    public final Button btnCancel;
    public final Button btnOk;
    public final Guideline glBottom;
    public final Guideline glLeft;
    public final Guideline glRight;
    public final Guideline glTop;
    private final ConstraintLayout rootLayout;
    public final TextView txtDelContent;
    public final TextView txtIsDel;
    public final View vContent;

    public DialogBindDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // The 1 is the number of observable local fields, matching the single case 0 in
        // onFieldChange(int, Object, int).
        super(bindingComponent, view, 1);
        final Object[] bindings = mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[8];
        this.btnOk = (Button) bindings[9];
        this.glBottom = (Guideline) bindings[4];
        this.glLeft = (Guideline) bindings[1];
        this.glRight = (Guideline) bindings[2];
        this.glTop = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind() just checked, so a later bind() on the same root
        // throws.
        this.rootLayout.setTag(null);
        this.txtDelContent = (TextView) bindings[7];
        this.txtIsDel = (TextView) bindings[6];
        this.vContent = (View) bindings[5];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogBindDeviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails here, because equals is called on the literal, so it throws rather
        // than crashing on null.
        if (!"layout/dialog_bind_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogBindDeviceBinding(bindingComponent, view);
    }

    private boolean onChangeCar(Car car, int id) {
        // Only field id 0 marks the binding dirty. Any other id returns false, which reports that
        // nothing changed.
        if (id == 0) {
            synchronized (DialogBindDeviceBinding.this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCar((Car) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so a bit set by another thread
        // after the swap is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
