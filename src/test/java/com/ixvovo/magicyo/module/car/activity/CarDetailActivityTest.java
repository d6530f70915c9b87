/*
 * Tests the car detail screen against the test server. open() signs in, adds a car, starts its
 * detail and waits for the details to load, keeping account and car in fields for the test. Edits
 * go through child screens: the name screen, and the brand and series lists, which are built from
 * the intents the detail starts and closed by pick. Results are checked on the detail's binding
 * and against the server with account.info and account.call.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;
import com.jaltato.annotation.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.ixvovo.magicyo.TestAccount.next;
import static com.ixvovo.magicyo.TestAccount.started;
import static com.ixvovo.magicyo.TestAccount.string;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    /**
     * Set by open(); both are read by the tests after it returns.
     */
    private TestAccount account;
    private String car;

    private CarDetailActivity open() {
        account = TestAccount.signIn();
        car = account.addCar("Old name");
        CarDetailActivity activity = TestAccount.start(CarDetailActivity.class, () -> Router.carDetail()
                .from(RuntimeEnvironment.getApplication()).setVehicleCode(car).start());
        // getDetail stays null until the server's reply is bound.
        TestServer.idleUntil(() -> activity.getBinding().getDetail() != null);
        return activity;
    }

    /** Picks a row of a brand or series list, then leaves the list as the app does. */
    private void pick(ActivityController<?> list, int rows, int position) {
        // Waits until the list holds exactly rows items; a different count from the server keeps
        // the wait going.
        RecyclerView view = list.get().findViewById(R.id.rcv);
        TestServer.idleUntil(() -> view.getAdapter().getItemCount() == rows);
        TestAccount.row(view, position).performClick();
        // Choosing a row finishes the list, so the controller is then taken through pause, stop
        // and destroy as the system would.
        assertTrue(list.get().isFinishing());
        list.pause().stop().destroy();
    }

    @Test
    public void editsNameBrandAndSeries() {
        CarDetailActivity activity = open();

        // No brand is set yet, so brandLabel only toasts select_brand_first and starts no screen.
        activity.getBinding().brandLabel.performClick();
        assertEquals(string(R.string.select_brand_first), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.getBinding().carNameText.performClick();
        UpdateCarNameActivity name = next(activity, UpdateCarNameActivity.class);
        ((EditText) name.findViewById(R.id.name_edit)).setText("New name");
        TestAccount.clickTitleRight(name);
        TestServer.idleUntil(name::isFinishing);
        // The server stores the new nick once the name screen finishes.
        assertEquals("New name", account.info(car).get("vehicleNick").getAsString());

        activity.getBinding().deviceHeader.performClick();
        // deviceHeader opens the brand list; row 1 of its 5 rows is brand id 2.
        pick(TestAccount.open(CarBrandListActivity.class, started(activity, CarBrandListActivity.class)), 5, 1);
        TestServer.idleUntil(() -> activity.getBinding().getDetail().getBrandId() == 2);

        // With a brand set, brandLabel now opens the series list; row 2 of its 3 rows is series
        // 203.
        activity.getBinding().brandLabel.performClick();
        pick(TestAccount.open(CarBrandSeriesListActivity.class, started(activity, CarBrandSeriesListActivity.class)), 3, 2);
        TestServer.idleUntil(() -> activity.getBinding().getDetail().getSeriesId() == 203);
        assertEquals(2, account.info(car).get("brandId").getAsInt());
    }

    @Test
    public void deletingTheCarClosesItsDetail() {
        CarDetailActivity activity = open();
        // Makes this car the current one for the car list opened next.
        VehicleCodeCache.getInstance().setVehicleCode(car);
        RecyclerView cars = TestAccount.open(CarManageActivity.class, null).get().findViewById(R.id.rcv);
        // Two items: the add-car row and this car.
        TestServer.idleUntil(() -> cars.getAdapter().getItemCount() == 2);

        activity.getBinding().deleteCarText.performClick();
        // The delete asks for confirmation; btn_ok confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();

        TestServer.idleUntil(activity::isFinishing);
        // The server's vehicle list is empty once the only car is deleted.
        assertEquals(0, account.call("getVehicleList").getAsJsonArray().size());
        // The car list drops the car and shows its empty placeholder under the add row.
        assertEquals(2, cars.getAdapter().getItemViewType(1));
        assertNotNull(TestAccount.row(cars, 1));
    }
}
