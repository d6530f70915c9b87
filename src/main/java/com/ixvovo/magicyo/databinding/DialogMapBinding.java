/*
 * Gives typed access to the four image views, two guidelines and cancel button of the dialog_map
 * layout, and binds no data to them. bind() accepts only a root tagged with this layout. The
 * constructor fills the fields from an eight-slot array built by mapBindings. The one dirty flag
 * set by markAllDirty() is cleared by the next executeBindings().
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_map layout.
 */
public class DialogMapBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven ids take slots 1 to 7 and mapBindings is asked for 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_google, 1);
        sViewsWithIds.put(R.id.img_gaode, 2);
        sViewsWithIds.put(R.id.img_baidu, 3);
        sViewsWithIds.put(R.id.img_tencent, 4);
        sViewsWithIds.put(R.id.g_regist_left, 5);
        sViewsWithIds.put(R.id.g_regist_right, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }

    /**
     * Holds -1 only until markAllDirty() in the constructor sets it to 0x1.
     */
    private long dirtyFlags = -1L;
    public final Button btnCancel;
    public final Guideline gRegistLeft;
    public final Guideline gRegistRight;
    public final ImageView imgBaidu;
    public final ImageView imgGaode;
    public final ImageView imgGoogle;
    public final ImageView imgTencent;
    private final ConstraintLayout rootLayout;

    public DialogMapBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // There are no local field ids, so onFieldChange(int, Object, int) returns false for any change.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[7];
        this.gRegistLeft = (Guideline) bindings[5];
        this.gRegistRight = (Guideline) bindings[6];
        this.imgBaidu = (ImageView) bindings[3];
        this.imgGaode = (ImageView) bindings[2];
        this.imgGoogle = (ImageView) bindings[1];
        this.imgTencent = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a repeat bind() on this root throws.
        this.rootLayout.setTag(null);
        setRootTag(view);
        markAllDirty();
    }

    public static DialogMapBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or any other string fails here and throws before construction.
        if (!"layout/dialog_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMapBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock that hasPendingBindings() and markAllDirty()
        // also take.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero flag.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // 0x1 is the only flag. hasPendingBindings() reports it as pending until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
