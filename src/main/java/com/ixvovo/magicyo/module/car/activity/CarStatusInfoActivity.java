/*
 * Shows a vehicle's status page: coolant temperature, battery voltage, fault and normal item
 * lists, remaining fuel and an overall status line. onCreate injects the intent extras, takes a
 * CarHomeInfo from homeInfoExtra and draws it with refreshCarStatus. Pull-to-refresh and the
 * "setOliInfo" event both go through onRefresh, whose CarIndexCallback replaces carHomeInfo and
 * draws it again. carHomeInfo is the shared state read by rendering, refresh and the edit-oil
 * button; onRefresh and that button do nothing while it is null.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.http.okhttp.HttpTask;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.bar.StatusBarHelper;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.CarStatusInfoBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.common.view.CarStatusItemView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows one vehicle's coolant, battery, fault and fuel state; data comes from the launching intent
 * and is reloaded through onRefresh or a "setOliInfo" event.
 */
public class CarStatusInfoActivity extends BaseActivity<CarStatusInfoBinding> implements RefreshLoadMoreLayout.Listener, TitleBar.Listener, EventBus.EventListener {

    /**
     * The data currently on screen; each successful refresh replaces it as a whole.
     */
    private CarHomeInfo carHomeInfo;
    /**
     * Holds the fault count for the layout, which binds it through setStatus; refreshCarStatus
     * sets it on every render.
     */
    private ObservableInt faultCounter = new ObservableInt();

    /**
     * Raw extra that onCreate reads after the injector call; it is used only if it is a
     * CarHomeInfo.
     */
    Serializable homeInfoExtra;

    /**
     * Each row gets the whole carHomeInfo plus one fault entry, and is laid out full width at
     * content height.
     */
    private CarStatusItemView createFaultView(CarHomeInfo.FaultList faultInfo) {
        CarStatusItemView statusItem = new CarStatusItemView(this);
        statusItem.setCarHomeInfo(carHomeInfo);
        statusItem.setFaultList(faultInfo);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        statusItem.setLayoutParams(params);
        return statusItem;

    }

    private void showNormalFaults(List<CarHomeInfo.FaultList> fault) {
        //首个View不舍去
        if (binding.normalGroup.getChildCount() > 1) {
            // For example, with 4 children this removes indices 1 to 3, so repeated refreshes do
            // not stack up old rows.
            binding.normalGroup.removeViewsInLayout(1, binding.normalGroup.getChildCount() - 1);
        }
        for (CarHomeInfo.FaultList faultList : fault) {
            binding.normalGroup.addView(createFaultView(faultList));
        }
    }

    /**
     * Same rebuild as showNormalFaults, but on the exception group.
     */
    private void showFaultItems(List<CarHomeInfo.FaultList> fault) {
        //首个View不舍去
        if (binding.exceptionGroup.getChildCount() > 1) {
            binding.exceptionGroup.removeViewsInLayout(1, binding.exceptionGroup.getChildCount() - 1);
        }
        for (CarHomeInfo.FaultList faultList : fault) {
            binding.exceptionGroup.addView(createFaultView(faultList));
        }
    }

    private void logTag() {
        // The edit-oil click opens the oil adjustment route with the vehicle code and current
        // mileage. It is ignored until carHomeInfo has been set.
        binding.imgEditOil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carHomeInfo != null) {
                    Router.adjustOil().from(CarStatusInfoActivity.this)
                            .setVehicleCode(carHomeInfo.getVehicleCode())
                            .setNowMile(carHomeInfo.getNowMile())
                            .start();

                }
            }
        });

    }

    /**
     * Requires a non-null carHomeInfo, since its getters are called without checks. Car states 0,
     * 2 and 3 blank out the time, coolant and voltage readings.
     */
    private void refreshCarStatus() {
        binding.setCarHomeInfo(carHomeInfo);

        int carStatus = carHomeInfo.getCarState();
        CarHomeInfo.CoolantTemperature coolTemp = carHomeInfo.getCoolantTemperature();
        binding.setCoolantTemperature(coolTemp);
        binding.setVoltage(carHomeInfo.getVoltage());
        binding.imgAlarmErrorTempr.setVisibility(coolTemp != null && coolTemp.isError() ? View.VISIBLE : View.GONE);
        binding.imgAlarmErrorTempr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.wrong_tempe);
            }
        });

        // The header time is the phone's clock at render time, not a time taken from the data.
        if (carStatus == 0 || carStatus == 2 || carStatus == 3) {
            binding.tvUpdateTime.setText("--");
        } else {
            SimpleDateFormat dateFormat = new SimpleDateFormat(ResourceUtil.getString2(R.string.car_status_update_time_format));
            binding.tvUpdateTime.setText(ResourceUtil.getString2(R.string.car_status_update_time) + " " + dateFormat.format(new Date(System.currentTimeMillis())));
        }

        // Ends up holding the newest reading time among the values shown, and 0 means none. For
        // example, coolant at 1000 and voltage at 2000 gives 2000.
        long timeStamp = 0;
        //水温
        if (coolTemp == null || carStatus == 0 || carStatus == 2 || carStatus == 3 || coolTemp.isError()) {
            binding.txtCoolantTemp.setText("--");
            binding.txtCoolRealValue.setText("--℃");
        } else if (coolTemp.getValue() < -30.0f || coolTemp.getValue() > 130f || coolTemp.isError()) {
            binding.txtCoolantTemp.setText("--");
            binding.txtCoolRealValue.setText("--℃");
        } else {
            // isFault picks the exception or normal label, while the numeric value is still shown.
            binding.txtCoolantTemp.setText(coolTemp.isFault() ?
                    R.string.exception : R.string.normal);
            binding.txtCoolRealValue.setText(String.format(ResourceUtil.getString2(R.string.cool_tem), coolTemp.getValue()));
            timeStamp = coolTemp.getTime();
        }

        //蓄电池
        CarHomeInfo.Voltage ele = carHomeInfo.getVoltage();
        binding.imgAlarmErrorElec.setVisibility(ele != null && ele.isError() ? View.VISIBLE : View.GONE);
        binding.imgAlarmErrorElec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(R.string.wrong_tempe);
            }
        });

        if (ele == null || carStatus == 0 || carStatus == 2 || carStatus == 3 || ele.isError()) {
            binding.txtVoltage.setText("--");
            binding.txtVoltageRealValue.setText("--V");
        } else {
            binding.txtVoltage.setText(ele.isFault() ? R.string.exception : R.string.normal);
            binding.txtVoltageRealValue.setText(String.format(ResourceUtil.getString2(R.string.ele_voltage), ele.getValue()));
            // Keeps whichever of the coolant and voltage times is later.
            if (ele.getTime() > timeStamp) timeStamp = ele.getTime();
        }
        // With no usable reading, the second time line shows "--" instead of a date.
        if (timeStamp > 0) {
            DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
            Date date = new Date(timeStamp);
            binding.tvUpdateTime1.setText(ResourceUtil.getString2(R.string.latest_update_time) + " " + format.format(date));
        } else {
            binding.tvUpdateTime1.setText("--");
        }


        // true selects fault entries and false selects normal entries, for both the counts here
        // and the lists below.
        int faultCount = carHomeInfo.getFaultSizeInList(true);
        int normalCount = carHomeInfo.getFaultSizeInList(false);
        faultCounter.setValue(faultCount);
        //故障信息
        if (faultCount > 0) {
            binding.exceptionGroup.setVisibility(View.VISIBLE);
            binding.txtExcepTitle.setText(String.format(ResourceUtil.getString2(R.string.fault_num_format), faultCount));
            showFaultItems(carHomeInfo.getFaultList(true));
        } else {
            binding.exceptionGroup.setVisibility(View.GONE);
        }
        //正常项
        if (normalCount > 0) {
            binding.normalGroup.setVisibility(View.VISIBLE);
            // When faults exist, the header shows the normal count; otherwise it says that all
            // items are normal.
            if (faultCount > 0)
                binding.txtNormalTitle.setText(String.format(ResourceUtil.getString2(R.string.normal_num_format), normalCount));
            else
                binding.txtNormalTitle.setText(R.string.normal_all);
            showNormalFaults(carHomeInfo.getFaultList(false));
        } else {
            binding.normalGroup.setVisibility(View.GONE);
        }

        //剩余油量
        if (carHomeInfo.getLife() < 0) {
            binding.txtLife.setText("--%");
            binding.txtLife.setTextColor(ResourceUtil.getColor2(android.R.color.black));

        } else {
            BindingAdapters.setText(binding.txtLife, String.format(ResourceUtil.getString2(R.string.oil_percent_format), String.valueOf(carHomeInfo.getLife())));

            // The threshold is 20: a life of 19 is drawn in the error color and 20 in the accent
            // color.
            int colorID = carHomeInfo.getLife() >= 20 ? R.color.colorAccent : R.color.error;
            binding.txtLife.setTextColor(ResourceUtil.getColor2(colorID));
        }

        //车辆状态
        int exceptionCount = carHomeInfo.getExceptionCount();
        // Text and color come from the same three inputs, so they always describe the same state.
        binding.txtStatus.setText(CarHomeInfo.CarStatusFormatter.getHomeStatusText(exceptionCount, faultCount, carHomeInfo.getCarState()));
        binding.txtStatus.setTextColor(CarHomeInfo.CarStatusFormatter.getHomeStatusColor(exceptionCount, faultCount, carHomeInfo.getCarState()));

    }

    @Override
    public void onEvent(String tag, Object param, Object extra) {
        // Only "setOliInfo" is acted on; any other tag is ignored.
        switch (tag) {
            case "setOliInfo":
                onRefresh();//根据车辆信息id获取车辆信息
                break;
        }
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
    protected int getLayoutId() {
        return R.layout.activity_car_status_info;
    }

    @Override
    public void initStatusBar() {
        StatusBarHelper.setStatusBar(this, true, android.R.color.transparent, false);
    }

    //根据车辆信息id获取车辆信息
    @Override
    public void onRefresh() {
        // Without carHomeInfo there is no vehicle code to query, so nothing is sent and the
        // refresh is left to the layout.
        if (carHomeInfo != null) {
            ApiRegistry.getInstance().getFenceApi().fetchFenceStatus(carHomeInfo.getVehicleCode(), new CarIndexCallback(this));

        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the activity has no intent, the injector is given null instead of extras.
        Router.carStatusInfoInjector().inject(this, getIntent() != null
                ? getIntent().getExtras() : null);

        // This runs before the refresh layout is set up, so canRefresh below already knows whether
        // data arrived.
        if (homeInfoExtra != null && homeInfoExtra instanceof CarHomeInfo) {
            carHomeInfo = (CarHomeInfo) homeInfoExtra;
            refreshCarStatus();
        }

        binding.titleBar.setListener(this);
        binding.setStatus(faultCounter);
        // Refresh is enabled only when data arrived, because onRefresh needs carHomeInfo.
        binding.refreshLayout.setup(new RefreshLoadMoreLayout.Builder(this)
                //有车辆信息时才启用加载
                .canRefresh(carHomeInfo != null)
                .canLoadMore(false));

        // Paired with removeListener in onDestroy, so the bus stops holding this activity.
        EventBus.getInstance().addListener(this);//监听eventBus
        logTag();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Static, so its only link to the activity is the one handed to BaseHttpCallback. The activity
     * is fetched through getView, and the work is skipped when that returns null.
     */
    private static class CarIndexCallback extends BaseHttpCallback<CarStatusInfoActivity> {

        public CarIndexCallback(CarStatusInfoActivity target) {
            super(target);
        }

        @Override
        public void handleSuccess(HttpTask task, Object result) {
            CarStatusInfoActivity srcActivity = getView();
            if (srcActivity != null) {
                // Dispatches on the request's method name; only "getCarIndex" results are handled.
                switch (task.getMethodName()) {
                    case "getCarIndex":
                        CarHomeInfo.Response response = (CarHomeInfo.Response) result;
                        srcActivity.carHomeInfo = response.getData();
                        srcActivity.refreshCarStatus();

                        // Stops the pull-to-refresh indicator only after the new data has been
                        // drawn.
                        srcActivity.binding.refreshLayout.stopRefresh();
                        break;

                }
            }

        }

    }

}
