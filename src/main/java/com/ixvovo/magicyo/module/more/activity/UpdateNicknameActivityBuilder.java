package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

import java.io.Serializable;

/**
 * Carries one Serializable extra that injectUserInfo copies into
 * UpdateNicknameActivity.userInfoExtra.
 */
public class UpdateNicknameActivityBuilder extends a_2 {
    private b_2 bundler = b_2.a();

    {
        b = UpdateNicknameActivity.class;
    }

    public UpdateNicknameActivityBuilder() {
    }

    public UpdateNicknameActivityBuilder from(Context context) {
        // Every call builds a new Bundle, so values set before a repeat call are lost.
        this.a = context;
        c = new Bundle();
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
        if (null == c) {
            com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.a(c, "java.io.Serializable", "<_#$;_>mUserInfo", mUserInfo);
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
            com.jaltato.log.a_2.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.a_2.e("null == bundle");
            return null;
        } else {
            // The key and the type name must equal those in setUserInfo.
            Object value = bundler.a(savedInstanceState, "java.io.Serializable", "<_#$;_>mUserInfo");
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
            com.jaltato.log.a_2.e("null == host");
            return;
        }

        // With no bundle nothing is injected, and host fields keep their values.
        if (null == savedInstanceState) {
            com.jaltato.log.a_2.e("null == bundle");
        } else {
            injectUserInfo(host, savedInstanceState);
        }
    }
}
