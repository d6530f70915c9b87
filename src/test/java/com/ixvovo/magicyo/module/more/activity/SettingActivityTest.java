/*
 * Robolectric tests for the settings screen. Each test signs in and opens it. The speed unit and
 * map type are chosen in picker dialogs through pick. The unit is checked at once in
 * CountrySettings, while the map type is waited for because it is saved on the server first. Other
 * tests check that the map picker needs a network and that logout clears the session and opens the
 * login screen.
 */
package com.ixvovo.magicyo.module.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.dialog.MapTypeDialog;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings: speed unit (local), map type (saved on the server first), logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity open() {
        TestAccount.signIn();
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Picks a row in the latest dialog's LoopView and confirms it, then idles so the choice is
     * applied.
     */
    private static void pick(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((LoopView) dialog.findViewById(R.id.lv)).setCurrentPosition(position);
        dialog.findViewById(R.id.txt_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setsUnitAndMap() {
        SettingActivity activity = open();
        activity.getBinding().unitLabelText.performClick();
        pick(1);
        // Position 1 of the unit picker must set unit type 2 and show mph.
        assertEquals(2, CountrySettings.getInstance().getUnitType());
        assertEquals(activity.getString(R.string.unit_mph), activity.getBinding().unitText.getText().toString());

        activity.getBinding().mapText.performClick();
        pick(1);
        // The map type only changes locally after the server answers, so the test waits for value
        // 2 rather than asserting at once.
        TestServer.idleUntil(() -> CountrySettings.getInstance().getMapShowType() == 2);
        assertEquals(activity.getString(R.string.google_map), activity.getBinding().otherValueText.getText().toString());
    }

    @Test
    public void mapNeedsNetwork() {
        SettingActivity activity = open();
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the map click must open no map dialog and must toast the network
        // error.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.getBinding().mapText.performClick();
        assertFalse(ShadowDialog.getLatestDialog() instanceof MapTypeDialog);
        assertEquals(activity.getString(R.string.net_error), TestAccount.toast());
    }

    @Test
    public void logsOut() {
        SettingActivity activity = open();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.showUser(null);
        // Logout must clear the Wechat platform's auth, drop the session token, finish the screen
        // and start the login screen.
        activity.getBinding().logoutText.performClick();
        assertFalse(wechat.isAuthValid());
        assertNull(UserSession.getInstance().getCurrentUser().getToken());
        assertTrue(activity.isFinishing());
        assertEquals("com.ixvovo.magicyo.module.login.activity.LoginActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
