/*
 * Carries a StrokeAllFragment's vehicleCode through a Bundle, using the same key and type tag as
 * the home fragment's builder. inject writes the host field into the bundle, and extract or
 * restore write the stored value back onto the host. Null hosts or bundles are logged and ignored.
 */
package com.ixvovo.magicyo.module.home.fragment;

import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class StrokeAllFragmentBuilder extends ActivityBuilder {

    private BundleHelper bundleHelper = BundleHelper.getInstance();

    public StrokeAllFragmentBuilder() {
        mTargetClass = StrokeAllFragment.class;
    }


    /**
     * A null mBundle means nothing has been attached yet, so the call logs and returns without
     * storing.
     */
    public StrokeAllFragmentBuilder setVehicleCode(String value) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
            return this;
        }

        bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", value);
        return this;
    }


    public void inject(StrokeAllFragment host, Bundle bundle) {

        if (host == null) {
            Logger.e("null == host");
            return;
        }

        if (bundle == null) {
            Logger.e("null == bundle");
            return;
        }

        // The bundle must be assigned first, since setVehicleCode refuses to write into a null
        // mBundle.
        this.mBundle = bundle;

        String vehicleCode = host.vehicleCode;
        setVehicleCode(vehicleCode);
    }

    public String extract(StrokeAllFragment host, Bundle bundle) {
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
        // Absent or null stored values return null and keep whatever vehicleCode the host already
        // had.
        if (valueObj == null) return vehicleCode;

        host.vehicleCode = (String) valueObj;
        vehicleCode = host.vehicleCode;
        return vehicleCode;
    }

    /**
     * Delegates to extract and ignores its result, so restore only updates the host field.
     */
    public void restore(StrokeAllFragment host, Bundle bundle) {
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
