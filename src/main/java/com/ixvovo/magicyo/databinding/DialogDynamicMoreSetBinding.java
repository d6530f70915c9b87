/*
 * Exposes the five text views of the dialog_dynamic_more_set layout as public fields and binds no
 * data to them. bind() checks the root's layout tag before constructing. The constructor fills the
 * fields from a six-slot array built by mapBindings. markAllDirty() then sets one dirty flag and
 * requests a rebind, and executeBindings() answers it by clearing the flag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_dynamic_more_set layout.
 */
public class DialogDynamicMoreSetBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array holds the root, so the five ids use slots 1 to 5 and the
        // array needs 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_fb, 1);
        sViewsWithIds.put(R.id.txt_tw, 2);
        sViewsWithIds.put(R.id.txt_wchat, 3);
        sViewsWithIds.put(R.id.txt_ta_this, 4);
        sViewsWithIds.put(R.id.txt_ta_all, 5);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final TextView txtFb;
    public final TextView txtTaAll;
    public final TextView txtTaThis;
    public final TextView txtTw;
    public final TextView txtWchat;

    public DialogDynamicMoreSetBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 0 local field ids, which matches onFieldChange(int, Object, int) returning false for every change.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that bind() checked, so a repeat bind() on this root then throws.
        this.rootLayout.setTag(null);
        this.txtFb = (TextView) bindings[1];
        this.txtTaAll = (TextView) bindings[5];
        this.txtTaThis = (TextView) bindings[4];
        this.txtTw = (TextView) bindings[2];
        this.txtWchat = (TextView) bindings[3];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogDynamicMoreSetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly. A null or other tag throws before
        // any binding is made.
        if (!"layout/dialog_dynamic_more_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDynamicMoreSetBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under this object's lock, the same lock
        // hasPendingBindings() reads under.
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
            // 0x1 is the only flag ever set. hasPendingBindings() is true from construction until the first executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
