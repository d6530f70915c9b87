/*
 * Builds the launch request for AccountSafeActivity: the constructor fixes the target class, and
 * from stores the context and a fresh empty Bundle, then returns this for chaining.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class AccountSafeActivityBuilder extends ActivityBuilder {

  private BundleHelper router;

  public AccountSafeActivityBuilder() {
    router = BundleHelper.getInstance();

    mTargetClass = AccountSafeActivity.class;
  }

  public AccountSafeActivityBuilder from(Context context) {
    mContext = context;

    mBundle = new Bundle();

    return this;
  }

}
