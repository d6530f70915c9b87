/*
 * Shows a list of Wi-Fi entries in a RecyclerView. onCreate sets up the list and adapter, asks
 * CarTaskListener to load the data, and registers with the app's EventBus. The data arrives
 * through onWifiInfo or onWifiFailed. A "setWifiInfo" event carries an id and a Wifi object, which
 * the adapter updates in place. onDestroy unregisters from the EventBus.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.WifiActivityBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.more.adapter.DeviceListAdapter;

/**
 * wifi信息
 */
public class WifiActivity extends BaseActivity<WifiActivityBinding> implements TitleBar.Listener, EventBus.EventListener, CarTaskListener.WifiListener {

    private CarTaskListener wifiPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi;
    }

    private DeviceListAdapter wifiAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        wifiAdapter = new DeviceListAdapter(this);
        binding.recycler.setItemAnimator(null);
        binding.recycler.setAdapter(wifiAdapter);
        wifiPresenter = new CarTaskListener(this);
        wifiPresenter.loadWifi();
        // The listener is registered here and removed in onDestroy, so the two calls must stay
        // paired.
        EventBus.getInstance().addListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onWifiInfo(Wifi.Response response) {
        // Received items are appended first. If the response size is zero or less, the list is
        // then cleared and a single EmptyItem placeholder is shown instead.
        wifiAdapter.addItems(response.getData());
        if (response.size() <= 0) {
            wifiAdapter.clear();
            wifiAdapter.addItem(new EmptyItem(0, 6, -1));
        }
    }

    @Override
    public void onWifiFailed(int errorCode, String message) {
        // A failure replaces any items already shown with the same EmptyItem placeholder used for
        // an empty response; errorCode and message are not shown.
        wifiAdapter.clear();
        wifiAdapter.addItem(new EmptyItem(0, 6, -1));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, so the event bus keeps no reference to a destroyed
        // activity.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(String source, Object event, Object data) {
        // Events from other sources are ignored. For this source, event must be the String id and
        // data must be a Wifi, or the casts throw ClassCastException.
        if (source.equals("setWifiInfo")) {
            String wifiId = (String) event;
            Wifi wifi = (Wifi) data;
            wifiAdapter.updateWifi(wifiId, wifi);
        }
    }

}
