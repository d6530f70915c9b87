/*
 * Robolectric tests for the account safety screen. Each test opens it signed in, clicks a label to
 * reach the password or email screen through TestAccount.next, then fills fields and submits. The
 * password case waits for the server's answer, while a bad email is refused on the screen itself
 * before any request. The @After method closes every screen the test opened.
 */
package com.ixvovo.magicyo.module.more.activity;

import static com.ixvovo.magicyo.TestAccount.next;
import static com.ixvovo.magicyo.TestAccount.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;

import org.junit.After;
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

    @After
    public void closeScreens() {
        TestAccount.closeAll();
    }

    /**
     * Signing in comes first, because the screen is set up with that account's session.
     */
    private AccountSafeActivity open() {
        TestAccount.signIn();
        return Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
    }

    @Test
    public void changesPasswordOnlyWithTheRightOldOne() {
        AccountSafeActivity safe = open();
        safe.getBinding().mPasswordLabel.performClick();
        ModifyPasswordActivity activity = next(safe, ModifyPasswordActivity.class);
        // The test expects the server to compare the text in newPasswordInput with the account's
        // password. "wrong12" gets "wrong password" and the screen stays open, while
        // TestAccount.PASSWORD succeeds and closes it.
        activity.getBinding().newPasswordInput.setText("wrong12");
        activity.getBinding().repeatPasswordInput.setText("newpass12");
        activity.getBinding().submitButton.performClick();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong password", toast());
        assertFalse(activity.isFinishing());

        // Only this field changes, so the repeat field still holds "newpass12" from the first try.
        activity.getBinding().newPasswordInput.setText(TestAccount.PASSWORD);
        activity.getBinding().submitButton.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.modify_success), toast());
    }

    @Test
    public void changesEmailOnlyWhenValid() {
        AccountSafeActivity safe = open();
        safe.getBinding().emailLabel.performClick();
        ModifyEmailActivity activity = next(safe, ModifyEmailActivity.class);
        // "ann@" is refused without waiting on the server, so the toast is read at once.
        activity.getBinding().email.setText("ann@");
        TestAccount.clickTitleRight(activity);
        assertEquals(activity.getString(R.string.invalid_email), toast());
        assertFalse(activity.isFinishing());

        activity.getBinding().email.setText("ann@example.com");
        TestAccount.clickTitleRight(activity);
        TestServer.idleUntil(activity::isFinishing);
        // The new address goes back to the caller as the "email" extra with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("ann@example.com", shadowOf(activity).getResultIntent().getStringExtra("email"));
    }
}
