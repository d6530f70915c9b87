/*
 * Binds one Dynamic model to a feed row. The vehicle image view gets a car-type icon and an image
 * URL, and two text views get the vehicle nickname and the event description. Changes arrive
 * through setDynamic, or through property callbacks that onFieldChange routes into
 * onDynamicFieldChange. Both paths only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks overlap them. The time text and the more image are exposed to callers but never
 * bound.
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

public class DynamicDriveBehaviorBinding extends ViewDataBinding  {
    private Dynamic dynamic;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the single
     * full-refresh bit. Bits are 1 for the whole object, 2 carType, 4 vehicleImg, 8 vehicleNick,
     * 0x10 eventDesc and 0x20 refresh everything.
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
        // Views known only by id fill slots 4 and 5. Slots 0 to 3 are the tagged views that
        // receive bound values, which is why only those have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.txt_time ,  4);
        sViewsWithIds.put(R.id.img_more ,  5);
    }
    public DynamicDriveBehaviorBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, index 0, which setDynamic uses to
        // register the model.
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
    public static DynamicDriveBehaviorBinding bind(View root, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's exact tag is wrapped. Any other tag, including null,
        // throws instead of mapping the wrong views.
        if (!"layout/holder_dynamic_drive_behavior_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new DynamicDriveBehaviorBinding(bindingComponent, root);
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
        // An unlisted field id dirties nothing, and returning false tells the caller so.
        return false;
    }

    public void setDynamic(Dynamic dynamic) {
        // Moves observation at local id 0 to the new model before storing it. Bit 1 then makes
        // every bound view refresh, which pushes nulls and 0 when dynamic is null.
        updateRegistration(0, dynamic);
        this.dynamic = dynamic;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        // Listeners for property id 30 are notified before the rebind is queued.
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
            // Copying and clearing happen under one lock. A change that arrives while the views
            // update therefore lands in the fresh flags and schedules another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Dynamic dynamic = this.dynamic;
        // Each mask is the field's own bit plus 1 and 0x20. Example: a carType change leaves 2.
        // Since 2 & 0x23 is non-zero, getCarType is read and bindIcon runs, while 2 & 0x31, 0x29
        // and 0x25 are all zero, so the texts and the URL stay untouched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With a null model the getter is skipped, but the default null still reaches the view
            // below.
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
        // Both calls target vehicleImg. When bit 1 or 0x20 is set, both run, with the icon call
        // first and the URL call second.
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
            // True from construction until the first executeBindings clears the bits, and again
            // after any later change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Pending single-field bits are replaced by the one bit that
            // every mask includes, so nothing is lost.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
