/*
 * Base for data-bound screens with a TitleBar. onCreate registers the activity as the bar's
 * listener, so the left button finishes the screen and title or right clicks do nothing unless a
 * subclass overrides them.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;

public abstract class BaseTitleActivity<B extends ViewDataBinding> extends BaseActivity<B> implements TitleBar.Listener {

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightClick() {
    }

    protected abstract TitleBar getTitleBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = getTitleBar();
        // getTitleBar may return null, and then no listener is set.
        if (titleBar != null) {
            titleBar.setListener(this);
        }
    }
}
