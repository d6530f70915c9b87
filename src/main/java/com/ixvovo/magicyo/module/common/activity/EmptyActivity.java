/*
 * Activity with no layout that reads its flag extra through the generated router; for any flag
 * other than 1 it does nothing further.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.app.Activity;
import android.os.Bundle;

import com.jaltato.annotation.Router;

public class EmptyActivity extends Activity {

    int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras, inject only logs an error and flag stays 0.
        Router.emptyActivity().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        // Flag 1 clears this task's activities, then starts the login entry screen.
        if (flag == 1) {
            finishAffinity();
            Router.login().from(this).start();
        }
    }
}
