/*
 * Shows an about screen. A label shows the app name followed by a fixed version suffix, and
 * tapping the about text opens the in-app web view on a fixed page under the localized "about"
 * title; the title bar's left button closes the screen.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements TitleBar.Listener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so title-bar taps reach onLeftClick, onRightClick and
        // onTitleClick. Only the left one does anything.
        binding.titleBar.setListener(this);
        // txtApp 显示当前版本号
        binding.txtApp.setText(ResourceUtil.getString2(R.string.app_name) + " V2.0.18.5");
        binding.txtAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.webViewActivity().from(AboutActivity.this).url("http://www.vendor.example").title(ResourceUtil.getString2(R.string.about)).start();
            }
        });
    }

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
}
