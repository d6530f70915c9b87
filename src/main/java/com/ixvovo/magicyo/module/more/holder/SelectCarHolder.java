/*
 * List row for one Car whose select toggle is kept in the car's selType. Cars with at least one
 * device are tappable; cars with none get lighter text, the no-device label, no listener, and
 * selType 4. Each tap changes selType and notifies a host context implementing SelectCarListener.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectCarHolderBinding;
import com.ixvovo.magicyo.model.Car;

public class SelectCarHolder extends BaseHolder<Car, SelectCarHolderBinding> {
    public SelectCarHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_select_car, parent);
    }

    @Override
    public void bind(int position, final Car item) {
        binding.setCar(item);
        binding.executePendingBindings();
        if (item.getDeviceSize() > 0) {
            itemView.setOnClickListener(selectClickListener);
            binding.nickText.setTextColor(Color.parseColor("#333333"));
            binding.noDeviceText.setVisibility(View.GONE);
        } else {
            itemView.setOnClickListener(null);
            // Written on every bind, so a car without devices cannot keep selType 3 from an
            // earlier state.
            item.setSelType(4);
            binding.nickText.setTextColor(Color.parseColor("#666666"));
            binding.noDeviceText.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener selectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Car car = binding.getCar();
            // A selType of 0 goes to 3, 3 goes to 4, and any other value, such as 4, goes back to
            // 3.
            int selType;
            if (car.getSelType() == 0) { // 默认
                selType = 3;
            } else {
                if (car.getSelType() == 3) { // 选择了
                    selType = 4;
                } else { // 取消掉了
                    selType = 3;
                }
            }
            car.setSelType(selType);
            if (context != null && context instanceof SelectCarListener) {
                ((SelectCarListener) context).onSelectionToggled();
            }
        }
    };


    public interface SelectCarListener {
        void onSelectionToggled();
    }
}
