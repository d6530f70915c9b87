package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

import java.io.Serializable;

/**
 * Carries one Serializable extra. setUserInfo writes it, and injectUserInfo copies it into
 * MineSettingActivity.userInfoExtra.
 */
public class MineSettingActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = MineSettingActivity.class;
    }

    public MineSettingActivityBuilder() {
    }

    public MineSettingActivityBuilder from(Context context) {
        // Calling from again replaces the Bundle, so any values set before that call are dropped.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mUserInfo
     * @return this
     */
    public MineSettingActivityBuilder setUserInfo(Serializable mUserInfo) {
        // Before from there is no Bundle. The value is logged and discarded, and this is returned
        // so chaining still works.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.io.Serializable", "<_#$;_>mUserInfo", mUserInfo);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return Serializable
     */
    public Serializable injectUserInfo(MineSettingActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name must match setUserInfo, or the two sides address different
            // entries.
            Object value = bundler.get(savedInstanceState, "java.io.Serializable", "<_#$;_>mUserInfo");
            // A missing entry returns null and leaves host.userInfoExtra as it was.
            if (null == value) {
                return null;
            }
            host.userInfoExtra = (Serializable) value;
        }

        return host.userInfoExtra;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(MineSettingActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // With no bundle only an error is logged, and the host's fields keep whatever they held.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectUserInfo(host, savedInstanceState);
        }
    }
}
