/*
 * Adapter that shows brands, series, managed cars and dynamic settings in one list, choosing a
 * holder by item class. Selection state lives in two observables handed to the holders when they
 * are created: brandState to brand and series rows, seriesState to car rows. Activities read these
 * back through the getters. The remaining methods find cars by vehicle code to change, select or
 * remove them, or scan the dynamic settings to switch them or read the mileage value.
 */
package com.ixvovo.magicyo.module.car.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.observable.ObservableLong;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.model.Brand;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.CarDynamicSet;
import com.ixvovo.magicyo.model.Series;
import com.ixvovo.magicyo.module.car.holder.AddCarHolder;
import com.ixvovo.magicyo.module.car.holder.CarBrandHolder;
import com.ixvovo.magicyo.module.car.holder.CarDynamicSetHolder;
import com.ixvovo.magicyo.module.car.holder.CarInManageHolder;
import com.ixvovo.magicyo.module.car.holder.CarSeriesHolder;

public class CarListAdapter extends LoadingEmptyAdapter {
    /**
     * One instance per adapter, shared by every brand and series holder it creates.
     */
    private ObservableLong brandState = new ObservableLong();
    /**
     * Shared with each CarInManageHolder this adapter creates.
     */
    private ObservableString seriesState = new ObservableString();

    public CarListAdapter(Context context) {
        super(context);
    }

    /**
     * Linear scan that returns the first Car whose vehicle code equals the argument, or -1 when
     * none matches; items of other types are skipped.
     */
    private int indexOfVehicle(String vehicleCode) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof Car) {
                if (((Car) data).getVehicleCode().equals(vehicleCode)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getViewType(Object data) {
        if (data instanceof Brand) {
            return 4;
        } else if (data instanceof Series) {
            return 5;
        } else if (data instanceof Car) {
            return 3;
        } else if (data instanceof CarDynamicSet.Type1) {
            // Type1 is tested before CarDynamicSet, so Type1 items get 7 even when they also match
            // the broader check below.
            return 7;
        } else if (data instanceof CarDynamicSet) {
            return 6;
        }
        // Items of any other class keep the base adapter's type.
        return super.getViewType(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            // Type 1 is not one of the types mapped in getViewType above.
            case 1:
                holder = new AddCarHolder(context, parent);
                break;
            case 3:
                //车辆管理item
                holder = new CarInManageHolder(context, parent, seriesState);
                break;
            case 4:
                holder = new CarBrandHolder(context, parent, brandState);
                break;
            case 5:
                holder = new CarSeriesHolder(context, parent, brandState);
                break;
            case 6:
            // Both dynamic-setting types share one holder class.
            case 7:
                holder = new CarDynamicSetHolder(context, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, type);
                break;
        }
        return holder;
    }

    /**
     * 更新当前车的选择状态
     */
    public void updateCarStatus(RecyclerView view, String deviceNo) {
        // deviceNo is matched against each Car's vehicle code.
        int index = indexOfVehicle(deviceNo);
        if (index != -1) {
            // Nothing happens if no row matches or findViewHolderForAdapterPosition() gives back no
            // CarInManageHolder.
            RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(index);
            if (holder != null) {
                if (holder instanceof CarInManageHolder) {
                    ((CarInManageHolder) holder).selectCurrent();
                }
            }
        }
    }

    /**
     * 更新车的类型
     */
    public void updateCarType(String vehicleCode, int carType) {
        int index = indexOfVehicle(vehicleCode);
        if (index != -1) {
            // The cast holds because indexOfVehicle returns only positions of Car items; the Car
            // is changed in place.
            Car car = (Car) getItem(index);
            car.setCarType(carType);
        }
    }

    /**
     * 更新车的图片
     */
    public void updateVehicleImage(String vehicleCode, String imageUrl) {
        int index = indexOfVehicle(vehicleCode);
        if (index != -1) {
            Car car = (Car) getItem(index);
            car.setVehicleImg(imageUrl);
        }
    }

    /**
     * 设置所有车辆动态设置的开关状态
     */
    public void setAllDynamicOnState(boolean onState) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof CarDynamicSet) {
                if (!(data instanceof CarDynamicSet.Type1)) {
                    // Type1 items and the setting with type id 11 keep their state; every other
                    // CarDynamicSet is switched to onState.
                    if (((CarDynamicSet) data).getTypeId() != 11) {
                        ((CarDynamicSet) data).setOnState(onState);
                    }
                }
            }
        }
    }

    /**
     * 删除指定车辆
     */
    public boolean removeCar(String vehicleCode) {
        boolean removed = false;
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof Car) {
                if (((Car) data).getVehicleCode().equals(vehicleCode)) {
                    // Stopping at the first match removes only one car, and the loop ends before
                    // the now stale count could be used.
                    removeItem(i);
                    removed = true;
                    break;
                }
            }
        }
        return removed;
    }

    @Override
    public int getEmptyViewType() {
        // Empty-state rows use type 2, which none of the item classes in getViewType map to.
        return 2;
    }

    /**
     * Activities read this after the user picks a row and compare it with the id they seeded.
     */
    public ObservableLong getBrandState() {
        return brandState;
    }

    public ObservableString getSeriesState() {
        return seriesState;
    }


    public String getMileageValue() {
        String mileage = "";
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object data = getItem(i);
            if (data instanceof CarDynamicSet) {
                // Returns the value of the first setting with type id 31, or "" when there is
                // none.
                if (((CarDynamicSet) data).getTypeId() == 31) {
                    mileage = ((CarDynamicSet) data).getTypeValue();
                    break;
                }
            }
        }
        return mileage;
    }
}
