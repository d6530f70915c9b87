/*
 * Walks the oil-adjust screen through its input rules and its save path: an empty current mileage,
 * then a next mileage equal to the current one, each make label_sixth toast an error, and 6000
 * over 1000 passes. Leaving with the title's left button shows OilAdjustTipDialog, whose cancel
 * keeps the screen open, and label_third then saves, finishing the screen with the adjust_success
 * toast.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.view.View;
import android.widget.EditText;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.car.dialog.OilAdjustTipDialog;
import com.jaltato.annotation.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixvovo.magicyo.TestAccount.string;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CarAdjustOilActivityTest {

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    @Test
    public void nextMileageMustBeAboveTheCurrentOne() {
        String car = TestAccount.signIn().addCar("Oil");
        // Starts with a current mileage of 1000 for the new car.
        CarAdjustOilActivity activity = TestAccount.start(CarAdjustOilActivity.class, () -> Router.adjustOil()
                .from(RuntimeEnvironment.getApplication()).setVehicleCode(car).setNowMile(1000f).start());
        EditText now = activity.findViewById(R.id.input_first);
        EditText next = activity.findViewById(R.id.input_second);
        View toDate = activity.findViewById(R.id.label_sixth);

        now.setText("");
        toDate.performClick();
        assertEquals(string(R.string.invalid_now_mile), toast());
        // Equal mileages are refused, so the next mileage must be strictly above the current one.
        now.setText("1000");
        next.setText("1000");
        toDate.performClick();
        assertEquals(string(R.string.invalid_next_mile), toast());
        next.setText("6000");
        toDate.performClick();

        activity.findViewById(com.jaltato.customview.titlebar.R.id.layout_left).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof OilAdjustTipDialog);
        // Cancelling the tip dialog leaves the screen up, so label_third can still save.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_cancel).performClick();

        activity.findViewById(R.id.label_third).performClick();
        // Saving waits on the server, so the test waits for the screen to finish before reading
        // the toast.
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(string(R.string.adjust_success), toast());
    }
}
