/*
 * Screen that lists vehicles through a CarBindAdapter and lets the user add one. onCreate wires
 * the title bar, a vertical RecyclerView and a BindPresenter that fetches the vehicle list and
 * reports its state through stateHolder. The add button opens the car-name step with carId and
 * waits for its result on request code 1; a success there returns RESULT_OK and closes this
 * screen. The activity registers with AppEventBroadcaster and EventBus in onCreate and unregisters
 * in onDestroy, though its handlers for both are empty.
 */
package com.ixvovo.magicyo.module.bind.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lib.util.DensityUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.CarToInstallObdBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.bind.adapter.CarBindAdapter;
import com.ixvovo.magicyo.module.bind.holder.CarBindHolder;
import com.ixvovo.magicyo.module.bind.presenter.BindPresenter;

public class CarToInstallObdActivity extends BaseActivity<CarToInstallObdBinding> implements BaseHttpCallback.RecyclerViewProvider, TitleBar.Listener, AppEventBroadcaster.RefreshListener, EventBus.EventListener, CarBindHolder.BindSource {
    /**
     * Read by the add button and by getCarId; onCreate runs the Router inject call on the intent
     * extras before either can be used.
     */
    int carId;
    /**
     * Shared by the layout binding and the presenter, so the view follows the fetch state the
     * presenter sets.
     */
    private ObservableInt stateHolder = new ObservableInt();
    private BindPresenter presenter;
    private CarBindAdapter adapter;
    private View.OnClickListener obdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Request code 1 must match the check in onActivityResult, or a successful result
            // would not close this screen.
            Router.setCarname().from(CarToInstallObdActivity.this)
                  .withType(CarToInstallObdActivity.this.carId)
                  .startForResult(1);
        }
    };

    @Override
    public RecyclerView getRecyclerView() {
        // Gives BaseHttpCallback access to the list through the RecyclerViewProvider interface.
        return binding.recyclerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_to_install_obd;
    }

    @Override
    public int getCarId() {
        // Part of CarBindHolder.BindSource; it lets holders read the same carId the add button
        // sends.
        return carId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so carId is set before any listener or the presenter can read it; a null
        // intent passes null extras.
        Router.carToInstallObd().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.titleBar.setListener(this);
        binding.setStatus(stateHolder);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no animator, list updates appear without item animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new TopSpacingDecoration());
        binding.recyclerView.setAdapter(adapter = new CarBindAdapter(this));
        binding.btnAddCar.setOnClickListener(obdClickListener);
        presenter = new BindPresenter(this);
        // The presenter is built with this activity, which hands it the list through
        // getRecyclerView; the adapter is installed before the fetch starts.
        presenter.fetchVehicleList(stateHolder);
        AppEventBroadcaster.getInstance().addListener(this);
        EventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes the two registrations made in onCreate.
        AppEventBroadcaster.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onEvent(String name, Object params, Object sender) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onTitleClick() {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRightClick() {
        // Opens the main page and also reports RESULT_OK, so a caller waiting on this screen sees
        // success.
        Router.mainPage().from(this).start();
        setResult(RESULT_OK);
        finish();
    }

    private static class TopSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Applies 15 dp above every item, the first included, converted to pixels on each call
            // with the application context.
            outRect.top = DensityUtil.dp2px(MApplication.getInstance(), 15.0F);
        }
    }
}
