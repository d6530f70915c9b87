/*
 * Screen where the user enters a code to bind the device given by imei. When the VerifyCodeView is
 * complete, CarTaskListener.bindDevice is called. handleResult then goes to the main page for code
 * 6, or opens the install step and waits for it on requestCode. Success from the install step, or
 * the title bar's right button, returns RESULT_OK to the caller and closes this screen.
 * showMessage puts text into the error tip.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityInputImeiByhandBinding;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.common.view.VerifyCodeView;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class ImeiInputByHandActivity extends BaseActivity<ActivityInputImeiByhandBinding> implements TitleBar.Listener, VerifyCodeView.VerifyCodeListener {
    private        UserInfoPresenter morePresenter;
    private        CarTaskListener   carPresenter;
    /**
     * Read by onVerifyCodeComplete; onCreate runs the Router inject call on the intent extras
     * before any code can be entered.
     */
    String imei;
    int step;
    /**
     * The request code for the install step. onActivityResult checks against the same field.
     */
    private final int               requestCode = 1;

    /**
     * Code 6 goes straight to the main screen and finishes. Any other code opens the install
     * step for the device requestName, and waits for its result.
     */
    public void handleResult(String requestName, int code) {
        if (code == 6) {
            Router.mainPage().from(this).start();
            setResult(RESULT_OK);
            finish();
        } else {
            Router.installObd().from(this).withDeviceCode(requestName).startForResult(requestCode);
        }
    }


    public void showMessage(int msgType, String message) {
        // msgType is ignored: every message goes to the same tip view, which becomes visible and
        // stays visible for later messages.
        binding.txtErrorTip.setVisibility(View.VISIBLE);
        binding.txtErrorTip.setText(message);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Sends the same post to MainActivity's listeners as ConnectCarStatusActivity does, before
        // opening the main page.
        EventBus.getInstance().post(MainActivity.class.getName(), Integer.valueOf(1), null);
        Router.mainPage().from(this).start();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onVerifyCodeComplete(String code) {
        // Sends the entered code with imei and a fixed 1; the outcome is handled outside this
        // method.
        carPresenter.bindDevice(imei, 1, code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_imei_byhand;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only success from the install step is passed up. Cancelling leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the title bar's left button: it finishes without setting a result.
        onLeftClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.afterCarCreated().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        // This listener needs carPresenter, which is assigned later in onCreate, before any input
        // can arrive.
        binding.verifyCodeView.setVerifyCodeListener(this);
        morePresenter = new UserInfoPresenter(this);
        carPresenter = new CarTaskListener(this);
    }
}
