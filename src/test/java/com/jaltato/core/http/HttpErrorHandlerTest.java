/*
 * Starts the test server once for the class, saves a user whose token the server does not know,
 * and opens CarManageActivity so that its requests fail. The test expects the token to be cleared,
 * a login_invalid toast and a start of EmptyActivity. EmptyActivity must then finish itself after
 * starting LoginRegistActivity.
 */
package com.jaltato.core.http;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.car.activity.CarManageActivity;
import com.ixvovo.magicyo.module.common.activity.EmptyActivity;
import com.ixvovo.magicyo.module.login.activity.LoginRegistActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorHandlerTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void unknownTokenRemovesTheUserAndEndsAtTheLoginHub() {
        Application app = RuntimeEnvironment.getApplication();
        UserSession.getInstance().saveUser(new User("U0", "no-such-token", System.currentTimeMillis() + 86400000L));
        ActivityController<CarManageActivity> cars = Robolectric.buildActivity(CarManageActivity.class).setup();

        // A null token shows that the failure was handled; the toast and the intent are checked
        // only after it.
        TestServer.idleUntil(() -> UserSession.getInstance().getCurrentUser().getToken() == null);
        assertEquals(app.getString(R.string.login_invalid),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        Intent empty = shadowOf(app).getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), empty.getComponent().getClassName());

        EmptyActivity relaunch = Robolectric.buildActivity(EmptyActivity.class, empty).setup().get();
        assertTrue(relaunch.isFinishing());
        assertEquals(LoginRegistActivity.class.getName(),
                shadowOf(relaunch).getNextStartedActivity().getComponent().getClassName());
        // Ends the car screen's lifecycle so it does not outlive the test.
        cars.pause().stop().destroy();
    }
}
