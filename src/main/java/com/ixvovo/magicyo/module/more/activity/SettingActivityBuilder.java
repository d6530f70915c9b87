package com.ixvovo.magicyo.module.more.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

/**
 * No extras are declared. from keeps the context and starts an empty Bundle.
 */
public class SettingActivityBuilder extends a_2 {
    private b_2 bundler = b_2.a();

    {
        b = SettingActivity.class;
    }

    public SettingActivityBuilder() {
    }

    public SettingActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }
}
