package com.ixvovo.magicyo.module.main.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.BaseNavigator;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

/**
 * Builds and reads the extras for MainActivity.
 */
public class MainActivityRouter extends BaseNavigator {
  private BundleHelper bundleHelper = BundleHelper.getInstance();

  public MainActivityRouter() {
    targetClass = MainActivity.class;
  }
  
  /**
   * Must be called first: it creates the bundle that withVehicleCode writes into.
   */
  public MainActivityRouter from(Context context) {
    this.context = context;
    bundle = new Bundle();
    return this;
  }
  
  public MainActivityRouter withVehicleCode( String mVehicleCode) {
    // Without from(), the value is logged and dropped, not stored.
    if (bundle == null) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      // The key and type string must stay identical to those in restoreVehicleCode, or the value
      // is never found.
      bundleHelper.put(bundle, "java.lang.String", "<_#$;_>mVehicleCode", mVehicleCode);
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
    // When the key is absent, host.vehicleCode keeps its current value.
    if (__mVehicleCodeObj == null) {
      return null;
    }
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
