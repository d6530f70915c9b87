/*
 * Opens the trip detail screen for a trip of the signed-in car and checks that the end-address
 * field receives the nearest place from the test server's geocoder, without the failure icon. The
 * screen is only created at first, so a text watcher can be attached before start and resume
 * trigger the lookup. The test then waits on the looper until a text has arrived.
 */
package com.ixvovo.magicyo.module.common.util;

import com.ixvovo.magicyo.TestAccount;
import android.app.Application;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.databinding.StrokeDetailBinding;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivityNavigator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressResolverTest {


    /**
     * Runs once before any test in the class, so the server is up before the screen asks for an
     * address.
     */
    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void theWebGeocoderGivesTheTripsEndAddress() {
        TestAccount.signIn().addCar("White", TestAccount.TRIPS_IMEI);
        Application app = RuntimeEnvironment.getApplication();
        // The travel code is "T", then the device number, then "-12", which is the same trip the
        // stroke detail tests open.
        new StrokeDetailActivityNavigator().from(app).withTravelCode("T" + TestAccount.TRIPS_IMEI + "-12").start();
        // Builds the activity from the intent that the navigator handed to the application, and
        // stops after create so the watcher below sees the first text.
        ActivityController<StrokeDetailActivity> screen = Robolectric.buildActivity(StrokeDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).create();
        StrokeDetailBinding binding = screen.get().getBinding();
        List<String> shown = new ArrayList<>();
        // Records every text the end-time field gets, in order, so the first arrival can be
        // checked exactly.
        binding.txtTimeEnd.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        screen.start().resume().visible();
        // Waits until the geocoder answer has been written once; later changes would only be
        // appended after index 0.
        TestServer.idleUntil(() -> shown.size() >= 1);

        // The web geocoder (the server stand-in here) answers the nearest place, with no tip icon.
        assertEquals("中国广东省深圳市南山区科苑路南山科技园 (4.1 km)", shown.get(0));
        assertEquals(View.GONE, binding.imgLatlngFailed1.getVisibility());
        // Finishes the lifecycle so the activity does not outlive the test.
        screen.pause().stop().destroy();
    }
}
