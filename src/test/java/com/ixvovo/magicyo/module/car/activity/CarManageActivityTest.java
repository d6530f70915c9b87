package com.ixvovo.magicyo.module.car.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixvovo.magicyo.module.car.activity.CarScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @After
    public void closeScreens() {
        CarScreens.closeAll();
    }

    private CarAccount account;
    private String first, second;
    private RecyclerView list;

    private void openListOfTwoCars() {
        account = CarAccount.login();
        first = account.addCar("First");
        second = account.addCar("Second");
        VehicleCodeCache.getInstance().setVehicleCode(first);
        CarManageActivity activity = CarScreens.open(CarManageActivity.class, null).get();
        list = activity.findViewById(R.id.rcv);
        // The add-car row heads the list.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    private CheckBox box(int position) {
        return row(list, position).findViewById(R.id.cb_check);
    }

    @Test
    public void checkingACarMakesItCurrent() {
        openListOfTwoCars();
        assertTrue(box(1).isChecked());

        box(2).performClick();
        TestServer.idleUntil(() -> !box(1).isChecked());

        assertTrue(box(2).isChecked());
        assertEquals(CarScreens.string(R.string.change_index_success), CarScreens.toast());
        assertEquals(second, account.currentCar());
    }

    @Test
    public void aRefusedSwitchUnchecksTheCar() {
        openListOfTwoCars();
        account.call("userDeleteCar", "vehicleCode", second);

        box(2).performClick();
        TestServer.idleUntil(() -> !box(2).isChecked());

        assertTrue(box(1).isChecked());
        assertEquals(first, account.currentCar());
    }
}
