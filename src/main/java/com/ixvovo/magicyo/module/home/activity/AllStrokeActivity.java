package com.ixvovo.magicyo.module.home.activity;

import android.os.Bundle;

import com.lib.util.h;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityAllStrokeBinding;
import com.ixvovo.magicyo.module.home.fragment.StrokeAllFragment;
import com.ixvovo.magicyo.module.home.fragment.StrokeBusinessFragment;

import java.util.ArrayList;

public class AllStrokeActivity extends BaseActivity<ActivityAllStrokeBinding> implements TitleBar.a_2 {
    //车辆码
    String vehicleCode;

    private ArrayList fragments = new ArrayList();

    @Override
    public void d() {
        this.finish();
    }

    /**
     * Only the first tab is checked, and onCreate puts StrokeAllFragment there. get(0) needs
     * onCreate to have filled the list.
     */
    @Override
    public void f_() {
        Object object = this.fragments.get(0);
        if (object != null && object instanceof StrokeAllFragment) {
            ((StrokeAllFragment) object).onTitleBarAction();
        }

    }

    @Override
    public void g_() {

    }

    @Override
    protected int k() {
        return R.layout.activity_all_stroke;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are injected before the fragments are built so that vehicleCode is already set
        // when it is passed to StrokeAllFragment. A missing intent injects from null.
        com.jaltato.annotation.a_2.x().b(this, this.getIntent() != null ? this.getIntent().getExtras() : null);
        ((ActivityAllStrokeBinding) this.n).titlebar.setListener(this);
        // Tab titles are matched to fragments by position, so both lists must keep the same order.
        String[] tabStrings = new String[]{h.a(R.string.all),
                h.a(R.string.business)};
        this.fragments.add(StrokeAllFragment.newInstance(this.vehicleCode));
        this.fragments.add(StrokeBusinessFragment.newInstance());
        ((ActivityAllStrokeBinding) this.n).stl.a(tabStrings, this, R.id.container, this.fragments);
    }
}
