/*
 * Holds at most one dialog, created on the first show and forgotten on dismiss, so the next show
 * builds a new one.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;

import com.jaltato.core.base.BaseDialog;

@Deprecated
public abstract class DialogBuilder<D extends BaseDialog> {
    private D dialog;
    private Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Calling show again while the dialog is visible does nothing.
     */
    public void show() {
        if (dialog == null) {
            dialog = createDialog(context);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected abstract D createDialog(Context context);

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even if the dialog was already hidden, so getDialog returns null until show
            // is called again.
            dialog = null;
        }
    }

    public D getDialog() {
        return dialog;
    }
}
