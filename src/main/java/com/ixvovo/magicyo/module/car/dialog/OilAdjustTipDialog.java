/*
 * A confirmation dialog that takes its layout from getLayoutId and wires its two buttons in
 * initView. Cancel only dismisses it. The quit button dismisses it and then calls the optional
 * listener's logTag.
 */
package com.ixvovo.magicyo.module.car.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogOilAdjustTipBinding;

public class OilAdjustTipDialog extends BaseDialog<DialogOilAdjustTipBinding> {

    /**
     * May be null; the quit handler checks for null before calling it, and a subclass passes null
     * here.
     */
    private Listener listener;
    
    public OilAdjustTipDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        binding.txtQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is called.
                dismiss();
                if (listener != null){
                    listener.logTag();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_oil_adjust_tip;
    }

    public interface Listener{
        void logTag();
    }
}
