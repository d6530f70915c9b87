/*
 * Builds the launch bundle for StrokeDetailActivity, and later copies the travel code from a
 * received bundle into the activity's strokeId field. from(context) creates the bundle and must
 * come before withTravelCode; otherwise an error is logged and nothing is stored. inject logs and
 * skips on a null host or bundle, then calls injectTravelCode. When the bundle has no value,
 * strokeId is left untouched and null is returned.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class StrokeDetailActivityNavigator extends ActivityBuilder {
	private BundleHelper binder = BundleHelper.getInstance();
	
	public StrokeDetailActivityNavigator() {
		mTargetClass = StrokeDetailActivity.class;
	}
	
	public StrokeDetailActivityNavigator from(Context context) {
		mContext = context;
		mBundle = new Bundle();
		return this;
	}
	
	public StrokeDetailActivityNavigator withTravelCode(String value) {
		if (null == mBundle) {
			com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
		} else {
			binder.put(mBundle, "java.lang.String", "<_#$;_>mTravelCode", value);
		}
		return this;
	}
	
	public String injectTravelCode(StrokeDetailActivity target, Bundle source) {
		String value;
		if (null == target) {
			com.jaltato.log.Logger.e("null == host");
			value = null;
		} else {
			if (null == source) {
				com.jaltato.log.Logger.e("null == bundle");
				value = null;
			} else {
				Object obj = binder.get(source, "java.lang.String", "<_#$;_>mTravelCode");
				if (null == obj) {
					value = null;
				} else {
					value = (String)obj;
					target.strokeId = value;
					value = target.strokeId;
				}
			}
		}
		return value;
	}
	
	public void inject(StrokeDetailActivity target, Bundle source) {
		if (null == target) {
			com.jaltato.log.Logger.e("null == host");
		} else {
			if (null == source) {
				com.jaltato.log.Logger.e("null == bundle");
			} else {
				injectTravelCode(target, source);
			}
		}
	}
	
}
