package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for CarManageActivity. It only sets the context and a new Bundle and adds no extras.
 */
public class CarManageActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public CarManageActivityBuilder()
	{
		super();

		b = CarManageActivity.class;
	}

	public CarManageActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}
}
