/*
 * Pairs LoginRegistActivity with a single int extra. injectFields checks host and bundle, then
 * calls getFrom, while from stores the context and a new empty Bundle.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Starts LoginRegistActivity and reads its one extra, mFrom, into host.retryCount. This builder has no
 * setter for that extra.
 */
public class LoginRegistActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public LoginRegistActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = LoginRegistActivity.class;
    }

    /**
     * A later call to from replaces the bundle, so any extras put before it are lost.
     */
    public LoginRegistActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    public int getFrom(LoginRegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        // The cast unboxes the lookup result directly, so a null result throws
        // NullPointerException instead of leaving host.retryCount as it was.
        host.retryCount = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mFrom");
        return host.retryCount;
    }

    public void injectFields(LoginRegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return;
        }

        getFrom(host, bundle);
    }
}
