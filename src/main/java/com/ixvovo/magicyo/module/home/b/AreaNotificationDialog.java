package com.ixvovo.magicyo.module.home.b;

import android.app.Activity;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogEleAreaNotificationSuccessBinding;

/**
 * Both buttons dismiss the dialog. Only the open button then runs com.lib.util.a_2.a on the
 * activity.
 */
public class AreaNotificationDialog extends com.jaltato.core.base.c<DialogEleAreaNotificationSuccessBinding> {
    private Activity activity;

    public AreaNotificationDialog(Activity context) {
        super(context);
        // The Activity is kept because the open button's listener needs it after construction.
        activity = context;
    }

    @Override
    protected void b() {
        a.btnNotOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        a.btnOpenKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the action runs.
                dismiss();
                com.lib.util.a_2.a(activity);
            }
        });
    }

    @Override
    protected int d() {
        return R.layout.dialog_ele_area_notification_success;
    }
}
