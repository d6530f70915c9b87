/*
 * Carries the current country name into SelectPhoneAreaActivity. setCountryName puts it into the
 * Bundle created by from, and injectFields copies it into host.selectedCountryName through
 * getCountryName.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class SelectPhoneAreaActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public SelectPhoneAreaActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = SelectPhoneAreaActivity.class;
    }

    public SelectPhoneAreaActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * Logs and keeps the chain going when from was skipped. s goes to helper.put without any
     * check; ResetPasswordActivity passes an empty string when it has no country.
     */
    public SelectPhoneAreaActivityBuilder setCountryName(String s) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mCountryName", s);
        }

        return this;
    }

    public String getCountryName(SelectPhoneAreaActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mCountryName");
        // A null value returns null without touching the field, so the activity keeps its current
        // selectedCountryName.
        if (null == value) {
            return null;
        } else {
            host.selectedCountryName = (String) value;
            return host.selectedCountryName;
        }
    }

    public void injectFields(SelectPhoneAreaActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return;
        }


        getCountryName(host, bundle);

    }


}
