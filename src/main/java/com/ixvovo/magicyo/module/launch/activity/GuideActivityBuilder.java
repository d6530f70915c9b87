/*
 * Builds a GuideActivity launch: withContext stores the caller's context and starts a fresh Bundle
 * before the launch is started.
 */
package com.ixvovo.magicyo.module.launch.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;

public class GuideActivityBuilder extends ActivityBuilder {

	private BundleHelper bundleHelper = BundleHelper.getInstance();

	public GuideActivityBuilder() {
		mTargetClass = GuideActivity.class;
	}

	public GuideActivityBuilder withContext(Context value) {
		 mContext = value;
		 mBundle = new Bundle();
		return this;
	}
}
