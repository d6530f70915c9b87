package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Nothing is passed to this screen. from keeps the context with a new, empty Bundle.
 */
public class NotificationSetActivityBuilder extends a_2 {
    private b_2 bundler = b_2.a();

    {
        b = NotificationSetActivity.class;
    }

    public NotificationSetActivityBuilder() {
    }

    public NotificationSetActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }
}
