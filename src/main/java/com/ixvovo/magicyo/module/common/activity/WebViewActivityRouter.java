/*
 * Builder for launching WebViewActivity. After from creates the Bundle, title, url, flag and phone
 * each store one value under a fixed key with its Java type name, and each returns the builder so
 * calls chain. On the receiving side, inject runs one read method per field, copying values from
 * the extras into the activity's package-visible fields. The String readers leave a field
 * untouched and return null when their key is absent. The flag reader assigns whatever the helper
 * returns.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

public class WebViewActivityRouter extends ActivityBuilder {
    private BundleHelper bundleHelper = BundleHelper.getInstance();

    public WebViewActivityRouter() {
        // Sets mTargetClass to the activity these extras are meant for.
        mTargetClass = WebViewActivity.class;
    }

    /**
     * 注意：使用WebViewActivityRouter之前必须调用该方法
     */
    public WebViewActivityRouter from(Context context) {
        this.mContext = context;
        // Setters called before from only log an error and drop their value, and a second from
        // call discards everything set before it.
        mBundle = new Bundle();
        return this;
    }

    /**
     * 属性参数对应java类型：String
     */
    public WebViewActivityRouter title(String title) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // The key and type name here must stay identical to those in readTitle.
            bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mTitle", title);
        }
        return this;
    }

    /**
     * 将参数装入目标页面的属性中。
     *
     * @param host 目标页面
     * @param args 传递的参数包
     */
    public void inject(WebViewActivity host, Bundle args) {
        if (host == null) {
            Logger.e("null == host");
        } else if (args == null) {
            Logger.e("null == bundle");
        } else {
            // Each read is independent, so a missing title, for example, does not stop url, flag
            // and phone from being read.
            readTitle(host, args);
            readUrl(host, args);
            readFlag(host, args);
            readPhone(host, args);
        }
    }

    /**
     * 目标页面的属性参数对应java类型：String
     */
    public String readTitle(WebViewActivity host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return null;
        }
        if (bundle == null) {
            Logger.e("null == bundle");
            return null;
        }
        Object titleObject = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mTitle");
        // An absent key returns early and leaves host.title at its previous value instead of
        // overwriting it with null.
        if (titleObject == null) {
            return null;
        }
        host.title = (String) titleObject;
        return host.title;
    }

    /**
     * 属性参数对应java类型：int
     */
    public WebViewActivityRouter flag(int flag) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // Stored under the Integer type name, which readFlag uses when reading it back.
            bundleHelper.put(mBundle, "java.lang.Integer", "<_#$;_>mFlag", flag);
        }
        return this;
    }

    /**
     * 属性参数对应java类型：String
     */
    public WebViewActivityRouter url(String url) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // The url key must match the one readUrl looks up; changing either side alone breaks
            // the hand-off.
            bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mUrl", url);
        }
        return this;
    }

    /**
     * 目标页面的属性参数对应java类型：String
     */
    public String readUrl(WebViewActivity host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return null;
        }
        if (bundle == null) {
            Logger.e("null == bundle");
            return null;
        }
        Object urlObject = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mUrl");
        // As with the title, a missing url leaves host.url unchanged.
        if (urlObject == null) {
            return null;
        }
        host.url = (String) urlObject;
        return host.url;
    }

    /**
     * 目标页面的属性参数对应java类型：int
     */
    public int readFlag(WebViewActivity host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return 0;
        }
        if (bundle == null) {
            Logger.e("null == bundle");
            return 0;
        }
        // The stored Integer is cast to int directly, without the null check the String readers
        // use before assigning.
        host.flag = (int) bundleHelper.get(bundle, "java.lang.Integer", "<_#$;_>mFlag");
        return host.flag;
    }

    /**
     * 属性参数对应java类型：String
     */
    public WebViewActivityRouter phone(String phone) {
        if (mBundle == null) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            // The phone key must match the one readPhone looks up.
            bundleHelper.put(mBundle, "java.lang.String", "<_#$;_>mPhone", phone);
        }
        return this;
    }

    /**
     * 目标页面的属性参数对应java类型：String
     */
    public String readPhone(WebViewActivity host, Bundle bundle) {
        if (host == null) {
            Logger.e("null == host");
            return null;
        }
        if (bundle == null) {
            Logger.e("null == bundle");
            return null;
        }
        Object phoneObject = bundleHelper.get(bundle, "java.lang.String", "<_#$;_>mPhone");
        // A missing phone leaves host.phone unchanged and returns null.
        if (phoneObject == null) {
            return null;
        }
        host.phone = (String) phoneObject;
        return host.phone;
    }
}
