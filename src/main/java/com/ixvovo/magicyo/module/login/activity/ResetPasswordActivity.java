/*
 * Runs the password-reset screen: the user picks a country, types a phone number, asks for a code,
 * then submits the code, phone and new password. Observable fields bound in onCreate carry the
 * inputs, the password visibility flag and the countdown to the layout, and the click listeners
 * read them back. countdownSeconds is the shared state: -1 means idle and allows a new code
 * request, while any other value is a second of the 60-second wait written by CountdownTask. The
 * country chosen on the selection screen comes back through onActivityResult with request code 1.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityResetPasswordBinding;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.common.activity.BaseCountryIdActivity;
import com.ixvovo.magicyo.module.login.presenter.AccountPresenter;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class ResetPasswordActivity extends BaseCountryIdActivity<ActivityResetPasswordBinding>
        implements TitleBar.Listener, AccountPresenter.VerifyCodeCallback {
    private com.jaltato.core.observable.ObservableFlag passwordVisible = new com.jaltato.core.observable.ObservableFlag();
    private ObservableString phoneInput = new ObservableString();
    private ObservableString codeInput = new ObservableString();
    private ObservableString passwordInput = new ObservableString();
    private AccountPresenter verifyCodePresenter;
    private UserInfoPresenter resetPresenter;
    /**
     * Starts at -1, the idle value that sendCodeListener requires before it will request a code.
     */
    private com.jaltato.core.observable.ObservableInt countdownSeconds = new com.jaltato.core.observable.ObservableInt(-1);
    private CountdownTask countdownTask;
    /**
     * Passed as the last argument of verifyCodePresenter.login whenever a code is requested.
     */
    private final int requestType = 1;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCountryLoaded() {
        binding.setCountry(country);
    }

    @Override
    public void onVerifyCodeSent() {

    }

    /**
     * Resets the countdown to -1 at once so the user can ask again. The task is only flagged here,
     * so it stops at its next tick, and its values are no longer applied.
     */
    @Override
    public void onVerifyCodeFailed() {
        countdownSeconds.setValue(-1);
        if (null != countdownTask) {
            countdownTask.setCancelled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK keeps the current country.
        if (Activity.RESULT_OK != resultCode)
            return;
        // 1 matches startForResult(1) in countryPickListener, and the name comes back under the
        // same key that SelectPhoneAreaActivity uses for its result.
        if (requestCode == 1) {
            String key = "KEY_SEL_COUNTRYNAME";
            String cn = data.getStringExtra(key);
            Country c = binding.getCountry();
            // The country is looked up again only when none is set or the returned name differs;
            // the same name keeps the current object. The lookup runs over the inherited countries
            // list, and its result is mirrored into this.country.
            if (c == null || !c.getCountriesName().equals(cn)) {
                Country.Response cr = new Country.Response();
                cr.setData(countries);
                c = cr.getCountry(cn);
                binding.setCountry(c);
                this.country = binding.getCountry();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.setPhone(phoneInput);
        binding.setVerifyCode(codeInput);
        binding.setPassword(passwordInput);
        binding.setPasswordVisible(passwordVisible);
        binding.setCountDown(countdownSeconds);
        binding.passwordToggle.setOnClickListener(togglePasswordListener);
        binding.telCodeText.setOnClickListener(countryPickListener);
        binding.submitButton.setOnClickListener(resetListener);
        binding.verifyCodeButton.setOnClickListener(sendCodeListener);
        Country.checkGetCountry();
        verifyCodePresenter = new AccountPresenter(this);
        resetPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // isCancelled reflects only cancel(), not the custom flag set by onVerifyCodeFailed, so a
        // task that was only flagged is still cancelled here. cancel(true) interrupts the sleep,
        // which ends the loop.
        if (countdownTask != null && !countdownTask.isCancelled()) {
            countdownTask.cancel(true);
        }
        super.onDestroy();
    }

    private View.OnClickListener sendCodeListener = (view) -> {
        if (TextUtils.isEmpty(phoneInput.getText()))
            return;
        // a countdown is still running
        if (countdownSeconds.getValue() != -1)
            return;
        Country country = binding.getCountry();
        if (null == country)
            return;

        if (!country.isValidPhoneNum(phoneInput.getText())) {
            binding.errorTip.setVisibility(View.VISIBLE);
            binding.errorTip.setText(R.string.invalid_phone_format);
            return;
        }

        binding.errorTip.setVisibility(View.GONE);
        // The countdown starts right after the request and before any reply, so repeated taps are
        // blocked at once; onVerifyCodeFailed is the path that resets it early.
        this.verifyCodePresenter.login(country.getTelCode(), phoneInput.getText(), requestType);
        countdownTask = new CountdownTask(countdownSeconds);
        // A parallel executor keeps this minute-long task from holding up other AsyncTasks on the
        // default serial executor.
        countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    };
    private View.OnClickListener resetListener = view -> {
        Country country = binding.getCountry();
        if (null == country)
            return;
        // Only the country is checked here; an empty code, phone or password is passed on as it
        // is.
        resetPresenter.resetPassword(codeInput.getText(),
                country.getTelCode(), phoneInput.getText(), passwordInput.getText());
    };
    private View.OnClickListener togglePasswordListener = view -> {
        passwordVisible.setFlag(!passwordVisible.getFlag());
    };
    private View.OnClickListener countryPickListener = view -> {
        Country country = binding.getCountry();
        if (null != country) {
            com.jaltato.annotation.Router.countrySelect().from(ResetPasswordActivity.this).setCountryName(country.getCountriesName()).startForResult(1);
        } else {
            com.jaltato.annotation.Router.countrySelect().from(ResetPasswordActivity.this).setCountryName("").startForResult(1);
        }
    };

    public static class ColorHelper {
        public static int getTextColor(String destString, int isValid) {
            // An isValid of -1 matches the idle countdown value: the colour is then
            // colorAccentUnenable when destString is empty and colorAccent otherwise. Any other
            // value, such as 42, gives color_praise_num whatever the text.
            return isValid == -1 ? (TextUtils.isEmpty(destString) ?
                    com.lib.util.ResourceUtil.getColor2(R.color.colorAccentUnenable) :
                    com.lib.util.ResourceUtil.getColor2(R.color.colorAccent)) :
                    com.lib.util.ResourceUtil.getColor2(R.color.color_praise_num);
        }
    }

    /**
     * Publishes 60 down to 1, one second apart, then publishes -1 to mark the end. A flagged
     * task's values are not applied, so it can't reset a newer countdown.
     */
    private static class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Volatile because it is set on the main thread and read by the background loop.
         */
        private volatile boolean cancelled;
        private com.jaltato.core.observable.ObservableInt countdown;

        public CountdownTask(com.jaltato.core.observable.ObservableInt c) {
            this.countdown = c;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Trace: 60 is published at once, 59 after one second, and so on down to 1 after 59
            // seconds. The sleep that follows 1 makes -1 arrive about 60 seconds after the start.
            for (int i = 60; i >= 1; --i) {
                if (cancelled)
                    break;
                publishProgress(i);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt, such as the one from cancel(true) in onDestroy, ends the loop
                    // early; -1 is still published afterwards.
                    break;
                }
            }

            publishProgress(-1);
            return null;
        }

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (cancelled)
                return;
            countdown.setValue(values[0]);
        }
    }
}
