/*
 * Adds no behaviour; it passes the context to LoadingEmptyAdapter.
 */
package com.ixvovo.magicyo.module.login.adapter;

import android.content.Context;

import com.jaltato.core.base.LoadingEmptyAdapter;

public class BaseLoginAdapter extends LoadingEmptyAdapter {

    public BaseLoginAdapter(Context context) {
        super(context);
    }
}
