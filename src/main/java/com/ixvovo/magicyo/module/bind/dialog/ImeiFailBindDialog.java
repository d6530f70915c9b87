/*
 * Variant of BindDialog that keeps its buttons and callbacks and relabels them for a failed IMEI
 * scan.
 */
package com.ixvovo.magicyo.module.bind.dialog;

import android.content.Context;

import com.ixvovo.magicyo.R;

/**
 * 扫描Imei失败对话框
 */
public class ImeiFailBindDialog extends BindDialog {

    public ImeiFailBindDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // The back key and touches outside cannot close it, so only the two buttons can.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        binding.txtIsDel.setText(R.string.scan_imei_failed);
        binding.btnCancel.setText(R.string.cancel);
        binding.btnOk.setText(R.string.input_by_hand);
    }

}
