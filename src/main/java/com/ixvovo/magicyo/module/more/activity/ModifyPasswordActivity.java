/*
 * Password change screen with two bound text fields. Each field has an eye toggle that flips an
 * observable flag controlling its visibility. The submit button sends both texts, in field order,
 * through requestByPair on a UserInfoPresenter created in onCreate; no local checks run before
 * sending.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.view.View;

import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ModifyPasswordBinding;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordBinding> implements TitleBar.Listener {
    /**
     * oldPassword is bound to the layout's new-password slot and newPassword to the repeat slot
     * (see onCreate). Their texts become the first and second arguments of requestByPair.
     */
    private ObservableString oldPassword = new ObservableString();
    private ObservableString newPassword = new ObservableString();
    /**
     * Each tap on the matching toggle inverts the flag's current value, so repeated taps alternate
     * shown and hidden.
     */
    private ObservableFlag oldPasswordVisible = new ObservableFlag();
    private ObservableFlag newPasswordVisible = new ObservableFlag();
    private View.OnClickListener oldToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            oldPasswordVisible.setFlag(!oldPasswordVisible.getFlag());
        }
    };
    private View.OnClickListener newToggleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            newPasswordVisible.setFlag(!newPasswordVisible.getFlag());
        }
    };
    private View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // passwordRequest is assigned at the end of onCreate, before any click can arrive.
            passwordRequest.requestByPair(oldPassword.getText(), newPassword.getText());
        }
    };

    private UserInfoPresenter passwordRequest;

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
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setNewPassword(oldPassword);
        binding.setRepeatPassword(newPassword);
        binding.setNewPasswordVisible(oldPasswordVisible);
        binding.setRepeatPasswordVisible(newPasswordVisible);
        binding.titleBar.setListener(this);
        // Each toggle is wired to the flag of the field bound in the same slot: the new-password
        // toggle to oldPasswordVisible, the repeat toggle to newPasswordVisible.
        binding.newVisibilityToggle.setOnClickListener(oldToggleListener);
        binding.repeatVisibilityToggle.setOnClickListener(newToggleListener);
        binding.submitButton.setOnClickListener(submitClickListener);
        passwordRequest = new UserInfoPresenter(this);
    }

}
