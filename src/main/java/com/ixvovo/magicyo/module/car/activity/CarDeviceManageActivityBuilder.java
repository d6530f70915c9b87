/*
 * Carries extras into CarDeviceManageActivity. The sender calls from(context) to create a Bundle,
 * then setters that store a vehicle nick, a vehicle code and two Parcelable devices under prefixed
 * keys. On the receiving side inject reads five keys, including mBackCamera, each through a getter
 * that skips the host assignment when its key is absent, so those fields keep their prior values.
 * Setters called before from log an error and store nothing.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

public class CarDeviceManageActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarDeviceManageActivityBuilder()
	{
		super();

		mTargetClass = CarDeviceManageActivity.class;
	}

	public CarDeviceManageActivityBuilder from(Context context)
	{
		this.mContext = context;
		// A new Bundle per from call: anything put earlier on this builder is discarded.
		mBundle = new Bundle();

		return this;
	}

	public CarDeviceManageActivityBuilder setObdD(Parcelable obdD)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// Parcelables are stored under the type name android.os.Parcelable, the same type name
		// getObdD passes when reading.
		bundleHelper.put(mBundle, "android.os.Parcelable", "<_#$;_>mObdD", obdD);

		return this;
	}

	public CarDeviceManageActivityBuilder setVehicleNick(String vehicleNick)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleNick", vehicleNick);

		return this;
	}

	public String getVehicleNick(CarDeviceManageActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleNick"));
		if (null == obj)
		{
			return null;
		}

		// The nick is written into host.title; a missing key leaves title as it was and makes this
		// return null.
		host.title = ((String) obj);

		return host.title;
	}

	public CarDeviceManageActivityBuilder setTrackerD(Parcelable trackerD)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The mTrackerD key pairs with getTrackerD, which writes host.trackerDevice.
		bundleHelper.put(mBundle, "android.os.Parcelable", "<_#$;_>mTrackerD", trackerD);

		return this;
	}

	public CarDeviceManageActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(CarDeviceManageActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.vehicleCode = ((String) obj);

		return host.vehicleCode;
	}

	public Parcelable getObdD(CarDeviceManageActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.get(bundle, "android.os.Parcelable", "<_#$;_>mObdD"));
		if (null == obj)
		{
			return null;
		}

		// Only a non-null read overwrites host.obdDevice, so a Bundle without mObdD keeps the
		// current device.
		host.obdDevice = ((Parcelable) obj);

		return host.obdDevice;
	}

	/**
	 * Reads the mBackCamera key. When it is absent, host.extraParcel keeps whatever it already
	 * held.
	 */
	public Parcelable getBackCamera(CarDeviceManageActivity host, Bundle bundle)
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

		Object obj = (bundleHelper.get(bundle, "android.os.Parcelable", "<_#$;_>mBackCamera"));
		if (null == obj)
		{
			return null;
		}

		host.extraParcel = ((Parcelable) obj);

		return host.extraParcel;
	}

	public Parcelable getTrackerD(CarDeviceManageActivity host, Bundle bundle)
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

		// Same pattern as getObdD: host.trackerDevice changes only when mTrackerD is present in
		// the Bundle.
		Object obj = (bundleHelper.get(bundle, "android.os.Parcelable", "<_#$;_>mTrackerD"));
		if (null == obj)
		{
			return null;
		}

		host.trackerDevice = ((Parcelable) obj);

		return host.trackerDevice;
	}

	public void inject(CarDeviceManageActivity host, Bundle bundle)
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

		// Each getter null-checks its own read, so any subset of keys may be present; a missing
		// one just leaves its field unchanged.
		getVehicleNick(host, bundle);
		getVehicleCode(host, bundle);
		getObdD(host, bundle);
		getBackCamera(host, bundle);
		getTrackerD(host, bundle);
	}
}
