/*
 * Starts JPush for the app and turns push delivery back on when it was switched off.
 */
package com.jaltato.core.jpush;

import android.content.Context;

import com.jaltato.log.Logger;
import com.ixvovo.magicyo.AppConfig;

import cn.jpush.android.api.JPushInterface;

public class JpushSetup {

    // Initializes JPush and resumes push delivery if it was stopped
    public static void initPush(Context context) {
        // Debug mode follows the test-environment flag and is set before init is called.
        JPushInterface.setDebugMode(AppConfig.isTestEnv());
        JPushInterface.init(context);
        boolean stopped = JPushInterface.isPushStopped(context);
        if (stopped) {
            Logger.debug("[JIGUANG]推送开关是关着的状态");
            JPushInterface.resumePush(context);
        }
    }
}
