/*
 * Carries seven extras into InputVerifyCodeActivity. A caller starts with from and chains setters
 * that put values into mBundle; on the receiving side, injectFields copies each value back into
 * the activity's fields. Each setter and its getter must use exactly the same key string, or the
 * getter finds nothing. The String extras map mTelcode to countryCode, mPhone to phoneNumber,
 * mPassword to accountToken and mLoginId to thirdPartyId. The int extras map mType to bindType,
 * mCountryId to countryId and mThirdType to platformType.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.ActivityBuilder;
import com.jaltato.annotation.go.core.BundleHelper;

public class InputVerifyCodeActivityBuilder extends ActivityBuilder {
    private BundleHelper helper;

    public InputVerifyCodeActivityBuilder() {
        super();
        helper = BundleHelper.getInstance();
        this.mTargetClass = InputVerifyCodeActivity.class;
    }

    /**
     * Assigns a fresh Bundle on every call, so calling from again drops every extra set before it.
     * Every setter needs this call first, since until then mBundle is null.
     */
    public InputVerifyCodeActivityBuilder from(Context context) {
        this.mContext = context;
        mBundle = new Bundle();
        return this;
    }

    /**
     * A setter never throws when from was skipped: it logs, stores nothing and still returns this,
     * so the chain continues with the value dropped.
     */
    public InputVerifyCodeActivityBuilder setTelcode(String code) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mTelcode", code);
        }

        return this;
    }

    public String getTelcode(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        // Only a non-null value is written; a null leaves host.countryCode as it was, and the
        // method returns null.
        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mTelcode");
        if (null == value) {
            return null;
        } else {
            host.countryCode = (String) value;
            return host.countryCode;
        }
    }

    /**
     * The int is boxed when passed to helper.put; getType reads it back with an unboxing cast.
     */
    public InputVerifyCodeActivityBuilder setType(int type) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.Integer", "<_#$;_>mType", type);
        }

        return this;
    }

    public InputVerifyCodeActivityBuilder setPhone(String phone) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mPhone", phone);
        }

        return this;
    }

    public String getPhone(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mPhone");
        if (null == value) {
            return null;
        } else {
            host.phoneNumber = (String) value;
            return host.phoneNumber;
        }
    }

    public int getType(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        // There is no null branch as in the String getters, so a null lookup result makes this
        // unboxing cast throw NullPointerException.
        host.bindType = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mType");
        return host.bindType;
    }

    /**
     * Stored under the mCountryId key and read back by getCountryId into host.countryId, not into
     * countryId2 as in the bind-phone builder.
     */
    public InputVerifyCodeActivityBuilder setCountryId(int c) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(this.mBundle, "java.lang.Integer", "<_#$;_>mCountryId", c);
        }

        return this;
    }

    /**
     * The password travels as a String extra in mBundle, and getPassword writes it to
     * host.accountToken.
     */
    public InputVerifyCodeActivityBuilder setPassword(String pwd) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(this.mBundle, "java.lang.String", "<_#$;_>mPassword", pwd);
        }

        return this;
    }

    public int getCountryId(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        host.countryId = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mCountryId");
        return host.countryId;
    }

    public InputVerifyCodeActivityBuilder setThirdType(int type) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.Integer", "<_#$;_>mThirdType", type);
        }

        return this;
    }

    /**
     * The parameter name differs from the key: the value goes under mLoginId and ends up in
     * host.thirdPartyId.
     */
    public InputVerifyCodeActivityBuilder setLoginId(String openId) {
        if (null == this.mBundle) {
            com.jaltato.log.Logger.e("null == mBundle, you should call method [from] first");
        } else {
            helper.put(mBundle, "java.lang.String", "<_#$;_>mLoginId", openId);
        }

        return this;
    }

    public String getPassword(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mPassword");
        if (null == value) {
            return null;
        } else {
            host.accountToken = (String) value;
            return host.accountToken;
        }
    }

    public String getLoginId(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return null;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return null;
        }

        Object value = helper.get(bundle, "java.lang.String", "<_#$;_>mLoginId");
        if (null == value) {
            return null;
        } else {
            host.thirdPartyId = (String) value;
            return host.thirdPartyId;
        }
    }

    public int getThirdType(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return 0;
        }

        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return 0;
        }

        host.platformType = (int) helper.get(bundle, "java.lang.Integer", "<_#$;_>mThirdType");
        return host.platformType;
    }

    /**
     * Checks host and bundle once, then runs all seven getters; each getter checks again, so any
     * one of them can also be called alone.
     */
    public void injectFields(InputVerifyCodeActivity host, Bundle bundle) {
        if (null == host) {
            com.jaltato.log.Logger.e("null == host");
            return;
        }


        if (null == bundle) {
            com.jaltato.log.Logger.e("null == bundle");
            return;
        }


        // The getters share no state except host, so their order matters only when one throws. An
        // int getter failing on a null lookup stops every getter after it; for example, a failure
        // in getType leaves countryId, accountToken, thirdPartyId and platformType unset.
        getTelcode(host, bundle);
        getPhone(host, bundle);
        getType(host, bundle);

        getCountryId(host, bundle);
        getPassword(host, bundle);
        getLoginId(host, bundle);
        getThirdType(host, bundle);

    }


}
