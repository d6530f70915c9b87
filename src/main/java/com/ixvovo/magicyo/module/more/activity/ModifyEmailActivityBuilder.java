package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Writes the email extra and reads back both the flag and the email into ModifyEmailActivity's
 * inputChar and email fields.
 */
public class ModifyEmailActivityBuilder extends a_2 {
    private b_2 bundler = b_2.a();

    {
        b = ModifyEmailActivity.class;
    }

    public ModifyEmailActivityBuilder() {
    }

    /**
     * A fresh Bundle on each call means values set before a second from are lost.
     */
    public ModifyEmailActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mEmailValue
     * @return this
     */
    public ModifyEmailActivityBuilder setEmailValue(String mEmailValue) {
        // Without a prior call to from the email is only logged and not stored, and this is still
        // returned.
        if (null == c) {
            com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.a(c, "java.lang.String", "<_#$;_>mEmailValue", mEmailValue);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return Character
     */
    public char injectFlag(ModifyEmailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return 0;
        }
        if (null == savedInstanceState) {
            com.jaltato.log.a_2.e("null == bundle");
            return 0;
        } else {
            // Reads the Character under the mFlag key into host.inputChar. The return value is
            // that field.
            host.inputChar = (Character) bundler.a(savedInstanceState, "java.lang.Character", "<_#$;_>mFlag");

        }
        return host.inputChar;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return String
     */
    public String injectEmailValue(ModifyEmailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.a_2.e("null == bundle");
            return null;
        } else {
            Object value = bundler.a(savedInstanceState, "java.lang.String", "<_#$;_>mEmailValue");
            // A missing email returns null and leaves host.email unchanged.
            if (null == value) {
                return null;
            }
            host.email = (String) value;
        }

        return host.email;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(ModifyEmailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.a_2.e("null == host");
            return;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.a_2.e("null == bundle");
        } else {
            // The two calls read separate keys into separate fields, so their order does not
            // change the result.
            injectFlag(host, savedInstanceState);
            injectEmailValue(host, savedInstanceState);
        }
    }
}
