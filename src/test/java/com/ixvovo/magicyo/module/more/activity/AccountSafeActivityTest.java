package com.ixvovo.magicyo.module.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.module.more.fragment.MoreFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Account safety: changing the password (old one checked by the server) and the email (checked here).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private AccountSafeActivity open() {
        MoreFragmentTest.signIn("Ann");
        return Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
    }

    @Test
    public void changesPasswordOnlyWithTheRightOldOne() {
        AccountSafeActivity safe = open();
        safe.getBinding().mPasswordLabel.performClick();
        ModifyPasswordActivity activity = next(safe, ModifyPasswordActivity.class);
        activity.getBinding().newPasswordInput.setText("wrong12");
        activity.getBinding().repeatPasswordInput.setText("newpass12");
        activity.getBinding().submitButton.performClick();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong password", toast());
        assertFalse(activity.isFinishing());

        activity.getBinding().newPasswordInput.setText(MoreFragmentTest.PASSWORD);
        activity.getBinding().submitButton.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.modify_success), toast());
    }

    @Test
    public void changesEmailOnlyWhenValid() {
        AccountSafeActivity safe = open();
        safe.getBinding().emailLabel.performClick();
        ModifyEmailActivity activity = next(safe, ModifyEmailActivity.class);
        activity.getBinding().email.setText("ann@");
        activity.getBinding().titleBar.findViewById(com.jaltato.customview.titlebar.R.id.layout_right).performClick();
        assertEquals(activity.getString(R.string.invalid_email), toast());
        assertFalse(activity.isFinishing());

        activity.getBinding().email.setText("ann@example.com");
        activity.getBinding().titleBar.findViewById(com.jaltato.customview.titlebar.R.id.layout_right).performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ann@example.com", shadowOf(activity).getResultIntent().getStringExtra("email"));
    }
}
