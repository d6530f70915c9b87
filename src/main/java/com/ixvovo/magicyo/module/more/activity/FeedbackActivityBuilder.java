/*
 * Prepares a builder for FeedbackActivity: each instance sets that class as its target, and from
 * stores the caller's context and starts an empty Bundle.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class FeedbackActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = FeedbackActivity.class;
    }

    public FeedbackActivityBuilder() {
    }

    public FeedbackActivityBuilder from(Context context) {
        this.mContext = context;
        // A second call replaces the earlier Bundle and anything it held.
        mBundle = new Bundle();
        return this;
    }
}
