/*
 * Holds typed references to the views of a FrameLayout-rooted dialog that has a title and two text
 * views, and binds no data to them. The constructor finds the views through mapBindings, using the
 * id-to-index table filled in the static block, and then marks itself dirty. executeBindings only
 * clears the dirty flags, so view lookup is the binding's whole job. bind() is the entry point and
 * checks the root tag first.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

public class DialogOilAdjustTipBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView txtCancel;
    public final TextView txtQuit;
    public final TextView txtTitle;
    private final FrameLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before the constructor's
     * markDirty replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is the root, so
        // the indices start at 1 and the array size passed to mapBindings is 4.
        sViewsWithIds.put(R.id.txt_title, 1);
        sViewsWithIds.put(R.id.txt_cancel, 2);
        sViewsWithIds.put(R.id.txt_quit, 3);
    }

    public DialogOilAdjustTipBinding(android.databinding.DataBindingComponent component, View root) {
        super(component, root, 0);
        final Object[] bindings = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtCancel = (TextView) bindings[2];
        this.txtQuit = (TextView) bindings[3];
        this.txtTitle = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        // Returns false because the constructor registered zero observed fields, so no observable
        // change can mark this binding dirty.
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so hasPendingBindings() stays false until markDirty runs again.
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
        requestRebind();
    }

    public static DialogOilAdjustTipBinding bind(View view, android.databinding.DataBindingComponent component) {
        // A view whose tag is null or any other string fails the equals check and gets a
        // RuntimeException that names the tag.
        if (!"layout/dialog_oil_adjust_tip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOilAdjustTipBinding(component, view);
    }


}
