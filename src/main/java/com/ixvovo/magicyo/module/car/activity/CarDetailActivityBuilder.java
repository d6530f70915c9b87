package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for CarDetailActivity, which carries only the vehicle code.
 */
public class CarDetailActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public CarDetailActivityBuilder()
	{
		super();

		b = CarDetailActivity.class;
	}

	public CarDetailActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	/**
	 * Logs and returns this without storing anything if from() was not called first.
	 */
	public CarDetailActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(CarDetailActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return null;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return null;
		}

		// A missing key leaves host.mVehicleCode untouched and yields null.
		Object obj = (bundleHelper.a(bundle, "java.lang.String", "<_#$;_>mVehicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.mVehicleCode = ((String) obj);

		return host.mVehicleCode;
	}

	public void inject(CarDetailActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return;
		}

		getVehicleCode(host, bundle);
	}
}
