/*
 * Shows the start screen with the injected phone number and the app name bound to the layout.
 * Tapping the device card starts the car-to-install screen for a result, the family card does
 * nothing, and the no-device text opens a web page. The right title button goes to the main page.
 * When the started screen returns RESULT_OK, this activity simply finishes without setting a
 * result of its own. It registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.bar.StatusBarHelper;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.WelcomeActivityBinding;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;
import com.ixvovo.magicyo.manager.EventBus;

public class WelcomeActivity extends BaseActivity<WelcomeActivityBinding> implements TitleBar.Listener, EventBus.EventListener {

    /**
     * Filled by inject in onCreate, and stays null when the extras have no phone entry.
     */
    String phone;

    private ObservableString titleModel = new ObservableString();
    private ObservableString phoneModel = new ObservableString();
    private final int requestCode = 1;

    private View.OnClickListener openClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.carToInstallObd().from(WelcomeActivity.this).startForResult(requestCode);
        }
    };

    /**
     * Attached to the family card so that taps on it do nothing.
     */
    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    private View.OnClickListener websiteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.webViewActivity().from(WelcomeActivity.this).url("http://www.vendor.example").start();
        }
    };

    @Override
    public void onEvent(String action, Object object1, Object object2) {

    }

    @Override
    public void onLeftClick() {

    }

    @Override
    public void onRightClick() {
        Router.mainPage().from(this).start();
        finish();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initStatusBar() {
        // Uses a transparent colour for the status bar.
        StatusBarHelper.setStatusBar(this, true, android.R.color.transparent, true);
    }

    @Override
    protected void onActivityResult(int $requestCode, int resultCode, Intent data) {
        super.onActivityResult($requestCode, resultCode, data);
        if (resultCode == RESULT_OK && $requestCode == requestCode) {
            // There is no setResult here, so the caller of this screen gets the default result.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before phoneModel.setText, which reads phone.
        Router.welcome().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        titleModel.setText(ResourceUtil.getString2(R.string.app_name));
        phoneModel.setText(phone);
        binding.setDevice(titleModel);
        binding.setUser(phoneModel);
        binding.titleBar.setListener(this);
        binding.cardDevice.setOnClickListener(openClickListener);
        binding.cardFamily.setOnClickListener(emptyClickListener);
        binding.txtNoDevice.setOnClickListener(websiteClickListener);
        EventBus.getInstance().addListener(this);
        // A user without a car has no current vehicle: the stored one is cleared.
        VehicleCodeCache.getInstance().setVehicleCode(null);
    }

    @Override
    protected void onDestroy() {
        // Paired with addListener in onCreate.
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }
}
