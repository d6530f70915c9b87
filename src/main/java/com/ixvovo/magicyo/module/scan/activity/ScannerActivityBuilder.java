package com.ixvovo.magicyo.module.scan.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

/**
 * Builds the launch Bundle for ScannerActivity and later copies it back into the activity's
 * fields. from() must be called first, because it stores the context and creates a fresh Bundle;
 * vehicleCode() and type() only log an error when that Bundle is missing. injectAll reads the same
 * keys and type names through BundleHelper into the host's package-visible vehicleCode and type.
 */
public class ScannerActivityBuilder extends ActivityBuilder
{
	private BundleHelper bundleHelper = BundleHelper.getInstance();
	
	public ScannerActivityBuilder()
	{
		mTargetClass = ScannerActivity.class;
	}
	
	public ScannerActivityBuilder from(Context context)
	{
		this.mContext = context;
		mBundle = new Bundle();
		return this;
	}
	

	public ScannerActivityBuilder vehicleCode(String value) {
		if (mBundle == null)
			Logger.e("null == mBundle, you should call method [from] first");
		else
			bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", value);
		return this;
	}


	public String injectVehicleCode(ScannerActivity host, Bundle bundle)
	{
		if (host == null) {
			Logger.e("null == host");
			return null;
		}
		if (bundle == null) {
			Logger.e("null == bundle");
			return null;
		}
		
		Object value = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode");
		
		// A missing entry leaves host.vehicleCode unchanged and returns null.
		if (value == null)
			return null;
		
		
		host.vehicleCode = (String)value;
		return host.vehicleCode;
	}



	public int injectType(ScannerActivity host, Bundle bundle)
	{
		// When host or bundle is null, this returns 0 without touching host.type.
		if (host == null) {
			Logger.e("null == host");
			return 0;
		}
		if (bundle == null) {
			Logger.e("null == bundle");
			return 0;
		}
		

		
		host.type = (Integer)bundleHelper.get(bundle, "java.lang.Integer", "<_#$;_>mType");
		return host.type;
	}
	

	public ScannerActivityBuilder type(int value) {
		if (mBundle == null)
			Logger.e("null == mBundle, you should call method [from] first");
		else
			bundleHelper.put(mBundle, "java.lang.Integer", "<_#$;_>mType", value);
		return this;
	}


	public void injectAll(ScannerActivity host, Bundle bundle) {
		if (host == null) {
			Logger.e("null == host");
			return;
		}
		if (bundle == null) {
			Logger.e("null == bundle");
			return;
		}

		injectVehicleCode(host, bundle);
		injectType(host, bundle);

	}
}
