/*
 * Runs the phone-binding screen: binds observable fields to the layout, lets the user pick a
 * country, and checks the number format on submit. The country list is loaded by the base class,
 * which calls onCountryLoaded to push its country into the binding. A pick from the selector
 * screen comes back by name through onActivityResult and replaces the bound country. On submit, a
 * missing country or a number failing the country's check produces an invalid-format toast.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityBindPhoneBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.remote.AlarmApi;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.common.activity.BaseCountryIdActivity;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

@Deprecated
public class BindPhoneActivity extends BaseCountryIdActivity<ActivityBindPhoneBinding>
        implements TitleBar.Listener {

    String countryName;
    int countryId2;
    String verifyToken;

    private ObservableFlag phoneInput;
    private ObservableFlag agreementState;
    private ObservableString phoneNumberField;
    private ObservableString codeField;

    /**
     * Request code sent with the country selector and matched in onActivityResult.
     */
    private final int requestCountryCode = 1;

    private AlarmApi userProfile = ApiRegistry.getInstance().getAlarmApi();

    {
        // Starts true, and is bound below as the accepted state.
        phoneInput = new ObservableFlag(true);
        agreementState = new ObservableFlag();
        phoneNumberField = new ObservableString();
        codeField = new ObservableString();
    }

    private View.OnClickListener agreementToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Flips the flag that onCreate binds as password visibility.
            agreementState.setFlag(!agreementState.getFlag());
        }
    };

    private View.OnClickListener countrySelectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country country = binding.getCountry();
            // Before the base class has supplied a country, the binding holds null and the click
            // does nothing.
            if (null != country) {
                Router.countrySelect().from(BindPhoneActivity.this).setCountryName(country
                        .getCountriesName()).startForResult(requestCountryCode);
            }
        }
    };

    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Country country = binding.getCountry();

            // A null country is reported the same way as a badly formatted number.
            if (null == country || !country.isValidPhoneNum(phoneNumberField.getText())) {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.invalid_phone_format));
            }
        }
    };

    private View.OnClickListener termsListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Router.webViewActivity().from(BindPhoneActivity.this)
                    .url("http://docs.app.example/Term/Terms_of_Use.html")
                    .start();

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the activity's fields from the launching intent's extras, passing null when there
        // is no intent.
        Router.bindPhone().injectFields(this,
                getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);
        binding.setPhone(phoneNumberField);
        binding.setPassword(codeField);
        // Wiring is crosswise to the names: agreementState drives password visibility and
        // phoneInput drives accepted.
        binding.setPasswordVisible(agreementState);
        binding.setAccepted(phoneInput);

        binding.countryCodeText.setOnClickListener(countrySelectListener);
        binding.passwordToggle.setOnClickListener(agreementToggleListener);
        binding.loginButton.setOnClickListener(submitListener);
        binding.protocolText.setOnClickListener(termsListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == requestCountryCode) {
            String countryName = data.getStringExtra("KEY_SEL_COUNTRYNAME");
            Country country1 = binding.getCountry();
            // Rebuilds only when the chosen name differs. It wraps the inherited countries list in
            // a Response, looks the name up, and then copies the result into the inherited country
            // field so later reads agree with the binding.
            if (!country1.getCountriesName().equals(countryName)) {
                Country.Response response = new Country.Response();
                response.setData(countries);
                binding.setCountry(response.getCountry(countryName));
                country = binding.getCountry();
            }
        }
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

    /**
     * Called by the base class once its country is available, and mirrors it into the binding.
     */
    @Override
    protected void onCountryLoaded() {
        binding.setCountry(country);
    }
}
