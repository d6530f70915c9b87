/*
 * Exposes the header view, the cancel and ok text views and the LoopView picker of the
 * dialog_number layout, and binds nothing to them. bind() checks the root's layout tag first. The
 * constructor reads the views out of a five-slot array built by mapBindings. markAllDirty() then
 * sets one flag and requests a rebind, and executeBindings() clears that flag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weigan.loopview.LoopView;
import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_number layout.
 */
public class DialogNumberBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these four ids take slots 1 to 4 and mapBindings is asked for 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_head, 1);
        sViewsWithIds.put(R.id.txt_cancel, 2);
        sViewsWithIds.put(R.id.txt_ok, 3);
        sViewsWithIds.put(R.id.lv, 4);
    }

    private long dirtyFlags = -1L;
    /**
     * Named loopView although the layout id is lv. It is filled from slot 4.
     */
    public final LoopView loopView;
    private final ConstraintLayout rootLayout;
    public final TextView txtCancel;
    public final TextView txtOk;
    public final View vHead;

    public DialogNumberBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 0 local field ids, so onFieldChange(int, Object, int) returns false unconditionally.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.loopView = (LoopView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that bind() checked, so calling bind() again on this root throws.
        this.rootLayout.setTag(null);
        this.txtCancel = (TextView) bindings[2];
        this.txtOk = (TextView) bindings[3];
        this.vHead = (View) bindings[1];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogNumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws here, so the constructor only sees roots from this
        // layout.
        if (!"layout/dialog_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogNumberBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock, so a flag set concurrently
        // survives for the next pass.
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
            // The single flag 0x1 replaces the -1 start value and keeps hasPendingBindings() true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
