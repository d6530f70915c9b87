/*
 * Builds launches of CarToInstallObdActivity and copies the one value it receives back onto the
 * activity. A caller chains from to get a fresh Bundle. inject then takes a Bundle, checks it and
 * its host, and has extractType read the Integer stored under the mType key into the host's carId
 * field.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class CarToInstallObdBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public CarToInstallObdBuilder() {
        mTargetClass = CarToInstallObdActivity.class;
    }

    /**
     * extract parameter type from intent
     *
     * @param host     CarToInstallObdActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter type
     */
    public int extractType(CarToInstallObdActivity host, Bundle $bundle) {
        int $ret = 0;
        if (null == host) {
            Logger.e("null == host");
            return $ret;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return $ret;
        }
        // The key must match the one a writer passes to put exactly. The concatenation here gives
        // the same string as the single literals used in the other builders.
        host.carId = (Integer) bundler.get($bundle, "java.lang.Integer",
                "<_#$;_>" + "mType");
        $ret = host.carId;
        return $ret;
    }

    public CarToInstallObdBuilder from(Context context) {
        mContext = context;
        mBundle = new Bundle();
        return this;
    }

    public void inject(CarToInstallObdActivity host, Bundle $bundle) {
        if (null == host) {
            Logger.e("null == host");
            return;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return;
        }
        extractType(host, $bundle);
    }
}
