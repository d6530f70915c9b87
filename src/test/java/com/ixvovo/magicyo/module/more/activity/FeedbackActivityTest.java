/*
 * Robolectric test of the feedback screen with a signed-in account. With no text the submit button
 * must be disabled. After text is typed and the button clicked, the screen must finish once the
 * server answers and show the success toast.
 */
package com.ixvovo.magicyo.module.more.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback: submit only with text; the server takes it and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsFeedback() {
        TestAccount.signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertFalse(activity.getBinding().btnSubmit.isEnabled());
        activity.getBinding().etFeedback.setText("Works well");
        activity.getBinding().btnSubmit.performClick();
        TestServer.idleUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.feedback_success), TestAccount.toast());
    }
}
