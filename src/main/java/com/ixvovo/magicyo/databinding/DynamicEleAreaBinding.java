/*
 * Binds a Dynamic model to a row layout that matches the drive-behavior row. The vehicle image
 * gets a car-type icon and a URL, and two text views get the nickname and the event description.
 * setDynamic and property callbacks routed through onFieldChange only record bits in dirtyFlags
 * and ask for a rebind. executeBindings snapshots and clears the bits, reads just the getters
 * whose masks are hit, and updates the matching views. The time text and the more image are only
 * exposed, not bound.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.car.CarIconBinder;

public class DynamicEleAreaBinding extends ViewDataBinding  {
    private Dynamic dynamic;
    /**
     * Begins all ones until invalidateAll in the constructor sets 0x20. Bits are 1 for the whole
     * model, 2 carType, 4 vehicleImg, 8 vehicleNick, 0x10 eventDesc and 0x20 full refresh.
     */
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    public final ImageView imgMore;
    public final SimpleDraweeView vehicleImg;
    public final TextView vehicleNick;
    public final TextView txtTime;
    public final TextView txtEventDesc;
    static {
        // Slots 4 and 5 are id-only views. Slots 0 to 3 hold the tagged bound views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.txt_time ,  4);
        sViewsWithIds.put(R.id.img_more ,  5);
    }
    public DynamicEleAreaBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field; index 0 holds the model registered by setDynamic.
        super(bindingComponent , root,  1  );
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgMore = (ImageView)bindings[5];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vehicleImg = (SimpleDraweeView) bindings[1];
        this.vehicleImg.setTag(null);
        this.vehicleNick = (TextView) bindings[2];
        this.vehicleNick.setTag(null);
        this.txtTime = (TextView) bindings[4];
        this.txtEventDesc = (TextView) bindings[3];
        this.txtEventDesc.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    public static DynamicEleAreaBinding bind(View root, DataBindingComponent bindingComponent) {
        // Roots whose tag differs from this layout's, or is null, throw rather than being wrapped.
        if (!"layout/holder_dynamic_ele_area_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicEleAreaBinding(bindingComponent, root);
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
                    this.dirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 120) {
            // vehicleImg
            synchronized(this) {
                    this.dirtyFlags |= 4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            // vehicleNick
            synchronized(this) {
                    this.dirtyFlags |= 8L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // eventDesc
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        // Field ids other than those above leave the flags alone and report false.
        return false;
    }

    public void setDynamic(Dynamic dynamic) {
        // Switches the observable registered at local id 0 to the new model. Bit 1 then refreshes
        // every bound view, clearing them when dynamic is null.
        updateRegistration(0, dynamic);
        this.dynamic = dynamic;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies listeners of property id 30 before queuing the rebind.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDynamicFieldChange((Dynamic) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String dynamicEventDesc = null;
        String dynamicVehicleNick = null;
        String dynamicVehicleImg = null;
        int dynamicCarType = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock. Bits set by a concurrent change either
            // land in this pass or remain for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Dynamic dynamic = this.dynamic;
        // Every mask combines one field bit with 1 and 0x20. Example: a vehicleNick change gives
        // 8. Since 8 & 0x29 is non-zero, only getVehicleNick is read and only vehicleNick's text
        // is set, because 8 & 0x31, 0x25 and 0x23 are zero.
        if ((dirtyFlags & 0x3fL) != 0) {
            // A null model skips the getter, so the view below receives the null default.
            if ((dirtyFlags & 0x31L) != 0 && dynamic != null) {
                dynamicEventDesc = dynamic.getEventDesc();
            }
            if ((dirtyFlags & 0x29L) != 0 && dynamic != null) {
                dynamicVehicleNick = dynamic.getVehicleNick();
            }
            if ((dirtyFlags & 0x25L) != 0 && dynamic != null) {
                dynamicVehicleImg = dynamic.getVehicleImg();
            }
            if ((dirtyFlags & 0x23L) != 0 && dynamic != null) {
                dynamicCarType = dynamic.getCarType();
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
                CarIconBinder.bindIcon(this.vehicleImg, dynamicCarType);
        }
        // This call and bindIcon both write vehicleImg. On a full refresh the icon call runs first
        // and the URL call runs after it.
        if ((dirtyFlags & 0x25L) != 0) {
                BindingAdapters.setImageUrl(this.vehicleImg, dynamicVehicleImg);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.vehicleNick, dynamicVehicleNick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                TextViewBindingAdapter.setText(this.txtEventDesc, dynamicEventDesc);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the bits.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x20, which every mask contains, so a single pass
            // refreshes all bound views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
