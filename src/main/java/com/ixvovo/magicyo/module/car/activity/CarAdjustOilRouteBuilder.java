/*
 * Builds the launch bundle for CarAdjustOilActivity and later copies its values back into that
 * activity. A caller chains from(context), then the setters, then a start call inherited from
 * ActivityBuilder. The receiving activity passes its extras to inject, which fills vehicleCode and
 * oilMileage. Each setter and its injector use the same key and type name, so changing one side
 * alone breaks the handoff.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.log.Logger;

public class CarAdjustOilRouteBuilder  extends ActivityBuilder {
  /**
   * One shared BundleHelper does the typed puts and gets for every setter and injector here.
   */
  private BundleHelper navigator = BundleHelper.getInstance();
  
  public CarAdjustOilRouteBuilder() {
    mTargetClass = CarAdjustOilActivity.class;
  }
  
  /**
   * Call this before any setter. It stores the context and starts a fresh Bundle, so calling it
   * again drops values set earlier.
   */
  public CarAdjustOilRouteBuilder from(Context context) {
    this.mContext = context;
    mBundle = new Bundle();
    return this;
  }
  
  public CarAdjustOilRouteBuilder setVehicleCode(String vehicleCode) {
    // Without from(), the value is logged as an error and dropped, but the builder is still
    // returned so the chain keeps going.
    if (null == mBundle) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      navigator.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", vehicleCode);
    }
    return this;
  }
  
  public CarAdjustOilRouteBuilder setNowMile(float nowMile) {
    if (null == mBundle) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      navigator.put(mBundle, "java.lang.Float", "<_#$;_>mNowMile", nowMile);
    }
    return this;
  }
  
  public String injectVehicleCode(CarAdjustOilActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return null;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return null;
    }
    // A missing key gives null, which leaves host.vehicleCode unchanged and returns null.
    Object result = navigator.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode");
    if (null != result) {
      host.vehicleCode = (String) result;
      return host.vehicleCode;
    } else {
      return null;
    }
  }
  
  public float injectNowMile(CarAdjustOilActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return 0;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return 0;
    }
    host.oilMileage = (Float) navigator.get(bundle, "java.lang.Float", "<_#$;_>mNowMile");
    return host.oilMileage;
  }
  
  public void inject(CarAdjustOilActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return;
    }
    // Each injector writes a different host field: the vehicle code goes to vehicleCode and the
    // mileage goes to oilMileage.
    injectVehicleCode(host, bundle);
    injectNowMile(host, bundle);
  }
}
