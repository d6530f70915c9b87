/*
 * Passes one vehicle code to CarDetailActivity: from(context) creates the Bundle, setVehicleCode
 * writes the prefixed String key into it, and on the receiving side inject reads that key back
 * into host.vehicleCode. from must come before setVehicleCode, because the setter only logs and
 * returns while mBundle is null.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class CarDetailActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarDetailActivityBuilder()
	{
		super();

		mTargetClass = CarDetailActivity.class;
	}

	public CarDetailActivityBuilder from(Context context)
	{
		this.mContext = context;
		// A new Bundle per call, so anything set before this call is lost.
		mBundle = new Bundle();

		return this;
	}

	public CarDetailActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The key and type name here must match those read in getVehicleCode, or the value never
		// reaches the activity.
		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(CarDetailActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return null;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return null;
		}

		// A missing key leaves host.vehicleCode untouched and yields null.
		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.vehicleCode = ((String) obj);

		return host.vehicleCode;
	}

	public void inject(CarDetailActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return;
		}

		getVehicleCode(host, bundle);
	}
}
