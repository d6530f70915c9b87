package com.ixvovo.magicyo.module.launch.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.GoBuilder;

public class GuideActivityBuilder extends GoBuilder {

	private BundleHelper bundleHelper = BundleHelper.getInstance();

	public GuideActivityBuilder() {
		targetClass = GuideActivity.class;
	}

	/**
	 * Each call starts a fresh empty Bundle, dropping any extras set before it.
	 */
	public GuideActivityBuilder withContext(Context value) {
		 context = value;
		 bundle = new Bundle();
		return this;
	}
}
