package com.ixvovo.magicyo.module.login.activity;

import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Copies BindPhoneActivity's extras from a Bundle into its fields. Each getter logs and returns
 * null or 0 for a null host or bundle without touching the host.
 */
public class BindPhoneActivityBuilder extends a_2 {
    private b_2 helper;

    public BindPhoneActivityBuilder() {
        super();
        helper = b_2.a();
        this.b = BindPhoneActivity.class;
    }

    public String getOpenId(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return null;
        }

        Object value = helper.a(bundle, "java.lang.String", "<_#$;_>mOpenId");
        // A missing value leaves host.openId unchanged and returns null.
        if (null == value) {
            return null;
        } else {
            host.openId = (String) value;
            return host.openId;
        }
    }

    public int getAppType(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return 0;
        }

        host.appType = (int) helper.a(bundle, "java.lang.Integer", "<_#$;_>mAppType");
        return host.appType;
    }

    public String getUserNick(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return null;
        }

        Object value = helper.a(bundle, "java.lang.String", "<_#$;_>mUserNick");
        if (null == value) {
            return null;
        } else {
            host.userNick = (String) value;
            return host.userNick;
        }
    }

    /**
     * Reads the open id, the app type and the user nick in that order. Each is fetched on its own
     * from the same bundle.
     */
    public void injectFields(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return;
        }


        getOpenId(host, bundle);
        getAppType(host, bundle);
        getUserNick(host, bundle);

    }


}
