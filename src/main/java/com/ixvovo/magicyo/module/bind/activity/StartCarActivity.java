/*
 * Holds the start-the-car step of the flow. onCreate injects deviceCode from the extras and wires
 * two buttons. One button forwards deviceCode to the connect-status screen for a result. The other
 * posts an event under MainActivity's name, opens the main page and returns RESULT_OK. The left
 * title button and back only finish, so the caller gets Android's default RESULT_CANCELED and
 * stays open.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.StartCarBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.main.activity.MainActivity;

public class StartCarActivity extends BaseActivity<StartCarBinding> implements TitleBar.Listener {

    String deviceCode;

    /**
     * Matches the request code checked in onActivityResult, and results that carry other codes are
     * ignored.
     */
    private final int requestCode = 1;

    private View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // deviceCode can be null if the extras lacked it, and it is passed on as it is.
            Router.connectCarStatus().from(StartCarActivity.this).withDeviceCode(deviceCode).startForResult(requestCode);
        }
    };

    private View.OnClickListener completeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventBus.getInstance().post(MainActivity.class.getName(), 1, null);
            Router.mainPage().from(StartCarActivity.this).start();
            setResult(RESULT_OK);
            finish();
        }
    };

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
        return R.layout.activity_start_car;
    }

    @Override
    protected void onActivityResult(int $requestCode, int resultCode, Intent data) {
        super.onActivityResult($requestCode, resultCode, data);
        // Passes RESULT_OK on to the caller before finishing after success here.
        if (resultCode == RESULT_OK && $requestCode == requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the left title button: it finishes with no result set, so the previous
        // screen does not close as well.
        onLeftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the click listeners can use deviceCode.
        Router.startCar().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.installedButton.setOnClickListener(startClickListener);
        binding.installLaterButton.setOnClickListener(completeClickListener);
    }
}
