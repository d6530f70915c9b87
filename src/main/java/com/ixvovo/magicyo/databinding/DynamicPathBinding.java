/*
 * Binds a Dynamic trip record to a row showing the vehicle image and nickname, the start and end
 * addresses, and a car icon chosen from the end flag and the car type. setDynamic and
 * onFieldChange set bits in dirtyFlags. onFieldChange sends local id 0 to the model handler and
 * ids 1 and 2, both ObservableString, to their own handlers. executeBindings snapshots and clears
 * the bits, reads only the getters whose masks are hit, and updates only the matching views. The
 * time, mileage, duration, content and status views are exposed for callers but not bound here.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.image.fresco.util.ResourceLoader;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.car.CarIconBinder;

public class DynamicPathBinding extends ViewDataBinding  {
    private Dynamic dynamic;
    /**
     * Bits are 1 for the whole model, 2 for local id 1, 4 for local id 2, 8 carType, 0x10
     * vehicleImg, 0x20 vehicleNick, 0x40 startAddr, 0x80 end and 0x100 endAddr. Bit 0x200 is the
     * full refresh set by invalidateAll; the initial -1 is replaced during construction.
     */
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    public final ImageView alarmErrorImg;
    public final ImageView moreImg;
    public final ImageView s1Img;
    public final SimpleDraweeView carTypeIcon;
    public final ImageView latLngFailed1Img;
    public final ImageView latLngFailed2Img;
    public final View divider;
    public final SimpleDraweeView vehicleImg;
    public final TextView startAddrText;
    public final TextView endAddrText;
    public final TextView durationText;
    public final TextView mileText;
    public final TextView vehicleNickText;
    public final TextView txtTime;
    public final TextView txtTime1;
    public final TextView txtTime2;
    public final LinearLayout contentLayout1;
    public final LinearLayout contentLayout2;
    static {
        // Slots 6 to 18 are id-only views. Slots 0 to 5 are the tagged, bound views whose tags the
        // constructor clears: root, vehicle image, nickname, start address, car icon and end
        // address.
        sViewsWithIds.put(R.id.txt_time ,  6);
        sViewsWithIds.put(R.id.img_more ,  7);
        sViewsWithIds.put(R.id.img_s1 ,  8);
        sViewsWithIds.put(R.id.txt_time1 ,  9);
        sViewsWithIds.put(R.id.vg_content_1 ,  10);
        sViewsWithIds.put(R.id.iv_latlng_failed_1 ,  11);
        sViewsWithIds.put(R.id.txt_time2 ,  12);
        sViewsWithIds.put(R.id.vg_content_2 ,  13);
        sViewsWithIds.put(R.id.iv_latlng_failed_2 ,  14);
        sViewsWithIds.put(R.id.line ,  15);
        sViewsWithIds.put(R.id.txt_mile ,  16);
        sViewsWithIds.put(R.id.txt_duration ,  17);
        sViewsWithIds.put(R.id.img_alarm_error ,  18);
    }
    public DynamicPathBinding(DataBindingComponent bindingComponent, View root) {
        // Three observed local fields: 0 is the model, and 1 and 2 are the two ObservableString
        // slots dispatched in onFieldChange.
        super(bindingComponent , root,  3  );
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.alarmErrorImg = (ImageView)bindings[18];
        this.moreImg = (ImageView)bindings[7];
        this.s1Img = (ImageView)bindings[8];
        this.carTypeIcon = (SimpleDraweeView) bindings[4];
        this.carTypeIcon.setTag(null);
        this.latLngFailed1Img = (ImageView)bindings[11];
        this.latLngFailed2Img = (ImageView)bindings[14];
        this.divider = (View) bindings[15];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleImg = (SimpleDraweeView) bindings[1];
        this.vehicleImg.setTag(null);
        this.startAddrText = (TextView) bindings[3];
        this.startAddrText.setTag(null);
        this.endAddrText = (TextView) bindings[5];
        this.endAddrText.setTag(null);
        this.durationText = (TextView) bindings[17];
        this.mileText = (TextView) bindings[16];
        this.vehicleNickText = (TextView) bindings[2];
        this.vehicleNickText.setTag(null);
        this.txtTime = (TextView) bindings[6];
        this.txtTime1 = (TextView) bindings[9];
        this.txtTime2 = (TextView) bindings[12];
        this.contentLayout1 = (LinearLayout) bindings[10];
        this.contentLayout2 = (LinearLayout) bindings[13];
        setRootTag(root);
        this.invalidateAll();
    }
    public static DynamicPathBinding bind(View root, DataBindingComponent bindingComponent) {
        // A root lacking this layout's exact tag, null included, throws instead of being wrapped.
        if (!"layout/holder_dynamic_path_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicPathBinding(bindingComponent, root);
    }
    private boolean onLocationFieldChange(ObservableString object, int fieldId) {
        // Only field id 0, the string's whole-value change, sets bit 2. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    // field id 0 marks the whole object as changed, the others single properties
    private boolean onDynamicFieldChange(Dynamic object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 19) {
            // carType
            synchronized(this) {
                    this.dirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // vehicleImg
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // vehicleNick
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 103) {
            // startAddr
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // end
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // endAddr
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        // Ids not listed return false, so the callback counts as no change.
        return false;
    }
    private boolean onLocationStatusChange(ObservableString object, int fieldId) {
        // Follows the same pattern as onLocationFieldChange but sets bit 4, so changes to the two
        // strings stay distinguishable.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public void setDynamic(Dynamic dynamic) {
        // Switches the observable at local id 0 to the new model. Bit 1 then refreshes every bound
        // view, with null values and a 0 car type when dynamic is null.
        updateRegistration(0, dynamic);
        this.dynamic = dynamic;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which registered observable fired, and each slot's object is cast to
        // the type that slot is used with here.
        switch (localFieldId) {
            case 0 :
                return onDynamicFieldChange((Dynamic) object, fieldId);
            case 1 :
                return onLocationFieldChange((ObservableString) object, fieldId);
            case 2 :
                return onLocationStatusChange((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean dynamicIsEnd = false;
        String dynamicEndAddr = null;
        String dynamicStartAddr = null;
        int dynamicCarType = 0;
        String dynamicVehicleImg = null;
        String dynamicVehicleNick = null;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so bits set during the view updates
            // trigger a later pass instead of vanishing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Dynamic dynamic = this.dynamic;
        int dynamicHomeIconRes = 0;
        // 0x3f9 is the union of every mask below. A pass holding only bit 2 or 4 reads no getters
        // and updates no views.
        if ((dirtyFlags & 0x3f9L) != 0) {
            if ((dirtyFlags & 0x301L) != 0 && dynamic != null) {
                dynamicEndAddr = dynamic.getEndAddr();
            }
            if ((dirtyFlags & 0x221L) != 0 && dynamic != null) {
                dynamicVehicleNick = dynamic.getVehicleNick();
            }
            // End flag and car type are read together because the icon resource depends on both.
            // Example: an end change gives 0x80. Since 0x80 & 0x289 is non-zero, both getters run
            // and the icon is recomputed, but 0x80 & 0x209 is zero, so bindIcon is skipped.
            if ((dirtyFlags & 0x289L) != 0) {
                if (dynamic != null) {
                    dynamicIsEnd = dynamic.getEnd();
                    dynamicCarType = dynamic.getCarType();
                }
                // This still runs when the model is null, with false and 0, so the car icon is
                // reset rather than left stale.
                dynamicHomeIconRes = CarHomeInfo.CarStatusFormatter.getHomeIconRes(dynamicIsEnd, dynamicCarType);
            }
            if ((dirtyFlags & 0x211L) != 0 && dynamic != null) {
                dynamicVehicleImg = dynamic.getVehicleImg();
            }
            if ((dirtyFlags & 0x241L) != 0 && dynamic != null) {
                dynamicStartAddr = dynamic.getStartAddr();
            }
        }
        if ((dirtyFlags & 0x289L) != 0) {
                ResourceLoader.setResourceImage(this.carTypeIcon, dynamicHomeIconRes);
        }
        // 0x209 lies inside 0x289, so whenever bindIcon runs the car type has already been read in
        // the block above.
        if ((dirtyFlags & 0x209L) != 0) {
                CarIconBinder.bindIcon(this.vehicleImg, dynamicCarType);
        }
        if ((dirtyFlags & 0x211L) != 0) {
                // Shares vehicleImg with bindIcon. On a full refresh the icon call goes first and
                // the URL call follows.
                BindingAdapters.setImageUrl(this.vehicleImg, dynamicVehicleImg);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                TextViewBindingAdapter.setText(this.startAddrText, dynamicStartAddr);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                TextViewBindingAdapter.setText(this.endAddrText, dynamicEndAddr);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                TextViewBindingAdapter.setText(this.vehicleNickText, dynamicVehicleNick);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops pending single bits in favour of 0x200, which every mask includes.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    /**
     * Returns the model last given to setDynamic, or null before any call.
     */
    public Dynamic getDynamic() {
        return dynamic;
    }
}
