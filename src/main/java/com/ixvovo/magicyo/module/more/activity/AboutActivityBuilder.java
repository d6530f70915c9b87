package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleAccessor;

public class AboutActivityBuilder extends ActivityBuilder {

  private BundleAccessor router;

  public AboutActivityBuilder() {
    router = BundleAccessor.getInstance();

    mTargetClass = AboutActivity.class;
  }

  /**
   * Call this first: it stores the context and starts a fresh, empty extras Bundle.
   */
  public AboutActivityBuilder from(Context context) {
    mContext = context;

    mBundle = new Bundle();

    return this;
  }

}
