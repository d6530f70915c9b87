/*
 * Bottom sheet with five actions for one item: three share targets, a plain share and a report.
 * The caller passes a MoreSetListener at construction and sets the item with setPayload before
 * showing the sheet. Every button dismisses the sheet first and then forwards that payload to the
 * listener, so if setPayload was never called the listener receives null.
 */
package com.ixvovo.magicyo.module.dynamic.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BottomDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogDynamicMoreSetBinding;
import com.ixvovo.magicyo.module.common.dialog.ShareDialog;

/**
 * 动态的“更多”操作弹框
 */
public class MoreSetDialog extends BottomDialog<DialogDynamicMoreSetBinding> {
    /**
     * Besides onShare and onReport, this interface inherits from ShareDialog.ShareListener the
     * three share-target callbacks that the buttons below invoke.
     */
    public interface MoreSetListener extends ShareDialog.ShareListener{
        void onShare(Object payload);
        void onReport(Object payload);
    }
    private MoreSetListener listener;
    /**
     * Holds the value from the last setPayload call. Clicks read it at click time, so setting it
     * again while the sheet is showing changes what the next click reports.
     */
    private Object payload;

    public MoreSetDialog(Context context, MoreSetListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPayload(Object payload)
    {
        this.payload = payload;
    }

    @Override
    protected void initView() {
        super.initView();
        // Buttons map to callbacks as follows: txtFb calls onSharePrimary, txtWchat calls
        // onShareSecondary, txtTw calls onShareTertiary, txtTaThis calls onShare and txtTaAll
        // calls onReport.
        binding.txtFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null)
                {
                    listener.onSharePrimary(payload);
                }
            }
        });
        binding.txtTw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null)
                {
                    listener.onShareTertiary(payload);
                }
            }
        });
        binding.txtWchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null)
                {
                    listener.onShareSecondary(payload);
                }
            }
        });
        binding.txtTaThis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null)
                {
                    listener.onShare(payload);
                }
            }
        });

        binding.txtTaAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(listener != null)
                {
                    listener.onReport(payload);
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dynamic_more_set;
    }
}
