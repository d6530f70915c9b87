package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for UpdateCarNumberActivity, which carries only the vehicle code.
 */
public class UpdateCarNumberActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public UpdateCarNumberActivityBuilder()
	{
		super();

		b = UpdateCarNumberActivity.class;
	}

	public UpdateCarNumberActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	public UpdateCarNumberActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// Stored under "mVechicleCode", and getVehicleCode reads with that exact spelling.
		// Changing one side alone breaks the handoff.
		bundleHelper.a(c, "java.lang.String", "<_#$;_>mVechicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(UpdateCarNumberActivity host, Bundle bundle)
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

		// When nothing is stored under the key, the host field is left as is and null is returned.
		Object obj = (bundleHelper.a(bundle, "java.lang.String", "<_#$;_>mVechicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.mVechicleCode = ((String) obj);

		return host.mVechicleCode;
	}

	public void inject(UpdateCarNumberActivity host, Bundle bundle)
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
