/*
 * Calls device API endpoints with this presenter as the callback and dispatches each result by
 * endpoint name to the host screen that getView() returns; host-specific calls are made only when
 * that host is the expected type and are skipped otherwise. Cancelled tasks are ignored after the
 * base handler runs. Success on resetPwd, modifyImportantInfo and userInfoUpdate closes the host
 * through finishView(), and getVehicleList refills the base adapter.
 */
package com.ixvovo.magicyo.module.more.presenter;

import android.graphics.Point;
import android.view.View;

import com.http.okhttp.HttpTask;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.bind.activity.SetCarnameActivity;
import com.ixvovo.magicyo.module.car.activity.CarTypeSelectActivity;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.login.activity.ResetPasswordActivity;
import com.ixvovo.magicyo.module.more.activity.FeedbackActivity;

/**
 * One HTTP callback shared by several screens. Results are routed by the task's endpoint name and
 * by the runtime type of the host returned from getView().
 */
public class UserInfoPresenter extends BaseHttpCallback {

    private ApiRegistry apiManager = ApiRegistry.getInstance();

    public UserInfoPresenter(Object hostView) {
        super(hostView);
    }

    /**
     * Returns null unless the current host is a FeedbackActivity, so callers must check before
     * use.
     */
    private FeedbackActivity getFeedbackActivity() {
        FeedbackActivity obj = null;
        Object object = getView();
        if (object != null && object instanceof FeedbackActivity) {
            obj = (FeedbackActivity) object;
        }
        return obj;
    }

    @Override
    public void handleFailure(HttpTask task, int statusCode, String error) {
        // The base failure handling runs even for cancelled tasks; only the screen-specific
        // handling below is skipped.
        super.handleFailure(task, statusCode, error);
        if (task.isCanceled()) {
            return;
        }
        Object object = getView();
        // Results are routed by the task's endpoint name.
        String tag = task.getMethodName();
        if (tag.equals("modifyImportantInfo")) {

        } else if (tag.equals("resetPwd")) {
            if (object != null && object instanceof ResetPasswordActivity) {
                ResetPasswordActivity activity = (ResetPasswordActivity) object;
                activity.getBinding().errorTip.setVisibility(View.VISIBLE);
                // A status of -1 shows the generic system error text; any other status shows the
                // error string passed in.
                if (statusCode == -1) {
                    activity.getBinding().errorTip.setText(R.string.system_error_tip);
                } else {
                    activity.getBinding().errorTip.setText(error);
                }
            }
        } else if (tag.equals("userAddCar")) {
            if (object != null) {
                // Add-car failures go to whichever of the two screens is the host; any other host
                // type gets nothing.
                if (object instanceof SetCarnameActivity) {
                    ((SetCarnameActivity) object).onStatusChanged(statusCode, error);
                } else if (object instanceof CarTypeSelectActivity) {
                    ((CarTypeSelectActivity) object).onBindResult(statusCode, error);
                }
            }
        }
    }

    @Override
    public void handleSuccess(HttpTask task, Object result) {
        super.handleSuccess(task, result);
        if (task.isCanceled()) {
            return;
        }
        Object object = getView();
        String tag = task.getMethodName();
        // The result is cast by endpoint name, so each name must carry its matching response type
        // or the cast throws.
        if (tag.equals("getUserInfo")) {
            if (object != null && object instanceof UserInfoView) {
                ((UserInfoView) object).onUserInfoLoaded((UserInfo.Response) result);
            }
        } else if (tag.equals("userInfoUpdate")) {
            // reload() only calls finishView(), so a successful update closes the host.
            reload();
        } else if (tag.equals("resetPwd")) {
            ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.reset_password_success));
            finishView();
        } else if (tag.equals("modifyImportantInfo")) {
            ToastUtil.showSuccessToast(ResourceUtil.getString2(R.string.modify_success));
            finishView();
        } else if (tag.equals("getVehicleList")) {
            // The list is shown through the base adapter whatever the host type is.
            Car.ResponseList response = (Car.ResponseList) result;
            showVehicleList(response);
        } else if (tag.equals("userAddCar")) {
            Car.Response response = (Car.Response) result;
            if (object != null) {
                if (object instanceof SetCarnameActivity) {
                    ((SetCarnameActivity) object).handleCarResponse(response);
                } else if (object instanceof CarTypeSelectActivity) {
                    ((CarTypeSelectActivity) object).handleCarResponse(response);
                }
            }
        } else if (tag.equals("sendMsg")) {
            // A successful feedback send closes the feedback screen when it is the host.
            FeedbackActivity activity = getFeedbackActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    ///将获取到的车辆列表显示出来
    protected void showVehicleList(Car.ResponseList response) {
        // Does nothing when the base callback has no adapter; otherwise the list is rebuilt from
        // scratch, header first.
        LoadingEmptyAdapter adapter = getBaseAdapter();
        if (adapter != null) {
            adapter.clear();
            // The header goes in before the items or the empty view, so it shows even when the
            // list is empty.
            adapter.addHeader(new Event(1));
            if (response.size() > 0) {
                adapter.addItems(response.getData());
            } else {
                Point size = DensityUtil.getScreenSize(MApplication.getContext());
                // The empty view height is the screen height minus 120dp converted by dp2px: on a
                // 1920-pixel-tall screen at density 3.0, 1920 - 360 = 1560 pixels.
                adapter.setEmpty(new EmptyItem(0, 2, size.y - DensityUtil.dp2px(MApplication.getContext(), 120.0F)));
            }
        }
    }

    /**
     * Implemented by a host screen that wants the getUserInfo result; other hosts do not receive
     * it.
     */
    public interface UserInfoView {
        void onUserInfoLoaded(UserInfo.Response response);
    }

    public void updateNickname(String veId) {
        // Sends only the first of five values, the rest as null.
        requestByFive(veId, null, null, null, null);
    }

    public void requestByTypedParams(String key, int deductionWay, String payTime, int payAmount) {
        this.apiManager.getDeviceApi().queryDeviceByPage(key, deductionWay, payTime, payAmount, this);
    }

    public void requestByPair(String veId, String nickName) {
        this.apiManager.getDeviceApi().fetchDeviceByName(veId, nickName, this);
    }

    public void resetPassword(String deviceId, String deviceName, String thirdParam, String vehicleId) {
        // The arguments reach registerDevice as vehicleId, deviceName, thirdParam, deviceId, not
        // in this method's parameter order.
        this.apiManager.getDeviceApi().registerDevice(vehicleId, deviceName, thirdParam, deviceId, this);
    }

    public void requestByFive(String param1, String param2, String param3, String param4, String param5) {
        apiManager.getDeviceApi().registerDeviceWithInfo(param1, param2, param3, param4, param5, this);
    }

    protected void reload() {
        finishView();
    }

    public void register() {
        // Same removeDevices call as unregister(); both pass this presenter to the device API.
        this.apiManager.getDeviceApi().removeDevices(this);
    }

    public void unregister() {
        this.apiManager.getDeviceApi().removeDevices(this);
    }
}
