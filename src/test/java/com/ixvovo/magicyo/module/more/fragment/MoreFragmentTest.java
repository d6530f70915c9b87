package com.ixvovo.magicyo.module.more.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.module.common.activity.WebViewActivity;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Random;

/**
 * The more tab: the signed-in user's nickname, and where each row leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    public static final String PASSWORD = "secret12";

    /** Registers a fresh +86 user through the app's account calls (which save the session); returns the phone. */
    public static String signIn(String nick) {
        TestServer.start();
        // The app read the server address when it started, maybe before the server was up.
        HttpTask.setChinaRegion(false);
        final String phone = "139" + String.format("%08d", new Random().nextInt(100000000));
        final boolean[] done = new boolean[1];
        ApiRegistry.getInstance().getAlarmApi().queryAlarms("+86", phone, 2, null);
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        ApiRegistry.getInstance().getAlarmApi().addAlarm(TestServer.code(phone), 45, "+86", phone, PASSWORD, null, nick, 0, null,
                new TaskListenerAdapter() {
                    @Override
                    public void handleSuccess(HttpTask task, Object result) {
                        done[0] = true;
                    }
                });
        TestServer.idleUntil(() -> done[0]);
        return phone;
    }

    private static String opened(Activity activity, View row) {
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void showsUserAndOpensRows() {
        signIn("Ann");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().rbMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.txt_family).getParent();
        final TextView nick = (TextView) rows.getChildAt(1);
        TestServer.idleUntil(() -> "Ann".equals(nick.getText().toString()) && CountrySettings.getInstance().getUrlInfos() != null);

        assertEquals("MineSettingActivity", opened(activity, rows.getChildAt(0)));
        assertEquals("CarManageActivity", opened(activity, rows.findViewById(R.id.txt_car_manage)));
        assertEquals("WifiActivity", opened(activity, rows.findViewById(R.id.txt_wifi)));
        assertEquals("ElecAreaActivity", opened(activity, rows.findViewById(R.id.txt_ele_area)));
        assertEquals("NotificationSetActivity", opened(activity, rows.findViewById(R.id.txt_notification_set)));
        assertEquals("SettingActivity", opened(activity, rows.findViewById(R.id.txt_set)));

        rows.findViewById(R.id.txt_family).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("/page/family"));
    }
}
