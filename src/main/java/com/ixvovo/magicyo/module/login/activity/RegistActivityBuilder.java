/*
 * Passes two extras to RegistActivity. setOpenId and setThirdType write them into a Bundle made by
 * from, and on the receiving side injectFields copies mOpenId into host.bindToken and mThirdType
 * into host.platformType. Each setter logs and skips the put when from has not been called, but
 * still returns this so a chain keeps going. The getters check host and bundle themselves, so the
 * checks in injectFields only make it stop early with a log.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class RegistActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public RegistActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = RegistActivity.class;
    }

    public RegistActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }


    public RegistActivityBuilder setOpenId(String openId) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mOpenId", openId);
        }

        return this;
    }

    public String getOpenId(RegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mOpenId");
        if (null == value) {
            return null;
        } else {
            // A missing or null value leaves host.bindToken unchanged.
            host.bindToken = (String) value;
            return host.bindToken;
        }
    }

    public int getThirdType(RegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        // Unlike getOpenId there is no null branch: the unboxing cast throws NullPointerException
        // on a null lookup result. Inside injectFields this happens after bindToken has already
        // been set.
        host.platformType = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mThirdType");
        return host.platformType;
    }

    /**
     * Uses the same mThirdType key string as getThirdType; changing one without the other breaks
     * the round trip.
     */
    public RegistActivityBuilder setThirdType(int type) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.Integer", "<_#$;_>mThirdType", type);
        }

        return this;
    }

    public void injectFields(RegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return;
        }


        getOpenId(host, bundle);
        getThirdType(host, bundle);

    }


}
