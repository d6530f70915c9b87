/*
 * Maps Wifi, Fence and Car items to numeric view types and builds the matching holder for each,
 * with 9 as the empty view type and unknown types left to LoadingEmptyAdapter. The other methods
 * scan the items by index and edit them in place: removing a fence by id, setting selection state
 * on cars that have devices, collecting selected cars and copying WiFi credentials onto a car's
 * entry.
 */
package com.ixvovo.magicyo.module.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.more.holder.AddElecAreaHolder;
import com.ixvovo.magicyo.module.more.holder.AddElecAreaTipHolder;
import com.ixvovo.magicyo.module.more.holder.ElecAreaEditHolder;
import com.ixvovo.magicyo.module.more.holder.ElecAreaHolder;
import com.ixvovo.magicyo.module.more.holder.NotificationCarHolder;
import com.ixvovo.magicyo.module.more.holder.SelectCarAllHolder;
import com.ixvovo.magicyo.module.more.holder.SelectCarHolder;
import com.ixvovo.magicyo.module.more.holder.WifiHolder;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends LoadingEmptyAdapter {
    /**
     * Only handed to SelectCarAllHolder (type 5) when it is created, so it must be set before
     * those rows are built.
     */
    private ObservableInt callback;

    public DeviceListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(Object data) {
        // No item maps to types 2, 3, 5 or 8 here; those holders are created only if a subclass or
        // the parent returns those values.
        if (data instanceof Wifi) {
            return 1;
        } else if (data instanceof Fence) {
            return 4;
        } else if (data instanceof Car) {
            return 6;
        }
        return super.getViewType(data);
    }

    @Override
    public int getEmptyViewType() {
        return 9;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new WifiHolder(context, parent);
            case 2:
                return new AddElecAreaHolder(context, parent);
            case 3:
                return new AddElecAreaTipHolder(context, parent);
            case 4:
                return new ElecAreaHolder(context, parent);
            case 5:
                return new SelectCarAllHolder(context, parent, callback);
            case 6:
                return new SelectCarHolder(context, parent);
            case 7:
                return new NotificationCarHolder(context, parent);
            case 8:
                return new ElecAreaEditHolder(context, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 删除电子围栏
     */
    public void removeFence(long fenceId) {
        // Stops at the first match, so at most one fence with the given id is removed and the loop
        // never indexes past the shrunk list.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Fence && ((Fence) object).getFenceId() == fenceId) {
                removeItem(i);
                break;
            }
        }

    }

    public void setCallback(ObservableInt callback) {
        this.callback = callback;
    }

    public ObservableInt getCallback() {
        return callback;
    }

    /**
     * Cars with no devices keep their current selType.
     */
    public void selectAllCars() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Car && ((Car) object).getDeviceSize() > 0) {
                ((Car) object).setSelType(1);
            }
        }
    }

    /**
     * Same scan as selectAllCars but sets selType 2.
     */
    public void markAllCars() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Car && ((Car) object).getDeviceSize() > 0) {
                ((Car) object).setSelType(2);
            }
        }
    }

    /**
     * A null or empty list changes nothing; each code triggers a full scan of the items.
     */
    public void selectCars(List<String> vehicleCodes) {
        if (vehicleCodes != null && !vehicleCodes.isEmpty()) {
            for (String vc : vehicleCodes) {
                selectCar(vc);
            }
        }
    }

    public void selectCar(String vehicleCode) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Car && ((Car) object).getDeviceSize() > 0) {
                // Cars with zero devices are skipped even when their code matches; the match is an
                // exact string comparison.
                if (((Car) object).getVehicleCode().equals(vehicleCode)) {
                    ((Car) object).setSelType(1);
                }
            }
        }
    }

    /**
     * selType 1 or 3 counts as selected regardless of device count; e.g. three cars with selType
     * 1, 2 and 3 yield the first and third.
     */
    public List<Car> getSelectedCars() {
        List<Car> cars = new ArrayList<>();
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Car) {
                int selType = ((Car) object).getSelType();
                if (selType == 1 || selType == 3) {
                    cars.add(((Car) object));
                }
            }
        }
        return cars;
    }

    /**
     * Only the first Wifi item whose vehicle code matches is updated; the passed wifi is read only
     * when a match exists.
     */
    public void updateWifi(String vehicleCode, Wifi wifi) {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            Object object = getItem(i);
            if (object instanceof Wifi) {
                if (((Wifi) object).getVehicleCode().equals(vehicleCode)) {
                    ((Wifi) object).setWifiName(wifi.getWifiName());
                    ((Wifi) object).setWifiPwd(wifi.getWifiPwd());
                    break;
                }
            }
        }
    }


    /**
     * Walks getChildCount/getChild rather than getItemCount/getItem and counts cars with at least
     * one device.
     */
    public int countCarsWithDevice() {
        int k = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            Object object = getChild(i);
            if (object instanceof Car && ((Car) object).getDeviceSize() > 0) {
                k++;
            }
        }
        return k;
    }
}
