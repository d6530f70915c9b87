/*
 * Walks the sign-in screens against the test server: register with an SMS code, login, password
 * reset, the country picker, the hub's region switch and sign-in through a third party. Each
 * activity is built through open(), which records its controller so tearDown can destroy it. Steps
 * that wait on the server poll TestServer.idleUntil. SMS codes are read back from the server for
 * the number they were sent to. Phone numbers are generated per call, so the server sees a new
 * account each time.
 */
package com.ixvovo.magicyo.module.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.bind.activity.WelcomeActivity;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.RegionUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in screens through the server stand-in: register with the SMS code, login, reset password,
 * country picker, the hub's region switch and third-party sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Controllers of every screen opened in the test, destroyed in order by tearDown.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        // Before the first application starts, which reads the server address.
        TestServer.start();
    }

    @Before
    public void setUp() {
        // Grants the phone-state permission and preselects country 45, so the screens can load a
        // country before input.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        CountrySettings.getInstance().setLastSelectCountryId(45);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity through its full setup and keeps its controller for tearDown.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * Builds "13" plus nine zero-padded digits from the clock, 11 digits in all; for example a
     * nanoTime ending in 000000007 gives "13000000007".
     */
    private static String freshPhone() {
        return String.format("13%09d", System.nanoTime() % 1000000000L);
    }

    /**
     * peekNextStartedActivity does not consume the intent, so polling is harmless;
     * getNextStartedActivity then takes it.
     */
    private static Intent waitForStart(Activity from) {
        TestServer.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Writes one character per code field, so the code must have at least four characters or
     * substring throws.
     */
    private static void typeCode(Activity screen, String code) {
        int[] fields = {R.id.et_v1, R.id.et_v2, R.id.et_v3, R.id.et_v4};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) screen.findViewById(fields[i])).setText(code.substring(i, i + 1));
        }
    }

    /**
     * Waits until the server has recorded a code for this number.
     */
    private static String smsCode(String phone) {
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        return TestServer.code(phone);
    }

    /**
     * Assumes the latest toast's view is a TextView.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Fills RegistActivity and opens the code screen it starts. */
    private InputVerifyCodeActivity requestCode(RegistActivity regist, String phone, String password) {
        regist.getBinding().accountInput.setText(phone);
        regist.getBinding().passwordInput.setText(password);
        regist.getBinding().submitButton.performClick();
        Intent next = waitForStart(regist);
        assertEquals(InputVerifyCodeActivity.class.getName(), next.getComponent().getClassName());
        return open(InputVerifyCodeActivity.class, next);
    }

    /**
     * Waits until the screen has loaded its country, since the phone check needs it.
     */
    private RegistActivity openRegist() {
        RegistActivity regist = open(RegistActivity.class, null);
        TestServer.idleUntil(() -> regist.getBinding().getCountry() != null);
        return regist;
    }

    /**
     * Completes registration through the code screen and returns once the code screen has
     * finished.
     */
    private void register(String phone, String password) {
        InputVerifyCodeActivity verify = requestCode(openRegist(), phone, password);
        typeCode(verify, smsCode(phone));
        TestServer.idleUntil(verify::isFinishing);
    }

    @Test
    public void registerThroughCodeSavesUser() {
        RegistActivity regist = openRegist();
        // A five-digit number fails the local format check and shows invalid_phone_format before
        // any code is requested.
        regist.getBinding().accountInput.setText("12345");
        regist.getBinding().passwordInput.setText("secret1");
        regist.getBinding().submitButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_phone_format),
                regist.getBinding().errorTip.getText().toString());

        String before = UserSession.getInstance().getCurrentUser().getUserCode();
        String phone = freshPhone();
        InputVerifyCodeActivity verify = requestCode(regist, phone, "secret1");
        String code = smsCode(phone);
        // Types a code known to differ from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        typeCode(verify, "0000".equals(code) ? "1111" : "0000");
        TestServer.idleUntil(() -> verify.getBinding().txtErrorTip.length() > 0);
        assertFalse(verify.isFinishing());

        typeCode(verify, code);
        TestServer.idleUntil(verify::isFinishing);
        User user = UserSession.getInstance().getCurrentUser();
        assertNotNull(user.getToken());
        // A new account replaces the session user, so its user code differs from the one saved
        // before.
        assertNotEquals(before, user.getUserCode());
        assertTrue(regist.isFinishing());
    }

    @Test
    public void loginWithWrongThenRightPassword() {
        String phone = freshPhone();
        register(phone, "secret1");
        LoginActivity login = open(LoginActivity.class, null);
        TestServer.idleUntil(() -> login.getBinding().getCountry() != null);
        login.getBinding().edtPhone.setText(phone);
        login.getBinding().edtPassword.setText("wrong");
        // With this password the submit control stays disabled; the longer one below enables it.
        assertFalse(login.getBinding().txtPhoneTip.isEnabled());

        login.getBinding().edtPassword.setText("wrong-pass");
        login.getBinding().txtPhoneTip.performClick();
        TestServer.idleUntil(() -> login.getBinding().txtErrorTip.length() > 0);
        // The server's error message is shown as it came.
        assertEquals("wrong password", login.getBinding().txtErrorTip.getText().toString());
        assertFalse(login.isFinishing());

        login.getBinding().edtPassword.setText("secret1");
        login.getBinding().txtPhoneTip.performClick();
        // A successful login starts WelcomeActivity and finishes the login screen.
        Intent next = waitForStart(login);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordWithCode() {
        String phone = freshPhone();
        register(phone, "secret1");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, null);
        TestServer.idleUntil(() -> reset.getBinding().getCountry() != null);
        reset.getBinding().phoneInput.setText(phone);
        String registerCode = TestServer.code(phone);
        reset.getBinding().verifyCodeButton.performClick();
        // A new code is awaited; an equal value would still be the right one.
        long end = System.currentTimeMillis() + 3000;
        // Polls until the code changes or 3 s of wall time pass, since the new code may repeat the
        // old value.
        TestServer.idleUntil(() -> !registerCode.equals(TestServer.code(phone)) || System.currentTimeMillis() > end);
        String code = TestServer.code(phone);

        // A wrong code keeps the screen open with the error tip shown; the real code then finishes
        // it with the success toast.
        reset.getBinding().verifyCodeInput.setText("0000".equals(code) ? "1111" : "0000");
        reset.getBinding().passwordInput.setText("newpass1");
        reset.getBinding().submitButton.performClick();
        TestServer.idleUntil(() -> reset.getBinding().errorTip.getVisibility() == View.VISIBLE);
        assertFalse(reset.isFinishing());

        reset.getBinding().verifyCodeInput.setText(code);
        reset.getBinding().submitButton.performClick();
        TestServer.idleUntil(reset::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_password_success), toastText());
    }

    @Test
    public void pickedCountryReturnsToLogin() {
        // Country 0 means no area is chosen, so a login attempt shows please_select_phone_area.
        CountrySettings.getInstance().setLastSelectCountryId(0);
        LoginActivity login = open(LoginActivity.class, null);
        login.getBinding().txtPhoneTip.performClick();
        assertEquals(login.getString(R.string.please_select_phone_area), login.getBinding().txtErrorTip.getText().toString());

        login.getBinding().tvCountryCode.performClick();
        // The picker is started for a result, so its intent is needed to feed the result back.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;

        SelectPhoneAreaActivity area = open(SelectPhoneAreaActivity.class, pick);
        // Measures with unspecified specs and lays out 4000 px tall, so enough rows exist as
        // children to find the Japan row; the last matching row wins.
        area.getBinding().recyclerView.measure(0, 0);
        area.getBinding().recyclerView.layout(0, 0, 1080, 4000);
        View japan = null;
        for (int i = 0; i < area.getBinding().recyclerView.getChildCount(); i++) {
            View row = area.getBinding().recyclerView.getChildAt(i);
            if (containsText(row, "Japan")) {
                japan = row;
            }
        }
        assertNotNull(japan);
        japan.performClick();

        assertTrue(area.isFinishing());
        assertEquals(96, CountrySettings.getInstance().getLastSelectCountryId());
        Intent result = shadowOf(area).getResultIntent();
        // Hands the picker's result intent back to the login screen, which then shows the +81
        // code.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, result);
        assertEquals("+81", login.getBinding().getCountry().getTelCode());
    }

    /**
     * Searches the view tree depth first for any TextView whose text contains the given text.
     */
    private static boolean containsText(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void hubSwitchesRegion() {
        // Region 2 makes the hub offer the switch to world; picking China sets region 1 and flips
        // the label.
        RegionUtils.setRegion(2);
        LoginRegistActivity hub = open(LoginRegistActivity.class, null);
        assertEquals(hub.getString(R.string.switch_world), hub.getBinding().tvSwitch.getText().toString());

        hub.getBinding().tvSwitch.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_china).performClick();

        assertFalse(popup.isShowing());
        assertEquals(1, RegionUtils.getRegion());
        assertEquals(hub.getString(R.string.switch_china), hub.getBinding().tvSwitch.getText().toString());
    }

    @Test
    public void newThirdPartyAccountOpensRegistration() {
        // Sets the system property sharesdk.facebook.userId to a fresh id, which the registration
        // screen must then hold as bindToken with platform type 1.
        String uid = "fb" + System.nanoTime();
        System.setProperty("sharesdk.facebook.userId", uid);
        LoginRegistActivity hub = open(LoginRegistActivity.class, null);
        hub.getBinding().imgFb.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog starts the third-party sign-in; the account is new, so the hub
        // opens registration.
        confirm.findViewById(R.id.btn_ok).performClick();

        Intent next = waitForStart(hub);
        assertEquals(RegistActivity.class.getName(), next.getComponent().getClassName());
        RegistActivity regist = open(RegistActivity.class, next);
        assertEquals(uid, regist.bindToken);
        assertEquals(1, regist.platformType);
    }
}
