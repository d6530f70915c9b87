/*
 * Lets the user choose car or motorcycle for a vehicle, then either returns that choice to the
 * caller or submits it through UserInfoPresenter. In return mode the next button sends
 * key_vehicle_class back as the result. Otherwise the presenter request is made, and
 * handleCarResponse either shows a BindDialog or opens the after-creation screen for a result. A
 * RESULT_OK from that screen, a dialog cancel, or the title bar's right action closes this screen
 * with RESULT_OK.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Intent;
import android.os.Bundle;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectCarTypeActivityBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.bind.dialog.BindDialog;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class CarTypeSelectActivity extends BaseActivity<SelectCarTypeActivityBinding>
        implements TitleBar.Listener, BindDialog.Listener {
    /**
     * Matches case 1 in onActivityResult.
     */
    private final int requestCode = 1;

    String vehicleCode;
    /**
     * 1 means car and 6 means motorcycle; onCreate replaces a value of 0 or less from the extras
     * with 1.
     */
    int vehicleClass;

    /**
     * When true, this screen returns the chosen class instead of calling the presenter, and the
     * right title action is hidden.
     */
    boolean returnResult;

    /**
     * A value of 1 shows the bind dialog after a response; other values open the manual
     * device-code screen.
     */
    int selectType;

    private UserInfoPresenter presenter;
    private Car.Response carResponse;
    private BindDialog bindDialog;

    private void showBindDialog() {
        // The dialog is created once and then reused; its listener is set again on every call, and
        // show is skipped if it is already visible.
        if (bindDialog == null) {
            bindDialog = new BindDialog(this);
        }
        bindDialog.setListener(this);
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }

    private void dismissBindDialog() {
        if (bindDialog != null) {
            bindDialog.dismiss();
            bindDialog = null;
        }
    }

    public void onBindResult(int resultCode, String feedbackID) {

    }

    /**
     * The response is stored so that logTag can open the next screen later from the dialog path.
     */
    public void handleCarResponse(Car.Response response) {
        carResponse = response;
        if (selectType == 1) {
            showBindDialog();
        } else {
            Router.afterCarCreated().from(this)
                    .withVehicleCode(response.getData().getVehicleCode())
                    .withType(selectType)
                    .startForResult(requestCode);
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Submits class 1 whatever radio is checked, notifies MainActivity through the event bus,
        // opens the main page and closes with RESULT_OK.
        presenter.requestByTypedParams(vehicleCode, -1, null, 1);
        EventBus.getInstance().post(MainActivity.class.getName(), 1, null);
        Router.mainPage().from(this).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_car_type;
    }

    /**
     * Reads carResponse, so it depends on handleCarResponse having run first.
     */
    @Override
    public void logTag() {

        Router.afterCarCreated().from(this)
                .withVehicleCode(carResponse.getData().getVehicleCode())
                .withType(selectType)
                .startForResult(requestCode);

    }

    @Override
    public void onCancel() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 1 closes this screen; any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.carTypeSelectInjector().inject(this, getIntent() != null
                ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);
        // The two radios uncheck each other, which keeps vehicleClass matched to the checked one.
        binding.carRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                vehicleClass = 1;
                binding.motoRadio.setChecked(false);
            }
        });
        binding.motoRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                vehicleClass = 6;
                binding.carRadio.setChecked(false);
            }
        });
        binding.tvNext.setOnClickListener(v -> {
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtra("key_vehicle_class", vehicleClass);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                presenter.requestByTypedParams(vehicleCode, -1, null, vehicleClass);
            }
        });

        if (returnResult) {
            binding.titleBar.setRightVisible(false);
            binding.tvNext.setText(R.string.complete);
        }

        //判断vehicleClass是否有值
        if (vehicleClass <= 0) {
            vehicleClass = 1;
        } else {
            if (vehicleClass == 6) {
                binding.motoRadio.setChecked(true);
            } else {
                binding.carRadio.setChecked(true);
            }
        }
        // Created after the click listeners, which only use it when clicked.
        presenter = new UserInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        //隐藏绑定弹窗
        dismissBindDialog();
        super.onDestroy();
    }
}
