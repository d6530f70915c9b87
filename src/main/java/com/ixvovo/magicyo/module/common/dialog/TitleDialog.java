/*
 * Confirm/cancel dialog whose text lives in an ObservableString bound to the layout. Either button
 * reports the stored integer index back to the listener.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogTitleBinding;

public class TitleDialog extends BaseDialog<DialogTitleBinding> implements View.OnClickListener {

    private ObservableString textModel;
    private TitleListener listener;
    /**
     * Defaults to 0. setIndex and setText return this so calls can be chained.
     */
    private int index;

    public TitleDialog(Context context, String title, TitleListener listener) {
        super(context);
        textModel = new ObservableString();
        textModel.setText(title);
        this.listener = listener;
    }

    public TitleDialog setIndex(int index) {
        this.index = index;
        return this;
    }

    public TitleDialog setText(String text) {
        textModel.setText(text);
        return this;
    }

    @Override
    protected void initView() {
        // Binds the model created in the constructor, so text set through setText before or after
        // this point goes to the same object.
        binding.setModel(textModel);
        binding.btnCancel.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_title;
    }

    /**
     * Shared handler for both buttons, registered in initView.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            switch (v.getId()) {
                // The button id decides the callback, and the index passed is the one current at
                // click time.
                case R.id.btn_ok:
                    listener.onConfirm(index);
                    break;
                case R.id.btn_cancel:
                    listener.onCancel2(index);
                    break;
            }
            dismiss();
        }
    }

    public interface TitleListener {
        void onConfirm(int index);

        void onCancel2(int index);
    }
}
