package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Keeps one extra for ElecAreaAddActivity. setFenceId writes it into the Bundle that from creates,
 * and injectFenceId copies it back into the activity's fenceId field.
 */
public class ElecAreaAddActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        // An instance initializer runs before every constructor body, so each builder has this set
        // whichever constructor is used.
        mTargetClass = ElecAreaAddActivity.class;
    }

    public ElecAreaAddActivityBuilder() {
    }

    /**
     * inject field in the host to bundle
     *
     * @param mFenceId
     * @return this
     */
    public ElecAreaAddActivityBuilder setFenceId(long mFenceId) {
        // Only from creates the Bundle. Before that call the id is logged and dropped, and this is
        // still returned so a chain of calls goes on.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.Long", "<_#$;_>mFenceId", mFenceId);
        }

        return this;
    }

    public ElecAreaAddActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return Long
     */
    public long injectFenceId(ElecAreaAddActivity host, Bundle savedInstanceState) {
        // Returns 0 and leaves host untouched when host is null. The same holds when the bundle is
        // null.
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0L;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0L;
        } else {
            // The key and the type name must match those in setFenceId exactly, since both sides
            // use them to address the same entry.
            host.fenceId = (Long) bundler.get(savedInstanceState,
                "java.lang.Long", "<_#$;_>mFenceId");
        }

        return host.fenceId;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(ElecAreaAddActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            injectFenceId(host, savedInstanceState);
        }
    }
}
