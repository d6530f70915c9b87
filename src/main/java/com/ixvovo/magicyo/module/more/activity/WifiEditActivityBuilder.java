package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

/**
 * Carries four extras into WifiEditActivity under keys that differ from the field names.
 * mVechicleCode goes to wifiId, mSupportWifi to editable, mWifiName to initialSsid, and
 * mWifiPassword to initialPassword.
 */
public class WifiEditActivityBuilder extends ActivityBuilder {
    private BundleHelper bundler = BundleHelper.getInstance();

    {
        mTargetClass = WifiEditActivity.class;
    }

    public WifiEditActivityBuilder() {
    }

    public WifiEditActivityBuilder from(Context context) {
        // A second call to from throws away every value set so far, so call it once before the
        // setters.
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mVechicleCode
     * @return this
     */
    public WifiEditActivityBuilder setVechicleCode(String mVechicleCode) {
        // The key spelling "Vechicle" is used as it stands on both sides, so changing it in one
        // place only breaks the pairing.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mVechicleCode", mVechicleCode);
        }

        return this;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mSupportWifi
     * @return this
     */
    public WifiEditActivityBuilder setSupportWifi(boolean mSupportWifi) {
        // Before from the flag is only logged. Otherwise the boolean is boxed and stored under the
        // "java.lang.Boolean" type name.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.Boolean", "<_#$;_>mSupportWifi", mSupportWifi);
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
    public String injectVechicleCode(WifiEditActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // The key and the type name must match setVechicleCode exactly.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mVechicleCode");
            // A missing code returns null and leaves host.wifiId as it was.
            if (null == value) {
                return null;
            }
            host.wifiId = (String) value;
        }

        return host.wifiId;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mWifiName
     * @return this
     */
    public WifiEditActivityBuilder setWifiName(String mWifiName) {
        // Without a prior from the name is logged and not stored, and this is returned anyway.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mWifiName", mWifiName);
        }

        return this;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return boolean
     */
    public boolean injectSupportWifi(WifiEditActivity host, Bundle savedInstanceState) {
        // Returns false and writes nothing when host is null. The same holds for a null bundle.
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return false;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return false;
        } else {
            // Reads the Boolean under the same key and type name that setSupportWifi writes,
            // storing it in host.editable.
            host.editable = (Boolean) bundler.get(savedInstanceState, "java.lang.Boolean", "<_#$;_>mSupportWifi");
        }

        return host.editable;
    }

    /**
     * inject field in the host to bundle
     *
     * @param mWifiPassword
     * @return this
     */
    public WifiEditActivityBuilder setWifiPassword(String mWifiPassword) {
        // Same precondition as the other setters: the password is kept only after from has created
        // the Bundle.
        if (null == mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            bundler.put(mBundle, "java.lang.String", "<_#$;_>mWifiPassword", mWifiPassword);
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
    public String injectWifiName(WifiEditActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // A missing name returns null and leaves host.initialSsid unchanged.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mWifiName");
            if (null == value) {
                return null;
            }
            host.initialSsid = (String) value;
        }

        return host.initialSsid;
    }

    /**
     * inject from bundle to field in host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return String
     */
    public String injectWifiPassword(WifiEditActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        } else {
            // A missing password returns null and keeps host.initialPassword as it was.
            Object value = bundler.get(savedInstanceState, "java.lang.String", "<_#$;_>mWifiPassword");
            if (null == value) {
                return null;
            }
            host.initialPassword = (String) value;
        }

        return host.initialPassword;
    }

    /**
     * inject all fields in the host
     *
     * @param host  should not be null
     * @param savedInstanceState should not be null
     * @return void
     */
    public void injectAll(WifiEditActivity host, Bundle savedInstanceState) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }

        // A null bundle only logs, and none of the four fields is written.
        if (null == savedInstanceState) {
            com.jaltato.log.Logger.e("null == bundle");
        } else {
            // Each call writes a distinct field from a distinct key, so reordering them does not
            // change what the host ends up with.
            injectVechicleCode(host, savedInstanceState);
            injectSupportWifi(host, savedInstanceState);
            injectWifiName(host, savedInstanceState);
            injectWifiPassword(host, savedInstanceState);
        }
    }
}
