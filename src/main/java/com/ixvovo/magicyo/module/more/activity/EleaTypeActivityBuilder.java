/*
 * Builds the launch request for EleaTypeActivity and carries one String extra under a fixed bundle
 * key. from must run before withInitTypes, because from creates the Bundle that the extra is
 * written into; calling withInitTypes first only logs an error and stores nothing. On the
 * receiving side, injectInitTypes checks its arguments and delegates to extractInitTypes.
 * extractInitTypes reads the value back through the shared BundleHelper, assigns it to the host's
 * selectionCode field and returns it.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

public class EleaTypeActivityBuilder extends ActivityBuilder {

  private BundleHelper router;

  // bundle key of the initial types extra
  private final static String mInitTypes = "<_#$;_>mInitTypes";

  public EleaTypeActivityBuilder() {
    router = BundleHelper.getInstance();

    mTargetClass = EleaTypeActivity.class;
  }

  public EleaTypeActivityBuilder from(Context context) {
    mContext = context;

    mBundle = new Bundle();

    return this;
  }

  public EleaTypeActivityBuilder withInitTypes(String initTypes) {
    if (null == mBundle) {
      Logger.e("null == mBundle, you should call method [from] first");
    } else {
      router.put(mBundle, String.class.getName(), mInitTypes, initTypes);
    }

    return this;
  }

  public String extractInitTypes(EleaTypeActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return null;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return null;
    }

    Object _obj = router.get(bundle, String.class.getName(), mInitTypes);
    // A missing extra returns null and leaves host.selectionCode unchanged.
    if (null == _obj) {
      return null;
    }

    host.selectionCode = (String)_obj;

    return host.selectionCode;

  }

  public void injectInitTypes(EleaTypeActivity host, Bundle bundle) {
    if (null == host) {
      Logger.e("null == host");
      return;
    }
    if (null == bundle) {
      Logger.e("null == bundle");
      return;
    }

    extractInitTypes(host, bundle);
  }

}
