/*
 * Passes a device code into InstallObdActivity. from starts a fresh Bundle, which drops any values
 * set on an earlier chain, and withDeviceCode stores the code under a fixed key. The receiving
 * activity calls inject with its intent extras, which reads that key back into host.deviceCode.
 * Reader and writer must use identical key strings and type names.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class InstallObdBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public InstallObdBuilder() {
        mTargetClass = InstallObdActivity.class;
    }

    public InstallObdBuilder from(Context context) {
        mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * set parameter deviceCode to intent
     *
     * @param imei deviceCode
     * @return ActivityBuilder to chain operation
     */
    public InstallObdBuilder withDeviceCode(String imei) {
        // Calling this before from only logs an error, so the device code is not stored and the
        // launch goes out without it.
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mDeviceCode", imei);
        }
        return this;
    }

    /**
     * extract parameter deviceCode from intent
     *
     * @param host     InstallObdActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter deviceCode
     */
    public String extractDeviceCode(InstallObdActivity host, Bundle $bundle) {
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
                + "mDeviceCode");
        // If the key is absent, deviceCode keeps whatever it held and null is returned.
        if (null == object) {
            return $ret;
        }
        host.deviceCode = (String) object;
        $ret = host.deviceCode;
        return $ret;
    }

    public void inject(InstallObdActivity host, Bundle $bundle) {
        if (null == host) {
            Logger.e("null == host");
            return;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return;
        }
        extractDeviceCode(host, $bundle);
    }
}
