/*
 * Shows a feedback screen whose text field is two-way bound to an observable string. Pressing
 * submit passes that text to the device API's fetchDeviceByCode call, with a UserInfoPresenter
 * tied to this activity as the result handler. The title bar's left button closes the screen, and
 * its right and title callbacks do nothing.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.view.View;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.FeedbackBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class FeedbackActivity extends BaseActivity<FeedbackBinding> implements TitleBar.Listener {
    /**
     * Holds the typed text; onCreate binds it to the layout, so getText at submit time returns
     * what the user entered.
     */
    private ObservableString feedbackInput = new ObservableString();
    private View.OnClickListener submitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A new presenter is built on every click, so each submit gets its own callback
            // holding this activity.
            ApiRegistry.getInstance().getDeviceApi().fetchDeviceByCode(feedbackInput.getText(), new UserInfoPresenter(FeedbackActivity.this));
        }
    };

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar reports back-button taps to onLeftClick only after this registration.
        binding.titleBar.setListener(this);
        binding.btnSubmit.setOnClickListener(submitListener);
        binding.setFeedback(feedbackInput);
    }

}
