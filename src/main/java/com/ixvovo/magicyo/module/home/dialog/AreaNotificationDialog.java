/*
 * Shows a notification dialog with two buttons, keeping the Activity it was built with so that
 * network settings can be opened from it.
 */
package com.ixvovo.magicyo.module.home.dialog;

import android.app.Activity;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogEleAreaNotificationSuccessBinding;

/**
 * Both buttons dismiss the dialog. Only the open button then opens the network settings from the
 * activity.
 */
public class AreaNotificationDialog extends com.jaltato.core.base.BaseDialog<DialogEleAreaNotificationSuccessBinding> {
    /**
     * Kept as an Activity so NetUtil.openNetworkSettings can be given it after the dialog is gone.
     */
    private Activity activity;

    public AreaNotificationDialog(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    protected void initView() {
        binding.btnNotOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.btnOpenKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the dialog is closed before the settings screen opens over
                // the activity.
                dismiss();
                com.lib.util.NetUtil.openNetworkSettings(activity);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ele_area_notification_success;
    }
}
