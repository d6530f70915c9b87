/*
 * List row for one Car that shows it through data binding and, when tapped, opens the
 * injectNotificationDetail route with the car's vehicle code and nickname.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.NotificationCarHolderBinding;
import com.ixvovo.magicyo.model.Car;

public class NotificationCarHolder extends BaseHolder<Car, NotificationCarHolderBinding> {
    public NotificationCarHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_notification_car, parent);
    }

    @Override
    public void bind(int position, final Car item) {
        binding.setCar(item);
        binding.executePendingBindings();
        itemView.setOnClickListener(carClickListener);
    }

    private View.OnClickListener carClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the car from the binding at click time, so the route gets the car this
            // recycled row currently shows rather than the one from an earlier bind.
            final Car car = binding.getCar();
            Router.injectNotificationDetail().from(context).setVehicleCode(car.getVehicleCode()).setVehicleNick(car.getVehicleNick()).start();
        }
    };
}
