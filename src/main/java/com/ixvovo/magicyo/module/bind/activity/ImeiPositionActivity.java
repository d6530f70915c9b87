/*
 * Screen that only shows its layout and closes from the title bar's left button; the other title
 * bar callbacks do nothing.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.os.Bundle;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityImeiPositionBinding;

public class ImeiPositionActivity extends BaseActivity<ActivityImeiPositionBinding> implements TitleBar.Listener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_imei_position;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this listener onLeftClick would never fire, and the title bar could not close
        // the screen.
        binding.titleBar.setListener(this);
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
