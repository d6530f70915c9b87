/*
 * Prepares a builder for WifiActivity; from records the calling context and starts an empty
 * Bundle, with no extras defined here.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class WifiActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = WifiActivity.class;
    }

    public WifiActivityBuilder() {
    }

    public WifiActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        // Returns the same instance so calls can be chained.
        return this;
    }
}
