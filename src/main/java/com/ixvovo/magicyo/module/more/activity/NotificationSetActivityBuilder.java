/*
 * Prepares a builder for NotificationSetActivity with no extras of its own; from must supply the
 * context and an empty Bundle.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class NotificationSetActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        // The initializer block runs before every constructor body, so the target is set however
        // the builder is created.
        mTargetClass = NotificationSetActivity.class;
    }

    public NotificationSetActivityBuilder() {
    }

    public NotificationSetActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }
}
