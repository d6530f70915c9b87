/*
 * Robolectric tests for the electronic fence screens, checked against the fence API of the test
 * server. One test walks the add screen through its pickers and saves after each step to see which
 * missing field it reports next, then reads the stored fence back. The others seed fences straight
 * through the API and then edit, disable and delete one through the list and delete screens, or
 * check the limit at five. Pickers are separate activities, and deliver hands their results back
 * to the add screen.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Fence;
import com.ixvovo.magicyo.model.FenceDetail;
import com.ixvovo.magicyo.remote.FenceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.ixvovo.magicyo.TestAccount.call;
import static com.ixvovo.magicyo.TestAccount.clickTitleRight;
import static com.ixvovo.magicyo.TestAccount.next;
import static com.ixvovo.magicyo.TestAccount.row;
import static com.ixvovo.magicyo.TestAccount.string;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Electronic fences: the list, the add/edit screen with its pickers, and the delete list.
 */
@RunWith(RobolectricTestRunner.class)
public class ElecAreaActivityTest {

    /**
     * The same fence API the screens use, called directly to seed and read fences.
     */
    private final FenceApi api = ApiRegistry.getInstance().getFenceApi();
    private String car;

    @Before
    public void signIn() {
        car = TestAccount.signIn().addCar("Test car", "861234567890123");
        // The home screen reads the car state first; the list's empty state depends on it.
        call(l -> api.fetchFenceStatus(car, l));
    }

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    @Test
    public void addsAFenceThroughItsPickers() {
        ElecAreaActivity list = Robolectric.buildActivity(ElecAreaActivity.class).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        // With no fences the list shows three rows; position 0 opens the add screen.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        row(rows, 0).performClick();
        ElecAreaAddActivity add = next(list, ElecAreaAddActivity.class);

        // Save checks fields in this order: name, warning type, dates, then map position. The car
        // is picked between the dates and the position, and each save clears the last toast first.
        save(add);
        assertEquals(string(R.string.please_input_elec_name), toast());

        pickName(add, "Home");
        save(add);
        assertEquals(string(R.string.please_select_elec_warning), toast());

        add.getBinding().typeLabel.performClick();
        EleaTypeActivity type = next(add, EleaTypeActivity.class);
        // Drive-in must come back stored as trigger set "1".
        type.getBinding().txtDriveIn.performClick();
        // Back makes the picker set its result and finish before deliver passes the result on.
        type.onBackPressed();
        deliver(add, type);
        save(add);
        assertEquals(string(R.string.please_select_elec_date), toast());

        add.getBinding().spaceView.performClick();
        SelectDateActivity date = next(add, SelectDateActivity.class);
        // Weeks 1 and 3 must come back stored as "1#3".
        date.getBinding().textWeek1.performClick();
        date.getBinding().textWeek3.performClick();
        date.onBackPressed();
        deliver(add, date);

        add.getBinding().carLabel.performClick();
        SelectCarActivity cars = next(add, SelectCarActivity.class);
        RecyclerView carRows = cars.getBinding().recyclerView;
        TestServer.idleUntil(() -> carRows.getAdapter().getItemCount() == 2);
        // The second of the two car rows must be the added car, the only code expected in the
        // fence's car list.
        row(carRows, 1).performClick();
        cars.onBackPressed();
        deliver(add, cars);
        save(add);
        assertEquals(string(R.string.please_select_elec_pos), toast());

        // The map tap sets the fence position, the last field save checks. The seek bar at 20 must
        // give a stored radius of 1000.
        tap(add.getBinding().mapView);
        add.getBinding().radiusSeekBar.setProgress(20);
        save(add);
        TestServer.idleUntil(add::isFinishing);

        Fence fence = fences().get(0);
        assertEquals("Home", fence.getFenceName());
        assertEquals("1", fence.getTriggerSet());
        assertEquals("1#3", fence.getNoDate());
        assertEquals(Collections.singletonList(car), fence.getVehicleCodesParam());
        assertEquals(1000, fence.getFenceDetail().get(0).getRadius(), 0.1);
    }

    @Test
    public void editsDisablesAndDeletesAFence() {
        addFence("Home");
        ElecAreaActivity list = Robolectric.buildActivity(ElecAreaActivity.class).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        // With one fence the list still has three rows, and the fence sits at position 2.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 3);

        row(rows, 2).performClick();
        ElecAreaAddActivity edit = next(list, ElecAreaAddActivity.class);
        // The edit screen fills the name from the server, so waiting for "Home" makes the rename
        // start from loaded data.
        TestServer.idleUntil(() -> edit.getBinding().nameText.getText().toString().equals("Home"));
        pickName(edit, "Office");
        save(edit);
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("Office", fences().get(0).getFenceName());

        TestServer.idleUntil(() -> ((TextView) row(rows, 2).findViewById(R.id.txt_fence_name)).getText().toString().equals("Office"));
        // The row's switch disables the fence, which the server then reports as state 0.
        row(rows, 2).findViewById(R.id.sb_ios).performClick();
        TestServer.idleUntil(() -> fences().get(0).getFenceState() == 0);

        EleaAreaEditActivity delete = Robolectric.buildActivity(EleaAreaEditActivity.class).setup().get();
        RecyclerView editRows = delete.getBinding().recyclerView;
        TestServer.idleUntil(() -> editRows.getAdapter().getItemCount() == 1);
        // The row's right menu button deletes the fence, which empties both the list and the
        // server's list.
        row(editRows, 0).findViewById(R.id.smMenuViewRight).performClick();
        TestServer.idleUntil(() -> editRows.getAdapter().getItemCount() == 0);
        assertEquals(0, fences().size());
    }

    @Test
    public void refusesASixthFence() {
        for (int i = 1; i <= 5; i++) {
            addFence("Fence " + i);
        }
        ElecAreaActivity list = Robolectric.buildActivity(ElecAreaActivity.class).setup().get();
        RecyclerView rows = list.getBinding().recyclerView;
        // Five fences give seven rows. At this count, row 0 must toast the limit and start no
        // screen.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 7);
        row(rows, 0).performClick();
        assertEquals(string(R.string.elec_limit), toast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /**
     * Seeds a fence through the API at fixed coordinates with radius 1000, using TestAccount.call
     * to turn the listener-style request into a direct result.
     */
    private void addFence(String name) {
        FenceDetail detail = new FenceDetail();
        detail.setLatitude(22.54);
        detail.setLongitude(113.95);
        detail.setRadius(1000);
        call(l -> api.addFence(name, 1, "1#2#3#4#5#6#7", "1#2", Collections.singletonList(car), detail, l));
    }

    /**
     * Reads the stored fences from the server's list answer.
     */
    private List<Fence> fences() {
        return ((Fence.ResponseList) call(api::getFenceList)).getData();
    }

    /**
     * Opens the name screen, types the name, confirms with the title's right button and hands the
     * result back to the add screen.
     */
    private static void pickName(ElecAreaAddActivity add, String name) {
        add.getBinding().nameLabel.performClick();
        SetElecAreaNameActivity screen = next(add, SetElecAreaNameActivity.class);
        screen.getBinding().nameEditText.setText(name);
        clickTitleRight(screen);
        deliver(add, screen);
    }

    private static void save(Activity activity) {
        // Without this reset, a toast from an earlier save would still be the latest and could
        // pass the next check.
        ShadowToast.reset();
        clickTitleRight(activity);
    }

    /** A tap on the view's centre. */
    static void tap(View view) {
        // Idling first runs pending layout and posted work, so the width and height are set. The
        // down and up events use the same centre point, 50 ms apart.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void deliver(Activity caller, Activity finished) {
        // The finished screen's own intent serves as the request, so the caller's onActivityResult
        // gets that screen's result code and data.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
