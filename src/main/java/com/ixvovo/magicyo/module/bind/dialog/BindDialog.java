/*
 * Two-button confirmation dialog on the dialog_bind_device layout that reports the user's choice
 * through an optional Listener. Each button dismisses the dialog before it calls back, so the
 * listener always runs with the dialog already closed.
 */
package com.ixvovo.magicyo.module.bind.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogBindDeviceBinding;

public class BindDialog extends BaseDialog<DialogBindDeviceBinding> {
    /**
     * Optional; when null, both buttons still dismiss the dialog but report nothing.
     */
    private Listener listener;

    public BindDialog(Context context) {
        super(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // The OK button is reported through logTag(), as there is no separate confirm
                    // callback.
                    listener.logTag();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_device;
    }


    public interface Listener {
        void logTag();

        void onCancel();
    }
}
