/*
 * Edits a vehicle's number. Text is bound to numberInput, and a clear image empties it. The title
 * bar's right action sends the vehicle code and new number through CarTaskListener. The screen
 * closes as soon as the request is issued, without waiting for the result.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.UpdateCarNumberBinding;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;

public class UpdateCarNumberActivity extends BaseActivity<UpdateCarNumberBinding> implements
        TitleBar.Listener {
    /**
     * Two-way bound to the layout through setViewModel; the clear image resets it to an empty
     * string.
     */
    private ObservableString numberInput = new ObservableString();

    /**
     * 车辆ID
     */
    String vehicleCode;

    private CarTaskListener carEditPresenter;
    private View.OnClickListener clearNumberListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            numberInput.setText("");
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty number sends nothing and keeps the screen open.
        if (!numberInput.isEmpty()) {
            //修改车牌号
            carEditPresenter.requestCarFeature(vehicleCode,numberInput.getText());
            finish();
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_car_number;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.updateCarNumberInjector().inject(this, getIntent() != null
                ? getIntent().getExtras() : null);
        binding.setViewModel(numberInput);
        binding.titleBar.setListener(this);
        binding.clearImage.setOnClickListener(clearNumberListener);

        // Created at the end of onCreate; the right action depends on it being set by then.
        carEditPresenter = new CarTaskListener(this);
    }
}
