/*
 * Wraps a photo item layout and exposes its SimpleDraweeView so other code can load images into
 * it. There are no variables or observables, so a binding pass only resets the dirty flags and
 * never touches the views.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvovo.magicyo.R;

public class PhotoHolderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the photo's layout id to slot 1; slot 0 is the root, found by its binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public final SimpleDraweeView photo;
    private final ConstraintLayout rootLayout;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work before the first pass. markAllDirty then
     * narrows the flags to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv, 1);
    }

    /**
     * Zero observable slots are declared, matching the absence of setters; the two-entry bindings
     * array holds the root and the photo.
     */
    public PhotoHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.photo = ((SimpleDraweeView) bindings[1]);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int mask) {
        return false;
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    /**
     * Throws RuntimeException unless the view carries this layout's marker tag; a null tag also
     * throws.
     */
    public static PhotoHolderBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/holder_photo_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.PhotoHolderBinding(component, view);
    }

}
