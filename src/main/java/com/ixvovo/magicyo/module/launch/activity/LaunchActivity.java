/*
 * Works as a splash screen that, 1500 ms after becoming visible, routes to the guide on first run
 * and otherwise to the main page or login, then finishes. The delayed post happens in onStart and
 * is removed in onStop. Leaving the screen early therefore cancels routing, and coming back
 * restarts the full delay.
 */
package com.ixvovo.magicyo.module.launch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityLaunchBinding;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {

    private final Handler mHandler = new Handler();
    private Runnable mRouteRunnable;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launch that only brought an existing task to the front closes this new instance at
        // once, so the running task resumes instead of replaying the splash.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Routes 1500 ms after the screen is shown. The Handler posts back to the main thread.
        mRouteRunnable = new Runnable() {
            @Override
            public void run() {
                if (CountrySettings.getInstance().isGuided()) {
                    if (UserSession.getInstance().isLoggedIn()) {
                        Router.mainPage().from(LaunchActivity.this).start();
                    } else {
                        Router.login().from(LaunchActivity.this).start();
                    }
                } else {
                    Router.guide().withContext(LaunchActivity.this).start();
                    // The flag is set after the guide is started, so the guide appears only on the
                    // first routing, even if the user leaves it early.
                    CountrySettings.getInstance().setGuided(true);
                }
                finish();
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHandler.postDelayed(mRouteRunnable, 1500);
    }

    @Override
    protected void onStop() {
        mHandler.removeCallbacks(mRouteRunnable);
        super.onStop();
    }
}
