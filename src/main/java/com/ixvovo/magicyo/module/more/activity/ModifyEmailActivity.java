/*
 * Lets the user edit an email address that arrives as the email extra. The field is bound to an
 * observable string prefilled with that value. The title bar's right button validates the text
 * and, if it is valid, sends it through requestByFive on an EmailResultCallback. When that
 * presenter's reload hook runs, it returns the entered address as the email result extra with
 * RESULT_OK and finishes the screen.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lib.util.EmailUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.UpdateEmailBinding;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

/**
 * 邮箱更改
 */
public class ModifyEmailActivity extends BaseActivity<UpdateEmailBinding> implements TitleBar.Listener {
    /**
     * Assigned at the end of onCreate, and onRightClick relies on it being set.
     */
    private UserInfoPresenter emailCallback;

    char mode;
    /**
     * Injected from the extras by Router in onCreate; may be null or empty.
     */
    String email;
    private ObservableString emailInput = new ObservableString();
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Empty input is ignored silently. Non-empty input that fails EmailUtil shows a toast and
        // sends nothing.
        if (!emailInput.isEmpty()) {
            if (!EmailUtil.isValid(emailInput.getText())) {
                ToastUtil.showToast(ResourceUtil.getString2(R.string.invalid_email));
                return;
            }
            // Of the five arguments, only the second carries the address.
            emailCallback.requestByFive(null, emailInput.getText(), null, null, null);
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_email;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.injectModifyEmail().injectAll(this, getIntent().getExtras());
        binding.titleBar.setListener(this);

        emailInput.setText(email);
        binding.setViewModel(emailInput);
        binding.email.setText(email);
        if (!TextUtils.isEmpty(email)) {
            binding.email.setSelection(email.length());
        }
        initClearButton();
        emailCallback = new EmailResultCallback(this);
    }

    protected void initClearButton() {
        binding.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears through the observable rather than the view, so the binding and
                // onRightClick's emptiness check see the same value.
                emailInput.setText("");
            }
        });
    }

    public static class EmailResultCallback extends UserInfoPresenter {
        public EmailResultCallback(Object target) {
            super(target);
        }

        @Override
        protected void reload() {
            Object object = getView();
            // getView may return null or some other object. Only a ModifyEmailActivity that is not
            // already finishing gets the result set and is finished.
            if (object != null && object instanceof ModifyEmailActivity) {
                ModifyEmailActivity activity = (ModifyEmailActivity) object;
                if (!activity.isFinishing()) {
                    Intent intent = new Intent();
                    intent.putExtra("email", activity.emailInput.getText());
                    activity.setResult(RESULT_OK, intent);
                    activity.finish();
                }
            }
        }
    }
}
