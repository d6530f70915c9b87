package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

public class SelectPhoneAreaActivityBuilder extends a_2 {
    private b_2 helper;

    public SelectPhoneAreaActivityBuilder() {
        super();
        helper = b_2.a();
        this.b = SelectPhoneAreaActivity.class;
    }

    public SelectPhoneAreaActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }

    /**
     * ResetPasswordActivity passes the current country name here, or an empty string when no
     * country is set. Only stored when from was called first.
     */
    public SelectPhoneAreaActivityBuilder setCountryName(String s) {
        if (null == this.c) {
            com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");
        } else {
            helper.a(c, "java.lang.String", "<_#$;_>mCountryName", s);
        }

        return this;
    }

    public String getCountryName(SelectPhoneAreaActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return null;
        }

        Object value = helper.a(bundle, "java.lang.String", "<_#$;_>mCountryName");
        // A missing name leaves host.selectedCountryName unchanged and returns null.
        if (null == value) {
            return null;
        } else {
            host.selectedCountryName = (String) value;
            return host.selectedCountryName;
        }
    }

    /**
     * Fills the single selectedCountryName field. A null host or bundle leaves it untouched.
     */
    public void injectFields(SelectPhoneAreaActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return;
        }


        getCountryName(host, bundle);

    }


}
