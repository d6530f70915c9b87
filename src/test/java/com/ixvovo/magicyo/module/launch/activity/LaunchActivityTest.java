package com.ixvovo.magicyo.module.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.login.activity.LoginRegistActivity;
import com.ixvovo.magicyo.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Splash routing: first run to the guide, then the login hub, or main with a saved user.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private Intent launchAndWait() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(controller.get().isFinishing());
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstRunOpensGuide() {
        CountrySettings.getInstance().setGuided(false);

        Intent next = launchAndWait();

        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CountrySettings.getInstance().isGuided());
    }

    @Test
    public void noUserOpensLoginHub() {
        CountrySettings.getInstance().setGuided(true);
        UserSession.getInstance().removeUser(new User());

        Intent next = launchAndWait();

        assertEquals(LoginRegistActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedUserOpensMain() {
        CountrySettings.getInstance().setGuided(true);
        UserSession.getInstance().saveUser(new User("u1", "token", 0L));

        Intent next = launchAndWait();

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
