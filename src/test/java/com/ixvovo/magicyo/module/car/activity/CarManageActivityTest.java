/*
 * Tests switching the current car in the car list. openListOfTwoCars signs in, adds two cars,
 * marks the first as current in VehicleCodeCache and waits for the list to load; row 0 is the
 * add-car row, so the cars sit at rows 1 and 2. Each test clicks a checkbox and reads the current
 * car back from the server with currentCar().
 */
package com.ixvovo.magicyo.module.car.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixvovo.magicyo.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    private TestAccount account;
    private String first, second;
    private RecyclerView list;

    private void openListOfTwoCars() {
        account = TestAccount.signIn();
        first = account.addCar("First");
        second = account.addCar("Second");
        // The cache marks the first car as current, so its box starts checked.
        VehicleCodeCache.getInstance().setVehicleCode(first);
        CarManageActivity activity = TestAccount.open(CarManageActivity.class, null).get();
        list = activity.findViewById(R.id.rcv);
        // The add-car row heads the list.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    private CheckBox box(int position) {
        return row(list, position).findViewById(R.id.cb_check);
    }

    private String currentCar() {
        // Reads currentVehicle.vehicleCode from the server's getUserInfo reply.
        return account.call("getUserInfo").getAsJsonObject().getAsJsonObject("currentVehicle").get("vehicleCode").getAsString();
    }

    @Test
    public void checkingACarMakesItCurrent() {
        openListOfTwoCars();
        assertTrue(box(1).isChecked());

        box(2).performClick();
        // The switch is a server round trip; the first box clears only once it succeeds.
        TestServer.idleUntil(() -> !box(1).isChecked());

        assertTrue(box(2).isChecked());
        assertEquals(TestAccount.string(R.string.change_index_success), TestAccount.toast());
        assertEquals(second, currentCar());
    }

    @Test
    public void aRefusedSwitchUnchecksTheCar() {
        openListOfTwoCars();
        // Deletes the second car on the server behind the list's back, so switching to it is
        // refused.
        account.call("userDeleteCar", "vehicleCode", second);

        box(2).performClick();
        // The clicked box checks at once, then clears when the refusal arrives, leaving the first
        // car current.
        TestServer.idleUntil(() -> !box(2).isChecked());

        assertTrue(box(1).isChecked());
        assertEquals(first, currentCar());
    }
}
