/*
 * Reuses the tip dialog's layout and buttons to confirm an unbind. It passes a null listener up,
 * sets the title from type, and replaces the quit handler so that the confirm button reports type
 * to its own Callback. The title is chosen from type only when initView runs.
 */
package com.ixvovo.magicyo.module.car.dialog;

import android.content.Context;
import android.view.View;

import com.ixvovo.magicyo.R;

public class UnbindConfirmDialog extends OilAdjustTipDialog {
    public UnbindConfirmDialog(Context context, Callback listener) {
        // With a null parent listener, the inherited quit handler could only dismiss; initView
        // replaces it anyway.
        super(context, null);
        this.listener2 = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
    private Callback listener2;

    public interface Callback {
        /**
         * @param type 1：解绑obd 2:解绑惯性设备
         */
        void onUnbind(int type);
    }

    @Override
    protected void initView() {
        super.initView();
        // Any type other than 1 or 2, including the default 0, keeps the layout's own title.
        switch (type) {
            case 1:
                binding.txtTitle.setText(R.string.unbind_device_tip);
                break;
            case 2:
                binding.txtTitle.setText(R.string.unbind_tracker_tip);
                break;
        }
        binding.txtQuit.setText(R.string.ok);
        // This replaces the handler that super.initView set, so logTag never fires here; type is
        // read when the button is clicked, not when the handler is attached.
        binding.txtQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener2 != null){
                    listener2.onUnbind(type);
                }
            }
        });
    }
}
