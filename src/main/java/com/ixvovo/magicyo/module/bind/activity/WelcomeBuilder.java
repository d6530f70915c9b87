/*
 * Carries a phone number into WelcomeActivity. from stores the context and a fresh Bundle, and
 * withPhone puts the number under the mPhone key. On the receiving side, inject passes the extras
 * to extractPhone, which copies the String back into host.phone. The key string and type name must
 * be the same on both sides for the value to be found.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class WelcomeBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public WelcomeBuilder() {
        mTargetClass = WelcomeActivity.class;
    }

    public WelcomeBuilder from(Context context) {
        mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * set parameter phone to intent
     *
     * @param phone phone
     * @return ActivityBuilder to chain operation
     */
    public WelcomeBuilder withPhone(String phone) {
        // Without from there is no Bundle, so the phone is dropped and an error is logged, but the
        // builder is still returned for chaining.
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mPhone", phone);
        }
        return this;
    }

    /**
     * extract parameter phone from intent
     *
     * @param host     WelcomeActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter phone
     */
    public String extractPhone(WelcomeActivity host, Bundle $bundle) {
        String $ret = null;
        if (null == host) {
            Logger.e("null == host");
            return $ret;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return $ret;
        }
        Object object = bundler.get($bundle, "java.lang.String", "<_#$;_>"
                + "mPhone");
        // With no phone entry, host.phone is left alone and null is returned.
        if (null == object) {
            return $ret;
        }
        host.phone = (String) object;
        $ret = host.phone;
        return $ret;
    }

    public void inject(WelcomeActivity host, Bundle $bundle) {
        // Both guards log and return, so a screen opened with no extras keeps phone null.
        if (null == host) {
            Logger.e("null == host");
            return;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return;
        }
        extractPhone(host, $bundle);
    }
}
