/*
 * Shows the user's cars in a RecyclerView and keeps rows current from app-wide events. The
 * presenter call in onCreate and onRefresh starts the load, and the list view is exposed through
 * getRecyclerView. The activity listens to three singletons, and onDestroy removes all three.
 * Progress updates change a car's type, EventBus events update a car's image or current-vehicle
 * status, and CurrentVehicle changes update the adapter's series state. onText removes a car and
 * adds an empty placeholder when none remain.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.util.DensityUtil;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityCarManageBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.CurrentVehicle;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.car.adapter.CarListAdapter;
import com.ixvovo.magicyo.module.home.VehicleCodeCache;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

/**
 * 车辆管理页
 */
public class CarManageActivity extends BaseActivity<ActivityCarManageBinding> implements
        BaseHttpCallback.RecyclerViewProvider,
        TitleBar.Listener,
        AppEventBroadcaster.ProgressListener,
        EventBus.EventListener,
        CurrentVehicle.VehicleListener {

    private UserInfoPresenter moreDataPresenter;

    private CarListAdapter adapter;

    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题
        binding.titleBar.setListener(this);
        // 列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Removing the animator makes row updates, such as the image and status refreshes below,
        // apply without animation.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new CarManageActivity.SpacingItemDecoration());
        adapter = new CarListAdapter(this);
        // Starts from the cached current vehicle code; onCurrentVehicleChanged keeps it up to date
        // afterwards.
        adapter.getSeriesState().setText(VehicleCodeCache.getInstance().getVehicleCode());
        binding.recyclerView.setAdapter(adapter);
        // 加载数据
        moreDataPresenter = new UserInfoPresenter(this);
        // The same call runs in onRefresh, so a refresh repeats the initial load.
        moreDataPresenter.unregister();
        // 注册
        AppEventBroadcaster.getInstance().addListener(this);
        EventBus.getInstance().addListener(this);
        CurrentVehicle.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // 注销
        AppEventBroadcaster.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
        CurrentVehicle.getInstance().removeListener(this);
        super.onDestroy();
    }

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
    public void onRefresh() {
        moreDataPresenter.unregister();
    }

    @Override
    public void onCurrentVehicleChanged(String text) {
        if (adapter != null) {
            adapter.getSeriesState().setText(text);
        }
    }

    @Override
    public void onText(String vehicleCode) {
        adapter.removeCar(vehicleCode);
        // Once the last car is removed, adds a placeholder whose last argument is the screen
        // height minus 120dp. For example, a 1920px screen at density 3 gives 1920 - 360 = 1560.
        if (adapter.getChildCount() <= 0) {
            // 没有数据
            adapter.addItem(new EmptyItem(0, 2,
                    DensityUtil.getScreenSize(MApplication.getInstance()).y - DensityUtil.dp2px(MApplication.getInstance(), 120.0F)));
        }
    }

    @Override
    public void onProgress(String vehicleCode, int status) {
        if (adapter != null) {
            adapter.updateCarType(vehicleCode, status);
        }
    }

    @Override
    public void onEvent(String flag, Object param, Object data) {
        // For METHOD_CAR_IMAGE, as posted by CarDetailActivity, param is the vehicle code and data
        // the image URL. For the current-vehicle flag, data is the code. Other flags are ignored.
        if ("METHOD_CAR_IMAGE".equals(flag)) {
            String vehicleCode = (String) param;
            String path = (String) data;
            adapter.updateVehicleImage(vehicleCode, path);
        } else if ("ACTION_UPDATE_CURRENT_VEHICLECODE".equals(flag)) {
            String vehicleCode = (String) data;
            adapter.updateCarStatus(binding.recyclerView, vehicleCode);
        }
    }

    /**
     * RecyclerView间距
     */
    private static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * 10dp converted to pixels once, when the decoration is created.
         */
        private int spacing = DensityUtil.dp2px(MApplication.getInstance(), 10.0F);

        public SpacingItemDecoration() {
        }

        //设置子控件的上下左右偏移，实现间距
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Views not tied to an adapter position get no offset.
            if (position == RecyclerView.NO_POSITION) {
                return;//无效的位置
            }

            // Only view types 1 and 3 get top spacing. A type 2 row, for example, keeps a zero
            // offset.
            int itemType = parent.getAdapter().getItemViewType(position);//获得子view的type
            switch (itemType) {
                case 1:
                    outRect.top = spacing;
                    break;
                case 3:
                    outRect.top = spacing;
                    break;
            }
        }
    }

}
