/*
 * List row that shows a Car and, when tapped, opens IMEI input for a car that has no OBD device,
 * passing along the host's car id.
 */
package com.ixvovo.magicyo.module.bind.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderCarBinding;
import com.ixvovo.magicyo.model.Car;

/**
 * 车辆列表项，点击未绑定设备的车辆进入绑定
 */

public class CarBindHolder extends BaseHolder<Car, HolderCarBinding> {

    private View.OnClickListener bindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The type value comes from the host, so a context that doesn't implement BindSource
            // makes the click a no-op.
            if (context == null || !(context instanceof BindSource)) {
                return;
            }
            // bind() sets status 0 only when getObdDevice() is null, so taps on cars that already
            // have a device do nothing.
            if (binding.getCar().getBindStatus() == 0) {
                // Builds the route from the context, the car's vehicle code and the host's
                // getCarId(), then starts it for a result with code 1.
                Router.imeiInput().from(context)
                        .vehicleCode(binding.getCar().getVehicleCode())
                        .type(((BindSource) context).getCarId())
                        .startForResult(1);
            }
        }
    };


    public CarBindHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_car, parent);
    }

    @Override
    public void bind(int position, Car data) {
        // Recomputed on every bind, so the status follows the current obdDevice even when the Car
        // object is reused.
        data.setBindStatus(data.getObdDevice() != null ? 1 : 0);//更新这个车是否绑定设备的状态
        binding.setCar(data);
        binding.invalidateAll();
        itemView.setOnClickListener(bindClickListener);
    }

    public interface BindSource {
        int getCarId();
    }

}
