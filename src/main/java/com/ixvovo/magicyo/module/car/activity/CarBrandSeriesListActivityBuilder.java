/*
 * Carries a vehicle code, a brand id and a series id into CarBrandSeriesListActivity. On the
 * sending side a caller chains from(context) and then the setters, and each setter writes one
 * prefixed key into the Bundle that from creates. On the receiving side the activity calls inject,
 * which reads the same keys back into its fields. Each setter needs from to have run first, since
 * mBundle stays null until then and the setter only logs and returns.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

public class CarBrandSeriesListActivityBuilder extends com.jaltato.annotation.go.core.ActivityBuilder
{
	private com.jaltato.annotation.go.core.BundleHelper bundleHelper = com.jaltato.annotation.go.core.BundleHelper.getInstance();

	public CarBrandSeriesListActivityBuilder()
	{
		super();

		// Fixes the activity this builder targets; mTargetClass, mContext and mBundle are
		// inherited from ActivityBuilder and set by this class.
		mTargetClass = CarBrandSeriesListActivity.class;
	}

	public CarBrandSeriesListActivityBuilder setBrandId(long brandId)
	{
		// Without a Bundle the value is dropped, not kept for later, so a setter called before
		// from loses it while the chain still goes on.
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// Stored with type name java.lang.Long under mBrandId; getBrandId reads with the same key
		// and type name and casts the result to Long.
		bundleHelper.put(mBundle, "java.lang.Long", "<_#$;_>mBrandId", brandId);

		return this;
	}

	public CarBrandSeriesListActivityBuilder from(Context context)
	{
		this.mContext = context;
		// Each call to from starts a fresh Bundle, so values set before a second from call are
		// discarded.
		mBundle = new Bundle();

		return this;
	}

	public CarBrandSeriesListActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(CarBrandSeriesListActivity host, Bundle bundle)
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

		// When the key is absent, host.brandCode keeps its previous value and null is returned.
		Object obj = (bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode"));
		if (null == obj)
		{
			return null;
		}

		// The vehicle code is written into host.brandCode, a field not named after the key.
		host.brandCode = ((String) obj);

		return host.brandCode;
	}

	public long getBrandId(CarBrandSeriesListActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return 0L;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return 0L;
		}

		host.brandId = ((Long) bundleHelper.get(bundle, "java.lang.Long", "<_#$;_>mBrandId"));

		return host.brandId;
	}

	public CarBrandSeriesListActivityBuilder setSeriesId(long seriesId)
	{
		if (null == mBundle)
		{
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.put(mBundle, "java.lang.Long", "<_#$;_>mSeriesId", seriesId);

		return this;
	}

	public long getSeriesId(CarBrandSeriesListActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.Logger.e("null == host");

			return 0L;
		}

		if (null == bundle)
		{
			com.jaltato.log.Logger.e("null == bundle");

			return 0L;
		}

		host.seriesId = ((Long) bundleHelper.get(bundle, "java.lang.Long", "<_#$;_>mSeriesId"));

		return host.seriesId;
	}

	public void inject(CarBrandSeriesListActivity host, Bundle bundle)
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

		// Each getter writes its own host field, so the order of these three reads does not change
		// the result.
		getVehicleCode(host, bundle);
		getBrandId(host, bundle);
		getSeriesId(host, bundle);
	}
}
