package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Carries one String extra, mInitName, which is copied into SetElecAreaNameActivity.areaName.
 */
public class SetElecAreaNameActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = SetElecAreaNameActivity.class;
    }

    public SetElecAreaNameActivityBuilder() {
    }

    public SetElecAreaNameActivityBuilder from(Context context) {
        // from must come first, and calling it again drops names already set.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mInitName
     * @return this
     */
    public SetElecAreaNameActivityBuilder setInitName(String mInitName) {
        // When there is no Bundle yet the name is logged and discarded, and this is still
        // returned.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mInitName", mInitName);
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
    public String injectInitName(SetElecAreaNameActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name have to match setInitName character for character.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mInitName");
            // With no stored name this returns null and leaves host.areaName as it was.
            if (null == value) {
                return null;
            }
            host.areaName = (String) value;
        }

        return host.areaName;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(SetElecAreaNameActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // A null bundle only logs, so areaName keeps its prior value.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectInitName(host, savedInstanceState);
        }
    }
}
