/*
 * Passes a vehicle name, a type, a from-car-detail flag and a vehicle class to
 * CarTypeSelectActivity. The sender calls from(context), then setters that each put one prefixed
 * key, tagged with its boxed type name, into the new Bundle. On the receiving side inject runs the
 * four getters, each filling one host field. Of these, only getVehicleName checks for an absent
 * key before assigning.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class CarTypeSelectActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarTypeSelectActivityBuilder()
	{
		super();

		mTargetClass = CarTypeSelectActivity.class;
	}

	public CarTypeSelectActivityBuilder from(Context context)
	{
		this.mContext = context;
		// A fresh Bundle per from call; values set before it only log and are lost.
		mBundle = new Bundle();

		return this;
	}

	public CarTypeSelectActivityBuilder setVehicleName(String vehicleName)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleName", vehicleName);

		return this;
	}

	public CarTypeSelectActivityBuilder setFromCarDetail(boolean fromCarDetail)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The boolean is boxed and tagged java.lang.Boolean, the same type name getFromCarDetail
		// reads with.
		bundleHelper.put(mBundle, "java.lang.Boolean", "<_#$;_>mFromCarDetail", fromCarDetail);

		return this;
	}

	public String getVehicleName(CarTypeSelectActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleName"));
		if (null == obj)
		{
			return null;
		}

		// The vehicle name is stored in host.vehicleCode, not in a name field.
		host.vehicleCode = ((String) obj);

		return host.vehicleCode;
	}

	/**
	 * The Integer read is unboxed straight into host.selectType with no null branch, so this expects
	 * setType to have been called on the sender side.
	 */
	public int getType(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return 0;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return 0;
		}

		host.selectType = ((Integer) bundleHelper.get(bundle, "java.lang.Integer", "<_#$;_>mType"));

		return host.selectType;
	}

	public CarTypeSelectActivityBuilder setType(int type)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// Stored under mType with type name java.lang.Integer, matching the key and cast in
		// getType.
		bundleHelper.put(mBundle, "java.lang.Integer", "<_#$;_>mType", type);

		return this;
	}

	public CarTypeSelectActivityBuilder setVehicleClass(int vehicleClass)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.Integer", "<_#$;_>mVehicleClass", vehicleClass);

		return this;
	}

	public boolean getFromCarDetail(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return false;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return false;
		}

		// The flag set by setFromCarDetail ends up in host.returnResult, which is also what this
		// method returns.
		host.returnResult = ((Boolean) bundleHelper.get(bundle, "java.lang.Boolean", "<_#$;_>mFromCarDetail"));

		return host.returnResult;
	}

	public int getVehicleClass(CarTypeSelectActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return 0;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return 0;
		}

		// Reads the mVehicleClass key written by setVehicleClass; the cast must stay Integer
		// because the setter boxes an int.
		host.vehicleClass = ((Integer) bundleHelper.get(bundle, "java.lang.Integer", "<_#$;_>mVehicleClass"));

		return host.vehicleClass;
	}

	public void inject(CarTypeSelectActivity host, Bundle bundle)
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

		// The four reads touch separate host fields, so their order does not affect the outcome.
		getVehicleName(host, bundle);
		getType(host, bundle);
		getFromCarDetail(host, bundle);
		getVehicleClass(host, bundle);
	}
}
