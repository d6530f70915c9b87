/*
 * Lists the OBD and tracker devices passed in by the route and lets the user unbind each one.
 * onCreate binds each present device and wires its menu, or hides its section when the device is
 * absent. A tap on a menu's right item opens a shared confirm dialog tagged with a type. The
 * dialog calls back onUnbind, which sends the device code through deviceService and hides that
 * section. The screen closes once both sections are hidden.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityCarDeviceManageBinding;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.car.dialog.UnbindConfirmDialog;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

public class CarDeviceManageActivity extends BaseActivity<ActivityCarDeviceManageBinding> implements TitleBar.Listener,
        UnbindConfirmDialog.Callback {

    String title, vehicleCode;

    /**
     * Cast to Car.Device in onCreate; null means the car has no device of that kind.
     */
    Parcelable obdDevice, extraParcel, trackerDevice;

    private UnbindConfirmDialog unbindDialog;

    private CarTaskListener deviceService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_device_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理路由
        Router.carDeviceManage().inject(this, getIntent() != null ? getIntent().getExtras() : null);

        // 标题栏
        binding.titleBar.setListener(this);
        binding.titleBar.setTitle(title);

        if (obdDevice != null) {
            Car.Device device = (Car.Device) obdDevice;
            binding.setDevice(device);
            binding.obdMenuLayout.findViewById(R.id.smMenuViewRight).setOnClickListener(onObdUnbindClickListener);
            binding.deleteObdImage.setOnClickListener(onObdToggleClickListener);
        } else {
            // Hiding the absent section matters later: finishIfNoDevice treats a hidden section as
            // removed.
            binding.obdMenuLayout.setVisibility(View.GONE);
        }

        if (trackerDevice != null) {
            Car.Device device = (Car.Device) trackerDevice;
            binding.setTrackerDevice(device);
            binding.trackerMenuLayout.findViewById(R.id.smMenuViewRight).setOnClickListener(onTrackerUnbindClickListener);
            binding.deleteTrackerImage.setOnClickListener(onTrackerToggleClickListener);
        } else {
            binding.trackerMenuLayout.setVisibility(View.GONE);
        }

        deviceService = new CarTaskListener(this);

    }

    private View.OnClickListener onObdUnbindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showUnbindDialog(1);
        }
    };

    private View.OnClickListener onTrackerUnbindClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showUnbindDialog(2);
        }
    };

    private View.OnClickListener onObdToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.obdMenuLayout.toggle();
        }
    };

    private View.OnClickListener onTrackerToggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.trackerMenuLayout.toggle();
        }
    };

    /**
     * Type 1 means the OBD device and 2 the tracker, as matched in onUnbind. The dialog is reused,
     * and the type is updated even when it is already showing.
     */
    private void showUnbindDialog(final int type) {
        if (unbindDialog == null) {
            unbindDialog = new UnbindConfirmDialog(this, this);
        }
        unbindDialog.setType(type);
        if (!unbindDialog.isShowing()) {
            unbindDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the dialog so it does not outlive the window.
        logTag();
    }

    private void logTag() {
        if (unbindDialog != null) {
            unbindDialog.dismiss();
            unbindDialog = null;
        }
    }

    @Override
    public void onUnbind(int type) {
        // Reads the device code from the binding set in onCreate. This callback only comes from a
        // menu that was wired because that device existed.
        switch (type) {
            case 1:
                deviceService.bindDeviceToCar(vehicleCode, binding.getDevice().getDeviceCode());
                binding.obdMenuLayout.setVisibility(View.GONE);
                finishIfNoDevice();
                break;
            case 2:
                deviceService.bindDeviceToCar(vehicleCode, binding.getTrackerDevice().getDeviceCode());
                binding.trackerMenuLayout.setVisibility(View.GONE);
                finishIfNoDevice();
                break;
            default:
                break;
        }
    }

    private void finishIfNoDevice() {
        // Suppose the car had only an OBD device; the tracker section was hidden in onCreate, so
        // unbinding the OBD closes the screen at once. With both devices, the first unbind leaves
        // the screen open.
        if (binding.obdMenuLayout.getVisibility() != View.VISIBLE &&
                binding.trackerMenuLayout.getVisibility() != View.VISIBLE) {
            finish();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }
}
