/*
 * Builds the launch Bundle for MainActivity and reads it back into the activity's vehicleCode
 * field. from() must be called first because it creates the Bundle that withVehicleCode writes
 * into; calling withVehicleCode earlier only logs an error. inject and restoreVehicleCode log and
 * return on a null host or bundle, and a missing value also leaves the field unchanged.
 */
package com.ixvovo.magicyo.module.main.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

public class MainActivityRouter extends ActivityBuilder {
  private BundleHelper bundleHelper = BundleHelper.getInstance();

  public MainActivityRouter() {
    mTargetClass = MainActivity.class;
  }
  
  public MainActivityRouter from(Context context) {
    this.mContext = context;
    mBundle = new Bundle();
    return this;
  }
  
  public MainActivityRouter withVehicleCode( String mVehicleCode) {
    if (mBundle == null) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      // restoreVehicleCode reads back with the same type name and key, so the two must change
      // together.
      bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", mVehicleCode);
    }
    return this;
  }

  public String restoreVehicleCode(MainActivity host, Bundle bundle) {
    if (host == null) {
      Logger.e("null == host");
      return null;
    }
    if (bundle == null) {
      Logger.e("null == bundle");
      return null;
    }
    Object __mVehicleCodeObj = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mVehicleCode");
    if (__mVehicleCodeObj == null) {
      return null;
    }
    // The field is only assigned when a value was found.
    host.vehicleCode = (String) __mVehicleCodeObj;
    return host.vehicleCode;
  }

  public void inject(MainActivity host,
                       Bundle bundle) {
    if (host == null) {
      Logger.e("null == host");
      return;
    }
    if (bundle == null) {
      Logger.e("null == bundle");
      return;
    }
    restoreVehicleCode(host, bundle);
  }
}
