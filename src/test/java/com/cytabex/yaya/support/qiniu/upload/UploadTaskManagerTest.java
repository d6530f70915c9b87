/*
 * Drives the settings screen's avatar upload against the local test server. The test signs in a
 * fresh user with a car, writes a 140x140 PNG to the cache and opens MineSettingActivity through
 * its builder. It then hands the screen the photo as the picker would and waits for the shown user
 * info to get an icon URL. Last, it fetches that URL and checks that the stored file begins with
 * the JPEG start marker 0xFF 0xD8.
 */
package com.cytabex.yaya.support.qiniu.upload;

import com.ixvovo.magicyo.TestAccount;
import android.app.Application;
import android.graphics.Bitmap;

import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.more.activity.MineSettingActivity;
import com.ixvovo.magicyo.module.more.activity.MineSettingActivityBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadTaskManagerTest {


    @BeforeClass
    public static void server() {
        // TestServer.start also returns the server's base URL, which the test later uses as the
        // expected prefix.
        TestServer.start();
    }

    @Test
    public void avatarUploadEndsInTheServersPath() throws Exception {
        TestAccount.signIn().addCar("Red", TestAccount.TRIPS_IMEI);
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The builder only asks the application to start the screen; the next line takes that
        // intent from the shadow and builds the activity.
        new MineSettingActivityBuilder().from(app).setUserInfo(new UserInfo()).start();
        ActivityController<MineSettingActivity> screen = Robolectric.buildActivity(MineSettingActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        MineSettingActivity activity = screen.get();

        // The picker hands over the cropped photo.
        activity.onPhotoResult(photo.getPath());
        UserInfo shown = activity.getBinding().getUserInfo();
        // The upload finishes asynchronously, so the test waits until the icon path is set.
        TestServer.idleUntil(() -> shown.getUserIconPath() != null);

        String url = shown.getUserIconPath();
        assertTrue(url, url.startsWith(TestServer.start() + "files/"));
        HttpURLConnection file = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, file.getResponseCode());
        // The server keeps the photo as ImageCompressor made it: a JPEG.
        assertEquals(0xFF, file.getInputStream().read());
        assertEquals(0xD8, file.getInputStream().read());
        // Destroying the screen takes it out of the app's listeners before the next test.
        screen.pause().stop().destroy();
    }
}
