/*
 * Screen that shows a page through WebViewFragment under a title bar. onCreate first injects
 * title, url, flag and phone from the launch extras, then sets the title and back handling. It
 * then creates the fragment with url, flag and phone and adds it into the container view.
 */
package com.ixvovo.magicyo.module.common.activity;

import android.os.Bundle;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.WebViewBinding;
import com.ixvovo.magicyo.module.common.fragment.WebViewFragment;

public class WebViewActivity extends BaseActivity<WebViewBinding> implements TitleBar.Listener {

    String title;
    String url;
    int flag;
    String phone;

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the title bar and fragment read these fields; missing extras
        // leave them null or 0.
        Router.webViewActivity().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setTitle(title);
        binding.titleBar.setListener(this);
        WebViewFragment fragment = WebViewFragment.newInstance(url, flag, phone);
        getSupportFragmentManager ().beginTransaction ().add (R.id.container, fragment).commit ();
    }
}
