/*
 * Base for data-bound screens that need a selected country. onCreate takes the cached country
 * list, asks for phone-state permission, and then resolves a country id. The id is the last saved
 * choice or, when that is 0, the network operator code, and it is looked up in the current list.
 * Subclasses are told through onCountryLoaded only when a match exists. A later country-list
 * callback or either permission result repeats the lookup, so onCountryLoaded can run more than
 * once.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseActivity;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseCountryIdActivity<B extends ViewDataBinding> extends BaseActivity<B> implements CommonHttpCallback.CountryListListener, EasyPermissions.PermissionCallbacks {

    protected int countryId;
    protected Country country;
    protected CommonHttpCallback presenter;
    protected List<Country> countries;
    /**
     * Request code passed to EasyPermissions for the phone-state request.
     */
    protected int requestCode = 1;

    private void requestPhoneStatePermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            loadCountry();
        } else {
            EasyPermissions.requestPermissions(this, ResourceUtil.getString2(R.string.rotional_state), requestCode, perms);
        }
    }

    private void loadCountry() {
        countryId = CountrySettings.getInstance().getLastSelectCountryId();
        // 0 means no country was saved, so the operator code is used as the id instead.
        if (0 == countryId) {
            countryId = NetworkInfo.getOperatorCode();
        }
        country = findCountry();
        // With no list yet or no matching id, subclasses are not notified; a later
        // onCountriesLoaded retries with the new list.
        if (country != null) {
            onCountryLoaded();
        }
    }

    protected abstract void onCountryLoaded();

    private Country findCountry() {
        Country country = null;
        if (countries != null && !countries.isEmpty()) {
            // The list is wrapped in a Country.Response so that its getCountry lookup by id can be
            // reused.
            Country.Response response = new Country.Response();
            response.setData(countries);
            country = response.getCountry(countryId);
        }
        return country;
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        loadCountry();
    }

    @Override
    public void onCountriesLoaded(List<Country> list) {
        // A fresh list replaces the cached one before the lookup, so the id is matched against the
        // server data.
        countries = list;
        loadCountry();
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // Denial is handled like a grant, so loadCountry runs whichever way the user answers.
        loadCountry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CommonHttpCallback(this);
        countries = CountrySettings.getInstance().getCountryList();
        if (countries == null || countries.isEmpty()) {
            presenter.release();
        }
        // Runs last, so presenter and countries are set before any synchronous loadCountry call.
        requestPhoneStatePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
