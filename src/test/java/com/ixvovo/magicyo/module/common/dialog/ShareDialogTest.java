/*
 * Tests the trip share dialog on a screen opened by TestAccount.tripDetail: img_fb shares until
 * share_success is toasted; img_tw starts the package registered to answer a plain-text send
 * intent, with the trip text as its extra; with no active network, img_wechat toasts net_error.
 * The second test builds a StrokeDetail from JSON under a German locale and checks that
 * getStrokeMapUrl yields query parameters that decode whole and coordinates in dot-decimal form.
 * toast() reads the latest toast's text.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.databinding.StrokeDetailBinding;
import com.ixvovo.magicyo.model.StrokeDetail;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {


    @Test
    public void tripIsSharedByFacebookOrTheTwitterAppButNotOffline() {
        Application app = RuntimeEnvironment.getApplication();
        StrokeDetailActivity activity = TestAccount.tripDetail("Green");
        StrokeDetailBinding binding = activity.getBinding();

        binding.shareGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_fb).performClick();
        // The share reply is asynchronous, so the test waits for the share_success toast.
        TestServer.idleUntil(() -> app.getString(R.string.share_success).equals(toast()));

        // With the Twitter app installed, Android's send intent goes to it with the trip's text.
        Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "").setType("text/plain");
        ResolveInfo twitter = new ResolveInfo();
        twitter.activityInfo = new ActivityInfo();
        twitter.activityInfo.packageName = "com.twitter.android";
        twitter.activityInfo.name = "com.twitter.composer.ComposerActivity";
        // Registers the package as the handler for a plain-text send intent, so the tw button
        // finds it installed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, twitter);
        binding.shareGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_tw).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.twitter.android", sent.getComponent().getPackageName());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Green arrived at"));

        // A null active network makes the app see no connection, so sharing stops at a net_error
        // toast.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        binding.shareGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_wechat).performClick();
        assertEquals(app.getString(R.string.net_error), toast());
        TestAccount.closeAll();
    }

    @Test
    public void theSharedMapLinkKeepsTheNameAndAddressWhole() {
        Locale locale = Locale.getDefault();
        // The German locale formats decimals with a comma, so the dot-decimal location below shows
        // the URL's number format does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            StrokeDetail trip = new Gson().fromJson("{\"vehicleNick\":\"Tom & Jerry\",\"end\":true,"
                    + "\"endPoint\":{\"latitude\":22.5,\"longitude\":114.0}}", StrokeDetail.class);
            // "&" and "#" would split a parameter or start a fragment if left raw, so their values
            // coming back whole shows they are encoded.
            Uri url = Uri.parse(StrokeDetail.StrokeShareHelper.getStrokeMapUrl(trip, "Main St #5"));
            assertEquals("Tom & Jerry", url.getQueryParameter("title"));
            assertTrue(url.getQueryParameter("content").contains("Main St #5"));
            // Six decimals each: 22.5 becomes 22.500000 and 114.0 becomes 114.000000.
            assertEquals("22.500000,114.000000", url.getQueryParameter("location"));
        } finally {
            // The default locale is shared by the whole JVM, so it is restored even when an
            // assertion fails.
            Locale.setDefault(locale);
        }
    }

    /**
     * Returns null before any toast is shown, so the share_success wait compares with equals and
     * gets false instead of throwing.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
