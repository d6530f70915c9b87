/*
 * Targets CarManageActivity with no extras: from(context) only records the context and gives the
 * builder an empty Bundle, and this class has no setters or inject to pair with it.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class CarManageActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarManageActivityBuilder()
	{
		super();

		mTargetClass = CarManageActivity.class;
	}

	public CarManageActivityBuilder from(Context context)
	{
		this.mContext = context;
		mBundle = new Bundle();

		return this;
	}
}
