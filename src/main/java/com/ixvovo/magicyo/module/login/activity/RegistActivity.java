/*
 * A registration screen that doubles as a phone-binding screen when a non-empty bindToken is
 * present, which loadCountry reports. Submit checks the country and number, disables the button
 * and calls AccountPresenter.login with type 2. onVerifyCodeSent marks registering and opens code
 * entry with the phone, password, bindToken and platformType. onUserSaved closes the screen for
 * plain registration or after code entry. Otherwise, while binding, it sends a verification code
 * for the platform that platformType selects. onResume clears registering when the screen comes
 * back to the front.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaltato.annotation.Router;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityRegistBinding;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.common.activity.BaseCountryIdActivity;
import com.ixvovo.magicyo.module.login.presenter.AccountPresenter;

public class RegistActivity extends BaseCountryIdActivity<ActivityRegistBinding>
        implements TitleBar.Listener, UserSession.UserListener, AccountPresenter.VerifyCodeCallback {
    private final int phoneType = 1;
    private ObservableFlag agreementState = new ObservableFlag();
    private ObservableString phoneInput = new ObservableString();
    private ObservableString passwordInput = new ObservableString();
    /**
     * Starts true and is bound as the agreed flag.
     */
    private ObservableFlag promotionState = new ObservableFlag(true);
    private AccountPresenter registerPresenter;

    /**
     * Set when code entry is launched and cleared by the next onResume. onUserSaved reads it to
     * choose between finishing and binding.
     */
    protected boolean registering;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCountryLoaded() {
        binding.setCountry(country);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                String countryName = data.getStringExtra("KEY_SEL_COUNTRYNAME");
                Country cn = binding.getCountry();
                // As in LoginActivity, the country changes only when the picked name differs, and
                // this.country is kept in step.
                if (cn == null || !cn.getCountriesName().equals(countryName)) {
                    Country.Response response = new Country.Response();
                    response.setData(countries);
                    binding.setCountry(response.getCountry(countryName));
                    this.country = binding.getCountry();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras, which LoginRegistActivity fills through setOpenId and setThirdType.
        Router.regist().injectFields(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);

        // With a bind token, the title changes to the phone-binding string.
        boolean load = loadCountry();
        if (load) {
            binding.titleBar.setTitle(R.string.bind_phone);
        }
        binding.setAccount(phoneInput);
        binding.setPassword(passwordInput);
        binding.setPasswordVisible(agreementState);
        binding.setAgreed(promotionState);

        binding.telCodeText.setOnClickListener(countrySelectListener);
        binding.passwordToggle.setOnClickListener(agreementClickListener);
        binding.submitButton.setOnClickListener(submitClickListener);
        binding.protocolText.setOnClickListener(termsClickListener);

        registerPresenter = new AccountPresenter(this);

        UserSession.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        UserSession.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (registering) {
            registering = false;
        }
    }

    @Override
    public void onUserSaved(User user) {
        // Without a token, the screen just closes. With one, it closes only while registering is
        // set; otherwise a code is requested for the platform account.
        boolean load = loadCountry();
        if (load) { // 引导注册
            if (registering) {
                finish();
            } else {
                Platform platform = currentPlatform();
                // An unknown platformType yields null, and then nothing is sent.
                if (platform != null && platform.getDb() != null) {
                    Logger.info("try to bind %s", platform.getName());
                    String apiOrder = platform.getDb().getUserId();
                    String nicename = platform.getDb().getUserName();
                    registerPresenter.sendVerifyCode(apiOrder, platformType, nicename);
                }
            }

        } else { // 普通注册
            finish();
        }
    }


    @Override
    public void onUserRemoved(User user) {

    }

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

    private View.OnClickListener agreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            agreementState.setFlag(!agreementState.getFlag());
        }
    };
    private View.OnClickListener countrySelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country cn = binding.getCountry();
            if (cn != null) {
                Router.countrySelect().from(RegistActivity.this).setCountryName(cn.getCountriesName()).startForResult(1);
            } else {
                Router.countrySelect().from(RegistActivity.this).setCountryName("").startForResult(1);
            }

        }
    };
    /**
     * The skipValidation branch skips all checks and reads the tel code straight from the binding.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country cn = binding.getCountry();
            if (skipValidation) {
                registerPresenter.bindThirdparty(binding.getCountry().getTelCode(), phoneInput.getText(),
                        passwordInput.getText(), "", "");
            } else if (cn == null || !cn.isValidPhoneNum1(phoneInput.getText())) {
                binding.errorTip.setVisibility(View.VISIBLE);
                binding.errorTip.setText(R.string.invalid_phone_format);
            } else {
                // Stays disabled until onVerifyCodeSent or onVerifyCodeFailed enables it again.
                binding.submitButton.setEnabled(false);
                registerPresenter.login(cn.getTelCode(), phoneInput.getText(), 2);
                binding.errorTip.setVisibility(View.GONE);
            }
        }
    };
    private View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 服务条款
            Router.webViewActivity().from(RegistActivity.this)
                    .url("http://info.example/Term/Terms_of_Use.html")
                    .start();
        }
    };

    int platformType;
    private static final int FACEBOOK_TYPE = 1;
    private static final int TWITTER_TYPE = 2;
    private static final int WECHAT_TYPE = 3;
    String bindToken;

    @Override
    public void onVerifyCodeSent() {
        binding.submitButton.setEnabled(true);
        // Without a bound country, no screen is launched, though the button is still enabled
        // again.
        Country cn = binding.getCountry();
        if (cn != null) {
            registering = true;
            Router.inputVerifyCode().from(this).setCountryId(cn.getCountriesId()).setTelcode(cn.getTelCode()).setPhone(phoneInput.getText())
                    .setPassword(passwordInput.getText()).setLoginId(bindToken)
                    .setType(2).setThirdType(platformType)
                    .start();
        }
    }

    @Override
    public void onVerifyCodeFailed() {
        binding.submitButton.setEnabled(true);
    }

    /**
     * Codes 1, 2 and 3 map to Facebook, Twitter and WeChat, matching the codes LoginRegistActivity
     * passes to updateDevice. Any other value returns null.
     */
    private Platform currentPlatform() {
        Platform platform = null;
        switch (platformType) {
            case FACEBOOK_TYPE:
                platform = ShareSDK.getPlatform(Facebook.NAME);
                break;
            case WECHAT_TYPE:
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case TWITTER_TYPE:
                platform = ShareSDK.getPlatform(Twitter.NAME);
        }

        return platform;
    }

    // 是否带有第三方账号的绑定凭证
    public boolean loadCountry() {
        // Null and empty tokens both give false.
        return !TextUtils.isEmpty(bindToken);
    }

    @Deprecated
    private boolean skipValidation;

    /**
     * Sends the bind token and this class name. A country must be bound, because getTelCode is
     * called on it directly.
     */
    public void findCountry() {
        registerPresenter.bindThirdparty(binding.getCountry().getTelCode(), phoneInput.getText(),
                passwordInput.getText(), bindToken, getClass().getName());

    }

    /**
     * Saves the current session user again, tagged with this class name and false, then closes, as
     * LoginActivity.handleUserInfo does.
     */
    public void onLoginSuccess() {
        UserSession.getInstance().saveUserAndNotify(UserSession.getInstance().getCurrentUser(),
                getClass().getName(), false);
        finish();
    }

}
