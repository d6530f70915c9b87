/*
 * Binds a list row to an observable Travel. The image in photo is chosen from the travel's end
 * flag and car type, and the two address texts come from its start and end addresses. setTravel
 * and property changes on the travel object set bits in mDirtyFlags, and executeBindings re-reads
 * only the getters tied to those bits. The remaining views, including the checkbox, times and
 * mileage, are only located by id and exposed as public fields for other code to fill.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.image.fresco.util.ResourceLoader;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.Travel;

public class StrokeItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppCompatCheckBox cbBusiness;
    public final ImageView imgAlarmError;
    public final ImageView imgMileage;
    public final ImageView imgS1;
    public final SimpleDraweeView photo;
    public final ImageView imgTime;
    public final ImageView ivLatlngFailed1;
    public final ImageView ivLatlngFailed2;
    public final View line1;
    public final LinearLayout llOne;
    public final LinearLayout llTwo;
    public final LinearLayout llThree;
    // views
    private final ConstraintLayout rootLayout;
    public final TextView txtStartAddr;
    public final TextView txtEndAddr;
    public final TextView txtMileage;
    public final TextView txtTime;
    public final TextView txtTime1;
    public final TextView txtTime2;
    // variables
    private Travel mTravel;

    /**
     * Bit 0x1 is set when the travel is replaced or reports field id 0. Field ids 103, 34, 19 and
     * 36 set 0x2, 0x4, 0x8 and 0x10, and 0x20 marks a full rebind. Reads and writes happen under
     * the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 4–18 are found by id; slots 0–3 (root, start address, photo, end address) come
        // from binding tags.
        sViewsWithIds.put(R.id.img_s1, 4);
        sViewsWithIds.put(R.id.ll_1, 5);
        sViewsWithIds.put(R.id.txt_time1, 6);
        sViewsWithIds.put(R.id.img_alarm_error, 7);
        sViewsWithIds.put(R.id.iv_latlng_failed_1, 8);
        sViewsWithIds.put(R.id.ll_2, 9);
        sViewsWithIds.put(R.id.txt_time2, 10);
        sViewsWithIds.put(R.id.iv_latlng_failed_2, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.ll_3, 13);
        sViewsWithIds.put(R.id.img_mileage, 14);
        sViewsWithIds.put(R.id.txt_mileage, 15);
        sViewsWithIds.put(R.id.img_time, 16);
        sViewsWithIds.put(R.id.txt_time, 17);
        sViewsWithIds.put(R.id.cb_business, 18);
    }

    /**
     * One observable slot. Only the views found by tag have their tag cleared after lookup.
     */
    public StrokeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.cbBusiness = ((AppCompatCheckBox) bindings[18]);
        this.imgAlarmError = ((ImageView) bindings[7]);
        this.imgMileage = ((ImageView) bindings[14]);
        this.imgS1 = ((ImageView) bindings[4]);
        this.photo = ((SimpleDraweeView) bindings[2]);
        this.photo.setTag(null);
        this.imgTime = ((ImageView) bindings[16]);
        this.ivLatlngFailed1 = ((ImageView) bindings[8]);
        this.ivLatlngFailed2 = ((ImageView) bindings[11]);
        this.line1 = ((View) bindings[12]);
        this.llOne = ((LinearLayout) bindings[5]);
        this.llTwo = ((LinearLayout) bindings[9]);
        this.llThree = ((LinearLayout) bindings[13]);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.txtStartAddr = ((TextView) bindings[1]);
        this.txtStartAddr.setTag(null);
        this.txtEndAddr = ((TextView) bindings[3]);
        this.txtEndAddr.setTag(null);
        this.txtMileage = ((TextView) bindings[15]);
        this.txtTime = ((TextView) bindings[17]);
        this.txtTime1 = ((TextView) bindings[6]);
        this.txtTime2 = ((TextView) bindings[10]);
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

    /**
     * Moves the slot-0 listener onto the new travel, sets 0x1, announces property id 111 and
     * requests a rebind. A null travel is accepted: the next pass blanks both addresses and picks
     * the icon for end false and car type 0.
     */
    public void setTravel(Travel Travel) {
        updateRegistration(0, Travel);
        this.mTravel = Travel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    public Travel getTravel() {
        return mTravel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTravelChanged((Travel) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids other than the five listed return false and do not rebind.
     */
    private boolean onTravelChanged(Travel Travel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 103 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 34 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 19 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 36 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x20, which every mask in executeBindings includes, so all three
     * bound views refresh.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int travelIcon = 0;
        int travelCarType = 0;
        boolean travelEnd = false;
        String travelEndAddr = null;
        String travelStartAddr = null;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        Travel travel = mTravel;


        // Mask 0x3f (all stored bits) wraps the reads. Mask 0x2d (0x20|0x8|0x4|0x1) recomputes the
        // icon, 0x31 (0x20|0x10|0x1) the end address and 0x23 (0x20|0x2|0x1) the start address. So
        // field id 34 or 19 changes only the icon, 36 only the end address and 103 only the start
        // address.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x2dL) != 0) {
                        if (travel != null) {
                                // read travel.carType and travel.end
                                travelCarType = travel.getCarType();
                                travelEnd = travel.getEnd();
                        }
                        // The icon is computed even for a null travel, using the defaults false
                        // and 0.
                        travelIcon = CarHomeInfo.CarStatusFormatter.getHomeIconRes(travelEnd, travelCarType);
                }
                if ((dirtyFlags & 0x31L) != 0 && travel != null) {
                        // read travel.endAddr
                        travelEndAddr = travel.getEndAddr();
                }
                if ((dirtyFlags & 0x23L) != 0 && travel != null) {
                        // read travel.startAddr
                        travelStartAddr = travel.getStartAddr();
                }
        }
        // Each view is written only under the same mask that produced its value, so a local still
        // at its default is never applied.
        if ((dirtyFlags & 0x2dL) != 0) {
            ResourceLoader.setResourceImage(this.photo, travelIcon);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtStartAddr, travelStartAddr);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEndAddr, travelEndAddr);
        }
    }

    /**
     * Throws RuntimeException unless the view's tag is this layout's marker string; a null tag
     * also throws.
     */
    public static StrokeItemBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/holder_stroke_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.StrokeItemBinding(component, view);
    }

}
