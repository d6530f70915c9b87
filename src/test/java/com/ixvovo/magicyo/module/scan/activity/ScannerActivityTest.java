/*
 * Grants the camera permission, silences the ringer and starts ScannerActivity through
 * TestAccount.start from the Router's imeiInput call. It then calls every surfaceCreated callback
 * on the scanner's fake surface holder so the preview can begin. AppDriver.showQrCode supplies a
 * frame for each test. One test expects the code to be bound and MainActivity started. The other
 * expects three refusals and then a dialog leading to ImeiInputByHandActivity.
 */
package com.ixvovo.magicyo.module.scan.activity;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.driver.AppDriver;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.module.bind.activity.ImeiInputByHandActivity;
import com.ixvovo.magicyo.module.bind.dialog.ImeiFailBindDialog;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.jaltato.annotation.Router;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner: camera frames carrying a QR code decoded with zxing and bound through
 * the server of stubs/. The camera gives no frames under Robolectric, so the test shows it one.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    private static final String TRACKER = "861234567890149";
    /**
     * Each test sets this from addCar before openScanner, which passes it to the Router.
     */
    private String vehicleCode;

    @After
    public void tearDown() {
        // Pausing stops the decode thread and releases the camera.
        TestAccount.closeAll();
    }

    private ScannerActivity openScanner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Silent: no beep, whose sound file Robolectric's player can't open.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ScannerActivity activity = TestAccount.start(ScannerActivity.class, () -> Router.imeiInput()
                .from(RuntimeEnvironment.getApplication()).vehicleCode(vehicleCode).type(1).start());
        SurfaceView surface = activity.findViewById(R.id.scanner_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Iterates over a copy so that callbacks registering or unregistering during
        // surfaceCreated cannot disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        return activity;
    }

    /** Hands the camera's next preview frame in: a QR code of text on white. */
    @Test
    public void aScannedTrackerIsBoundAndLeadsToTheMainScreen() throws Exception {
        vehicleCode = TestAccount.signIn().addCar("Scanned");
        ScannerActivity activity = openScanner();

        AppDriver.showQrCode(TRACKER);

        TestAccount.started(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        // The response from TestAccount.call must give the scanned code as the first car's tracker
        // device code.
        assertEquals(TRACKER, ((Car.ResponseList) TestAccount.call(l -> ApiRegistry.getInstance().getDeviceApi()
                .removeDevices(l))).getData().get(0).getTrackerDevice().getDeviceCode());
    }

    @Test
    public void refusalsShowTheServerMessageAndTheThirdOffersTypingTheImei() throws Exception {
        vehicleCode = TestAccount.signIn().addCar("Refused");
        ScannerActivity activity = openScanner();
        TextView hint = activity.findViewById(R.id.txt_hint);

        // Three refusals in a row: each waits for the server's message in txt_hint, clears it so
        // the next wait needs a fresh message, and advances the main looper one second before the
        // next frame.
        for (int i = 0; i < 3; i++) {
            AppDriver.showQrCode("000000000000000");
            TestServer.idleUntil(() -> "unknown device 000000000000000".equals(hint.getText().toString()));
            hint.setText("");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        // After the third refusal an ImeiFailBindDialog is showing, and its btn_ok must start the
        // hand-entry screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImeiFailBindDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestAccount.started(activity, ImeiInputByHandActivity.class);
    }
}
