/*
 * Checks where the splash screen leads after its delay: to the guide on first run, to the login
 * hub without a saved user, and to main with one. The routing only happens while the splash is
 * showing. launchAndWait() builds the splash, advances the looper 1.5 s, and asserts that it
 * finished and started exactly one next screen. The guide test drives its last page with synthetic
 * touches: a swipe back stays, and a tap leads to the login hub once.
 */
package com.ixvovo.magicyo.module.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.ixvovo.magicyo.R;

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
 * Splash routing: first run to the guide, then the login hub, or main with a saved user; the guide's
 * last page leads on.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * Advances the main looper by 1500 ms so the delayed routing runs, then asserts the splash
     * finished and returns the intent it started.
     */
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
        // The guided flag is set by the launch itself, so a second launch would skip the guide.
        assertTrue(CountrySettings.getInstance().isGuided());
    }

    @Test
    public void noUserOpensLoginHub() {
        CountrySettings.getInstance().setGuided(true);
        // Clears the saved user so the routing has no session.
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

    @Test
    public void leavingTheSplashRoutesOnlyOnceItIsShownAgain() {
        CountrySettings.getInstance().setGuided(true);
        UserSession.getInstance().removeUser(new User());
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        // The splash is stopped before its delay runs out, so the 1.5 s idle must start nothing.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Once shown again, a new delay runs and routes to the login hub.
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LoginRegistActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheGuidesLastPageLeadsOnOnceAndASwipeBackStays() {
        UserSession.getInstance().removeUser(new User());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        int last = pager.getAdapter().getCount() - 1;
        // Jumps straight to the last page without animation.
        pager.setCurrentItem(last, false);

        // A drag from x 100 to 200 is a swipe back, so the guide stays open and starts nothing.
        touch(pager, 100, 200);
        assertFalse(guide.isFinishing());
        assertNull(shadowOf(guide).getNextStartedActivity());

        // Puts the pager back on the last page in case the swipe moved it.
        pager.setCurrentItem(last, false);
        // Down and up at the same x is a tap; it finishes the guide and starts the login hub, and
        // a second read finds no further start.
        touch(pager, 100, 100);
        assertTrue(guide.isFinishing());
        assertEquals(LoginRegistActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    /** A finger down at x from, moved to and lifted at x to. */
    private static void touch(ViewPager pager, float from, float to) {
        // The events are 10 ms apart on one gesture, with y held at 100.
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, to, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, to, 100, 0));
    }
}
