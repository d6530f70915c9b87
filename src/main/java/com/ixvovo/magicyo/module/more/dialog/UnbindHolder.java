/*
 * Confirmation dialog for unbinding that reuses the TitleDialog layout and callback, changing only
 * the confirm button's label and background once the base view is set up.
 */
package com.ixvovo.magicyo.module.more.dialog;

import android.content.Context;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogTitleBinding;
import com.ixvovo.magicyo.module.common.dialog.TitleDialog;

/**
 * 解除绑定提示
 */

public class UnbindHolder extends TitleDialog {

    public UnbindHolder(Context context, String title, TitleListener titleListener) {
        super(context, title, titleListener);
    }

    @Override
    protected void initView() {
        // Called first so the button changes below are applied last.
        super.initView();
        ((DialogTitleBinding) binding).btnOk.setText(R.string.unbind);
        ((DialogTitleBinding) binding).btnOk.setBackgroundResource(R.drawable.delete_selector);
    }
}
