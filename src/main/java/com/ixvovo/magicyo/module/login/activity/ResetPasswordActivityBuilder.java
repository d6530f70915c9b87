/*
 * Sets up a start of ResetPasswordActivity with no extras: the constructor fixes mTargetClass, and
 * from stores the context with a new, empty Bundle that replaces any earlier one.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class ResetPasswordActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public ResetPasswordActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = ResetPasswordActivity.class;
    }

    public ResetPasswordActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }


}
