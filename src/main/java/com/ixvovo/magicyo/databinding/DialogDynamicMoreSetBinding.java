package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_dynamic_more_set layout.
 */
public class DialogDynamicMoreSetBinding extends android.a.l {
    private static final android.a.l.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 1 to 5 after the root. The constructor's size 6 is one past
        // slot 5.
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

    public DialogDynamicMoreSetBinding(android.a.d bindingComponent, View view) {
        // 0 local field ids, which matches a(int, Object, int) returning false for every change.
        super(bindingComponent, view, 0);
        final Object[] bindings = a(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtFb = (TextView) bindings[1];
        this.txtTaAll = (TextView) bindings[5];
        this.txtTaThis = (TextView) bindings[4];
        this.txtTw = (TextView) bindings[2];
        this.txtWchat = (TextView) bindings[3];
        a(view);
        markAllDirty();
    }

    public static DialogDynamicMoreSetBinding bind(View view, android.a.d bindingComponent) {
        if (!"layout/dialog_dynamic_more_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogDynamicMoreSetBinding(bindingComponent, view);
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
        // This only resets the flags under the lock, since no view text depends on them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean c() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x1 is the only flag ever set. c() is true from construction until the first b().
            dirtyFlags = 0x1L;
        }
        e();
    }
}
