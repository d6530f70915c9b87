/*
 * A phone-and-password sign-in screen. On creation it pre-fills the phone number kept by
 * LoginManager, binds observable fields to the layout and registers with UserSession. A tap on
 * txtPhoneTip checks the country and number, then hands the credentials to AccountPresenter. When
 * UserSession reports a saved user, fetchDevices runs with a weakly held callback, and a
 * getUserInfo success makes handleUserInfo route onward and close the screen. Country changes come
 * back through the request-code-1 result of the country picker.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.http.okhttp.HttpTask;
import com.jaltato.annotation.Router;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityLoginBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.common.activity.BaseCountryIdActivity;
import com.ixvovo.magicyo.module.common.http.WeakTaskCallback;
import com.ixvovo.magicyo.module.login.LoginManager;
import com.ixvovo.magicyo.module.login.presenter.AccountPresenter;
import com.ixvovo.magicyo.remote.DeviceApi;

public class LoginActivity extends BaseCountryIdActivity<ActivityLoginBinding>
        implements TitleBar.Listener, UserSession.UserListener {
    private final int loginType = 1;
    /**
     * Bound as the password-visibility flag and flipped by imgPasswordToggle.
     */
    private ObservableFlag agreementState = new ObservableFlag();
    private ObservableString phoneInput = new ObservableString();
    private ObservableString passwordInput = new ObservableString();
    private AccountPresenter loginPresenter;
    private UserInfoCallback userInfoCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCountryLoaded() {
        binding.setCountry(country);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request code 1 is the one countrySelectListener starts the picker with.
            if (requestCode == 1) {
                String countryName = data.getStringExtra("KEY_SEL_COUNTRYNAME");
                Country cn = binding.getCountry();
                // The country is replaced only when none is bound or the picked name differs. The
                // lookup is rebuilt from the inherited countries list.
                if (cn == null || !cn.getCountriesName().equals(countryName)) {
                    Country.Response response = new Country.Response();
                    response.setData(countries);
                    binding.setCountry(response.getCountry(countryName));
                    // Kept equal to the bound country because the login click reads the tel code
                    // from this.country, not from the binding.
                    this.country = binding.getCountry();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding.titleBar.setListener(this);

        binding.setPhone(phoneInput);
        String phone = LoginManager.getInstance().getPhoneNumber();
        phoneInput.setText(phone);
        binding.edtPhone.setText(phone);
        // Moves the cursor to the end of the restored number. The guard also keeps length() from
        // being called on a null number.
        if (!TextUtils.isEmpty(phone)) {
            binding.edtPhone.setSelection(phone.length());
        }

        binding.setPassword(passwordInput);
        binding.setPasswordVisible(agreementState);
        binding.imgPasswordToggle.setOnClickListener(agreementClickListener);
        binding.txtPhoneTip.setOnClickListener(loginClickListener);
        binding.tvCountryCode.setOnClickListener(countrySelectListener);
        binding.txtForgetPassword.setOnClickListener(registerClickListener);
        loginPresenter = new AccountPresenter(this);
        userInfoCallback = new UserInfoCallback(this);

        // Paired with removeListener in onDestroy so the session stops calling a destroyed screen.
        UserSession.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        UserSession.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onUserSaved(User user) {
        DeviceApi api = ApiRegistry.getInstance().getDeviceApi();
        // Results come back through UserInfoCallback.onSuccess, which handles only the getUserInfo
        // task.
        api.fetchDevices(userInfoCallback);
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

    /**
     * Null data does nothing, and the screen stays open. A non-empty vehicle code opens the main
     * page; otherwise the welcome page gets the phone typed here.
     */
    private void handleUserInfo(UserInfo data) {
        if (data != null) {
            if (data.getCurrentVehicle() != null && !TextUtils.isEmpty(data.getCurrentVehicle().getVehicleCode())) {
                Router.mainPage().from(this).withVehicleCode(data.getCurrentVehicle().getVehicleCode()).start();
            } else {
                Router.welcome().from(this).withPhone(phoneInput.getText()).start();
            }
            // Saves the current session user again, tagged with this class name and false, before
            // the screen closes.
            UserSession.getInstance().saveUserAndNotify(UserSession.getInstance().getCurrentUser(), getClass().getName(), false);
            finish();
        }
    }

    private View.OnClickListener countrySelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country cn = binding.getCountry();
            if (cn != null) {
                Router.countrySelect().from(LoginActivity.this).setCountryName(cn.getCountriesName()).startForResult(1);
            } else {
                Router.countrySelect().from(LoginActivity.this).setCountryName("").startForResult(1);
            }
        }
    };

    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country cn = binding.getCountry();
            // The checks run in order: a missing country first, then the phone format. Only when
            // both pass is the tip hidden and the request sent.
            if (cn == null) {
                binding.txtErrorTip.setVisibility(View.VISIBLE);
                binding.txtErrorTip.setText(R.string.please_select_phone_area);
            } else if (!cn.isValidPhoneNum(phoneInput.getText())) {
                binding.txtErrorTip.setVisibility(View.VISIBLE);
                binding.txtErrorTip.setText(R.string.invalid_phone_format);
            } else {
                binding.txtErrorTip.setVisibility(View.GONE);
                // Stores the number so the next open of this screen pre-fills it.
                LoginManager.getInstance().setPhoneNumber(phoneInput.getText());
                binding.progressLayout.setVisibility(View.VISIBLE);
                // The fourth argument is an empty string, and the last is this class name.
                loginPresenter.bindThirdparty(LoginActivity.this.country.getTelCode(), phoneInput.getText(), passwordInput.getText(),
                        "", LoginActivity.class.getName());
            }
        }
    };

    private View.OnClickListener agreementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            agreementState.setFlag(!agreementState.getFlag());
        }
    };
    private View.OnClickListener registerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.forgetPassword().from(LoginActivity.this).start();
        }
    };


    /**
     * Holds the activity through WeakTaskCallback. A response that arrives after the activity is
     * gone finds target.get() null and is dropped.
     */
    private static class UserInfoCallback extends WeakTaskCallback<LoginActivity> {
        public UserInfoCallback(LoginActivity target) {
            super(target);
        }

        @Override
        public void onSuccess(HttpTask task, Object data) {
            LoginActivity act = target.get();
            if (act != null) {
                String taskName = task.getMethodName();
                // Any other method name is ignored.
                if (taskName.equals("getUserInfo")) {
                    UserInfo.Response result = (UserInfo.Response) data;
                    act.handleUserInfo(result.getData());
                }
            }
        }
    }
}
