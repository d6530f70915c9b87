package com.ixvovo.magicyo.module.home.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Usage is from(context), then withTravelCode(...), and the target reads the value back through
 * inject.
 */
public class StrokeDetailActivityNavigator extends a_2 {
	private b_2 binder = b_2.a();
	
	public StrokeDetailActivityNavigator() {
		b = StrokeDetailActivity.class;
	}
	
	/**
	 * Must be called first. It creates a new bundle, so anything set earlier is discarded.
	 */
	public StrokeDetailActivityNavigator from(Context context) {
		a = context;
		c = new Bundle();
		return this;
	}
	
	public StrokeDetailActivityNavigator withTravelCode(String value) {
		if (null == c) {
			com.jaltato.log.a_2.e("null == mBundle, you should call method [from] first");
		} else {
			// This key must match the one read in injectTravelCode exactly.
			binder.a(c, "java.lang.String", "<_#$;_>mTravelCode", value);
		}
		return this;
	}
	
	/**
	 * The travel code is written into the target's strokeId field. Returns null and leaves the
	 * field untouched if the host, bundle or value is missing.
	 */
	public String injectTravelCode(StrokeDetailActivity target, Bundle source) {
		String value;
		if (null == target) {
			com.jaltato.log.a_2.e("null == host");
			value = null;
		} else {
			if (null == source) {
				com.jaltato.log.a_2.e("null == bundle");
				value = null;
			} else {
				Object obj = binder.a(source, "java.lang.String", "<_#$;_>mTravelCode");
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
			com.jaltato.log.a_2.e("null == host");
		} else {
			if (null == source) {
				com.jaltato.log.a_2.e("null == bundle");
			} else {
				injectTravelCode(target, source);
			}
		}
	}
	
}
