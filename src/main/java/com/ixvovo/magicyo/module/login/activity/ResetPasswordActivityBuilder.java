package com.ixvovo.magicyo.module.login.activity;

import android.content.Context;
import android.os.Bundle;

import com.jaltato.annotation.go.core.a_2;
import com.jaltato.annotation.go.core.b_2;

public class ResetPasswordActivityBuilder extends a_2 {
    private b_2 helper;

    public ResetPasswordActivityBuilder() {
        super();
        helper = b_2.a();
        this.b = ResetPasswordActivity.class;
    }

    /**
     * Starts a fresh empty Bundle. This builder sets no extras.
     */
    public ResetPasswordActivityBuilder from(Context context) {
        this.a = context;
        c = new Bundle();
        return this;
    }


}
