/*
 * Hands one Serializable, the car home info, to CarStatusInfoActivity: from(context) makes the
 * Bundle, setSCarHomeInfo stores the object under a prefixed key with type name
 * java.io.Serializable, and inject on the receiving side reads it into host.homeInfoExtra. Calling
 * the setter before from only logs an error.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

public class CarStatusInfoActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarStatusInfoActivityBuilder()
	{
		super();

		mTargetClass = CarStatusInfoActivity.class;
	}

	public CarStatusInfoActivityBuilder from(Context context)
	{
		this.mContext = context;
		// Replaces any earlier Bundle, so from must come first in the chain.
		mBundle = new Bundle();

		return this;
	}

	public CarStatusInfoActivityBuilder setSCarHomeInfo(Serializable sCarHomeInfo)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// On read, a null value here is handled the same as a missing key, leaving
		// host.homeInfoExtra unchanged.
		bundleHelper.put(mBundle, "java.io.Serializable", "<_#$;_>mSCarHomeInfo", sCarHomeInfo);

		return this;
	}

	public Serializable getSCarHomeInfo(CarStatusInfoActivity host, Bundle bundle)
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

		// If the key is absent, host.homeInfoExtra is not overwritten and null is returned.
		Object obj = (bundleHelper.get(bundle, "java.io.Serializable", "<_#$;_>mSCarHomeInfo"));
		if (null == obj)
		{
			return null;
		}

		host.homeInfoExtra = ((Serializable) obj);

		return host.homeInfoExtra;
	}

	public void inject(CarStatusInfoActivity host, Bundle bundle)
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

		// The only extra this builder carries, so inject is a single read.
		getSCarHomeInfo(host, bundle);
	}
}
