package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

public class LoginActivityBuilder extends a_2 {
    private b_2 helper;

    public LoginActivityBuilder() {
        super();
        helper = b_2.a();
        this.b = LoginActivity.class;
    }

    /**
     * Starts a fresh empty Bundle. This builder adds no extras to it.
     */
    public LoginActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }


}
