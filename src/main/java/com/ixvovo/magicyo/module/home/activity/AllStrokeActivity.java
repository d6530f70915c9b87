/*
 * Shows a two-tab screen of stroke lists: an "all" tab built for the vehicle code from the launch
 * extras, and a "business" tab. onCreate injects the extras into vehicleCode before building the
 * fragments, so the first fragment gets that code. The title bar's left action finishes the
 * activity, and a title tap is passed on to the first fragment.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.os.Bundle;

import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityAllStrokeBinding;
import com.ixvovo.magicyo.module.home.fragment.StrokeAllFragment;
import com.ixvovo.magicyo.module.home.fragment.StrokeBusinessFragment;

import java.util.ArrayList;

public class AllStrokeActivity extends BaseActivity<ActivityAllStrokeBinding> implements TitleBar.Listener {
    //车辆码
    String vehicleCode;

    private ArrayList fragments = new ArrayList();

    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onTitleClick() {
        // Index 0 is the StrokeAllFragment that onCreate adds first.
        Object object = this.fragments.get(0);
        if (object != null && object instanceof StrokeAllFragment) {
            ((StrokeAllFragment) object).onTitleBarAction();
        }

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_stroke;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before the fragments are built, because StrokeAllFragment.newInstance
        // reads vehicleCode. When there is no intent, null extras are passed.
        com.jaltato.annotation.Router.strokeHistory().inject(this, this.getIntent() != null ? this.getIntent().getExtras() : null);
        this.binding.titlebar.setListener(this);
        String[] tabStrings = new String[]{ResourceUtil.getString2(R.string.all),
                ResourceUtil.getString2(R.string.business)};
        this.fragments.add(StrokeAllFragment.newInstance(this.vehicleCode));
        this.fragments.add(StrokeBusinessFragment.newInstance());
        // The titles list "all" then "business", in the same order the fragments were added.
        this.binding.stl.setTabData(tabStrings, this, R.id.container, this.fragments);
    }
}
