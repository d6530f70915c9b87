/*
 * Receives the results of JPush alias, tag-check, mobile-number and tag operations as a
 * JPushMessageReceiver subclass. Each override first lets the superclass handle the message and
 * then writes the same info log entry, so it records only that a callback arrived.
 */
package com.jaltato.core.jpush;

import android.content.Context;

import com.jaltato.log.Logger;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JpushMessageReceiver extends JPushMessageReceiver {
    public JpushMessageReceiver() {
        super();
    }

    /**
     * The superclass call runs before logging, so the base handling is kept.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Logger.info("here");
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Logger.info("here");
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Logger.info("here");
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Logger.info("here");
    }
}
