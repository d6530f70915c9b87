/*
 * Binds a trip summary holder: two car icons and the start and end addresses come from a
 * CarHomeInfo, while the other views are only exposed as fields. setInfo registers the model as
 * observed slot 0 and sets bit 0x1. onChangeInfo turns field ids 34, 19, 104 and 38 into bits 0x2,
 * 0x4, 0x8 and 0x10, and invalidateAll sets 0x20. executeBindings reads only the properties whose
 * bits are set and writes only the affected views: the icons under 0x27, the start address under
 * 0x29 and the end address under 0x31.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.image.fresco.util.ResourceLoader;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;

public class HomeStrokeHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids listed here fill slots 5 to 22. Slots 1 to 4 are the tagged icon and address
        // views that executeBindings updates.
        sViewsWithIds.put(R.id.ll_top, 5);
        sViewsWithIds.put(R.id.txt_gtitle, 6);
        sViewsWithIds.put(R.id.txt_all, 7);
        sViewsWithIds.put(R.id.cl_stroke_info, 8);
        sViewsWithIds.put(R.id.img_map, 9);
        sViewsWithIds.put(R.id.img_s1, 10);
        sViewsWithIds.put(R.id.ll_1, 11);
        sViewsWithIds.put(R.id.txt_time1, 12);
        sViewsWithIds.put(R.id.iv_latlng_failed_1, 13);
        sViewsWithIds.put(R.id.ll_2, 14);
        sViewsWithIds.put(R.id.txt_time2, 15);
        sViewsWithIds.put(R.id.iv_latlng_failed_2, 16);
        sViewsWithIds.put(R.id.ll_3, 17);
        sViewsWithIds.put(R.id.txt_gohere, 18);
        sViewsWithIds.put(R.id.txt_share_location, 19);
        sViewsWithIds.put(R.id.cl_no_stroke, 20);
        sViewsWithIds.put(R.id.img_none, 21);
        sViewsWithIds.put(R.id.txt_no_stroke, 22);
    }
    // variables
    private CarHomeInfo info;
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    public final android.support.constraint.ConstraintLayout noStrokeLayout;
    public final android.support.constraint.ConstraintLayout strokeInfoLayout;
    public final android.widget.ImageView mapImage;
    public final android.widget.ImageView noneImage;
    public final com.facebook.drawee.view.SimpleDraweeView startCarIcon;
    public final android.widget.ImageView stepImage;
    public final com.facebook.drawee.view.SimpleDraweeView endCarIcon;
    public final android.widget.ImageView latLngFailed1Image;
    public final android.widget.ImageView latLngFailed2Image;
    public final android.widget.LinearLayout step1Layout;
    public final android.widget.LinearLayout step2Layout;
    public final android.widget.LinearLayout step3Layout;
    public final android.widget.LinearLayout topLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView allText;
    public final android.widget.TextView startAddressText;
    public final android.widget.TextView endAddressText;
    public final android.widget.TextView goHereText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView noStrokeText;
    public final android.widget.TextView shareLocationText;
    public final android.widget.TextView time1Text;
    public final android.widget.TextView time2Text;

    public HomeStrokeHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed slot, which holds the CarHomeInfo.
        super(bindingComponent, root, 1);
        // 23 slots: the root, four bound views and the 18 ids listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.noStrokeLayout = (android.support.constraint.ConstraintLayout) bindings[20];
        this.strokeInfoLayout = (android.support.constraint.ConstraintLayout) bindings[8];
        this.mapImage = (android.widget.ImageView) bindings[9];
        this.noneImage = (android.widget.ImageView) bindings[21];
        this.startCarIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.startCarIcon.setTag(null);
        this.stepImage = (android.widget.ImageView) bindings[10];
        this.endCarIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.endCarIcon.setTag(null);
        this.latLngFailed1Image = (android.widget.ImageView) bindings[13];
        this.latLngFailed2Image = (android.widget.ImageView) bindings[16];
        this.step1Layout = (android.widget.LinearLayout) bindings[11];
        this.step2Layout = (android.widget.LinearLayout) bindings[14];
        this.step3Layout = (android.widget.LinearLayout) bindings[17];
        this.topLayout = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allText = (android.widget.TextView) bindings[7];
        this.startAddressText = (android.widget.TextView) bindings[2];
        this.startAddressText.setTag(null);
        this.endAddressText = (android.widget.TextView) bindings[4];
        this.endAddressText.setTag(null);
        this.goHereText = (android.widget.TextView) bindings[18];
        this.titleText = (android.widget.TextView) bindings[6];
        this.noStrokeText = (android.widget.TextView) bindings[22];
        this.shareLocationText = (android.widget.TextView) bindings[19];
        this.time1Text = (android.widget.TextView) bindings[12];
        this.time2Text = (android.widget.TextView) bindings[15];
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
                // 0x20 is the full-refresh bit and belongs to all three view masks, so every bound
                // view is redrawn.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public void setInfo(CarHomeInfo Info) {
        // Replacing the model rebinds all four bound views, because 0x1 is in every view mask.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public CarHomeInfo getInfo() {
        return this.info;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((CarHomeInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id maps to its own bit. For example, a field-104 change (0x8) touches only the
     * start address: 0x8 & 0x29 is nonzero, while 0x8 & 0x27 and 0x8 & 0x31 are both 0.
     */
    private boolean onChangeInfo(CarHomeInfo Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock; the rest of this pass works only on
        // the local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarHomeInfo info = this.info;
        String infoStartPointAddress = null;
        String infoEndPointAddress = null;
        int infoCarType = 0;
        boolean infoIsEnd = false;
        // The two icon ids have no initializer, so every branch below must assign them before the
        // icon update reads them.
        int endIconRes;
        int startIconRes;

        // 0x3f is the union of all six bits. When none is set, nothing is read and no later check
        // writes a view.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 = 0x20 | 0x8 | 0x1. The start address is re-read for a refresh, a new model or
            // a field-104 change, and a null model leaves it null.
            if (((dirtyFlags & 0x29L) != 0) && (info != null)) {
                // read info.startPointAddress
                infoStartPointAddress = info.getStartPointAddress();
            }
            // 0x31 = 0x20 | 0x10 | 0x1. Bit 0x10, from field id 38, reaches only this read.
            if (((dirtyFlags & 0x31L) != 0) && (info != null)) {
                // read info.endPointAddress
                infoEndPointAddress = info.getEndPointAddress();
            }
            // 0x27 = 0x20 | 0x4 | 0x2 | 0x1, so field ids 34 and 19 feed the icons. Both icons
            // depend on the same two values, so they are always chosen together.
            if ((dirtyFlags & 0x27L) != 0) {
                if (info != null) {
                    infoCarType = info.getCarType();
                    infoIsEnd = info.isEnd();
                }
                // With a null model the icons are still looked up, using isEnd false and car type
                // 0.
                endIconRes = CarHomeInfo.CarIcons.getEndIconRes(infoIsEnd, infoCarType);
                startIconRes = CarHomeInfo.CarIcons.getStartIconRes(infoIsEnd, infoCarType);
            } else {
                startIconRes = 0;
                endIconRes = 0;
            }
        } else {
            // When no bit is set, no later check passes, because each mask lies inside 0x3f. These
            // assignments only satisfy Java's definite-assignment rule for the icon ids.
            infoEndPointAddress = null;
            infoStartPointAddress = null;
            startIconRes = 0;
            endIconRes = 0;
        }
        if ((dirtyFlags & 0x27L) != 0) {
            // Both icons are reset together whenever any icon input changed.
            ResourceLoader.setResourceImage(this.startCarIcon, startIconRes);
            ResourceLoader.setResourceImage(this.endCarIcon, endIconRes);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startAddressText, infoStartPointAddress);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.endAddressText, infoEndPointAddress);
        }
    }

    public static HomeStrokeHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the tag in the
        // message.
        if ("layout/holder_home_stroke_0".equals(root.getTag())) {
            return new HomeStrokeHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
