/*
 * Copies WebViewFragment's url, flag and phone fields into a Bundle and back again. packArguments
 * points the inherited mBundle at the given bundle and calls the three setters, each writing one
 * value through BundleHelper under its own key. unpackFields reads the same keys and assigns the
 * host's fields. The setters write only once mBundle is set, so packArguments must run first. A
 * null host or bundle is logged and nothing changes.
 */
package com.ixvovo.magicyo.module.common.fragment;

import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;
import com.jaltato.log.Logger;

public class WebViewFragmentBuilder extends ActivityBuilder {

    private BundleHelper helper;

    public WebViewFragmentBuilder() {
        helper = BundleHelper.getInstance();
        // mTargetClass tells the ActivityBuilder base which class this builder serves.
        mTargetClass = WebViewFragment.class;
    }

    /**
     * Each setter returns this for chaining, and if mBundle is still null it only logs, so the
     * value is dropped.
     */
    public WebViewFragmentBuilder setUrl(java.lang.String url) {
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mUrl", url);
        }
        return this;
    }

    public void packArguments(WebViewFragment host, Bundle bundle) {
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            // The bundle is kept as mBundle, so setter calls made later on this builder also write
            // into it.
            this.mBundle = bundle;
            setUrl(host.url);
            setFlag(host.flag);
            setPhone(host.phone);
        }
    }

    public WebViewFragmentBuilder setFlag(int flag) {
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.Integer", "<_#$;_>mFlag", flag);
        }
        return this;
    }

    public WebViewFragmentBuilder setPhone(java.lang.String phone) {
        if (null == mBundle) {
            Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mPhone", phone);
        }
        return this;
    }

    public String unpackUrl(WebViewFragment host, Bundle bundle) {
        String retValue = null;
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            // A missing url key returns null at once and leaves host.url as it was; the same holds
            // for phone.
            Object field_ = helper.get(bundle, "java.lang.String", "<_#$;_>mUrl");
            if (null == field_) {
                return null;
            }
            host.url = (java.lang.String) field_;
            retValue = host.url;
        }
        return retValue;
    }

    public int unpackFlag(WebViewFragment host, Bundle bundle) {
        int retValue = 0;
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            // The value read under the flag key is cast to Integer and unboxed into host.flag;
            // when host or bundle is null, 0 is returned and the field is left alone.
            host.flag = (Integer) helper.get(bundle, "java.lang.Integer", "<_#$;_>mFlag");
            retValue = host.flag;
        }
        return retValue;
    }

    public String unpackPhone(WebViewFragment host, Bundle bundle) {
        String retValue = null;
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            Object field_ = helper.get(bundle, "java.lang.String", "<_#$;_>mPhone");
            if (null == field_) {
                return null;
            }
            host.phone = (java.lang.String) field_;
            retValue = host.phone;
        }
        return retValue;
    }

    public void unpackFields(WebViewFragment host, Bundle bundle) {
        if (null == host) {
            Logger.e("null == host");
        } else if (null == bundle) {
            Logger.e("null == bundle");
        } else {
            // Each unpack reads its own key, so their order does not matter.
            unpackUrl(host, bundle);
            unpackFlag(host, bundle);
            unpackPhone(host, bundle);
        }
    }
}
