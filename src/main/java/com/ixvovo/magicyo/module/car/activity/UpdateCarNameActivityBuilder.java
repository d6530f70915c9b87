package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for UpdateCarNameActivity, which carries only the vehicle code.
 */
public class UpdateCarNameActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public UpdateCarNameActivityBuilder()
	{
		super();

		b = UpdateCarNameActivity.class;
	}

	public UpdateCarNameActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	public UpdateCarNameActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The key is spelled "mVechicleCode", like the host field. The setter and getter must keep
		// exactly the same spelling.
		bundleHelper.a(c, "java.lang.String", "<_#$;_>mVechicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(UpdateCarNameActivity host, Bundle bundle)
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

		// An absent key leaves host.mVechicleCode unchanged and returns null.
		Object obj = (bundleHelper.a(bundle, "java.lang.String", "<_#$;_>mVechicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.mVechicleCode = ((String) obj);

		return host.mVechicleCode;
	}

	public void inject(UpdateCarNameActivity host, Bundle bundle)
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
