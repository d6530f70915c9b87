/*
 * Binds a car selection row to an observable Car. nickText shows the vehicle nickname, and
 * statusIcon is visible only when the car's selType is 1 or 3. setCar and property changes on the
 * car set bits in mDirtyFlags, and executeBindings then re-reads only the getters those bits
 * affect. noDeviceText is only located by id and exposed for other code.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

public class SelectCarHolderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final TextView nickText;
    public final TextView noDeviceText;
    // views
    private final ConstraintLayout rootLayout;
    private final ImageView statusIcon;
    // variables
    private Car mCar;

    /**
     * Bit 0x1 is set when the car is replaced or reports field id 0, 0x2 for field id 122, 0x4 for
     * field id 91 and 0x8 for a full rebind. The masks in executeBindings tie 0x4 to selType and
     * 0x2 to the nickname, while 0x1 and 0x8 refresh both.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.txt_no_device, 3);
    }

    /**
     * One observable slot for the car. Slots 0–2 come from binding tags, which are cleared; slot 3
     * comes from the id map.
     */
    public SelectCarHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.statusIcon = ((ImageView) bindings[2]);
        this.statusIcon.setTag(null);
        this.nickText = ((TextView) bindings[1]);
        this.nickText.setTag(null);
        this.noDeviceText = ((TextView) bindings[3]);
        setRootTag(root);
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x8, which is in both the 0xd and 0xb masks, so the first pass fills
     * the nickname and the icon.
     */
    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Moves the slot-0 listener onto the new car, sets 0x1, announces property id 13 and requests
     * a rebind. Passing null clears the nickname and hides the icon on the next pass.
     */
    public void setCar(com.ixvovo.magicyo.model.Car Car) {
        updateRegistration(0, Car);
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public com.ixvovo.magicyo.model.Car getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCarChanged((com.ixvovo.magicyo.model.Car) object, fieldId);
        }
        return false;
    }
    /**
     * Unlisted field ids return false, so a change to any other car property causes no rebind.
     */
    private boolean onCarChanged(com.ixvovo.magicyo.model.Car Car, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 122 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 91 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int carSelTypeStatus = 0;
        int carSelTypeStatusSelTypeIsSelectedConfigPHONEINT = 0;
        boolean carSelTypeStatusSelTypeIsSelectedConfigPHONE = false;
        boolean carSelTypeStatusSelTypeIsSelectedConfigPHONE1 = false;
        java.lang.String carVehicleNick1 = null;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        com.ixvovo.magicyo.model.Car car1 = mCar;


        // Mask 0xd (0x8|0x4|0x1) gates the selType read and mask 0xb (0x8|0x2|0x1) gates the
        // nickname read. A field-122 change therefore never re-reads selType, and a field-91
        // change never re-reads the nickname. A null car leaves selType at 0 and the nickname
        // null.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        if (car1 != null) {
                                // read car.selType
                                carSelTypeStatus = car1.getSelType();
                        }


                        // read (car.selType) == (1)
                        carSelTypeStatusSelTypeIsSelectedConfigPHONE = (carSelTypeStatus) == (1);
                        if((dirtyFlags & 0xdL) != 0) {
                            if(carSelTypeStatusSelTypeIsSelectedConfigPHONE) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }

                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (car1 != null) {
                                // read car.vehicleNick
                                carVehicleNick1 = car1.getVehicleNick();
                        }
                }
        }
        // Bit 0x10 means selType was not 1, and only then is the check for 3 needed.
        if ((dirtyFlags & 0x10L) != 0) {
                // read (car.selType) == (3)
                carSelTypeStatusSelTypeIsSelectedConfigPHONE1 = (carSelTypeStatus) == (3);
        }
        // Combines the two checks into selType == 1 || selType == 3. Example: 3 fails the first
        // check, sets 0x10, passes the second and gives VISIBLE. For 1 the result is forced true
        // here, and 2 or 0 give GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                if(carSelTypeStatusSelTypeIsSelectedConfigPHONE) {
                        carSelTypeStatusSelTypeIsSelectedConfigPHONE1 = true;
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(carSelTypeStatusSelTypeIsSelectedConfigPHONE1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read (car.selType) == (1) || (car.selType) == (3) ? View.VISIBLE : View.GONE
                carSelTypeStatusSelTypeIsSelectedConfigPHONEINT = ((carSelTypeStatusSelTypeIsSelectedConfigPHONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Shares the 0xd mask with the computation, so the icon is only written when its value was
        // actually derived in this pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.statusIcon.setVisibility(carSelTypeStatusSelTypeIsSelectedConfigPHONEINT);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, carVehicleNick1);
        }
    }
    /**
     * Throws RuntimeException unless the view carries this layout's marker tag, null included.
     */
    public static SelectCarHolderBinding bind(final View view, android.databinding.DataBindingComponent component) {
        final Object tag = view.getTag();
        if (!"layout/holder_select_car_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.ixvovo.magicyo.databinding.SelectCarHolderBinding(component, view);
    }

}
