/*
 * Checks through ShadowLog, under the magicyo tag, that the push receiver logged the registration
 * id when the app started. It also checks that the receiver logged each of the three push actions
 * broadcast to the app's package, together with their alert text.
 */
package com.jaltato.core.jpush;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    @Test
    public void eachPushActionReachesTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start registered with the push service, which announced the id.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Registration Id : " + JPushInterface.getRegistrationID(app)));

        String[] actions = {"MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "NOTIFICATION_OPENED"};
        for (String action : actions) {
            // Each action name gets the cn.jpush.android.intent. prefix and is sent to this
            // package only, carrying the same alert.
            app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.ALERT", "Fence left"));
        }
        // Broadcasts are delivered on the main looper, so it is idled once for all three before
        // the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        for (String action : actions) {
            assertTrue(action, logged("onReceive - cn.jpush.android.intent." + action));
        }
        assertTrue(logged("content=Fence left"));
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("magicyo").stream().anyMatch(log -> log.msg.contains(text));
    }
}
