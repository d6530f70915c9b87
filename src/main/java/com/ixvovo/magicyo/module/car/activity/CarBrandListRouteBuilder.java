/*
 * Builds the launch bundle for CarBrandListActivity and copies its values back into that activity
 * on arrival. Callers chain from(context), the two setters, and a start call from ActivityBuilder.
 * The target activity hands its extras to inject, which sets carCode and initialBrandId. Keys and
 * type names must match between each setter and its injector, or the value is not found.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class CarBrandListRouteBuilder  extends ActivityBuilder {
  /**
   * One shared BundleHelper does every typed put and get in this builder.
   */
  private BundleHelper navigator = BundleHelper.getInstance();
  
  public CarBrandListRouteBuilder() {
    mTargetClass = CarBrandListActivity.class;
  }
  
  /**
   * Must run before any setter. It records the context and creates a new Bundle, so a second call
   * discards earlier values.
   */
  public CarBrandListRouteBuilder from(Context context) {
    this.mContext = context;
    mBundle = new Bundle();
    return this;
  }
  
  public CarBrandListRouteBuilder setVehicleCode(String vehicleCode) {
    // Calling this before from() only logs an error and keeps the value out of the bundle; the
    // builder is still returned.
    if (null == mBundle) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      navigator.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);
    }
    return this;
  }
  
  public CarBrandListRouteBuilder setCarBrandId(long carBrandId) {
    if (null == mBundle) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      navigator.put(mBundle, "java.lang.Long", "<_#$;_>mCarBrandId", carBrandId);
    }
    return this;
  }
  
  public String injectVehicleCode(CarBrandListActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return null;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return null;
    }
    // The vehicle code key lands in host.carCode; if the key is missing, the field keeps its old
    // value and null is returned.
    Object result = navigator.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode");
    if (null != result) {
      host.carCode = (String) result;
      return host.carCode;
    } else {
      return null;
    }
  }
  
  public long injectCarBrandId(CarBrandListActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return 0;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return 0;
    }
    // The brand id is written to host.initialBrandId and also returned.
    host.initialBrandId = (Long) navigator.get(bundle, "java.lang.Long", "<_#$;_>mCarBrandId");
    return host.initialBrandId;
  }
  
  public void inject(CarBrandListActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return;
    }
    injectVehicleCode(host, bundle);
    injectCarBrandId(host, bundle);
  }
}
