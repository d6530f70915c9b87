/*
 * Displays a fixed help layout. Its only behavior is that the title bar's left button finishes the
 * activity, and the class is marked deprecated.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityHelpBinding;

@Deprecated
public class HelpActivity extends BaseActivity<ActivityHelpBinding> implements TitleBar.Listener {
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this registration the title bar's back button would not reach onLeftClick, and
        // the screen could only be left with the system back key.
        binding.titleBar.setListener(this);
    }

}
