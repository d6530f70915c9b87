/*
 * Edits a vehicle's name. The text field is bound to nameInput, and a clear button empties it. The
 * title bar's right action sends the vehicle code and new name through the fence API. The screen
 * closes on success and shows the server message on failure.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.http.okhttp.HttpTask;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.UpdateCarNameBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.module.common.filter.EmojiInputFilter;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

public class UpdateCarNameActivity extends BaseActivity<UpdateCarNameBinding> implements
        TitleBar.Listener {
    private ObservableString nameInput = new ObservableString();

    /**
     * Filled from the launch extras by the injector and sent with each rename request.
     */
    String vehicleCode;

    private View.OnClickListener clearNameListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            nameInput.setText("");
        }
    };

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // An empty name sends nothing and keeps the screen open.
        if (!nameInput.isEmpty()) {
            ApiRegistry.getInstance().getFenceApi().fetchFenceByName(vehicleCode, nameInput.getText(),
                    new BaseHttpCallback<UpdateCarNameActivity>(this) {
                        @Override
                        public void handleFailure(HttpTask task, int error, String message) {
                            // super runs first, so the base callback's own failure handling still
                            // happens before the toast.
                            super.handleFailure(task, error, message);
                            ToastUtil.showToast(message);
                        }

                        @Override
                        public void onSuccess(HttpTask task, Object result) {
                            super.onSuccess(task, result);
                            // The screen closes only after the server accepts the change.
                            getView().finish();
                        }
                    });
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_car_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Router.updateCarNameInjector().inject(this, getIntent() != null
                ? getIntent().getExtras() : null);
        binding.setName(nameInput);
        binding.titleBar.setListener(this);
        binding.clearButton.setOnClickListener(clearNameListener);
        // setFilters replaces the field's whole filter array, so the emoji filter becomes the only
        // filter on the name field.
        InputFilter[] filters = {new EmojiInputFilter()};
        binding.nameEdit.setFilters(filters);
    }
}
