/*
 * Binds a notification row to a Car, whose nickname and message fill two text views. setCar
 * registers the car as observed slot 0 and sets bit 0x1. onChangeCar maps field id 122 to 0x2 and
 * field id 67 to 0x4, and invalidateAll sets 0x8. executeBindings reads and writes the nickname
 * under mask 0xb and the message under mask 0xd, so each property change redraws only its own
 * view.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.model.Car;

public class NotificationCarHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private Car car;
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * This field is private, unlike the nickname text, so outside code changes the message only
     * through the bound car.
     */
    private final android.widget.TextView msgText;
    public final android.widget.TextView vehicleNickText;

    public NotificationCarHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // No views are found by id alone; the two texts and the root are located by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgText = (android.widget.TextView) bindings[2];
        this.msgText.setTag(null);
        this.vehicleNickText = (android.widget.TextView) bindings[1];
        this.vehicleNickText.setTag(null);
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
                // 0x8 lies in both 0xb and 0xd, so a full refresh rewrites both texts.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public void setCar(Car Car) {
        // A new car, or null, sets 0x1, which is in both masks, so both texts are rewritten. With
        // null, both texts become null.
        updateRegistration(0, Car);
        this.car = Car;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public Car getCar() {
        return this.car;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCar((Car) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCar(Car Car, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both strings default to null, which is what the text views receive when the car is null.
        java.lang.String carMsg = null;
        java.lang.String carVehicleNick = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Car car = this.car;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd = 0x8 | 0x4 | 0x1. Example: a field-122 change sets only 0x2, so the message
                // is neither read nor written.
                if (((dirtyFlags & 0xdL) != 0) && (car != null)) {
                    // read car.msg
                    carMsg = car.getMsg();
                }
                // 0xb = 0x8 | 0x2 | 0x1, the inputs of the nickname.
                if (((dirtyFlags & 0xbL) != 0) && (car != null)) {
                    // read car.vehicleNick
                    carVehicleNick = car.getVehicleNick();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgText, carMsg);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleNickText, carVehicleNick);
        }
    }

    public static NotificationCarHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a null tag, raises a RuntimeException.
        if ("layout/holder_notification_car_0".equals(root.getTag())) {
            return new NotificationCarHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
