/*
 * Series picker for one brand that loads series through requestTravelDetail(brandId) into a
 * CarListAdapter. On destroy it submits the selection with requestGpsTrack if the selection
 * changed. Here the adapter's brandState holds the selected series id, seeded from seriesId and
 * shared with the series rows.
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
import com.ixvovo.magicyo.databinding.ActivityCarSeriesListBinding;
import com.ixvovo.magicyo.module.car.adapter.CarListAdapter;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

/**
 * 车系列表
 */
public class CarBrandSeriesListActivity extends BaseActivity<ActivityCarSeriesListBinding> implements BaseHttpCallback.RecyclerViewProvider, TitleBar.Listener {
    /**
     * brandCode, brandId and seriesId are filled from the intent extras by the Router inject call.
     */
    String brandCode;
    long brandId;
    long seriesId;

    private CarTaskListener seriesPresenter;
    private CarListAdapter seriesAdapter;

    @Override
    public RecyclerView getRecyclerView() {
        // The base HTTP callback reaches the list through this RecyclerViewProvider method.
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
        return R.layout.activity_car_series_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.carSeriesList().inject(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        seriesAdapter = new CarListAdapter(this);
        // The adapter's brand state is reused to hold the series id; CarSeriesHolder is created
        // with this same object.
        seriesAdapter.getBrandState().setValue(seriesId);
        binding.recyclerView.setAdapter(seriesAdapter);
        binding.recyclerView.setItemAnimator(null);
        seriesPresenter = new CarTaskListener(this);
        //请求车系信息
        seriesPresenter.requestTravelDetail(brandId);
    }

    @Override
    protected void onDestroy() {
        //根据情况选择是否提交车系信息
        long series = seriesAdapter.getBrandState().getValue();
        // Comparing with the injected id means leaving without a change sends no request; the new
        // series is sent with brandCode, not brandId.
        if (seriesId != series) {
            seriesPresenter.requestGpsTrack(brandCode, series);
        }
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
