/*
 * Binds a device to a new car, opens device management from the car's detail, presses the
 * right-side menu view of the device's row and confirms with txt_quit. The screen must finish at
 * once, and the server's devicesList for the car must then empty.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.jaltato.annotation.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarDeviceManageActivityTest {

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    @Test
    public void unbindingTheLastDeviceClosesTheScreen() {
        TestAccount account = TestAccount.signIn();
        String car = account.addCar("Tracked");
        // Which row shows the bound device is left to the screen, so the visible OBD row is used,
        // else the tracker row.
        account.bindDevice(car);
        CarDetailActivity detail = TestAccount.start(CarDetailActivity.class, () -> Router.carDetail()
                .from(RuntimeEnvironment.getApplication()).setVehicleCode(car).start());
        TestServer.idleUntil(() -> detail.getBinding().getDetail() != null);

        detail.getBinding().manageText.performClick();
        CarDeviceManageActivity manage = TestAccount.next(detail, CarDeviceManageActivity.class);
        View obd = manage.findViewById(R.id.shml_obd);
        View row = obd.getVisibility() == View.VISIBLE ? obd : manage.findViewById(R.id.shml_tracker);
        row.findViewById(R.id.smMenuViewRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_quit).performClick();

        // Finishing is checked before waiting on the server, so the screen closes without waiting
        // for the unbind reply.
        assertTrue(manage.isFinishing());
        TestServer.idleUntil(() -> account.info(car).getAsJsonArray("devicesList").size() == 0);
    }
}
