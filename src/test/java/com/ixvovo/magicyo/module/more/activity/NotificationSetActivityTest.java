/*
 * Robolectric tests for per-car notification settings. openDetail goes from the car list to the
 * detail screen, built by hand from the intent the list started, and waits until the server's
 * kinds fill its rows. stored reads a kind's saved state straight from the server, so the tests
 * check what was sent, not just what is shown. The limit tests drive the over-speed field through
 * a refused value, a refused exit and a valid save in km or mph.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.CarDynamicSet;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.ixvovo.magicyo.TestAccount.call;
import static com.ixvovo.magicyo.TestAccount.row;
import static com.ixvovo.magicyo.TestAccount.string;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notification settings per car: the car list, a toggle, and the over-speed limit.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSetActivityTest {

    /** List positions: the local "disable all" row, then the server's kinds 11, 12, 21 ... 24, 31. */
    private static final int UNPLUGGED = 1, VIBRATION = 2, OVER_SPEED = 7;
    private String car;
    /**
     * The controller is kept so the tests can press back and then pause, stop and destroy the
     * detail screen.
     */
    private ActivityController<NotificationSetDetailActivity> detail;
    private RecyclerView rows;

    @Before
    public void signIn() {
        car = TestAccount.signIn().addCar("Test car", "861234567890123");
    }

    private void openDetail() {
        NotificationSetActivity cars = Robolectric.buildActivity(NotificationSetActivity.class).setup().get();
        RecyclerView list = cars.getBinding().recyclerView;
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        // The list screen only queues the intent, so the detail activity is built from it here.
        detail = Robolectric.buildActivity(NotificationSetDetailActivity.class, shadowOf(cars).getNextStartedActivity()).setup();
        rows = detail.get().getBinding().recyclerView;
        // Waiting for more than seven rows makes sure the over-speed row exists before tests look
        // it up.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() > OVER_SPEED);
    }

    /**
     * Asks the server for the car's stored kinds and returns the one with this type id. It fails
     * the test if no such kind exists.
     */
    private CarDynamicSet stored(int typeId) {
        for (CarDynamicSet set : ((CarDynamicSet.ResponseList) call(l -> ApiRegistry.getInstance().getFenceApi().queryFenceStatus(car, l))).getData()) {
            if (set.getTypeId() == typeId) {
                return set;
            }
        }
        throw new AssertionError("no type " + typeId);
    }

    @Test
    public void aToggleIsSentAndUnpluggedStaysOn() {
        openDetail();
        CompoundButton unplugged = row(rows, UNPLUGGED).findViewById(R.id.sw_state);
        // The unplugged row must show on and be locked against changes.
        assertTrue(unplugged.isChecked());
        assertFalse(unplugged.isEnabled());

        row(rows, VIBRATION).findViewById(R.id.sw_state).performClick();
        // Type 12 is the vibration row, by the positions listed above.
        TestServer.idleUntil(() -> !stored(12).isOnState());

        // A row recycled for another kind sends nothing for the kind it showed before.
        rows.getAdapter().bindViewHolder(rows.findViewHolderForAdapterPosition(VIBRATION), VIBRATION + 1);
        // For one real second the looper is idled and type 12 checked on each pass, so a late
        // request from the rebound row would fail the test.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(stored(12).isOnState());
        }
    }

    @Test
    public void overSpeedLimitInKph() {
        // "25" then "0" would make 250, which must be refused; "90" must be saved as 90.
        checkLimit("25", "0", "90", "90");
    }

    @Test
    public void overSpeedLimitInMph() {
        CountrySettings.getInstance().setUnitType(2);
        // 155 mph is over the top, 15 below the floor; 100 mph is kept as km.
        checkLimit("15", "5", "100", "160.9");
    }

    /** Types low then digit (over the maximum: refused), tries to leave, then saves ok. */
    private void checkLimit(String low, String digit, String ok, String savedKm) {
        openDetail();
        EditText speed = row(rows, OVER_SPEED).findViewById(R.id.et_name);
        speed.setText(low);
        ShadowToast.reset();
        // Appending the digit makes the over-limit value, so the field must keep the low value and
        // toast the tip.
        speed.append(digit);
        assertEquals(low, speed.getText().toString());
        assertEquals(string(R.string.overspeed_tip), toast());

        ShadowToast.reset();
        // The low value still in the field must block leaving, with the same tip.
        detail.get().onBackPressed();
        assertFalse(detail.get().isFinishing());
        assertEquals(string(R.string.overspeed_tip), toast());

        speed.setText(ok);
        detail.get().onBackPressed();
        assertTrue(detail.get().isFinishing());
        // The value is read after destroy and is stored in km, so 100 mph is matched by its
        // prefix, about 160.9.
        detail.pause().stop().destroy();
        TestServer.idleUntil(() -> stored(31).getTypeValue().startsWith(savedKm));
    }
}
