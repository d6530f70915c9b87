package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Writes the email extra and reads back both the flag and the email into ModifyEmailActivity's
 * mode and email fields.
 */
public class ModifyEmailActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = ModifyEmailActivity.class;
    }

    public ModifyEmailActivityBuilder() {
    }

    /**
     * A fresh Bundle on each call means values set before a second from are lost.
     */
    public ModifyEmailActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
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
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mEmailValue", mEmailValue);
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
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        } else {
            // Reads the Character under the mFlag key into host.mode. The return value is
            // that field.
            host.mode = (Character) bundler.get(savedInstanceState, "java.lang.Character", "<_#$;_>mFlag");

        }
        return host.mode;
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
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mEmailValue");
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
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            // The two calls read separate keys into separate fields, so their order does not
            // change the result.
            injectFlag(host, savedInstanceState);
            injectEmailValue(host, savedInstanceState);
        }
    }
}
