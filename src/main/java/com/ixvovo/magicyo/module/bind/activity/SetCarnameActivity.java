/*
 * Lets the user enter a car name and sends it, together with the injected carType, to the car type
 * selection screen for a result. carType is set by inject in onCreate and decides both the layout
 * changes and how handleCarResponse continues. For type 1 the bind dialog is shown, and for any
 * other type the flow goes straight to the after-creation screen with the vehicle code from the
 * response. A RESULT_OK from either started screen is passed back and this activity finishes. The
 * right title button jumps to the main page with RESULT_OK.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SetCarNameBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.bind.dialog.BindDialog;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

/*设置车辆名称*/
public class SetCarnameActivity extends BaseActivity<SetCarNameBinding> implements TitleBar.Listener, AppEventBroadcaster.RefreshListener, EventBus.EventListener, BindDialog.Listener {

    /**
     * Comes from the intent extras. The value 1 switches this screen to the add-car form in
     * onCreate and to the dialog path in handleCarResponse.
     */
    int carType;
    @Deprecated
    private BindDialog carNameDialog;
    @Deprecated
    private UserInfoPresenter carInfoHelper;
    @Deprecated
    private Car.Response carResponse;
    private final int requestCode = 1;
    private ObservableString carNameModel = new ObservableString();

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.carTypeSelectInjector().from(SetCarnameActivity.this).setVehicleName(carNameModel.getText()).setType(carType).startForResult(requestCode);
        }
    };

    private void showCarDialog() {
        // The dialog is created lazily and reused, and dismissCarDialog clears the field so the
        // next call builds a new one.
        if (null == carNameDialog) {
            carNameDialog = new BindDialog(this);
        }
        carNameDialog.setListener(this);
        // Avoids showing the same dialog twice when a response arrives while it is already open.
        if (!carNameDialog.isShowing()) {
            carNameDialog.show();
        }
    }

    private void dismissCarDialog() {
        if (null != carNameDialog) {
            carNameDialog.dismiss();
            carNameDialog = null;
        }
    }

    public void onStatusChanged(int type, String message) {
    }

    public void handleCarResponse(Car.Response response) {
        // Kept because logTag reads the vehicle code from it later.
        carResponse = response;
        if (carType == 1) {
            showCarDialog();
        } else {
            // For type 1 the same launch happens later, in logTag, using the stored response.
            Router.afterCarCreated().from(this).withVehicleCode(response.getData().getVehicleCode()).withType(carType).startForResult(requestCode);
        }
    }

    @Override
    public void onEvent(String action, Object object1, Object object2) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        Router.mainPage().from(this).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_carname;
    }

    @Override
    public void logTag() {
        // Relies on handleCarResponse having stored carResponse first.
        Router.afterCarCreated().from(this).withVehicleCode(carResponse.getData().getVehicleCode()).withType(carType).startForResult(requestCode);
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    protected void onActivityResult(int $requestCode, int resultCode, Intent data) {
        super.onActivityResult($requestCode, resultCode, data);
        if (resultCode == RESULT_OK && $requestCode == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.setCarname().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.setViewModel(carNameModel);
        binding.confirmButton.setOnClickListener(saveClickListener);
        // For type 1 the right title button, which would jump to the main page, is hidden and the
        // texts switch to the add-car wording.
        if (carType == 1) {
            binding.titleBar.setRightVisible(false);
            binding.txtTitle1.setText(R.string.add_car);
            binding.confirmButton.setText(R.string.set_car_name_save);
        }
        carInfoHelper = new UserInfoPresenter(this);
        // Paired with removeListener in onDestroy.
        EventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity.
        dismissCarDialog();
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }
}
