/*
 * Carries a device code to ConnectCarStatusActivity. The sender calls from, which creates an empty
 * Bundle, and then withDeviceCode to store the code. On the receiving side, inject checks its
 * arguments and hands the Bundle to extractDeviceCode, which writes the value into the host's imei
 * field. Both sides use the same key string and type name, so the value stored here is the one
 * read back.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class ConnectCarStatusBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public ConnectCarStatusBuilder() {
        mTargetClass = ConnectCarStatusActivity.class;
    }

    /**
     * extract parameter deviceCode from intent
     *
     * @param host     ConnectCarStatusActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter deviceCode
     */
    public String extractDeviceCode(ConnectCarStatusActivity host, Bundle $bundle) {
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
        // A missing entry leaves host.imei as it was and returns null instead of overwriting the
        // field.
        if (null == object) {
            return $ret;
        }
        host.imei = (String) object;
        $ret = host.imei;
        return $ret;
    }

    public ConnectCarStatusBuilder from(Context context) {
        mContext = context;
        mBundle = new Bundle();
        return this;
    }

    public void inject(ConnectCarStatusActivity host, Bundle $bundle) {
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

    /**
     * set parameter deviceCode to intent
     *
     * @param imei deviceCode
     * @return ActivityBuilder to chain operation
     */
    public ConnectCarStatusBuilder withDeviceCode(String imei) {
        // Without a prior call to from there is no Bundle, so the value is dropped with only a log
        // line and the chain carries on.
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mDeviceCode", imei);
        }
        return this;
    }
}
