/*
 * Signs in with one car before each test and closes every screen after it. openEdit opens
 * WifiActivity, waits for its single row, clicks it and builds the WifiEditActivity that click
 * started. The tests change the switch, the name and the password, then compare stored() with what
 * was entered.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Wifi;
import com.ixvovo.magicyo.module.home.dialog.WifiDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ixvovo.magicyo.TestAccount.call;
import static com.ixvovo.magicyo.TestAccount.clickTitleRight;
import static com.ixvovo.magicyo.TestAccount.next;
import static com.ixvovo.magicyo.TestAccount.row;
import static com.ixvovo.magicyo.TestAccount.string;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The car's Wi-Fi: the list with its switch, and the name and password screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiActivityTest {

    /**
     * The list's RecyclerView, kept by openEdit so a test can reach the row's switch while the
     * edit screen is open.
     */
    private RecyclerView rows;

    @Before
    public void signIn() {
        TestAccount.signIn().addCar("Test car", "861234567890123");
    }

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    private WifiEditActivity openEdit() {
        WifiActivity list = Robolectric.buildActivity(WifiActivity.class).setup().get();
        rows = list.getBinding().recycler;
        // The adapter fills asynchronously, so the server is idled until the adapter holds exactly
        // one item.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        return next(list, WifiEditActivity.class);
    }

    private Wifi stored() {
        // Reads the first element of the data in the response from TestAccount.call; the tests
        // treat it as the saved Wi-Fi settings.
        return ((Wifi.Response) call(l -> ApiRegistry.getInstance().getFenceApi().removeFences(l))).getData().get(0);
    }

    /** The code keeps the name in the view it calls passwordInput, and the password in the other. */
    private static void enter(WifiEditActivity edit, String name, String password) {
        edit.getBinding().passwordInput.setText(name);
        edit.getBinding().wifiNameInput.setText(password);
        clickTitleRight(edit);
    }

    @Test
    public void switchesAndSavesNameAndPassword() {
        WifiEditActivity edit = openEdit();
        // The row's sb_ios view is the on/off switch; the test then waits until the stored status
        // reads true.
        row(rows, 0).findViewById(R.id.sb_ios).performClick();
        TestServer.idleUntil(() -> stored().isStatus());

        enter(edit, "MyCar", "password1");
        // A successful save shows a WifiDialog, and clicking its btn_know must finish the edit
        // screen.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WifiDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_know).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("MyCar", stored().getWifiName());
        assertEquals("password1", stored().getWifiPwd());
    }

    @Test
    public void refusesAShortPasswordAndAChineseName() {
        WifiEditActivity edit = openEdit();
        enter(edit, "MyCar", "pass123");
        // Clears earlier toasts so that only a toast raised by the second attempt can end the wait
        // below.
        ShadowToast.reset();
        enter(edit, "我的车", "password1");
        // This toast is shown from a background looper.
        TestServer.idleUntil(() -> string(R.string.wifi_invalid_chinese).equals(toast()));
        // Neither attempt may reach the success dialog, and the stored name must stay empty.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", stored().getWifiName());
    }
}
