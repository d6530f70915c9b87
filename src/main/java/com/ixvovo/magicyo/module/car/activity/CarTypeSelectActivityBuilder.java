package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for CarTypeSelectActivity. It carries the vehicle name, type, vehicle class and the
 * from-car-detail flag.
 */
public class CarTypeSelectActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public CarTypeSelectActivityBuilder()
	{
		super();

		b = CarTypeSelectActivity.class;
	}

	public CarTypeSelectActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	public CarTypeSelectActivityBuilder setVehicleName(String vehicleName)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.lang.String", "<_#$;_>mVehicleName", vehicleName);

		return this;
	}

	public CarTypeSelectActivityBuilder setFromCarDetail(boolean fromCarDetail)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The boolean is boxed and stored under "java.lang.Boolean". getFromCarDetail reads it
		// back with that same name.
		bundleHelper.a(c, "java.lang.Boolean", "<_#$;_>mFromCarDetail", fromCarDetail);

		return this;
	}

	public String getVehicleName(CarTypeSelectActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.a(bundle, "java.lang.String", "<_#$;_>mVehicleName"));
		if (null == obj)
		{
			return null;
		}

		host.mVehicleName = ((String) obj);

		return host.mVehicleName;
	}

	/**
	 * The Integer read is unboxed straight into host.mType with no null branch, so this expects
	 * setType to have been called on the sender side.
	 */
	public int getType(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return 0;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return 0;
		}

		host.mType = ((Integer) bundleHelper.a(bundle, "java.lang.Integer", "<_#$;_>mType"));

		return host.mType;
	}

	public CarTypeSelectActivityBuilder setType(int type)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The int is boxed and stored under "java.lang.Integer". getType must use the same key and
		// type name.
		bundleHelper.a(c, "java.lang.Integer", "<_#$;_>mType", type);

		return this;
	}

	public CarTypeSelectActivityBuilder setVehicleClass(int vehicleClass)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.lang.Integer", "<_#$;_>mVehicleClass", vehicleClass);

		return this;
	}

	public boolean getFromCarDetail(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return false;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return false;
		}

		host.mFromCarDetail = ((Boolean) bundleHelper.a(bundle, "java.lang.Boolean", "<_#$;_>mFromCarDetail"));

		return host.mFromCarDetail;
	}

	public int getVehicleClass(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return 0;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return 0;
		}

		host.mVehicleClass = ((Integer) bundleHelper.a(bundle, "java.lang.Integer", "<_#$;_>mVehicleClass"));

		return host.mVehicleClass;
	}

	/**
	 * Returns early on a null host or bundle. Otherwise it fills the name, type, flag and class
	 * fields in turn.
	 */
	public void inject(CarTypeSelectActivity host, Bundle bundle)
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

		getVehicleName(host, bundle);
		getType(host, bundle);
		getFromCarDetail(host, bundle);
		getVehicleClass(host, bundle);
	}
}
