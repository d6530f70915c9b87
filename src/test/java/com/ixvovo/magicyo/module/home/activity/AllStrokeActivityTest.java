/*
 * Opens the month list of trips for a car and checks paging, the empty-month row and the month
 * picker dialog. open() signs in, adds the car, and starts the activity through its navigator. It
 * then lays out the list at a fixed size so that view holders exist. turn() drags a LoopView wheel
 * by whole items with synthetic touch events. The month dialog is opened from the filter icon of
 * the header row at position 0.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.lib.util.DateUtil;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllStrokeActivityTest {

    /**
     * Set by open() and shared by the helpers and tests.
     */
    private RecyclerView list;

    private void open() {
        String car = TestAccount.signIn().addCar("Blue", TestAccount.TRIPS_IMEI);
        new AllStrokeActivityNavigator().from(RuntimeEnvironment.getApplication()).withVehicleCode(car).start();
        AllStrokeActivity activity = Robolectric.buildActivity(AllStrokeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.rcv);
        layout();
    }

    /**
     * Measures and lays out the list at an exact 1080 by 1920, so rows get view holders and a
     * scroll can reach the end.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Turns a wheel of the month dialog by whole items, as a drag would. */
    private static void turn(LoopView wheel, int items) {
        float step = Math.max(wheel.getHeight(), 1) / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 500 - items * step, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 500 - items * step, 0));
    }

    private View openMonthDialog() {
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_filter).performClick();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void monthOfTripsPagesOnAndAnEmptyMonthShowsTheEmptyRow() {
        open();
        // December 2026 holds no trips of this car: the header and the empty row.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2
                && list.getAdapter().getItemViewType(1) == 6);

        View dialog = openMonthDialog();
        int[] today = DateUtil.getTodayDate();
        LoopView year = dialog.findViewById(R.id.lv_year);
        LoopView month = dialog.findViewById(R.id.lv_month);
        // The wheels start at the current year and month, so the offsets are target minus today;
        // the month wheel is 0-based while today[1] is 1-based, so an offset of 11 - today[1]
        // lands on index 10.
        turn(year, 2026 - today[0]);
        turn(month, 11 - today[1]);
        dialog.findViewById(R.id.txt_ok).performClick();
        // November 2026: the first page of ten trips under the month header.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(8, list.getAdapter().getItemViewType(1));

        layout();
        // Scrolling far past the end asks for the next page, which adds the two remaining trips
        // for 13 items.
        list.scrollBy(0, 100000);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 13);
    }

    @Test
    public void monthFilterOffersFourYearsAndNoMonthAfterTheCurrentOne() {
        open();
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View dialog = openMonthDialog();
        int[] today = DateUtil.getTodayDate();
        LoopView year = dialog.findViewById(R.id.lv_year);
        LoopView month = dialog.findViewById(R.id.lv_month);
        // Index 3 is the current year, the last of four, and a drag of 10 items upward clamps at
        // index 0.
        assertEquals(3, year.getSelectedItem());
        turn(year, -10);
        assertEquals(0, year.getSelectedItem());
        // Returns the year wheel to the current year, where later months are not allowed.
        turn(year, 3);

        // Forward from the current month in the current year: snapped back, or wrapped to January.
        turn(month, 1);
        assertTrue(month.getSelectedItem() + 1 <= today[1]);
    }
}
