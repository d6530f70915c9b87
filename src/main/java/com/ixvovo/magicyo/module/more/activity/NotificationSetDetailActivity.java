/*
 * Shows one vehicle's dynamic-alert settings, identified by the vehicleCode and title extras.
 * onCreate adds a Type1 header row switched off and then calls queryFenceStatus.
 * DynamicSetCallback stamps the vehicle code on each returned setting, loads the settings into the
 * adapter, and caches the adapter's mileage value as speed. Holders reach the activity through
 * CarDynamicSetHolder.Host: they hand over the speed input, read the speed converted for the unit
 * setting, and switch all settings on or off. Leaving is blocked with a toast while the entered
 * speed is below the minimum for the current unit.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.http.okhttp.HttpTask;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.lib.util.StringUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.NotificationSetDetailBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.CarDynamicSet;
import com.ixvovo.magicyo.module.car.adapter.CarListAdapter;
import com.ixvovo.magicyo.module.car.holder.CarDynamicSetHolder;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.activity.BaseTitleActivity;
import com.ixvovo.magicyo.module.common.http.WeakTaskCallback;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.tools.CoordinateTransform;
import com.jaltato.annotation.Router;

public class NotificationSetDetailActivity extends BaseTitleActivity<NotificationSetDetailBinding> implements BaseHttpCallback.RecyclerViewProvider, CarDynamicSetHolder.Host {
    private CarListAdapter adapter;
    /**
     * Both injected by Router in onCreate; title labels the title bar and vehicleCode keys the
     * request.
     */
    String vehicleCode;
    String title;
    /**
     * Set from adapter.getMileageValue when the settings arrive; null before that.
     */
    private String speed;
    private CarDynamicSet.ResponseList dynamicSetList;
    /**
     * Supplied by a holder through setValueHolder. onBackPressed skips the speed check while this
     * is null.
     */
    private ObservableString speedInput;


    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void setValueHolder(ObservableString holder) {
        speedInput = holder;
    }

    @Override
    public String getValue() {
        // With unit type 2, the stored value is converted with kmToMile; for "100" the result is
        // the string form of kmToMile(100f). Any parse failure, including speed still being null,
        // yields an empty string.
        String result = speed;
        if (CountrySettings.getInstance().getUnitType() == 2) {
            try {
                result = "" + CoordinateTransform.kmToMile(Float.parseFloat(speed));
            } catch (Exception e) {
                e.printStackTrace();
                result = "";
            }
        }
        return result;
    }
    @Override
    public void setOnState2(boolean b) {
        // The adapter receives the negation, so setOnState2(true) switches every setting off and
        // false switches them on.
        adapter.setAllDynamicOnState(!b);
    }

    @Override
    public void onLeftClick() {
        // Routed through onBackPressed so the title-bar button gets the same speed check as the
        // system back key.
        onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_set_detail;
    }

    @Override
    protected TitleBar getTitleBar() {
        return binding.titleBar;
    }

    @Override
    public void onBackPressed() {
        // The minimum is 31 for unit type 2 and 50 otherwise. For example, with another unit type,
        // an entry of "40" shows overspeed_tip and keeps the screen open, while "50" or an empty
        // field lets it close.
        if (speedInput != null && !TextUtils.isEmpty(speedInput.getText()) &&
                StringUtil.parseDoubleSafe(speedInput.getText()) < (CountrySettings.getInstance().getUnitType() == 2 ? 31.0 : 50.0)) {
            ToastUtil.showToast(R.string.overspeed_tip);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setTitle and the request, since both read injected fields.
        Router.injectNotificationDetail().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setTitle(title);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(null);
        adapter = new CarListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        CarDynamicSet.Type1 dynamicSet = new CarDynamicSet.Type1();
        // The header starts switched off, and the fetched settings are added after it.
        dynamicSet.setOnState(false);
        adapter.addHeader(dynamicSet);
        ApiRegistry.getInstance().getFenceApi().queryFenceStatus(vehicleCode, new DynamicSetCallback(this));

    }

    /**
     * Reads the activity through target.get and does nothing when that returns null.
     */
    private static class DynamicSetCallback extends WeakTaskCallback<NotificationSetDetailActivity> {
        public DynamicSetCallback(NotificationSetDetailActivity target) {
            super(target);
        }

        @Override
        public void handleSuccess(HttpTask task, Object object) {
            super.handleSuccess(task, object);
            NotificationSetDetailActivity activity = target.get();
            if (activity != null) {
                CarListAdapter adapter = activity.adapter;
                // Only getDynamicSet responses are handled.
                if (adapter != null && task.getMethodName().equals("getDynamicSet")) {
                    activity.dynamicSetList = (CarDynamicSet.ResponseList) object;
                    if (activity.dynamicSetList.size() > 0) {
                        for (CarDynamicSet dynamicSet: activity.dynamicSetList.getData()) {
                            // Each setting is tagged with this screen's vehicle code before
                            // display.
                            dynamicSet.setVehicleCode(activity.vehicleCode);
                        }
                        adapter.setItems(activity.dynamicSetList.getData());
                    }
                    // speed is read even when the response was empty, so it reflects whatever rows
                    // the adapter holds at that point.
                    activity.speed = adapter.getMileageValue();
                }
            }
        }

    }

}
