// Stand-in for the JPush client's JPushInterface (push service, not rebuilt). init gives the device a
// registration id (random, kept in the "jpush" preferences) and announces it to the app's own
// receivers with the REGISTRATION broadcast; the stopped flag is kept there too. No messages arrive.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static final String KEY_ID = "registrationId";
    private static final String KEY_STOPPED = "stopped";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        SharedPreferences preferences = preferences(context);
        if (preferences.getString(KEY_ID, null) != null) {
            return;
        }
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        preferences.edit().putString(KEY_ID, id).apply();
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(intent);
    }

    /** Empty until init ran. */
    public static String getRegistrationID(Context context) {
        return preferences(context).getString(KEY_ID, "");
    }

    public static boolean isPushStopped(Context context) {
        return preferences(context).getBoolean(KEY_STOPPED, false);
    }

    public static void resumePush(Context context) {
        preferences(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
