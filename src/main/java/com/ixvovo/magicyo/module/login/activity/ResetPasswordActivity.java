package com.ixvovo.magicyo.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jaltato.core.observable.d;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityResetPasswordBinding;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.common.activity.BaseCountryIdActivity;
import com.ixvovo.magicyo.module.login.presenter.AccountPresenter;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

/**
 * Screen for resetting a password with a phone verification code. It listens to the title bar and
 * to the outcome of the code request.
 */
public class ResetPasswordActivity extends BaseCountryIdActivity<ActivityResetPasswordBinding>
        implements TitleBar.a_2, AccountPresenter.VerifyCodeCallback {
    private com.jaltato.core.d.a_2 passwordVisible = new com.jaltato.core.d.a_2();
    private d phoneInput = new d();
    private d codeInput = new d();
    private d passwordInput = new d();
    private AccountPresenter verifyCodePresenter;
    private UserInfoPresenter resetPresenter;
    /**
     * Seconds left before another code may be requested. -1 means no countdown is running, so the
     * send button is allowed.
     */
    private com.jaltato.core.d.b_2 countdownSeconds = new com.jaltato.core.d.b_2(-1);
    private CountdownTask countdownTask;
    private final int requestType = 1;

    @Override
    public void d() {
        finish();
    }

    @Override
    public void f_() {

    }

    @Override
    public void g_() {

    }

    @Override
    protected int k() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void bindCountry() {
        n.setCountry(country);
    }

    @Override
    public void onVerifyCodeSent() {

    }

    /**
     * Resets the countdown to -1 at once so the user can ask again. The task is only flagged here,
     * so it stops at its next tick and then publishes -1 as well.
     */
    @Override
    public void onVerifyCodeFailed() {
        countdownSeconds.a(-1);
        if (null != countdownTask) {
            countdownTask.setCancelled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current country as it was.
        if (Activity.RESULT_OK != resultCode)
            return;
        // 1 is the request code that countryPickListener starts the picker with.
        if (requestCode == 1) {
            String key = "KEY_SEL_COUNTRYNAME";
            String cn = data.getStringExtra(key);
            Country c = n.getCountry();
            // Looks the country up again only when the picked name differs from the bound one.
            // Afterwards the country field is set equal to the bound country.
            if (c == null || !c.getCountriesName().equals(cn)) {
                Country.Response cr = new Country.Response();
                cr.setData(countries);
                c = cr.getCountry(cn);
                n.setCountry(c);
                this.country = n.getCountry();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        n.titleBar.setListener(this);
        n.setPhone(phoneInput);
        n.setVerifyCode(codeInput);
        n.setPassword(passwordInput);
        n.setPasswordVisible(passwordVisible);
        n.setCountDown(countdownSeconds);
        n.passwordToggle.setOnClickListener(togglePasswordListener);
        n.telCodeText.setOnClickListener(countryPickListener);
        n.submitButton.setOnClickListener(resetListener);
        n.verifyCodeButton.setOnClickListener(sendCodeListener);
        Country.checkGetCountry();
        verifyCodePresenter = new AccountPresenter(this);
        resetPresenter = new UserInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown task when the screen is destroyed.
        if (countdownTask != null && !countdownTask.isCancelled()) {
            countdownTask.cancel(true);
        }
        super.onDestroy();
    }

    private View.OnClickListener sendCodeListener = (view) -> {
        // An empty phone input is ignored silently, and no error tip is shown.
        if (TextUtils.isEmpty(phoneInput.a()))
            return;
        // a countdown is still running
        if (countdownSeconds.a() != -1)
            return;
        Country country = n.getCountry();
        if (null == country)
            return;

        if (!country.isValidPhoneNum(phoneInput.a())) {
            n.errorTip.setVisibility(View.VISIBLE);
            n.errorTip.setText(R.string.invalid_phone_format);
            return;
        }

        n.errorTip.setVisibility(View.GONE);
        // The countdown starts right after the request, before its outcome is known.
        // onVerifyCodeFailed resets it.
        this.verifyCodePresenter.sendVerifyCode(country.getTelCode(), phoneInput.a(), requestType);
        countdownTask = new CountdownTask(countdownSeconds);
        // Runs on the thread pool so the one-minute sleep loop does not queue behind other tasks
        // on AsyncTask's default serial executor.
        countdownTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    };
    private View.OnClickListener resetListener = view -> {
        Country country = n.getCountry();
        if (null == country)
            return;
        resetPresenter.resetPassword(codeInput.a(),
                country.getTelCode(), phoneInput.a(), passwordInput.a());
    };
    private View.OnClickListener togglePasswordListener = view -> {
        passwordVisible.a(!passwordVisible.a());
    };
    private View.OnClickListener countryPickListener = view -> {
        Country country = n.getCountry();
        if (null != country) {
            com.jaltato.annotation.a_2.I().from(ResetPasswordActivity.this).setCountryName(country.getCountriesName()).a(1);
        } else {
            // With no country chosen yet, an empty name is passed to the picker.
            com.jaltato.annotation.a_2.I().from(ResetPasswordActivity.this).setCountryName("").a(1);
        }
    };

    public static class ColorHelper {
        /**
         * Any isValid other than -1 gives the praise color. With -1, an empty destString gives the
         * disabled accent color and any other string the accent color.
         */
        public static int getTextColor(String destString, int isValid) {
            return isValid == -1 ? (TextUtils.isEmpty(destString) ?
                    com.lib.util.h.d(R.color.colorAccentUnenable) :
                    com.lib.util.h.d(R.color.colorAccent)) :
                    com.lib.util.h.d(R.color.color_praise_num);
        }
    }

    /**
     * Publishes 60 down to 1, one second apart, then always publishes -1 to mark the end, even
     * after being flagged.
     */
    private static class CountdownTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Checked only before each tick, so setting it stops the loop within about a second.
         */
        private boolean cancelled;
        private com.jaltato.core.d.b_2 countdown;

        public CountdownTask(com.jaltato.core.d.b_2 c) {
            this.countdown = c;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 60; i >= 1; --i) {
                if (cancelled)
                    break;
                publishProgress(i);

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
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
            // Runs on the main thread, so the bound countdown value only changes there.
            countdown.a(values[0]);
        }
    }
}
