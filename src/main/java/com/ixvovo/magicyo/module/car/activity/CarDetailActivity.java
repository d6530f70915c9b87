/*
 * Shows one car's details and lets the user edit them, opening other screens or dialogs from the
 * rows. onCreate reads vehicleCode from the route extras, binds three device flags to the layout
 * and requests the detail. onVehicleInfo then fills the binding and sets those flags. A photo goes
 * through a permission check, the picture dialog, PhotoPicker, an upload task, and a success event
 * on UploadEventBus, which saves the image URL and posts METHOD_CAR_IMAGE. A car type change goes
 * out with startForResult and comes back in onActivityResult. Listeners added to the two
 * singletons in onCreate are removed in onDestroy.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cytabex.yaya.support.qiniu.QiniuManager;
import com.cytabex.yaya.support.qiniu.upload.UploadEventBus;
import com.cytabex.yaya.support.qiniu.upload.UploadTaskManager;
import com.lib.util.PhotoPicker;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityCarDetailBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.common.dialog.DeleteCarDialog;
import com.ixvovo.magicyo.module.common.dialog.NumberPickerDialog;
import com.ixvovo.magicyo.module.common.dialog.NumberWheelPicker;
import com.ixvovo.magicyo.module.common.dialog.PictureChooseDialog;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 车辆详情页
 */
public class CarDetailActivity extends BaseActivity<ActivityCarDetailBinding> implements
        UploadEventBus.Listener,
        PhotoPicker.PhotoCallback,
        TitleBar.Listener,
        AppEventBroadcaster.MessageListener,
        CarTaskListener.CarDetailListener, PictureChooseDialog.PictureChooseListener,
        NumberPickerDialog.NumberPickerListener, EasyPermissions.PermissionCallbacks {

    /**
     * Identifies the storage and camera permission request; onPermissionsGranted opens the picker
     * only under this code.
     */
    private final int permissionRequestCode = 1;
    /**
     * Matched in onActivityResult to pick out the car type picker's reply from results PhotoPicker
     * also handles.
     */
    private final int vehicleClassRequestCode = 2;

    /**
     * Nothing in this class assigns it; the Router injection in onCreate fills it from the intent
     * extras. It keys the detail, type and image requests and the image event.
     */
    String vehicleCode;

    /**
     * The three dialog builders are created on first use, reused afterwards, and dismissed in
     * onDestroy if they exist.
     */
    private NumberWheelPicker.Builder menuDialog;
    private PictureChooseDialog.PictureChooseDialogBuilder pickerDialog;
    private DeleteCarDialog.DeleteCarDialogBuilder attributeDialog;
    /**
     * Created in onCreate; its replies come back to this activity through the CarDetailListener
     * methods.
     */
    private CarTaskListener vehicleUpdater;

    /**
     * These flag objects are bound to the layout once in onCreate. onVehicleInfo only calls
     * setFlag on them, and the views follow.
     */
    private ObservableFlag hasObdDevice = new ObservableFlag();
    private ObservableFlag hasTrackerDevice = new ObservableFlag();
    /**
     * True only when neither an OBD nor a tracker device was found; drives the delete-enabled
     * binding.
     */
    private ObservableFlag hasNoDevice = new ObservableFlag();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 处理路由
        Router.carDetail().inject(this, getIntent() != null ? getIntent().getExtras() : null);

        // 标题栏
        binding.titleBar.setListener(this);

        // The listener names do not follow the views. deviceHeader opens the brand list,
        // brandLabel the series list, seriesLabel the year wheel, carNumberLabel the number
        // editor, deleteCarText the delete dialog, manageText device management, carNameText the
        // name editor, vinLabel the VIN editor and deleteContainer the IMEI input.
        binding.deviceHeader.setOnClickListener(onVehicleCodeClickListener);
        binding.brandLabel.setOnClickListener(onBrandClickListener);
        binding.seriesLabel.setOnClickListener(onYearClickListener);
        binding.carPortraitText.setOnClickListener(onPhotoClickListener);
        binding.carNumberLabel.setOnClickListener(onVehicleInfoClickListener);
        binding.deleteCarText.setOnClickListener(onAttributeClickListener);
        binding.manageText.setOnClickListener(onDeviceClickListener);
        binding.carNameText.setOnClickListener(onHistoryClickListener);
        binding.vinLabel.setOnClickListener(onMaintenanceClickListener);
        binding.deleteContainer.setOnClickListener(onDriverClickListener);

        binding.tvCarType.setOnClickListener(onCarTypeClickListener);   // 车型类别

        // Binds the flag objects once; later setFlag calls in onVehicleInfo update these bindings
        // without rebinding.
        binding.setEditEnabled(hasObdDevice);
        binding.setManageEnabled(hasTrackerDevice);
        binding.setDeleteEnabled(hasNoDevice);

        // 更新任务
        vehicleUpdater = new CarTaskListener(this);
        // The detail arrives later through onVehicleInfo. Until then binding.getDetail() is null,
        // which most click listeners check for.
        vehicleUpdater.requestVehicleInfo(vehicleCode);

        // 注册事件接收
        AppEventBroadcaster.getInstance().addListener(this);
        UploadEventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialogs before the window goes away. Any builder never opened is still
        // null and is skipped.
        if (menuDialog != null) {
            menuDialog.dismiss();
        }

        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }

        if (attributeDialog != null) {
            attributeDialog.dismiss();
        }

        // 注销事件接收
        AppEventBroadcaster.getInstance().removeListener(this);
        // Mirrors the addListener calls in onCreate, so neither singleton keeps calling back into
        // a destroyed activity.
        UploadEventBus.getInstance().removeListener(this);

        super.onDestroy();
    }

    // 车辆头像
    private View.OnClickListener onPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // permissions is declared lower in the class, but field initializers all run at
            // construction, so it is set by the time anyone taps.
            if (EasyPermissions.hasPermissions(CarDetailActivity.this, permissions)) {
                showPicker();
            } else {
                // The system's answer returns through onRequestPermissionsResult, which
                // EasyPermissions turns into onPermissionsGranted or onPermissionsDenied.
                EasyPermissions.requestPermissions(CarDetailActivity.this, ResourceUtil.getString2(R.string.rotional_camera), permissionRequestCode, permissions);
            }
        }
    };

    private View.OnClickListener onVehicleCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();
            if (detail != null) {
                Router.carBrandList().from(CarDetailActivity.this)
                        .setVehicleCode(detail.getVehicleCode())
                        .setCarBrandId(detail.getBrandId()).start();
            }
        }
    };

    private View.OnClickListener onBrandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();
            // A brand id above 0 counts as a chosen brand. With brandId 0, or before the detail
            // loads, only the toast appears.
            if (detail != null && detail.getBrandId() > 0) {
                Router.carSeriesList().from(CarDetailActivity.this)
                        .setBrandId(detail.getBrandId())
                        .setSeriesId(detail.getSeriesId())
                        .setVehicleCode(detail.getVehicleCode()).start();
            } else {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.select_brand_first));
            }
        }
    };

    private View.OnClickListener onYearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (menuDialog == null) {
                // The activity is both context and listener; the chosen year comes back in
                // onItemConfirmed.
                menuDialog = new NumberWheelPicker.Builder(CarDetailActivity.this, CarDetailActivity.this);
            }
            menuDialog.show();
        }
    };

    private View.OnClickListener onVehicleInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();
            if (detail != null) {
                Router.updateCarNumberInjector().from(CarDetailActivity.this)
                        .setVehicleCode(detail.getVehicleCode()).start();
            }
        }
    };

    private View.OnClickListener onAttributeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();
            if (detail != null) {
                if (attributeDialog == null) {
                    // setCar runs after show on every tap, so the reused dialog always gets the
                    // detail currently bound.
                    attributeDialog = new DeleteCarDialog.DeleteCarDialogBuilder(CarDetailActivity.this);
                }
                attributeDialog.show();
                ((DeleteCarDialog) attributeDialog.getDialog()).setCar(detail);
            }
        }
    };

    private View.OnClickListener onDeviceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();

            // Either device may be null on its own and is passed on as is. The screen opens only
            // when getDeviceSize is above 0.
            Car.Device oD = detail != null ? detail.getObdDevice() : null;
            Car.Device tD = detail != null ? detail.getTrackerDevice() : null;

            if (detail != null && detail.getDeviceSize() > 0) {
                Router.carDeviceManage().from(CarDetailActivity.this)
                        .setVehicleCode(detail.getVehicleCode())
                        .setObdD(oD)
                        .setTrackerD(tD)
                        .setVehicleNick(detail.getVehicleNick())
                        .start();
            }
        }
    };


    private View.OnClickListener onHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Uses the injected vehicleCode rather than the detail, so this works before
            // onVehicleInfo has run. The VIN row below does the same.
            Router.updateCarNameInjector().from(CarDetailActivity.this)
                    .setVehicleCode(vehicleCode).start();
        }
    };

    private View.OnClickListener onMaintenanceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.updateCarVinInjector().from(CarDetailActivity.this)
                    .setVehicleCode(vehicleCode).start();
        }
    };

    private View.OnClickListener onDriverClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Car.Detail detail = binding.getDetail();
            // Needs both a loaded detail and a non-empty vehicle code; otherwise the tap does
            // nothing.
            if (detail != null && !TextUtils.isEmpty(detail.getVehicleCode())) {
                Router.imeiInput().from(CarDetailActivity.this).vehicleCode(detail.getVehicleCode()).type(1).start();
            }
        }
    };

    // 车型类别
    private View.OnClickListener onCarTypeClickListener = v -> {
        Car.Detail detail = binding.getDetail();
        if (detail != null) {
            // The picker opens in return-result mode with the current type preselected. The choice
            // returns through onActivityResult under vehicleClassRequestCode.
            Router.carTypeSelectInjector().from(this).setFromCarDetail(true).setVehicleClass(detail.getCarType()).startForResult(vehicleClassRequestCode);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker sees every result first, whatever the request code or result code, before the
        // car type check below.
        PhotoPicker.handleResult(this, requestCode, resultCode, data);
        // Acts only on an OK result from the car type picker that carries key_vehicle_class. The
        // default 1 is never used because hasExtra is checked first. For example, a returned class
        // of 3 calls requestTravelList(vehicleCode, 3).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == vehicleClassRequestCode && data != null) {
                if (data.hasExtra("key_vehicle_class")) {
                    int type = data.getIntExtra("key_vehicle_class", 1);
                    vehicleUpdater.requestTravelList(vehicleCode, type);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 首先判断是否被允许所有权限
        if (requestCode == permissionRequestCode && perms.size() == permissions.length) {
            // perms holds only the granted entries. If the camera alone is granted, the size is 1,
            // not 2, and the picker stays closed.
            showPicker();
        }
    }

    @Override
    public void onPhotoCancel() {

    }

    @Override
    public void onPhotoFail() {

    }

    /**
     * A denial, a cancelled photo or a failed photo leaves the screen unchanged.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * 设置照片
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Lazily builds the picture dialog with this activity as listener, so its choices arrive at
     * onCamera or onGallery.
     */
    private void showPicker() {
        if (pickerDialog == null) {
            pickerDialog = new PictureChooseDialog.PictureChooseDialogBuilder(this, this);
        }
        pickerDialog.show();
    }

    @Override
    public void onCamera() {
        // Camera and gallery use the same 140, 140 arguments. Both report back to onPhotoResult
        // through this callback.
        PhotoPicker.takePhoto(this, 140, 140, this);
    }

    @Override
    public void onGallery() {
        PhotoPicker.pickPhoto(this, 140, 140, this);
    }

    @Override
    public void onPhotoResult(String filePath) {
        Logger.log(filePath);
        // The upload runs asynchronously. Its outcome arrives later through UploadEventBus in
        // onEvent, not here.
        UploadTaskManager.UploadTask task = new UploadTaskManager.UploadTask(true, 0, filePath);
        QiniuManager.getInstance().getUploadTaskManager().upload(task);
    }

    @Override
    public void onEvent(UploadTaskManager.UploadEvent message) {
        // Only success events are handled. Any success event that reaches this listener is applied
        // to this car.
        if (message instanceof UploadTaskManager.UploadEvent.SuccessEvent) {
            UploadTaskManager.UploadTask task = message.getTask();
            Logger.log(task.getUpload().getImageUrl());
            Car.Detail detail = binding.getDetail();
            if (detail != null) {
                detail.setVehicleImg(task.getUpload().getImageUrl());
            }
            // Besides updating the local detail, posts the new URL so CarManageActivity can update
            // the row for this vehicleCode, then saves it through vehicleUpdater.
            EventBus.getInstance().post("METHOD_CAR_IMAGE", vehicleCode, task.getUpload().getImageUrl());
            vehicleUpdater.updateVehicle(vehicleCode, task.getUpload().getImageUrl());
        }
    }

    @Override
    public void onItemConfirmed(String year, Object data) {

        Car.Detail detail = binding.getDetail();

        // Picking the year already shown, for example "2018" again, sends nothing. The local year
        // is set only if requestWifiInfo returns without throwing.
        if (detail != null && !year.equals(detail.getYear())) {
            try {
                vehicleUpdater.requestWifiInfo(detail.getVehicleCode(), year);
                detail.setYear(year);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onVehicleInfo(Car.Detail.Response response) {
        // 车辆信息
        binding.setDetail(response.getData());
        // Assumes the response carries data; the title shows the vehicle nickname.
        binding.titleBar.setTitle(response.getData().getVehicleNick());

        // 设备信息
        Car.Device obdDevice = null;
        Car.Device trackerDevice = null;
        // Keeps the device with devType 1 as OBD and the one with devType 6 as tracker, and
        // ignores other types. If two share a type, the later one in the list wins.
        for (Iterator<Car.Device> item = response.getData().getDevicesList().iterator(); item.hasNext(); ) {
            Car.Device device = item.next();
            if (device.getDevType() == 1) {
                obdDevice = device;
            } else if (device.getDevType() == 6) {
                trackerDevice = device;
            }
        }
        binding.setDevice(obdDevice);
        hasObdDevice.setFlag(obdDevice != null);
        binding.setTrackerDevice(trackerDevice);
        hasTrackerDevice.setFlag(trackerDevice != null);
        // Derived from the two flags just set. For example, a tracker only gives OBD false,
        // tracker true and no-device false.
        hasNoDevice.setFlag(!hasObdDevice.getFlag() && !hasTrackerDevice.getFlag());
    }

    public void onError(String value) {
        // Errors and failures are only logged; the screen keeps whatever it showed before.
        Logger.log(value);
    }

    public void onFailure(String value) {
        Logger.log(value);
    }

    @Override
    public void onText(String vehicleCode) {
        // Compares against the loaded detail's code, so it relies on onVehicleInfo having already
        // run. A match closes this screen.
        if (binding.getDetail().getVehicleCode().equals(vehicleCode)) {
            finish();
        }
    }

    @Override
    public void onMessage(String code) {
        // Any message reloads the detail for this screen's vehicleCode; the code argument is not
        // checked.
        vehicleUpdater.requestVehicleInfo(vehicleCode);
    }

}
