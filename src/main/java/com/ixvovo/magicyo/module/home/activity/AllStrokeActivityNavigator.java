/*
 * Builds the bundle that launches AllStrokeActivity, and copies the vehicle code from a received
 * bundle back into the activity. from(context) must be called first because it creates the bundle
 * that withVehicleCode writes into. Without it the value is dropped and only an error is logged.
 * On the receiving side, inject logs and stops on a null host or bundle, then calls
 * injectVehicleCode. That method sets the field only when the bundle holds a non-null value under
 * the same key string.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class AllStrokeActivityNavigator extends ActivityBuilder {
	private BundleHelper binder = BundleHelper.getInstance();
	
	public AllStrokeActivityNavigator() {
		mTargetClass = AllStrokeActivity.class;
	}
	
	public AllStrokeActivityNavigator from(Context context) {
		mContext = context;
		mBundle = new Bundle();
		return this;
	}
	
	public AllStrokeActivityNavigator withVehicleCode(String value) {
		if (null == mBundle) {
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
		} else {
			binder.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", value);
		}
		return this;
	}
	
	public String injectVehicleCode(AllStrokeActivity target, Bundle source) {
		String value;
		if (null == target) {
			com.jaltato.log.Logger.e("null == host");
			value = null;
		} else {
			if (null == source) {
				com.jaltato.log.Logger.e("null == bundle");
				value = null;
			} else {
				Object obj = binder.get(source, "java.lang.String", "<_#$;_>mVehicleCode");
				if (null == obj) {
					value = null;
				} else {
					value = (String)obj;
					target.vehicleCode = value;
					value = target.vehicleCode;
				}
			}
		}
		return value;
	}
	
	public void inject(AllStrokeActivity target, Bundle source) {
		if (null == target) {
			com.jaltato.log.Logger.e("null == host");
		} else {
			if (null == source) {
				com.jaltato.log.Logger.e("null == bundle");
			} else {
				injectVehicleCode(target, source);
			}
		}
	}
	
}
