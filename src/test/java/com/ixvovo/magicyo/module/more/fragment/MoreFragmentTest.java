/*
 * Opens MainActivity, switches to the more tab and waits until the nickname row shows the
 * signed-in user's nickname and CountrySettings has its URL list. It then clicks each row and
 * reads which activity the click started. The family row instead opens WebViewActivity, whose
 * extras must carry a page address.
 */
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

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.common.activity.WebViewActivity;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The more tab: the signed-in user's nickname, and where each row leads.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {

    /**
     * Clicks a row and returns the simple class name of the activity it started: the regex drops
     * everything up to the last dot, so a name ending in .WifiActivity gives WifiActivity.
     */
    private static String opened(Activity activity, View row) {
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName().replaceFirst(".*\\.", "");
    }

    @Test
    public void showsUserAndOpensRows() {
        TestAccount.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getBinding().rbMore.performClick();
        // Runs the work the tab click posted to the main looper before any row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The rows share one parent, found through the family row; child 0 opens the profile
        // settings and child 1 is the nickname text.
        ViewGroup rows = (ViewGroup) activity.findViewById(R.id.txt_family).getParent();
        final TextView nick = (TextView) rows.getChildAt(1);
        TestServer.idleUntil(() -> "Ann".equals(nick.getText().toString()) && CountrySettings.getInstance().getUrlInfos() != null);

        assertEquals("MineSettingActivity", opened(activity, rows.getChildAt(0)));
        assertEquals("CarManageActivity", opened(activity, rows.findViewById(R.id.txt_car_manage)));
        assertEquals("WifiActivity", opened(activity, rows.findViewById(R.id.txt_wifi)));
        assertEquals("ElecAreaActivity", opened(activity, rows.findViewById(R.id.txt_ele_area)));
        assertEquals("NotificationSetActivity", opened(activity, rows.findViewById(R.id.txt_notification_set)));
        assertEquals("SettingActivity", opened(activity, rows.findViewById(R.id.txt_set)));

        // The URL list waited for above must be loaded before this click, and the intent's extras
        // must contain /page/family.
        rows.findViewById(R.id.txt_family).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("/page/family"));
    }
}
