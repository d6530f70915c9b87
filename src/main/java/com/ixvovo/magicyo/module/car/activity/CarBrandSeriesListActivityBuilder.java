package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * Builder for CarBrandSeriesListActivity that collects its extras and later writes them back into
 * the host's fields through inject.
 */
public class CarBrandSeriesListActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public CarBrandSeriesListActivityBuilder()
	{
		super();

		b = CarBrandSeriesListActivity.class;
	}

	/**
	 * Until from() has run, this only logs and returns this for chaining, so the brand id is
	 * dropped.
	 */
	public CarBrandSeriesListActivityBuilder setBrandId(long brandId)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		// The key and the "java.lang.Long" type name must match what getBrandId reads with, or the
		// value is not found.
		bundleHelper.a(c, "java.lang.Long", "<_#$;_>mBrandId", brandId);

		return this;
	}

	/**
	 * Creates a new Bundle on every call, so values set before a second from() are lost.
	 */
	public CarBrandSeriesListActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	public CarBrandSeriesListActivityBuilder setVehicleCode(String vehicleCode)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);

		return this;
	}

	public String getVehicleCode(CarBrandSeriesListActivity host, Bundle bundle)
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

		// When the key is absent, host.mVehicleCode keeps its previous value and null is returned.
		Object obj = (bundleHelper.a(bundle, "java.lang.String", "<_#$;_>mVehicleCode"));
		if (null == obj)
		{
			return null;
		}

		host.mVehicleCode = ((String) obj);

		return host.mVehicleCode;
	}

	public long getBrandId(CarBrandSeriesListActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return 0L;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return 0L;
		}

		host.mBrandId = ((Long) bundleHelper.a(bundle, "java.lang.Long", "<_#$;_>mBrandId"));

		return host.mBrandId;
	}

	public CarBrandSeriesListActivityBuilder setSeriesId(long seriesId)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.lang.Long", "<_#$;_>mSeriesId", seriesId);

		return this;
	}

	public long getSeriesId(CarBrandSeriesListActivity host, Bundle bundle)
	{
		if (null == host)
		{
			com.jaltato.log.a_2.e("null == host");

			return 0L;
		}

		if (null == bundle)
		{
			com.jaltato.log.a_2.e("null == bundle");

			return 0L;
		}

		host.mSeriesId = ((Long) bundleHelper.a(bundle, "java.lang.Long", "<_#$;_>mSeriesId"));

		return host.mSeriesId;
	}

	/**
	 * Returns early on a null host or bundle and leaves every host field as it was.
	 */
	public void inject(CarBrandSeriesListActivity host, Bundle bundle)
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
		getBrandId(host, bundle);
		getSeriesId(host, bundle);
	}
}
