package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

import java.io.Serializable;

/**
 * Carries one Serializable extra that injectUserInfo copies into
 * UpdateNicknameActivity.userInfoExtra.
 */
public class UpdateNicknameActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = UpdateNicknameActivity.class;
    }

    public UpdateNicknameActivityBuilder() {
    }

    public UpdateNicknameActivityBuilder from(Context context) {
        // Every call builds a new Bundle, so values set before a repeat call are lost.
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
    public UpdateNicknameActivityBuilder setUserInfo(Serializable mUserInfo) {
        // Before from the user info is logged and not stored, and this is still returned so
        // chaining continues.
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
    public Serializable injectUserInfo(UpdateNicknameActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name must equal those in setUserInfo.
            Object value = bundler.get(savedInstanceState, "java.io.Serializable", "<_#$;_>mUserInfo");
            // A missing entry returns null and keeps host.userInfoExtra unchanged.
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
    public void injectAll(UpdateNicknameActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // With no bundle nothing is injected, and host fields keep their values.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectUserInfo(host, savedInstanceState);
        }
    }
}
