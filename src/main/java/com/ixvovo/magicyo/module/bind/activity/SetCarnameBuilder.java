/*
 * Carries the integer type into SetCarnameActivity. withType works only after from has created the
 * Bundle, and it stores the type under the mType key. inject checks the host and the Bundle and
 * then calls extractType, which unboxes the stored Integer into host.carType and returns it.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class SetCarnameBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public SetCarnameBuilder() {
        mTargetClass = SetCarnameActivity.class;
    }

    /**
     * extract parameter type from intent
     *
     * @param host     SetCarnameActivity target object, usually this
     * @param $bundle $bundle
     * @return parameter type
     */
    public int extractType(SetCarnameActivity host, Bundle $bundle) {
        // A null host or Bundle gives 0 and leaves carType untouched.
        int $ret = 0;
        if (null == host) {
            Logger.e("null == host");
            return $ret;
        }
        if (null == $bundle) {
            Logger.e("null == bundle");
            return $ret;
        }
        host.carType = (Integer) bundler.get($bundle, "java.lang.Integer",
                "<_#$;_>" + "mType");
        $ret = host.carType;
        return $ret;
    }

    public SetCarnameBuilder from(Context context) {
        mContext = context;
        // Creates a new Bundle on each call, so a type set on an earlier chain does not carry
        // over.
        mBundle = new Bundle();
        return this;
    }

    /**
     * set parameter type to intent
     *
     * @param type type
     * @return ActivityBuilder to chain operation
     */
    public SetCarnameBuilder withType(int type) {
        // The type is stored only when from has run. Otherwise the call logs and returns the
        // builder unchanged.
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.Integer", "<_#$;_>mType", type);
        }
        return this;
    }

    public void inject(SetCarnameActivity host, Bundle $bundle) {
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
