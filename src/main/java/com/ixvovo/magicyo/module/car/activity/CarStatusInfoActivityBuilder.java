package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

import java.io.Serializable;

public class CarStatusInfoActivityBuilder extends com.jaltato.annotation.go.core.a_2
{
	private com.jaltato.annotation.go.core.b_2 bundleHelper = com.jaltato.annotation.go.core.b_2.a();

	public CarStatusInfoActivityBuilder()
	{
		super();

		b = CarStatusInfoActivity.class;
	}

	public CarStatusInfoActivityBuilder from(Context context)
	{
		this.a = context;
		c = new Bundle();

		return this;
	}

	/**
	 * Stored under the "java.io.Serializable" type name. getSCarHomeInfo must read with the same
	 * name and key.
	 */
	public CarStatusInfoActivityBuilder setSCarHomeInfo(Serializable sCarHomeInfo)
	{
		if (null == c)
		{
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");

			return this;
		}

		bundleHelper.a(c, "java.io.Serializable", "<_#$;_>mSCarHomeInfo", sCarHomeInfo);

		return this;
	}

	public Serializable getSCarHomeInfo(CarStatusInfoActivity host, Bundle bundle)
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

		// If the key is absent, host.mSCarHomeInfo is not overwritten and null is returned.
		Object obj = (bundleHelper.a(bundle, "java.io.Serializable", "<_#$;_>mSCarHomeInfo"));
		if (null == obj)
		{
			return null;
		}

		host.mSCarHomeInfo = ((Serializable) obj);

		return host.mSCarHomeInfo;
	}

	/**
	 * Returns early on a null host or bundle, so nothing is injected.
	 */
	public void inject(CarStatusInfoActivity host, Bundle bundle)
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

		getSCarHomeInfo(host, bundle);
	}
}
