/*
 * Gives typed access to the camera, gallery and cancel text views of the dialog_choose_picture
 * layout and binds no data to them. bind() accepts only a root carrying this layout's tag. The
 * constructor looks the views up once through mapBindings and then calls markAllDirty(), which
 * sets the only dirty flag and requests a rebind. executeBindings() just clears that flag.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_choose_picture layout.
 */
public class DialogChoosePictureBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so these three ids take slots 1 to 3 and
        // mapBindings is asked for 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_camera, 1);
        sViewsWithIds.put(R.id.txt_gallery, 2);
        sViewsWithIds.put(R.id.txt_cancel, 3);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final TextView txtCamera;
    public final TextView txtCancel;
    public final TextView txtGallery;

    public DialogChoosePictureBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // There are no local field ids, so onFieldChange(int, Object, int) rejects every change with false.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind() checked, so a second bind() on this root throws.
        this.rootLayout.setTag(null);
        this.txtCamera = (TextView) bindings[1];
        this.txtCancel = (TextView) bindings[3];
        this.txtGallery = (TextView) bindings[2];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogChoosePictureBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check and throws, so only a root inflated from
        // this layout can be bound.
        if (!"layout/dialog_choose_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogChoosePictureBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together under the lock. Nothing is written afterwards,
        // because this class binds no values.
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
            // The single flag 0x1 makes hasPendingBindings() report pending work until executeBindings() next runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
