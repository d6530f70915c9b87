package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * Nothing is passed in. from only keeps the context and a new empty Bundle.
 */
public class WifiActivityBuilder extends a_2 {
    private b_2 bundler = b_2.a();

    {
        b = WifiActivity.class;
    }

    public WifiActivityBuilder() {
    }

    public WifiActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }
}
