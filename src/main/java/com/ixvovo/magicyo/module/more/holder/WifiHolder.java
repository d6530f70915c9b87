/*
 * List row for one Wifi entry with an on/off switch and tap-to-edit. Each holder owns a
 * BindPresenter built with itself as the view; a user toggle writes the status into the Wifi model
 * and sends it through that presenter, and a row tap opens the wifiEditActivity route with the
 * current code, support flag, name and password.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderWifiBinding;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.bind.presenter.BindPresenter;

public class WifiHolder extends BaseHolder<Wifi, HolderWifiBinding> implements CompoundButton.OnCheckedChangeListener {

    private BindPresenter wifiPresenter;

    public WifiHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_wifi, parent);
        wifiPresenter = new BindPresenter(this);
    }

    @Override
    public void bind(int position, Wifi item) {
        // The listener is removed before state is restored so rebinding cannot fire setWifiSwitch;
        // the switch is on only when the entry supports wifi and its status is true, and it is
        // disabled when wifi is unsupported.
        binding.sbIos.setOnCheckedChangeListener(null);
        binding.setWifi(item);
        binding.sbIos.setCheckedImmediatelyNoEvent(item.isSupportWifi() && item.isStatus());
        binding.executePendingBindings();
        itemView.setOnClickListener(wifiClickListener);
        binding.sbIos.setOnCheckedChangeListener(this);
        binding.sbIos.setEnabled(item.isSupportWifi());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.getWifi().setStatus(isChecked);
        wifiPresenter.setWifiSwitch(binding.getWifi().getVehicleCode(), isChecked ? 1 : 0);
    }

    private View.OnClickListener wifiClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.wifiEditActivity().from(context)
                    .setVechicleCode(binding.getWifi().getVehicleCode())
                    .setSupportWifi(binding.getWifi().isSupportWifi())
                    .setWifiName(binding.getWifi().getWifiName())
                    .setWifiPassword(binding.getWifi().getWifiPwd())
                    .start();
        }
    };
}
