package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

/**
 * Carries vehicleCode and type to ImeiInputByHandActivity. vehicleCode is stored in imei and type
 * in step.
 */
public class ImeiInputByHandBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public ImeiInputByHandBuilder() {
        mTargetClass = ImeiInputByHandActivity.class;
    }

    public ImeiInputByHandBuilder from(Context context) {
        mContext = context;
        // A new bundle for each chain, discarding earlier values.
        mBundle = new Bundle();
        return this;
    }

    /**
     * set parameter vehicleCode to intent
     *
     * @param imei vehicleCode
     * @return ActivityBuilder to chain operation
     */
    public ImeiInputByHandBuilder withVehicleCode(String imei) {
        if (null == mBundle) {
            // Called before from, the value is logged and dropped, and chaining continues.
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", imei);
        }
        return this;
    }

    /**
     * extract parameter vehicleCode from intent
     *
     * @param host     ImeiInputByHandActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter vehicleCode
     */
    public String extractVehicleCode(ImeiInputByHandActivity host, Bundle $bundle) {
        String $ret = null;
        if (null == host) {
            Logger.e("null == host");
            return $ret;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return $ret;
        }
        // The key must equal the one written by withVehicleCode.
        Object object = bundler.get($bundle, "java.lang.String", "<_#$;_>"
                + "mVehicleCode");
        // An absent extra leaves host.imei unchanged and returns null.
        if (null == object) {
            return $ret;
        }
        host.imei = (String) object;
        $ret = host.imei;
        return $ret;
    }

    /**
     * extract parameter type from intent
     *
     * @param host     ImeiInputByHandActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter type
     */
    public int extractType(ImeiInputByHandActivity host, Bundle $bundle) {
        int $ret = 0;
        if (null == host) {
            Logger.e("null == host");
            return $ret;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return $ret;
        }
        // Read under the mType key as Integer, matching withType. The value is stored in
        // host.step.
        host.step = (Integer) bundler.get($bundle, "java.lang.Integer",
                "<_#$;_>" + "mType");
        $ret = host.step;
        return $ret;
    }

    /**
     * set parameter type to intent
     *
     * @param type type
     * @return ActivityBuilder to chain operation
     */
    public ImeiInputByHandBuilder withType(int type) {
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // Stored as Integer under mType, the same key and type name that extractType reads.
            bundler.put(mBundle, "java.lang.Integer", "<_#$;_>mType", type);
        }
        return this;
    }

    public void inject(ImeiInputByHandActivity host, Bundle $bundle) {
        if (null == host) {
            Logger.e("null == host");
            return;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return;
        }
        // Vehicle code is read before type. Both are skipped when host or extras are null.
        extractVehicleCode(host, $bundle);
        extractType(host, $bundle);
    }
}
