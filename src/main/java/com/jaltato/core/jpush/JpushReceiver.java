/*
 * Handles JPush broadcasts by logging what each one carries, chosen by the intent action. The
 * extras bundle is read first. With no bundle, no action is checked, and any action not matched in
 * the chain falls through to a generic log line.
 */
package com.jaltato.core.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaltato.log.Logger;

public class JpushReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("onReceive - " + intent.getAction());

        Bundle bundle = intent.getExtras();
        // This is checked before the action, so even a known action with no extras only logs an
        // error.
        if (bundle == null){
            Logger.error("bundle == null");

        } else if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.info("[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.info("收到了自定义消息。消息内容是：" + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.info("收到了通知" );
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.info("用户点击打开了通知" );

            // Title, alert text and extra data are read from the bundle, and a missing key shows
            // as null in the log.
            Logger.info("title=%s, content=%s, data=%s",
                    bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"),
                    bundle.getString("cn.jpush.android.ALERT"),
                    bundle.getString("cn.jpush.android.EXTRA"));
        } else {
            Logger.info("Unhandled intent - " + intent.getAction());
        }
    }
}
