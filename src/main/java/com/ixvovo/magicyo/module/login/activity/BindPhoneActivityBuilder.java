/*
 * Reads launch extras for BindPhoneActivity and writes them into fields of the given activity:
 * mOpenId goes to verifyToken, mAppType to countryId2 and mUserNick to countryName. injectFields
 * checks host and bundle once, then runs the three getters in that order. Each getter repeats both
 * checks, so it can also be called on its own. This builder puts no extras itself, so the values
 * must be stored elsewhere under exactly the same key strings.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class BindPhoneActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public BindPhoneActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = BindPhoneActivity.class;
    }

    public String getOpenId(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mOpenId");
        // A missing value leaves host.verifyToken unchanged and returns null.
        if (null == value) {
            return null;
        } else {
            host.verifyToken = (String) value;
            return host.verifyToken;
        }
    }

    public int getAppType(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        // There is no null branch here as in the String getters, because the cast unboxes whatever
        // helper.get returns. A null result therefore throws NullPointerException, and inside
        // injectFields that also stops getUserNick from running.
        host.countryId2 = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mAppType");
        return host.countryId2;
    }

    public String getUserNick(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mUserNick");
        if (null == value) {
            return null;
        } else {
            host.countryName = (String) value;
            return host.countryName;
        }
    }

    public void injectFields(BindPhoneActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return;
        }


        // The return values are dropped; what matters is the field each getter sets on host.
        getOpenId(host, bundle);
        getAppType(host, bundle);
        getUserNick(host, bundle);

    }


}
