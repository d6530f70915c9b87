package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Carries one String extra, mInitDates, which ends up in SelectDateActivity.weeksJson.
 */
public class SelectDateActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = SelectDateActivity.class;
    }

    public SelectDateActivityBuilder() {
    }

    public SelectDateActivityBuilder from(Context context) {
        // Each call replaces the Bundle, so dates set before a repeat call are gone.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mInitDates
     * @return this
     */
    public SelectDateActivityBuilder setInitDates(String mInitDates) {
        // Without a prior from the dates are logged and dropped, and this is returned anyway.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mInitDates", mInitDates);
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
    public String injectInitDates(SelectDateActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // Uses the same key and type name as setInitDates so both sides meet on one entry.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mInitDates");
            // An absent value returns null and keeps host.weeksJson unchanged.
            if (null == value) {
                return null;
            }
            // The mInitDates key maps to weeksJson, a field with a different name.
            host.weeksJson = (String) value;
        }

        return host.weeksJson;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(SelectDateActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectInitDates(host, savedInstanceState);
        }
    }
}
