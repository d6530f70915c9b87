package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Carries one String extra, mInitCars, which is copied into SelectCarActivity.selectedCars.
 */
public class SelectCarActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = SelectCarActivity.class;
    }

    public SelectCarActivityBuilder() {
    }

    public SelectCarActivityBuilder from(Context context) {
        // A second call to from discards the Bundle along with any cars set on it.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mInitCars
     * @return this
     */
    public SelectCarActivityBuilder setInitCars(String mInitCars) {
        // Before from the value is logged and not stored, and this is still returned for chaining.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mInitCars", mInitCars);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return String
     */
    public String injectInitCars(SelectCarActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name must match setInitCars exactly.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mInitCars");
            // With no stored value this returns null and leaves host.selectedCars untouched.
            if (null == value) {
                return null;
            }
            host.selectedCars = (String) value;
        }

        return host.selectedCars;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(SelectCarActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // A null bundle leads only to a log entry, and no field is written.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectInitCars(host, savedInstanceState);
        }
    }
}
