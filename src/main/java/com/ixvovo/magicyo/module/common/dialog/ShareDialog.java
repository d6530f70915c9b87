/*
 * Bottom sheet with three share targets plus cancel. Each target button dismisses the sheet and
 * checks network availability through the application context. When offline it shows a net_error
 * toast and stops; otherwise it forwards the stored data object to its own ShareListener method.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.lib.util.NetUtil;
import com.jaltato.core.base.BottomDialog;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogShareBinding;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

public class ShareDialog extends BottomDialog<DialogShareBinding> {

    private ShareListener listener;
    /**
     * Payload passed unchanged to the listener; it is null unless setData was called before a
     * share button is tapped.
     */
    private Object data;

    public ShareDialog(Context context, ShareListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    protected void initView() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.imgFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgFb maps to onSharePrimary.
                dismiss();
                // The check runs after dismissal, so the sheet closes even when sharing is
                // refused.
                if (!NetUtil.isNetworkAvailable(MApplication.getInstance())) {
                    ToastUtil.showToast(R.string.net_error);
                    return;
                }
                // With a null listener, a passed network check leads to nothing further.
                if (listener != null) {
                    listener.onSharePrimary(data);
                }
            }
        });
        binding.imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgWechat maps to onShareSecondary.
                dismiss();
                if (!NetUtil.isNetworkAvailable(MApplication.getInstance())) {
                    ToastUtil.showToast(R.string.net_error);
                    return;
                }
                if (listener != null) {
                    listener.onShareSecondary(data);
                }
            }
        });
        binding.imgTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imgTw maps to onShareTertiary.
                dismiss();
                if (!NetUtil.isNetworkAvailable(MApplication.getInstance())) {
                    ToastUtil.showToast(R.string.net_error);
                    return;
                }
                if (listener != null) {
                    listener.onShareTertiary(data);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    public interface ShareListener {
        void onSharePrimary(Object data);

        void onShareSecondary(Object data);

        void onShareTertiary(Object data);
    }
}
