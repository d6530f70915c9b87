/*
 * Opens a trip detail through TestAccount.tripDetail and uses its navigation dialog twice. With a
 * package registered as installed, img_gaode starts an androidamap: URI whose lat and lon are the
 * trip start converted to GCJ-02; with nothing registered for the other app, img_baidu shows the
 * not_install_baidu toast instead of starting anything.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.databinding.StrokeDetailBinding;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapNavDialogTest {


    @Test
    public void amapGetsTheStartInGcj02AndMissingBaiduMapsIsToasted() {
        Application app = RuntimeEnvironment.getApplication();
        StrokeDetailActivity activity = TestAccount.tripDetail("Grey");
        StrokeDetailBinding binding = activity.getBinding();

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package makes the package manager report the map app as installed, which
        // the gaode button needs before it builds the URI.
        shadowOf(app.getPackageManager()).installPackage(amap);
        binding.navGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gaode).performClick();
        Uri uri = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("androidamap", uri.getScheme());
        // The trip starts at 22.574, 113.93 (WGS-84); GCJ-02 moves it about 340 m south and 500 m east.
        assertEquals(22.570967, Double.parseDouble(uri.getQueryParameter("lat")), 1e-6);
        assertEquals(113.934866, Double.parseDouble(uri.getQueryParameter("lon")), 1e-6);

        binding.navGroup.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_baidu).performClick();
        assertEquals(app.getString(R.string.not_install_baidu),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Closes the trip screen at the end of the test body.
        TestAccount.closeAll();
    }
}
