/*
 * Edits the user's nickname. onCreate injects the userInfoExtra extra through the router, casts it
 * to UserInfo and prefills the field with its nickname. Emoji are filtered out of the input, and
 * the clear icon empties the field. The right title button hands a non-empty nickname to
 * UserInfoPresenter, which performs the update; the left button just finishes.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.UpdateNicknameBinding;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.common.filter.EmojiInputFilter;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;

import java.io.Serializable;

/**
 * 昵称
 */
public class UpdateNicknameActivity extends BaseActivity<UpdateNicknameBinding> implements TitleBar.Listener {

    private ObservableString nicknameInput = new ObservableString();
    private UserInfo userInfo;
    private UserInfoPresenter nicknamePresenter;
    /**
     * Set by injectAll in onCreate. When it is null, the field starts empty and userInfo stays
     * null.
     */
    Serializable userInfoExtra;

    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            nicknameInput.setText("");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.startMineSetting().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);
        if (null != userInfoExtra) {
            // The cast throws ClassCastException if the extra is any Serializable other than a
            // UserInfo.
            userInfo = (UserInfo) userInfoExtra;
            nicknameInput.setText(userInfo.getUserNick());
        }
        binding.titleBar.setListener(this);
        binding.setViewModel(nicknameInput);
        binding.clearImage.setOnClickListener(clearListener);
        binding.nickname.setFilters(new InputFilter[]{new EmojiInputFilter()});
        // The presenter is created last in onCreate, so it exists before any title bar tap can
        // reach onRightClick.
        nicknamePresenter = new UserInfoPresenter(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // Empty text is ignored, so no update is requested and the screen stays open.
        if (!TextUtils.isEmpty(nicknameInput.getText())) {
            nicknamePresenter.updateNickname(nicknameInput.getText());
        }
    }

    @Override
    public void onTitleClick() {
    }
}
