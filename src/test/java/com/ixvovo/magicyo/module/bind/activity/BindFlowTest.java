/*
 * Drives the bind screens under Robolectric against the test server. Each test signs in, adds a
 * car, opens one screen through its Router builder, then clicks views and follows each step with
 * next (the started screen as an activity) or started (its Intent). It then checks the result in
 * view text or in the account's data read back through TestAccount.call. vehicleCode holds the car
 * added by the current test and is read by openImeiInput, so a test must set it before opening the
 * IMEI screen.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.car.activity.CarDetailActivity;
import com.ixvovo.magicyo.module.car.activity.CarTypeSelectActivity;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;
import com.jaltato.annotation.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.ixvovo.magicyo.TestAccount.next;
import static com.ixvovo.magicyo.TestAccount.start;
import static com.ixvovo.magicyo.TestAccount.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The binding flow through the server of stubs/: welcome, car list, typed IMEI, install,
 * start, connect, and the add-car path.
 */
@RunWith(RobolectricTestRunner.class)
public class BindFlowTest {

    /**
     * Fifteen digits, one for each field of the code input that type() fills; the typed-IMEI test
     * expects the server to accept this code and bind it, and the connect test uses it as the
     * car's device.
     */
    private static final String OBD = "861234567890123";
    /**
     * Device code that the retry test expects the server never to report as connected.
     */
    private static final String NEVER_CONNECTS = "861234567890131";
    /**
     * Vehicle code returned by addCar at the start of each test.
     */
    private String vehicleCode;

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so screens one test opened are closed before
        // the next starts.
        TestAccount.closeAll();
    }

    /**
     * Fills field i with the i-th digit, in the order collect finds the fields; for OBD the first
     * field gets "8" and the fifteenth gets "3". It needs at least digits.length fields, or
     * fields.get throws IndexOutOfBoundsException.
     */
    private static void type(View verifyCodeView, String digits) {
        List<EditText> fields = new ArrayList<>();
        collect(verifyCodeView, fields);
        for (int i = 0; i < digits.length(); i++) {
            fields.get(i).setText(digits.substring(i, i + 1));
        }
    }

    /**
     * Depth-first walk in child order, so the list follows the on-screen order of the digit boxes;
     * any other kind of view is skipped.
     */
    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Opens the IMEI screen the way the after-car-created route does, with type 1 and the current
     * test's vehicleCode.
     */
    private ImeiInputByHandActivity openImeiInput() {
        return start(ImeiInputByHandActivity.class, () -> Router.afterCarCreated().from(RuntimeEnvironment.getApplication())
                .withVehicleCode(vehicleCode).withType(1).start());
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the account's cars from the server through the removeDevices call, whose response the
     * test casts to Car.ResponseList.
     */
    private static Car.ResponseList cars() {
        return (Car.ResponseList) TestAccount.call(l -> ApiRegistry.getInstance().getDeviceApi().removeDevices(l));
    }

    @Test
    public void welcomeDeviceCardListsTheCarsAndOpensTheScannerForACarWithoutDevice() {
        vehicleCode = TestAccount.signIn().addCar("Bare");
        WelcomeActivity welcome = start(WelcomeActivity.class, () -> Router.welcome()
                .from(RuntimeEnvironment.getApplication()).withPhone("13900000000").start());
        // The title must include the phone number passed to the welcome route.
        assertTrue(text(welcome, R.id.title_text).contains("13900000000"));

        welcome.findViewById(R.id.card_device).performClick();
        CarToInstallObdActivity list = next(welcome, CarToInstallObdActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // The list gets no real layout pass here, so each round measures it and lays it out at
        // 1080x1920; rows only become children once the car list has arrived and been bound.
        TestServer.idleUntil(() -> {
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 1920);
            return rv.getChildCount() > 0;
        });
        // The only car has no device, so its row opens the scanner.
        rv.getChildAt(0).performClick();

        Intent scanner = started(list, ScannerActivity.class);
        // create() alone runs onCreate, which is enough to read the vehicleCode the scanner took
        // from the intent; the controller is destroyed straight after.
        ActivityController<ScannerActivity> created = Robolectric.buildActivity(ScannerActivity.class, scanner).create();
        assertEquals(vehicleCode, ReflectionHelpers.getField(created.get(), "vehicleCode"));
        created.destroy();
    }

    @Test
    public void typedImeiBindsTheCarAndOpensInstall() {
        vehicleCode = TestAccount.signIn().addCar("Typed");
        ImeiInputByHandActivity activity = openImeiInput();

        // Filling the fifteenth field is what submits the code; no button is clicked before the
        // install screen is expected.
        type(activity.findViewById(R.id.vc15), OBD);

        InstallObdActivity install = next(activity, InstallObdActivity.class);
        assertEquals(OBD, install.deviceCode);
        // The account has only this car, so the first entry is the one just bound.
        Car car = cars().getData().get(0);
        assertEquals(OBD, car.getObdDevice().getDeviceCode());
    }

    @Test
    public void refusedImeiShowsTheServerMessage() {
        vehicleCode = TestAccount.signIn().addCar("Refused");
        ImeiInputByHandActivity activity = openImeiInput();

        // A code the server refuses; the tip shows the server's own message for it.
        type(activity.findViewById(R.id.vc15), "123456789012345");

        // The refusal comes back asynchronously, so the test waits for the tip to fill before
        // comparing it.
        TestServer.idleUntil(() -> !text(activity, R.id.txt_error_tip).isEmpty());
        assertEquals("unknown device 123456789012345", text(activity, R.id.txt_error_tip));
    }

    @Test
    public void installStartAndConnectEndOnTheMainScreen() {
        // The two-argument addCar creates the car with OBD as its device, so the connect step has
        // a device to reach.
        vehicleCode = TestAccount.signIn().addCar("Connects", OBD);
        InstallObdActivity install = start(InstallObdActivity.class, () -> Router.installObd()
                .from(RuntimeEnvironment.getApplication()).withDeviceCode(OBD).start());

        install.findViewById(R.id.btn_installed).performClick();
        StartCarActivity start = next(install, StartCarActivity.class);
        // The start screen reuses the id btn_installed for its own button.
        start.findViewById(R.id.btn_installed).performClick();
        Intent toConnect = started(start, ConnectCarStatusActivity.class);
        // started only returns the Intent, so the connect screen is built from it with
        // TestAccount.open.
        ConnectCarStatusActivity connect = TestAccount.open(ConnectCarStatusActivity.class, toConnect).get();

        // Connecting is polled on the server, so the test waits until the status reads
        // connect_success.
        TestServer.idleUntil(() -> connect.getString(R.string.connect_success).equals(text(connect, R.id.txt_status_desc)));
        started(connect, MainActivity.class);
        assertTrue(connect.isFinishing());
        // Each step tells the one before it that the bind went through, so the flow closes.
        assertEquals(Activity.RESULT_OK, shadowOf(connect).getResultCode());
        // Delivers the connect screen's RESULT_OK back to the start screen, which then finishes
        // with RESULT_OK as well.
        shadowOf(start).receiveResult(toConnect, Activity.RESULT_OK, null);
        assertTrue(start.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(start).getResultCode());
    }

    @Test
    public void goingHomeFromABindStartedInCarDetailBringsMainBackOnItsHomeTab() {
        vehicleCode = TestAccount.signIn().addCar("Later");
        // Main is switched to the More tab, then paused and stopped as if covered by the detail
        // screen.
        ActivityController<MainActivity> main = TestAccount.open(MainActivity.class, null);
        main.get().findViewById(R.id.rb_more).performClick();
        main.pause().stop();
        CarDetailActivity detail = start(CarDetailActivity.class, () -> Router.carDetail()
                .from(RuntimeEnvironment.getApplication()).setVehicleCode(vehicleCode).start());
        TestServer.idleUntil(() -> detail.getBinding().getDetail() != null);

        // Silent: no beep from the scanner, whose sound file Robolectric's player can't open.
        ((AudioManager) detail.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // On this car deleteContainer leads to the scanner, from which the typed-IMEI link opens
        // the IMEI screen.
        detail.getBinding().deleteContainer.performClick();
        ScannerActivity scanner = next(detail, ScannerActivity.class);
        scanner.findViewById(R.id.txt_imei_byhand).performClick();
        ImeiInputByHandActivity imei = next(scanner, ImeiInputByHandActivity.class);
        // The title's right button on the IMEI screen goes home to Main instead of binding.
        TestAccount.clickTitleRight(imei);

        started(imei, MainActivity.class);
        // Main comes back to the front and must show its home tab again, not More.
        main.restart().resume();
        assertTrue(((RadioButton) main.get().findViewById(R.id.rb_home)).isChecked());
        // Home was added first, More second: the tab switch has shown one and hidden the other.
        assertFalse(main.get().getSupportFragmentManager().getFragments().get(0).isHidden());
        assertTrue(main.get().getSupportFragmentManager().getFragments().get(1).isHidden());
    }

    @Test
    public void aDeviceThatNeverConnectsFailsAfterTwentyTriesAndCanRetry() {
        vehicleCode = TestAccount.signIn().addCar("Silent", NEVER_CONNECTS);
        ConnectCarStatusActivity connect = start(ConnectCarStatusActivity.class, () -> Router.connectCarStatus()
                .from(RuntimeEnvironment.getApplication()).withDeviceCode(NEVER_CONNECTS).start());
        // The screen shows connecting before its first try.
        assertEquals(connect.getString(R.string.connecting), text(connect, R.id.txt_status_desc));

        // The failed state only appears after twenty tries, so this wait is given 70000 as its
        // second argument; on failure the cancel button turns into retry.
        TestServer.idleUntil(() -> connect.getString(R.string.connect_failed).equals(text(connect, R.id.txt_status_desc)), 70000);
        assertEquals(connect.getString(R.string.retry), text(connect, R.id.btn_cancel));

        // Retry restarts the attempts, so the status returns to connecting.
        connect.findViewById(R.id.btn_cancel).performClick();
        TestServer.idleUntil(() -> connect.getString(R.string.connecting).equals(text(connect, R.id.txt_status_desc)));
    }

    @Test
    public void addsACarByNameAndTypeThenOffersToBindADevice() {
        // An existing car, so the one added by this flow becomes the account's second.
        vehicleCode = TestAccount.signIn().addCar("First");
        SetCarnameActivity name = start(SetCarnameActivity.class, () -> Router.setCarname()
                .from(RuntimeEnvironment.getApplication()).withType(1).start());
        ((EditText) name.findViewById(R.id.car_name_edit_text)).setText("Scooter");
        name.findViewById(R.id.confirm_button).performClick();
        CarTypeSelectActivity type = next(name, CarTypeSelectActivity.class);

        // Choosing the moto type and pressing next saves the car and shows a dialog offering to
        // bind a device.
        type.findViewById(R.id.rb_moto).performClick();
        type.findViewById(R.id.tv_next).performClick();

        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Car added = null;
        // Picks the car by nick; if several match the last wins, and if none match added stays
        // null and the next line throws.
        for (Car car : cars().getData()) {
            if ("Scooter".equals(car.getVehicleNick())) {
                added = car;
            }
        }
        // The moto choice is stored on the server as car type 6.
        assertEquals(6, added.getCarType());
        String code = added.getVehicleCode();
        // The dialog's action needs the new car to be the account's current one, so the test waits
        // until the server reports it.
        TestServer.idleUntil(() -> code.equals(((UserInfo.Response) TestAccount.call(l -> ApiRegistry.getInstance()
                .getDeviceApi().fetchDevices(l))).getData().getCurrentVehicle().getVehicleCode()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        // Accepting the dialog opens the IMEI screen with the new car's vehicle code in its imei
        // field.
        assertEquals(added.getVehicleCode(), ReflectionHelpers.getField(next(type, ImeiInputByHandActivity.class), "imei"));
    }

    @Test
    public void skippingTheTypeAddsACarOfClassOneAndGoesToTheMainScreen() {
        vehicleCode = TestAccount.signIn().addCar("First");
        // Type 0 here is the route's argument; the car type the server stores is checked below.
        CarTypeSelectActivity type = start(CarTypeSelectActivity.class, () -> Router.carTypeSelectInjector()
                .from(RuntimeEnvironment.getApplication()).setVehicleName("Skipped").setType(0).start());
        type.findViewById(R.id.rb_moto).performClick();

        // The title's right button skips the type step, even with rb_moto checked.
        type.findViewById(com.jaltato.customview.titlebar.R.id.layout_right).performClick();

        started(type, MainActivity.class);
        // The second car is saved asynchronously, so the test waits until the list holds two.
        TestServer.idleUntil(() -> cars().size() == 2);
        Car skipped = cars().getData().get(1);
        assertEquals("Skipped", skipped.getVehicleNick());
        // A skipped type is stored as car type 1, not as the moto's 6.
        assertEquals(1, skipped.getCarType());
    }
}
