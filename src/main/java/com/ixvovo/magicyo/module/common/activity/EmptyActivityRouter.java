/*
 * Builder that packs a flag into a Bundle for launching EmptyActivity and reads it back into the
 * activity's field on the receiving side. Calls must start with from, which creates the Bundle
 * that flag writes into; inject then fills the host from the incoming extras.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

public class EmptyActivityRouter extends ActivityBuilder {
    private BundleHelper bundleHelper = BundleHelper.getInstance();

    public EmptyActivityRouter() {
        mTargetClass = EmptyActivity.class;
    }

    /**
     * 注意：使用EmptyActivityRouter之前必须调用该方法
     */
    public EmptyActivityRouter from(Context context) {
        this.mContext = context;
        // Each from call makes a new Bundle, so values set for an earlier launch do not carry
        // over.
        mBundle = new Bundle();
        return this;
    }

    /**
     * 属性参数对应java类型：int
     */
    public EmptyActivityRouter flag(int flag) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // The key and type name must match those used in readFlag, or the value will not be
            // found on the other side.
            bundleHelper.put(mBundle, "java.lang.Integer", "<_#$;_>mFlag", flag);
        }
        return this;
    }

    /**
     * 将参数装入目标页面的属性中。
     *
     * @param host 目标页面
     * @param args 传递的参数包
     */
    public void inject(EmptyActivity host, Bundle args) {
        if (host == null) {
            Logger.e("null == host");
        } else if (args == null) {
            Logger.e("null == bundle");
        } else {
            readFlag(host, args);
        }
    }

    /**
     * 目标页面的属性参数对应java类型：int
     */
    public int readFlag(EmptyActivity host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return 0;
        }
        if (bundle == null) {
            Logger.e("null == bundle");
            return 0;
        }
        // The result is cast straight to int; if get returned null, the unboxing would throw.
        host.flag = (int) bundleHelper.get(bundle, "java.lang.Integer", "<_#$;_>mFlag");
        return host.flag;
    }
}
