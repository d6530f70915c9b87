package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Carries two String extras. The vehicle code lands in host.vehicleCode, while the vehicle nick
 * lands in host.title, not in a field named after the key.
 */
public class NotificationSetDetailActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = NotificationSetDetailActivity.class;
    }

    public NotificationSetDetailActivityBuilder() {
    }

    public NotificationSetDetailActivityBuilder from(Context context) {
        // Each call starts a new Bundle, so call from before any setter and only once per launch.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mVehicleCode
     * @return this
     */
    public NotificationSetDetailActivityBuilder setVehicleCode(String mVehicleCode) {
        // Without from there is no Bundle. The code is logged and dropped, and this returns so the
        // chain continues.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mVehicleCode", mVehicleCode);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return String
     */
    public String injectVehicleCode(NotificationSetDetailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name must equal those in setVehicleCode for the lookup to hit
            // the stored entry.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mVehicleCode");
            // A missing entry returns null and keeps host.vehicleCode as it was.
            if (null == value) {
                return null;
            }
            host.vehicleCode = (String) value;
        }

        return host.vehicleCode;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mVehicleNick
     * @return this
     */
    public NotificationSetDetailActivityBuilder setVehicleNick(String mVehicleNick) {
        // Same precondition as setVehicleCode. Before from the nick is only logged.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mVehicleNick", mVehicleNick);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return String
     */
    public String injectVehicleNick(NotificationSetDetailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mVehicleNick");
            if (null == value) {
                return null;
            }
            // The nick key feeds host.title, so renaming either side must keep this pairing.
            host.title = (String) value;
        }

        return host.title;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(NotificationSetDetailActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // A null bundle only logs, and both fields keep their prior values.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            // Each call writes its own field from its own key, so swapping the order gives the
            // same result.
            injectVehicleCode(host, savedInstanceState);
            injectVehicleNick(host, savedInstanceState);
        }
    }
}
