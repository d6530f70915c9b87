/*
 * Finishes the given activity when a dialog is clicked or cancelled, or when it is run as a
 * Runnable; all three paths go through run().
 */
package com.ixvovo.magicyo.module.scan.decode;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishListener implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener, Runnable {

    private final Activity activity;

    public FinishListener(Activity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialogInterface) {
        run();
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        run();
    }

    public void run() {
        activity.finish();
    }

}
