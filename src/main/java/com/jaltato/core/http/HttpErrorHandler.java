/*
 * Handles HTTP errors passed through HttpTask's error listener. It shows a toast chosen by the
 * error code and then posts a crash report built from the failure. Token errors also remove the
 * current user from UserSession and start a routed activity. The handler is a lazily created
 * singleton with no state of its own.
 */
package com.jaltato.core.http;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.lib.util.DateUtil;
import com.lib.util.DeviceUtils;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.log.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class HttpErrorHandler implements HttpTask.ErrorListener {

    private static HttpErrorHandler instance;

    private HttpErrorHandler() {
    }

    public static HttpErrorHandler getInstance() {
        if (null == instance) {
            // The second check under the lock stops two threads from both creating an instance.
            synchronized (HttpErrorHandler.class) {
                if (null == instance) {
                    instance = new HttpErrorHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Only the names of the task params go in the report, under _params; their values are left out.
     */
    private String buildErrorReport(HttpTask task, int errCode, String message) {
        // A flat string map is serialised to JSON, for example {"_code":"-1",...}; the key order
        // follows the HashMap, not the order of the put calls.
        Map<String, String> map = new HashMap<>();
        map.put("_code", String.valueOf(errCode));
        map.put("_message", message);
        map.put("_url", task.getUrl());
        map.put("_time", DateUtil.formatDateTime(System.currentTimeMillis()));
        map.put("_appVersion", "2.0.18.5");
        map.put("_device", DeviceUtils.getDeviceInfo());
        // String.valueOf on the key set gives text such as "[a, b]".
        map.put("_params", String.valueOf(task.getParams().keySet()));
        String json = new Gson().toJson(map);
        return json;
    }

    @Override
    public void onError(HttpTask task, int errCode, String message) {
        // 101 and 102 mean the token is no longer valid
        if (errCode == 102 || errCode == 101) {
            Logger.d("token wrong");
            ToastUtil.showToast(ResourceUtil.getString2(R.string.login_invalid));
            // The user is removed before the route starts, so the next screen finds no current
            // user.
            UserSession.getInstance().removeUser(UserSession.getInstance().getCurrentUser());
            // Started from the application context, because the handler holds no screen.
            Router.emptyActivity().from(MApplication.getContext()).flag(1).start();
        } else if (errCode == Integer.MAX_VALUE) {
            ToastUtil.showToast(R.string.net_error);
        } else if (errCode == -1) {
            ToastUtil.showToast(R.string.system_error_tip);
        } else {
            // Any code not matched above shows the server's message text as given.
            ToastUtil.showToast(message);
        }

        // Runs for every error, token errors included, so each is reported with its code, URL and
        // request param names.
        CrashReport.postCatchedException(new RuntimeException(buildErrorReport(task, errCode, message)));
    }
}
