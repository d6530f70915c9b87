/*
 * Lets callers start ImeiPositionActivity with no extras. from stores the launching context and a
 * new empty Bundle and returns the builder for chaining. There are no with or inject methods.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;

public class ImeiPositionBuilder extends ActivityBuilder {

    private BundleHelper bundler = BundleHelper.getInstance();

    public ImeiPositionBuilder() {
        mTargetClass = ImeiPositionActivity.class;
    }

    public ImeiPositionBuilder from(Context context) {
        mContext = context;
        mBundle = new Bundle();
        return this;
    }
}
