/*
 * Supplies the request parameters that HttpTask adds to calls. init must run first with a Context,
 * so that the device id and IMSI are read into fields. After that, getCommonParams returns a new
 * map of device, platform and language values, plus the current user's token when there is one.
 * signParams adds a timestamp to each request's own params. Because it is a lazily created
 * singleton, the values read by init are shared by all requests.
 */
package com.jaltato.core.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.http.okhttp.HttpTask;
import com.lib.util.DateUtil;
import com.lib.util.DeviceUtils;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

public class HttpParamsProvider implements HttpTask.ParamsProvider {

    private static HttpParamsProvider instance;

    private String deviceId;
    private String imsi;
    private String appId;
    private String appVersion;
    private String channel;

    private HttpParamsProvider() {
    }

    public static HttpParamsProvider getInstance() {
        if (null == instance) {
            synchronized (HttpParamsProvider.class) {
                if (null == instance) {
                    instance = new HttpParamsProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public HashMap<String, String> signParams(String url, HashMap<String, String> params) {
        // A null map is returned as null, so that request gets no timestamp.
        if (params == null) {
            return null;
        }

        if (null == params) {
            params = new HashMap<>();
        }

        // The map passed in is changed in place and returned, with the current time added as a
        // string.
        params.put("timestamp", DateUtil.getCurrentTime() + "");
        return params;
    }

    @Override
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        // These fields stay null until init runs, and in that case null values are put.
        params.put("deviceId", deviceId);
        params.put("imsi", imsi);
        params.put("channel", channel);
        params.put("device", android.os.Build.MODEL);
        params.put("platform", "android");
        params.put("version", "1");
        params.put("languageId", "" + NetworkInfo.getLanguageCode());

        String token = null;
        User user = UserSession.getInstance().getCurrentUser();
        if (null != user) {
            token = user.getToken();
        }
        // A missing or empty token is left out rather than sent blank, so requests made while
        // logged out carry no token key.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        return params;
    }

    @Override
    public void init(Context context) {
        // Read once here; later device changes are not seen unless init runs again.
        deviceId = DeviceUtils.getDeviceId(context);
        imsi = DeviceUtils.getImsi(context);
        appId = "YOUR_APP_ID";
        appVersion = "2.0.18.5";
        channel = "google";
    }
}
