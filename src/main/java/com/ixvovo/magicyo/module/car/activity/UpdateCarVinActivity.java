/*
 * Edits a vehicle's VIN. Text is bound to vinInput, and a clear image empties it. The title bar's
 * right action passes the vehicle code and the new value to CarTaskListener.requestVehicleModel.
 * The screen closes right after the request is issued, without waiting for its outcome.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.UpdateCarVinBinding;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

public class UpdateCarVinActivity extends BaseActivity<UpdateCarVinBinding> implements
        TitleBar.Listener {
    /**
     * Bound to the layout through setViewModel; the clear image sets it to an empty string.
     */
    private ObservableString vinInput = new ObservableString();
    /**
     * 车辆ID
     */
    String vehicleCode;

    private CarTaskListener carEditPresenter;
    private View.OnClickListener clearVinListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            vinInput.setText("");
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty VIN sends nothing and leaves the screen open.
        if (!vinInput.isEmpty()) {
            carEditPresenter.requestVehicleModel(vehicleCode, vinInput.getText());
            finish();
        }
    }

    @Override
    public void onTitleClick() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_car_vin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.updateCarVinInjector().inject(this,getIntent() != null
                ? getIntent().getExtras() : null);
        binding.setViewModel(vinInput);
        binding.titleBar.setListener(this);
        binding.clearImage.setOnClickListener(clearVinListener);

        // Created last in onCreate; onRightClick relies on it being set before any click.
        carEditPresenter = new CarTaskListener(this);

    }
}
