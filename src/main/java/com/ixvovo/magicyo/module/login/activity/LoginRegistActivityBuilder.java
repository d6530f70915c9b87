package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Starts LoginRegistActivity and reads its one extra, mFrom, into host.from. This builder has no
 * setter for that extra.
 */
public class LoginRegistActivityBuilder extends a_2 {
    private b_2 helper;

    public LoginRegistActivityBuilder() {
        super();
        helper = b_2.a();
        this.b = LoginRegistActivity.class;
    }

    public LoginRegistActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }

    /**
     * Returns 0 without touching the host when the host or bundle is null.
     */
    public int getFrom(LoginRegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return 0;
        }

        host.from = (int) helper.a(bundle, "java.lang.Integer", "<_#$;_>mFrom");
        return host.from;
    }

    public void injectFields(LoginRegistActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.a_2.e("null == bundle");
            return;
        }

        getFrom(host, bundle);
    }
}
