/*
 * Builds the launch request for EleaAreaEditActivity: the constructor fixes the target class, and
 * from stores the context and a fresh empty Bundle, then returns this for chaining.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class EleaAreaEditActivityBuilder extends ActivityBuilder {

  private BundleHelper router;

  public EleaAreaEditActivityBuilder() {
    router = BundleHelper.getInstance();

    mTargetClass = EleaAreaEditActivity.class;
  }

  public EleaAreaEditActivityBuilder from(Context context) {
    mContext = context;

    mBundle = new Bundle();

    return this;
  }

}
