/*
 * Fetches events of a chosen kind for a freshly added car, opens the event detail with one of
 * them, and checks the overlays on the Baidu map. The map's private overlay list is read through
 * reflection. A marker is reported by its icon's drawable id and any other overlay by its class
 * name, so kinds can be compared against R.drawable values. setUp signs in and adds the car before
 * each test. event() and open() are then chained: first query, then route and build the screen. A
 * second test checks that the confirm button reports the event as read to the server.
 */
package com.ixvovo.magicyo.module.dynamic.activity;

import android.content.Intent;

import com.baidu.mapapi.map.MapView;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.model.FenceDetail;
import com.jaltato.annotation.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.ixvovo.magicyo.TestAccount.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The event detail: what the map shows follows the event's type and id.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Set in setUp and used as the vehicle filter for every event query and for the fence that is
     * added.
     */
    private String vehicleCode;

    @Before
    public void setUp() {
        vehicleCode = TestAccount.signIn().addCar("Test car", "861234567890123");
    }

    /**
     * Queries page 1, with up to 10 rows, of events whose kind is passed as a string for this car,
     * and returns the first row; it relies on the server holding at least one event of that kind.
     */
    private Dynamic event(int kind) {
        Dynamic.Response rsp = (Dynamic.Response) call(l -> ApiRegistry.getInstance().getFenceApi()
                .queryFencesByArea(String.valueOf(kind), vehicleCode, 1, 10, l));
        return rsp.getData().get(0);
    }

    /**
     * Routes with the event attached, takes the intent the application recorded, and builds the
     * activity through its full setup.
     */
    private DynamicDetailActivity open(Dynamic dynamic) {
        Router.route().from(MApplication.getInstance()).withDynamic(dynamic).start();
        Intent intent = shadowOf(MApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
    }

    /** The map's overlays: a marker as its icon's drawable id, others by kind ("Polyline"). */
    private static List<Object> drawn(DynamicDetailActivity activity) {
        MapView mapView = activity.findViewById(R.id.bmapView);
        List<Object> out = new ArrayList<>();
        // Reads the map's private overlay list; a marker's icon is unwrapped to its resourceId, so
        // entries are Integers for markers and Strings such as "Circle" for other overlays.
        for (Object overlay : (List<?>) ReflectionHelpers.getField(mapView.getMap(), "overlays")) {
            String kind = overlay.getClass().getSimpleName();
            out.add(kind.equals("Marker") ? ReflectionHelpers.getField(ReflectionHelpers.getField(overlay, "icon"), "resourceId") : kind);
        }
        return out;
    }

    @Test
    public void markerAndRouteFollowTheType() {
        // Collision: the crash icon, and the trip's route.
        DynamicDetailActivity crash = open(event(23));
        // The route is drawn only after the trip's track arrives, so the marker checks wait for
        // the Polyline first.
        TestServer.idleUntil(() -> drawn(crash).contains("Polyline"));
        assertTrue(drawn(crash).contains(R.drawable.crash));
        assertTrue(drawn(crash).contains(R.drawable.location_icon_route_start));

        // Over speed: its own icon, and the route too.
        DynamicDetailActivity speed = open(event(31));
        TestServer.idleUntil(() -> drawn(speed).contains("Polyline"));
        assertTrue(drawn(speed).contains(R.drawable.over_speed));

        // Leaving a fence: the fence's circle.
        FenceDetail area = new FenceDetail();
        area.setLatitude(22.541);
        area.setLongitude(113.948);
        area.setRadius(500);
        call(l -> ApiRegistry.getInstance().getFenceApi().addFence("Office", 1, "", "1#2",
                Collections.singletonList(vehicleCode), area, l));
        DynamicDetailActivity fence = open(event(42));
        // A "Circle" overlay appears only once the fence lookup has answered.
        TestServer.idleUntil(() -> drawn(fence).contains("Circle"));

        // Low voltage: only the car where it happened.
        DynamicDetailActivity voltage = open(event(21));
        // Exactly one overlay, the car marker, and none of the collision icon.
        assertEquals(1, drawn(voltage).size());
        assertFalse(drawn(voltage).contains(R.drawable.crash));
    }

    @Test
    public void iKnowMarksTheEventRead() {
        Dynamic dynamic = event(21);
        assertFalse(dynamic.isIsRead());
        // A one-element array, because the lambda below can only change the content of a final
        // local.
        boolean[] answered = new boolean[1];
        // The OR-assignment keeps the flag true once the read event has been seen, whatever events
        // follow.
        EventBus.getInstance().addListener((flag, sender, data) -> answered[0] |= "readDynamicInfo".equals(flag));
        open(dynamic).findViewById(R.id.btn_know).performClick();
        TestServer.idleUntil(() -> answered[0]);
        // Queries the event again, so the check reads the server's state and not the local object.
        assertTrue(event(21).isIsRead());
    }
}
