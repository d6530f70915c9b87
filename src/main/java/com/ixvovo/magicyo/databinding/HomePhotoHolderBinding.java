/*
 * Binds the photo holder layout to fixed view references and has no data variables. The
 * constructor maps the root and four id-registered views into fields. invalidateAll then sets the
 * single dirty bit and requests a rebind. executeBindings later only clears that bit, because no
 * view depends on data. bind accepts a root only when its tag matches this layout's tag.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

public class HomePhotoHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_gtitle, 1);
        sViewsWithIds.put(R.id.rcv, 2);
        sViewsWithIds.put(R.id.img_camera, 3);
        sViewsWithIds.put(R.id.img_video, 4);
    }
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    public final android.widget.ImageView cameraImage;
    public final android.widget.ImageView videoImage;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;

    public HomePhotoHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed objects, which matches onFieldChange: it handles no slot and
        // returns false.
        super(bindingComponent, root, 0);
        // Builds a 5-slot array from the root plus the four ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cameraImage = (android.widget.ImageView) bindings[3];
        this.videoImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag below then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.titleText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this class uses, and executeBindings() clears it without touching any
                // view.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        };
    }

    public static HomePhotoHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the equals check and raises a RuntimeException that names
        // the tag.
        if ("layout/holder_home_photo_0".equals(root.getTag())) {
            return new HomePhotoHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
