/*
 * Passes a vehicle code to UpdateCarNameActivity: from(context) creates the Bundle, setVehicleCode
 * stores the String under the prefixed mVechicleCode key, and inject reads it back into
 * host.vehicleCode. The setter depends on from having run, since it only logs while mBundle is
 * null.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class UpdateCarNameActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public UpdateCarNameActivityBuilder()
	{
		super();

		mTargetClass = UpdateCarNameActivity.class;
	}

	public UpdateCarNameActivityBuilder from(Context context)
	{
		this.mContext = context;
		// Each from call discards extras set on an earlier Bundle.
		mBundle = new Bundle();

		return this;
	}

	public UpdateCarNameActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The key is spelled mVechicleCode here and in getVehicleCode; both must keep the same
		// spelling for the value to arrive.
		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVechicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(UpdateCarNameActivity host, Bundle bundle)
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

		// An absent key leaves host.vehicleCode unchanged and returns null.
		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVechicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.vehicleCode = ((String) obj);

		return host.vehicleCode;
	}

	public void inject(UpdateCarNameActivity host, Bundle bundle)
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
