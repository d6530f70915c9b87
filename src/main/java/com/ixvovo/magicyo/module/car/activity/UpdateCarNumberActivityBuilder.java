/*
 * Passes a vehicle code to UpdateCarNumberActivity: from(context) creates the Bundle,
 * setVehicleCode stores the String under the prefixed mVechicleCode key, and inject reads it back
 * into host.vehicleCode. Calling the setter before from only logs an error.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class UpdateCarNumberActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public UpdateCarNumberActivityBuilder()
	{
		super();

		mTargetClass = UpdateCarNumberActivity.class;
	}

	public UpdateCarNumberActivityBuilder from(Context context)
	{
		this.mContext = context;
		// A new Bundle per from call, so earlier extras are dropped.
		mBundle = new Bundle();

		return this;
	}

	public UpdateCarNumberActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// Uses the same mVechicleCode spelling that getVehicleCode reads; changing one side alone
		// stops the value arriving.
		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVechicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(UpdateCarNumberActivity host, Bundle bundle)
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

		// A missing mVechicleCode key leaves host.vehicleCode unchanged and returns null.
		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVechicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.vehicleCode = ((String) obj);

		return host.vehicleCode;
	}

	public void inject(UpdateCarNumberActivity host, Bundle bundle)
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
