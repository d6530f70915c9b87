/*
 * Robolectric tests for MainActivity's dashboard list. Each test signs in a test account with one
 * car, builds the activity and waits for the server's answers to fill the RecyclerView before
 * asserting. Row 0 holds the car name and score, row 1 the latest trip with a link to all trips,
 * and row 2 the security switch. Started screens are read from the application shadow's queue of
 * started intents. The poll test steps the main looper's fake clock while pausing and resuming the
 * activity controller.
 */
package com.ixvovo.magicyo.module.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.home.activity.AllStrokeActivity;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Code returned by addCar; the all-trips intent must carry it among its extras.
     */
    private String car;
    private MainActivity activity;
    private RecyclerView list;

    /**
     * Forces a measure and layout at 1080 by 4000 pixels before each lookup, so the RecyclerView
     * has bound holders for its first rows. A position outside the laid-out rows gives a null
     * holder, and the call then throws.
     */
    private View row(int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the value of every extra whatever its key, so the assertions check what is passed
     * without depending on key names. The intent must carry extras.
     */
    private static java.util.List<Object> values(Intent intent) {
        java.util.List<Object> values = new java.util.ArrayList<>();
        for (String key : intent.getExtras().keySet()) {
            values.add(intent.getExtras().get(key));
        }
        return values;
    }

    private void openDashboard() {
        car = TestAccount.signIn().addCar("Blue", TestAccount.TRIPS_IMEI);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.rcv);
        // Row 0 only shows "Blue" once the list has been filled from the server, so later row
        // lookups see loaded data.
        TestServer.idleUntil(() -> "Blue".equals(carName()));
    }

    @Test
    public void dashboardShowsTheCarAndOpensItsLatestTripAndAllTrips() {
        openDashboard();
        // State 1 (online): the score is shown, not covered; no trip this month leaves it at 100.
        assertEquals(View.GONE, row(0).findViewById(R.id.txt_progress_cover).getVisibility());
        assertEquals(100, ((ArcProgress) row(0).findViewById(R.id.progress_score)).getProgress());

        // getNextStartedActivity removes the intent it returns, so the second call below gets the
        // all-trips intent and not this one.
        row(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StrokeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry this trip id among its extras, whatever key it uses.
        assertTrue(values(detail).contains("T" + TestAccount.TRIPS_IMEI + "-12"));

        row(1).findViewById(R.id.txt_all).performClick();
        Intent all = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllStrokeActivity.class.getName(), all.getComponent().getClassName());
        assertTrue(values(all).contains(car));
    }

    private String carName() {
        return ((TextView) row(0).findViewById(R.id.txt_carname)).getText().toString();
    }

    /** Runs the main looper for the given real time, so that answers on their way land. */
    private static void idleFor(long millis) {
        // The deadline uses wall-clock time because answers arrive in real time, not by the
        // looper's fake clock. For example, a 2000 ms wait passes 7000 as idleUntil's second
        // argument.
        long end = System.currentTimeMillis() + millis;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end, millis + 5000);
    }

    @Test
    public void theTripPollRestsWhileMainIsCoveredAndGoesOnWhenItResumes() {
        TestAccount account = TestAccount.signIn();
        // This tracker's latest trip is still going, so the home page polls it.
        String code = account.addCar("Blue", "861234567890149");
        // The controller is kept so that the test can pause and resume the same activity later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
        list = activity.findViewById(R.id.rcv);
        TestServer.idleUntil(() -> "Blue".equals(carName()));

        // A poll's reload is on its way when another screen covers Main, and lands after that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        main.pause();
        idleFor(2000);
        // The rename happens on the server while Main is paused. The 30 fake seconds and 2 real
        // ones give any poll time to fire and answer, so "Blue" still showing proves no poll
        // fetched the rename.
        account.call("userModifyCar", "vehicleCode", code, "vehicleNick", "Red");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        idleFor(2000);
        assertEquals("Blue", carName());

        // After resume, ten fake seconds let the poll run again, and the name must then turn
        // "Red".
        main.resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestServer.idleUntil(() -> "Red".equals(carName()));
    }

    @Test
    public void securitySwitchArmsWithADialogAndDisarmsWithAToast() {
        openDashboard();
        // The first click arms and must open a dialog; the second click disarms and must toast the
        // cancel-success text.
        row(2).findViewById(R.id.security_switch).performClick();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        row(2).findViewById(R.id.security_switch).performClick();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.ele_area_cancel_success),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void goHomeEventSelectsTheHomeTab() {
        openDashboard();
        RadioButton home = activity.findViewById(R.id.rb_home);
        ((RadioButton) activity.findViewById(R.id.rb_dynamic)).setChecked(true);
        EventBus.getInstance().post(MainActivity.class.getName(), 1, null);
        // The event's handling runs on the main looper, so it is idled before the assert.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isChecked());
    }
}
