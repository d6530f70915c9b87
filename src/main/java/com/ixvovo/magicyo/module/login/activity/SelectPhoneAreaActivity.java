/*
 * Shows a country list for picking a phone area and returns the pick to the caller. onCreate
 * copies the launch extra into selectedCountryName, hands it to the adapter's view pool, and fills
 * the list from CountrySettings when that list is non-empty. A tap in the list records the country
 * id and goes back. Every back path, including the title bar's left button, goes through
 * onBackPressed, which returns the view pool's text as a RESULT_OK extra under
 * KEY_SEL_COUNTRYNAME.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectPhoneAreaBinding;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.login.adapter.CountryAdapter;
import com.ixvovo.magicyo.module.login.area.PhoneAreaHolder;

import java.util.List;

/**
 * 功能：国家代码选择界面
 */
public class SelectPhoneAreaActivity extends BaseActivity<SelectPhoneAreaBinding>
        implements BaseHttpCallback.RecyclerViewProvider,
        BaseHttpCallback.ProgressView,
        TitleBar.Listener,
        CommonHttpCallback.CountryListListener,
        PhoneAreaHolder.OnCountrySelectedListener {
    /**
     * Callers read the result with this same literal, as ResetPasswordActivity does in
     * onActivityResult.
     */
    public static final String KEY_SEL_COUNTRYNAME = "KEY_SEL_COUNTRYNAME";
    /**
     * Package-private, so SelectPhoneAreaActivityBuilder in the same package can assign it during
     * injectFields.
     */
    String selectedCountryName;
    private CountryAdapter countryAdapter;

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void onLeftClick() {
        onBackPressed();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_phone_area;
    }

    @Override
    public void onCountrySelected(Country country) {
        CountrySettings.getInstance().setLastSelectCountryId(country.getCountriesId());
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The returned name is whatever the view pool holds at this point; onCreate seeds it from
        // selectedCountryName.
        String text = countryAdapter.getViewPool().getText();
        intent.putExtra(KEY_SEL_COUNTRYNAME, text);
        // RESULT_OK is set on every back, so callers get a result even when nothing new was
        // chosen.
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void showLoading(boolean show) {
        binding.progressLayout.setVisible(show);
    }

    @Override
    public void onCountriesLoaded(List<Country> countries) {
        countryAdapter.setCountries(countries);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view pool is seeded below. A null intent passes a null bundle, which
        // injectFields logs and skips.
        com.jaltato.annotation.Router.countrySelect().injectFields(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(countryAdapter = new CountryAdapter(this));
        countryAdapter.getViewPool().setText(selectedCountryName);
        List<Country> countries = CountrySettings.getInstance().getCountryList();
        if (null != countries && !countries.isEmpty()) {
            countryAdapter.setCountries(countries);
        } else {
            countryLoader = new CommonHttpCallback(this);
            countryLoader.release();
        }
    }

    private CommonHttpCallback countryLoader;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
