/*
 * Shows the step where the device is fitted, with a torch toggle, a button to go on and a button
 * to finish later. onCreate injects deviceCode from the intent extras and wires the buttons. Going
 * on forwards deviceCode to the start-car screen for a result. Finishing later, the left title
 * button and back all open the main page and end with RESULT_OK. When the started screen returns
 * RESULT_OK, this activity also returns RESULT_OK and finishes, so success closes the whole chain
 * of screens.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityInstallObdBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.tools.TorchController;

public class InstallObdActivity extends BaseActivity<ActivityInstallObdBinding> implements TitleBar.Listener {

    String deviceCode;
    private TorchController permissionRequester;

    /**
     * Shared by startForResult and onActivityResult, so a result that arrives with any other code
     * is ignored.
     */
    private final int requestCode = 1;

    private View.OnClickListener permissionToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Asks for the opposite of the current torch state, so each tap flips it.
            permissionRequester.toggleTorch(InstallObdActivity.this, !permissionRequester.isTorchOn());
        }
    };

    private View.OnClickListener installClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.startCar().from(InstallObdActivity.this).withDeviceCode(deviceCode).startForResult(requestCode);
        }
    };

    private View.OnClickListener completeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getInstance().post(MainActivity.class.getName(), 1, null);
            Router.mainPage().from(InstallObdActivity.this).start();
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    public void onLeftClick() {
        Router.mainPage().from(this).start();
        setResult(RESULT_OK);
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
        return R.layout.activity_install_obd;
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
    public void onBackPressed() {
        onLeftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any click can read deviceCode. With no extras, inject only logs and
        // deviceCode stays null.
        Router.installObd().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.btnInstalled.setOnClickListener(installClickListener);
        binding.btnInstallLater.setOnClickListener(completeClickListener);
        binding.txtFlash.setOnClickListener(permissionToggleListener);
        permissionRequester = new TorchController();
    }

    @Override
    protected void onDestroy() {
        // Turns the torch off on the way out so it does not stay lit after the screen is gone.
        if (permissionRequester != null && permissionRequester.isTorchOn()) {
            permissionRequester.toggleTorch(this, false);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int $requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult($requestCode, permissions, grantResults);
        // Forwards the results so the torch helper can act on permission answers. The null check
        // covers a call that arrives before onCreate has created the helper.
        if (null != permissionRequester) {
            permissionRequester.onRequestPermissionsResult($requestCode, permissions, grantResults);
        }
    }
}
