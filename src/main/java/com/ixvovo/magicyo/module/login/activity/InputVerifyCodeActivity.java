/*
 * Runs the screen for entering a verification code. onCreate injects fields from extras, shows the
 * phone number, and starts a 60-second countdown whose values drive the layout's timer through
 * countdownState. Resend disables itself and calls the presenter's login. The presenter's sent or
 * failed callback re-enables it, and a sent callback also restarts the countdown. A completed code
 * triggers registration through the presenter when bindType is 2, adding third-party profile data
 * when thirdPartyId is set.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityInputVerifycodeBinding;
import com.ixvovo.magicyo.module.common.view.VerifyCodeView;
import com.ixvovo.magicyo.module.login.presenter.AccountPresenter;

public class InputVerifyCodeActivity extends BaseActivity<ActivityInputVerifycodeBinding>
        implements TitleBar.Listener, VerifyCodeView.VerifyCodeListener, AccountPresenter.VerifyCodeCallback {

    /**
     * These fields are filled by injectFields in onCreate from the intent extras.
     */
    String countryCode;
    String phoneNumber;
    int bindType;
    int countryId;
    String accountToken;
    String thirdPartyId;
    int platformType;

    private AccountPresenter loginPresenter;
    private CountdownTask countdownTask;

    private ObservableString countdownHolder;
    private ObservableInt countdownState;

    {
        countdownHolder = new ObservableString();
        // -1 is also the value the countdown publishes when it ends, so the timer starts in its
        // finished state until the first tick.
        countdownState = new ObservableInt(-1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_verifycode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.inputVerifyCode().injectFields(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);
        binding.verifyCodeView.setVerifyCodeListener(this);
        binding.txtResend.setOnClickListener(sendCodeClickListener);

        countdownHolder.setText(phoneNumber);
        binding.setVerifyInfo(countdownHolder);
        binding.setTimer(countdownState);

        loginPresenter = new AccountPresenter(this);

        // The first countdown starts immediately on entry.
        startCountdown();
    }

    /**
     * Platform type 1 is Facebook, 2 Twitter, 3 WeChat.
     */
    private Platform getPlatform() {
        Platform platform = null;
        // Any other platformType returns null, which makes a third-party registration send
        // nothing.
        switch (platformType) {
            case 1:
                platform = ShareSDK.getPlatform(Facebook.NAME);
                break;
            case 2:
                platform = ShareSDK.getPlatform(Twitter.NAME);
                break;
            case 3:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
        }
        return platform;
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Sets the flag so the background loop exits at its next check, at most about one second
        // later.
        if (null != countdownTask) {
            countdownTask.setCancelled(true);
            countdownTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSent() {
        binding.txtResend.setEnabled(true);
        startCountdown();
    }

    @Override
    public void onVerifyCodeFailed() {
        binding.txtResend.setEnabled(true);
    }

    @Override
    public void onVerifyCodeComplete(String inputCode) {
        // Other bindType values do nothing here. With no thirdPartyId, the phone-only registration
        // passes null profile data and platform type 0.
        if (bindType == 2) {
            if (TextUtils.isEmpty(thirdPartyId)) {
                loginPresenter.register(inputCode, countryId, countryCode, phoneNumber,
                        accountToken, null, null, 0, null);
            } else {
                Platform platform = getPlatform();
                // Nickname and icon come from the platform's stored data. If either the platform
                // or its data is null, no request is made.
                if(platform != null && null != platform.getDb()) {
                    Logger.log("try to bind %s", platform.getName());
                    platform.getDb().getUserId();
                    String userNickname = platform.getDb().getUserName();
                    String userIcon = platform.getDb().getUserIcon();
                    loginPresenter.register(inputCode, countryId, countryCode, phoneNumber, accountToken,
                            thirdPartyId, userNickname, platformType, userIcon);
                }
            }
        }
    }

    private void startCountdown() {
        // Only one countdown runs at a time. The old task is flagged, but when it exits it still
        // publishes -1 to the same countdownState.
        if (null != countdownTask) {
            countdownTask.setCancelled(true);
            countdownTask = null;
        }
        countdownTask = new CountdownTask(countdownState);
        // The thread pool lets the countdown run alongside other AsyncTasks instead of queuing
        // behind them on the serial executor.
        countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private View.OnClickListener sendCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stays disabled until onVerifyCodeSent or onVerifyCodeFailed re-enables it.
            binding.txtResend.setEnabled(false);
            loginPresenter.login(countryCode, phoneNumber, bindType);
        }
    };

    /**
     * Counts from 60 down to 1, one second per step, publishing each value, and then publishes -1.
     * Uncancelled, that is 60, 59, …, 1 over about 60 seconds, followed by -1. Cancellation uses
     * the volatile flag checked before each step rather than AsyncTask's own cancel.
     */
    private static class CountdownTask extends AsyncTask<Void, Integer, Void> {

        private volatile boolean cancelled;
        private ObservableInt progressCallback;

        public CountdownTask(ObservableInt callback) {
            progressCallback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {
            for (int i = 60; i >= 1; i--) {
                if (cancelled) {
                    break;
                }
                publishProgress(i);
                try {
                    // An interrupt is only printed, and the loop carries on to the next number.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            publishProgress(-1);
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Runs on the main thread, so the observable the layout binds to is updated there.
            progressCallback.setValue(values[0]);
        }

        public void setCancelled(boolean cancel) {
            cancelled = cancel;
        }
    }
}
