/*
 * Opens one trip's detail screen and checks its speed chart, its mileage text and what is drawn on
 * the map in Baidu and Google modes. openTrip() signs in, adds the car, starts the screen with the
 * trip's travel code, and waits until the chart has data. The map contents are read through
 * reflection: the Baidu map's overlay list, or the shapes list of the activity's mGoogleMap field.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StrokeDetailActivityTest {

    /**
     * Chart data is set only after the trip answer arrives, so callers can read the chart and
     * mileage right away.
     */
    private StrokeDetailActivity openTrip() {
        TestAccount.signIn().addCar("Blue", TestAccount.TRIPS_IMEI);
        new StrokeDetailActivityNavigator().from(RuntimeEnvironment.getApplication())
                .withTravelCode("T" + TestAccount.TRIPS_IMEI + "-12").start();
        StrokeDetailActivity activity = Robolectric.buildActivity(StrokeDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        LineChart chart = activity.findViewById(R.id.lc);
        TestServer.idleUntil(() -> chart.getData() != null);
        return activity;
    }

    @Test
    public void tripDetailDrawsItsRouteMarkersAndSpeedChart() {
        StrokeDetailActivity activity = openTrip();
        LineChart chart = activity.findViewById(R.id.lc);

        // Four points of 0, 45, 60 and 0 km/h: the chart keeps the moving ones, in time order.
        List<Entry> speeds = ((LineDataSet) chart.getData().getDataSetByIndex(0)).getValues();
        assertEquals(2, speeds.size());
        assertEquals(45f, speeds.get(0).getY(), 0.01);
        assertEquals("2.3 km", ((TextView) activity.findViewById(R.id.txt_mileage)).getText().toString());

        // Baidu mode (the default): start and end markers, one sharp-braking marker and the route.
        List<Object> overlays = ReflectionHelpers.getField(((MapView) activity.findViewById(R.id.bmapView)).getMap(), "overlays");
        TestServer.idleUntil(() -> overlays.stream().anyMatch(o -> o instanceof Polyline));
        // Three markers: start, end and one sharp-braking event.
        assertEquals(3, overlays.stream().filter(o -> o instanceof Marker).count());
    }

    @Test
    public void googleModeDrawsTheRouteOnTheGoogleMap() {
        // Map show type 2 selects Google mode before the screen is built, so the Baidu view is
        // hidden.
        CountrySettings.getInstance().setMapShowType(2);
        StrokeDetailActivity activity = openTrip();
        assertEquals(View.GONE, activity.findViewById(R.id.bmapView).getVisibility());
        List<Object> shapes = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "mGoogleMap"), "shapes");
        // The track and the dotted lead-in from where the car parked after the previous trip.
        assertEquals(2, shapes.stream().filter(o -> o instanceof com.google.android.gms.maps.model.Polyline).count());
        // The same three markers are drawn on the Google map.
        assertEquals(3, shapes.stream().filter(o -> o instanceof com.google.android.gms.maps.model.Marker).count());
    }
}
