/*
 * A list row that shows one fault entry through data binding and overrides its status text with
 * "--" for some car states. setCarHomeInfo must be called before setFaultList for that override to
 * apply.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ViewCarStatusItemBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;

/**
 * Car status list item
 */

public class CarStatusItemView extends LinearLayout {

    private ViewCarStatusItemBinding binding;

    private CarHomeInfo.FaultList faultList;
    private CarHomeInfo carHomeInfo;

    public CarStatusItemView(Context context) {
        super(context);
        initBinding();
    }

    private void initBinding() {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_car_status_item, this, true);
    }

    public void setCarHomeInfo(CarHomeInfo carHomeInfo) {
        this.carHomeInfo = carHomeInfo;
    }

    public void setFaultList(CarHomeInfo.FaultList faultList) {
        this.faultList = faultList;
        binding.setFaultList(this.faultList);
        // Bindings are applied now rather than on the next frame, so the statusText written below
        // comes after the bound value and is not replaced by it.
        binding.executePendingBindings();

        if (carHomeInfo != null) {
            int carState = carHomeInfo.getCarState();
            // States 0, 2 and 3 show "--"; other states keep the bound text.
            if (carState == 0 || carState == 2 || carState == 3) {
                binding.statusText.setText("--");
            }
        }
    }

}
