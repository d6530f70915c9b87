/*
 * Holds only the start setup for LoginActivity: the constructor fixes mTargetClass, and from
 * stores the context with an empty Bundle, since no extras are set or read here.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class LoginActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public LoginActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = LoginActivity.class;
    }

    public LoginActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }


}
