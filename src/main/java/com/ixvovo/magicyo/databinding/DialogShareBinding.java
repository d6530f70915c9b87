/*
 * Exposes the views of a share dialog as public final fields without binding any model: three
 * image views, a text view, two guidelines and a cancel button inside a ConstraintLayout. The
 * static table gives each view id an index, and the constructor casts the mapBindings result at
 * those indices. markDirty then schedules a rebind whose executeBindings only resets the flags.
 * Callers get an instance through bind(), which refuses views that carry the wrong layout tag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

public class DialogShareBinding extends android.databinding.ViewDataBinding {

    /**
     * Null, so mapBindings resolves no included layouts and works only from the ids listed in
     * sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Guideline guideRegistLeft;
    public final Guideline guideRegistRight;
    public final ImageView imgFb;
    public final ImageView imgTw;
    public final ImageView imgWechat;
    public final TextView txtFb;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() is true from construction until executeBindings() clears it. The
     * constructor's markDirty then replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_fb, 1);
        sViewsWithIds.put(R.id.txt_fb, 2);
        sViewsWithIds.put(R.id.img_tw, 3);
        sViewsWithIds.put(R.id.img_wechat, 4);
        sViewsWithIds.put(R.id.g_regist_left, 5);
        sViewsWithIds.put(R.id.g_regist_right, 6);
        sViewsWithIds.put(R.id.btn_cancel, 7);
    }

    public DialogShareBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        // Size 8 is one root slot plus the seven ids in sViewsWithIds. The cast of bindings[7] to
        // btnCancel needs an array of at least that length.
        final Object[] bindings = mapBindings(component, root, 8, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[7];
        this.guideRegistLeft = (Guideline) bindings[5];
        this.guideRegistRight = (Guideline) bindings[6];
        this.imgFb = (ImageView) bindings[1];
        this.imgTw = (ImageView) bindings[3];
        this.imgWechat = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it. bind() checks that tag before this
        // constructor runs.
        this.rootLayout.setTag(null);
        this.txtFb = (TextView) bindings[2];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a later hasPendingBindings() returns false until markDirty sets
     * bit 1 again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    public static DialogShareBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(component, view);
    }


}
