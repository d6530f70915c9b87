/*
 * Holds typed references to the content LinearLayout, two text views and the button of the
 * dialog_ele_area_success layout, whose root is a FrameLayout, and binds no data to them. bind()
 * checks the root's layout tag. The constructor looks the views up once through mapBindings.
 * markAllDirty() and executeBindings() only set and clear one dirty flag.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_ele_area_success layout.
 */
public class DialogEleAreaSuccessBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so these four ids take slots 1 to 4 and mapBindings is asked for
        // 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 1);
        sViewsWithIds.put(R.id.txt_tip, 2);
        sViewsWithIds.put(R.id.txt_content, 3);
        sViewsWithIds.put(R.id.btn_know, 4);
    }

    /**
     * Starts at -1, and the constructor's markAllDirty() replaces it during construction.
     */
    private long dirtyFlags = -1L;
    public final Button btnKnow;
    private final FrameLayout rootLayout;
    public final TextView txtContent;
    public final TextView txtTip;
    public final LinearLayout vContent;

    public DialogEleAreaSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // 0 local field ids: onFieldChange(int, Object, int) has no case and always returns false.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.btnKnow = (Button) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that bind() checked, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.txtContent = (TextView) bindings[3];
        this.txtTip = (TextView) bindings[2];
        this.vContent = (LinearLayout) bindings[1];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogEleAreaSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a null tag or any tag other than this layout's exact string.
        if (!"layout/dialog_ele_area_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEleAreaSuccessBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the same lock that hasPendingBindings() and markAllDirty() use.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until
            // executeBindings() runs.
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // Replaces the -1 start value with 0x1, so hasPendingBindings() is true until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
