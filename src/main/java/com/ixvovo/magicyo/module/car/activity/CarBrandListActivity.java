/*
 * Brand picker that loads the brand list into a CarListAdapter and submits the chosen brand when
 * the screen is destroyed. The adapter's brandState starts at the injected initialBrandId and is
 * shared with the brand rows. If its value differs at onDestroy, requestDynamicInfo sends carCode
 * with the new id.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityCarBrandListBinding;
import com.ixvovo.magicyo.module.car.adapter.CarListAdapter;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

/**
 * 车型选择列表
 */
public class CarBrandListActivity extends BaseActivity<ActivityCarBrandListBinding> implements BaseHttpCallback.RecyclerViewProvider, TitleBar.Listener {
    String carCode;
    long initialBrandId;

    private CarTaskListener brandPresenter;
    private CarListAdapter brandAdapter;

    @Override
    public RecyclerView getRecyclerView() {
        // Supplies the list to the HTTP callback base class through RecyclerViewProvider.
        return binding.recyclerView;
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_brand_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.carBrandList().inject(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new CarListAdapter(this);
        // Seeding the state with the injected id lets onDestroy tell whether the selection
        // changed.
        brandAdapter.getBrandState().setValue(initialBrandId);
        binding.recyclerView.setAdapter(brandAdapter);
        binding.recyclerView.setItemAnimator(null);
        brandPresenter = new CarTaskListener(this);
        brandPresenter.requestVehicleBrands();
    }

    @Override
    protected void onDestroy() {
        //根据情况选择是否提交品牌信息
        long brandId = brandAdapter.getBrandState().getValue();
        // Because the submit runs in onDestroy, leaving by any route, including the title-bar
        // back, submits a changed brand; an unchanged id sends nothing.
        if (initialBrandId != brandId) {
            brandPresenter.requestDynamicInfo(carCode, brandId);
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
