/*
 * Binds one car list row: a Car supplies a type icon, a vehicle image and a nickname, and an
 * ObservableString holding a vehicle code decides whether the row's checkbox is checked and shown.
 * Model setters and change callbacks OR bits into mDirtyFlags under the lock. executeBindings()
 * takes and clears those bits, reading only the needed Car properties and writing only the
 * matching views. Bits 0x10, 0x20 and 0x40 each reach one view (icon, image, nickname), bits 0x1,
 * 0x8 and 0x80 reach the checkbox, and bits 0x2 (a new car) and 0x100 (invalidateAll) reach all
 * four writes.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;

/**
 * 车辆列表item的数据绑定Binding类
 */
public class HolderCarInmanageBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the five views that have ids but no bound values, giving them slots 4 to 8 in the
     * mapBindings result.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txt_type_obd, 4);
        sViewsWithIds.put(R.id.v_line1, 5);
        sViewsWithIds.put(R.id.txt_type_tracker, 6);
        sViewsWithIds.put(R.id.v_line, 7);
        sViewsWithIds.put(R.id.txt_car_detail, 8);
    }
    // views
    public final CheckBox cbCheck;
    private final ConstraintLayout rootLayout;
    public final SimpleDraweeView ivVehicleImage;
    public final TextView tvCarDetail;
    public final TextView tvNick;
    public final TextView tvTypeObd;
    public final TextView tvTypeTracker;
    public final View vLine;
    public final View vLine1;
    // variables
    private ObservableString mViewModel;
    /**
     * Null until setCar is called; a null car reads as carType 0 with a null image, nickname and
     * vehicle code.
     */
    private com.ixvovo.magicyo.model.Car mCar;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderCarInmanageBinding(android.databinding.DataBindingComponent bindingComponent, View asRoot) {
        // The 3 matches local ids 0 (view model), 1 (car) and 2 (the ObservableFlag) in onFieldChange(int,
        // Object, int).
        super(bindingComponent, asRoot, 3);
        // Nine slots: 0 is the root layout, 1 the image, 2 the nickname, 3 the checkbox and 4 to 8
        // come from sViewsWithIds. Only the bound views get their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, asRoot, 9, sIncludes, sViewsWithIds);
        this.cbCheck = (CheckBox) bindings[3];
        this.cbCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivVehicleImage = (SimpleDraweeView) bindings[1];
        this.ivVehicleImage.setTag(null);
        this.tvCarDetail = (TextView) bindings[8];
        this.tvNick = (TextView) bindings[2];
        this.tvNick.setTag(null);
        this.tvTypeObd = (TextView) bindings[4];
        this.tvTypeTracker = (TextView) bindings[6];
        this.vLine = (View) bindings[7];
        this.vLine1 = (View) bindings[5];
        setRootTag(asRoot);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is in every mask in executeBindings(), so the next pass rewrites the checkbox, icon,
                // image and nickname.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 casts the object to ObservableFlag and goes to onChangeAux; any slot past 2
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableString) object, fieldId);
            case 1 :
                return onChangeCar((com.ixvovo.magicyo.model.Car) object, fieldId);
            case 2 :
                return onChangeAux((ObservableFlag) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAux(ObservableFlag Aux, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1 and 118 sets 0x8; of the write masks only the checkbox mask 0x18b
     * contains them, so a code change reads no image, icon or nickname.
     */
    private boolean onChangeViewModel(ObservableString viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCar(Car Car, int fieldId) {
        // fieldId 19 (0x10) rewrites the icon, 120 (0x20) the image, 122 (0x40) the nickname, and
        // 119 (0x80) re-runs the code comparison for the checkbox; fieldId 0 (0x2) rewrites
        // everything.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 119) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ObservableString ViewModel) {
        // Bit 0x1 re-runs only the code comparison and the checkbox update.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setCar(Car Car) {
        // Bit 0x2 is in every write mask, so a new car, or null, redraws the whole row.
        updateRegistration(1, Car);
        this.mCar = Car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so bits set during the writes below
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ObservableString ViewModel = mViewModel;
        java.lang.String ViewModelValue = null;
        final Car Car = mCar;
        int carType = 0;
        java.lang.String CarVehicleImg = null;
        java.lang.String CarVehicleNick = null;
        boolean viewModelValueCarVehicleCodeEq = false;
        boolean viewModelValueCarVehicleCodeNotEq = false;
        java.lang.String CarVehicleCode = null;

        // 0x1fb is every low bit except 0x4; the nested masks read carType, vehicleImg and
        // vehicleNick only when their own view will be written.
        if ((dirtyFlags & 0x1fbL) != 0) {
            if ((dirtyFlags & 0x112L) != 0) {
                // read car.carType
                carType = Car != null ? Car.getCarType() : 0;
            }
            if ((dirtyFlags & 0x122L) != 0) {
                // read car.vehicleImg
                CarVehicleImg = Car != null ? Car.getVehicleImg() : null;
            }
            if ((dirtyFlags & 0x142L) != 0) {
                // read car.vehicleNick
                CarVehicleNick = Car != null ? Car.getVehicleNick() : null;
            }
        }
        // Example: text "AB12" with vehicleCode "AB12" gives a match, so the box is checked and
        // shown. A null text or a different code gives no match, so the box is unchecked and
        // hidden, and a null car compares the text against null, which equals() treats as no
        // match.
        if ((dirtyFlags & 0x18bL) != 0) {
            // read viewModel.text
            ViewModelValue = ViewModel != null ? ViewModel.getText() : null;
            if ((dirtyFlags & 0x18bL) != 0) {
                // read car.vehicleCode
                CarVehicleCode = Car != null ? Car.getVehicleCode() : null;
                // read viewModel.text equals car.vehicleCode
                viewModelValueCarVehicleCodeEq = ViewModelValue != null ? ViewModelValue.equals(CarVehicleCode) : false;

                if ((dirtyFlags & 0x18bL) != 0) {
                        // read viewModel.text equals car.vehicleCode ? false : true
                        viewModelValueCarVehicleCodeNotEq = (viewModelValueCarVehicleCodeEq) ? (false) : (true);
                }
            }
        }
        if ((dirtyFlags & 0x18bL) != 0) {

            // Both calls use the same comparison, inverted for setHidden, so a hidden box is
            // always unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCheck, viewModelValueCarVehicleCodeEq);
            com.jaltato.core.BindingAdapters.setHidden(this.cbCheck, viewModelValueCarVehicleCodeNotEq);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // bindIcon and setImageUrl both target ivVehicleImage; when a pass hits both masks, as
            // after setCar or invalidateAll, the icon is set first and setImageUrl runs after it.
            com.ixvovo.magicyo.module.car.CarIconBinder.bindIcon(this.ivVehicleImage, carType);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            com.jaltato.core.BindingAdapters.setImageUrl(this.ivVehicleImage, CarVehicleImg);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, CarVehicleNick);
        }
    }
    public Car getCar() {
        return mCar;
    }
    /**
     * Throws RuntimeException unless the root's tag equals the layout marker string; a null tag
     * fails too.
     */
    public static HolderCarInmanageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/holder_car_inmanage_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderCarInmanageBinding(bindingComponent, view);
    }
}
