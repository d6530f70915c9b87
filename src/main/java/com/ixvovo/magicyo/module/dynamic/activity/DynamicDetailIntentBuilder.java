/*
 * Builds the launch extras for DynamicDetailActivity and reads them back into it. from starts a
 * new Bundle, withDynamic stores the Serializable under a fixed key, and inject or getDynamic
 * assign it to the activity's mDynamicSe. from must come before withDynamic, or the value is only
 * logged and dropped.
 */
package com.ixvovo.magicyo.module.dynamic.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

import java.io.Serializable;

public class DynamicDetailIntentBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public DynamicDetailIntentBuilder() {
        mTargetClass = DynamicDetailActivity.class;
    }

    public DynamicDetailIntentBuilder from(Context from) {
        mContext = from;
        mBundle = new Bundle();
        return this;
    }

    public DynamicDetailIntentBuilder withDynamic(Serializable val) {
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // The key that getDynamic splits across two literals joins to this same string; both
            // must stay identical or nothing is found.
            bundler.put(mBundle, Serializable.class.getName(), "<_#$;_>mDynamicSe", val);
        }
        return this;
    }

    public Serializable getDynamic(DynamicDetailActivity host, Bundle bundle) {
        if (null == host) {
            Logger.e("null == host");
            return null;
        } else if (null == bundle) {
            Logger.e("null == bundle");
            return null;
        } else {
            Object obj = bundler.get(bundle, Serializable.class.getName(), "<_#" +
                    "$;_>mDynamicSe");
            if (null == obj) {
                return null;
            } else {
                // A missing key returns earlier, so any value already in the field is left in
                // place.
                host.mDynamicSe = (Serializable) obj;
                return host.mDynamicSe;
            }
        }
    }


    public void inject(DynamicDetailActivity host, Bundle bundle) {
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            getDynamic(host, bundle);
        }
    }
}
