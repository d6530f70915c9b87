/*
 * Carries a HomeFragment's vehicleCode in and out of a Bundle under one fixed String key. inject
 * copies the host's field into the given bundle, while extract and restore copy the stored value
 * back onto the host. All three log and stop when the host or bundle is null.
 */
package com.ixvovo.magicyo.module.home.fragment;

import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class HomeFragmentBuilder extends ActivityBuilder {

    private BundleHelper bundleHelper = BundleHelper.getInstance();

    public HomeFragmentBuilder() {
        mTargetClass = HomeFragment.class;
    }


    /**
     * Writes only when mBundle has been set, for example by inject. Otherwise the value is dropped
     * with a log and the chain continues unchanged.
     */
    public HomeFragmentBuilder setVehicleCode(String value) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
            return this;
        }

        bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", value);
        return this;
    }


    public void inject(HomeFragment host, Bundle bundle) {

        if (host == null) {
            Logger.e("null == host");
            return;
        }

        if (bundle == null) {
            Logger.e("null == bundle");
            return;
        }

        // Set before setVehicleCode, because that method checks mBundle and would otherwise
        // discard the value.
        this.mBundle = bundle;

        String vehicleCode = host.vehicleCode;
        setVehicleCode(vehicleCode);
    }

    public String extract(HomeFragment host, Bundle bundle) {
        String vehicleCode = null;
        if (host == null) {
            Logger.e("null == host");
            return vehicleCode;
        }

        if (bundle == null) {
            Logger.e("null == bundle");
            return vehicleCode;
        }

        Object valueObj = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode");
        // A missing key leaves the host's current vehicleCode untouched and returns null.
        if (valueObj == null) return vehicleCode;

        host.vehicleCode = (String) valueObj;
        vehicleCode = host.vehicleCode;
        return vehicleCode;
    }

    /**
     * Repeats extract's null checks and then discards extract's return value, so only the host
     * field changes.
     */
    public void restore(HomeFragment host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return;
        }

        if (bundle == null) {
            Logger.e("null == bundle");
            return;
        }

        extract(host, bundle);
    }
}
