/*
 * Export screen where the user picks a start date and an end date through one shared
 * ExportDateDialog. Tapping the start or end view sets the dialog's tag to 1 or 2 and shows it.
 * onDateSelected reads that tag back to choose which observable text gets the formatted date, and
 * the binding displays those texts. The dialog is created on first use, reused for both pickers,
 * and dismissed and dropped in onDestroy.
 */
package com.ixvovo.magicyo.module.home.activity;

import android.os.Bundle;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.StrokeExportBinding;
import com.ixvovo.magicyo.module.home.dialog.ExportDateDialog;

public class StrokeExportActivity extends BaseActivity<StrokeExportBinding> implements TitleBar.Listener, ExportDateDialog.ExportDateListener {
    private ExportDateDialog exportDateDialog;
    private final int startType;
    private final int endType;
    private com.jaltato.core.observable.ObservableString startDateText;
    private com.jaltato.core.observable.ObservableString endDateText;
    private com.jaltato.core.observable.ObservableString rangeText;
    private View.OnClickListener onStartClick;
    private View.OnClickListener onEndClick;
    private View.OnClickListener onCloseClick;

    public StrokeExportActivity() {
        this.startType = 1;
        this.endType = 2;
        this.startDateText = new com.jaltato.core.observable.ObservableString();
        this.endDateText = new com.jaltato.core.observable.ObservableString();
        this.rangeText = new com.jaltato.core.observable.ObservableString();
        // The listeners are built in the constructor so they already exist when onCreate attaches
        // them.
        this.onStartClick = new View.OnClickListener() {
            public void onClick(View v) {
                StrokeExportActivity.this.showDatePicker(1);
            }
        };
        this.onEndClick = new View.OnClickListener() {
            public void onClick(View v) {
                StrokeExportActivity.this.showDatePicker(2);
            }
        };
        this.onCloseClick = new View.OnClickListener() {
            public void onClick(View v) {
                StrokeExportActivity.this.finish();
            }
        };
    }

    private void showDatePicker(int type) {
        if (this.exportDateDialog == null) {
            this.exportDateDialog = new ExportDateDialog(this, this);
        }

        // The tag is reset on every call, so the reused dialog reports back for whichever field
        // opened it last.
        this.exportDateDialog.setTag(type);
        // show() is skipped when the dialog is already visible, but the tag above has still been
        // updated.
        if (!this.exportDateDialog.isShowing()) {
            this.exportDateDialog.show();
        }

    }

    private void dismissDateDialog() {
        if (this.exportDateDialog != null) {
            if (this.exportDateDialog.isShowing()) {
                this.exportDateDialog.dismiss();
            }

            // Clearing the field means a later showDatePicker builds a fresh dialog.
            this.exportDateDialog = null;
        }

    }

    public void onDateSelected(int year, int month, int date, Object tag) {
        // The cast expects the Integer that showDatePicker set. Any value other than 1, such as 2,
        // goes to the end date.
        if ((Integer) tag == 1) {
            this.startDateText.setText(String.format(ResourceUtil.getString2(R.string.ymd_format_1), new Object[]{year, month, date}));
        } else {
            this.endDateText.setText(String.format(ResourceUtil.getString2(R.string.ymd_format_1), new Object[]{year, month, date}));
        }

    }

    public void onLeftClick() {
        this.finish();
    }

    public void onTitleClick() {
    }

    public void onRightClick() {
    }

    protected int getLayoutId() {
        return R.layout.activity_stroke_export;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout reads its texts from these observables, and onDateSelected updates them.
        this.binding.setBeginDate(this.startDateText);
        this.binding.setEndDate(this.endDateText);
        this.binding.setEmail(this.rangeText);
        this.binding.titleBar.setListener(this);
        // txtTip opens the start picker, txtEndDate opens the end picker, and the submit button
        // finishes the activity.
        this.binding.txtTip.setOnClickListener(this.onStartClick);
        this.binding.txtEndDate.setOnClickListener(this.onEndClick);
        this.binding.submitButton.setOnClickListener(this.onCloseClick);
    }

    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity goes away.
        this.dismissDateDialog();
        super.onDestroy();
    }
}
