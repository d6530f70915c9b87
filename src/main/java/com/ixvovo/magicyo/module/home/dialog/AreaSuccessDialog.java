/*
 * Success dialog whose single button dismisses it, with two helpers. deliverResult passes a value
 * to the context when that context is a live Activity that implements ResultListener.
 * AreaSuccessDialogCreator lets a DialogBuilder produce instances.
 */
package com.ixvovo.magicyo.module.home.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogEleAreaSuccessBinding;
import com.ixvovo.magicyo.module.common.dialog.DialogBuilder;

public class AreaSuccessDialog extends com.jaltato.core.base.BaseDialog<DialogEleAreaSuccessBinding> {

    public AreaSuccessDialog(Context context) {
        super(context);
    }

    public static void deliverResult(Context context, Object param) {
        // A null context, a non-Activity context or a finishing activity is skipped silently, so
        // no callback reaches a closing screen.
        if (context != null && context instanceof Activity && !((Activity) context).isFinishing()) {
            if (context instanceof AreaSuccessDialog.ResultListener) {
                AreaSuccessDialog.ResultListener listener = (AreaSuccessDialog.ResultListener) context;
                listener.onResult(param);
            }
        }
    }

    @Override
    protected void initView() {
        binding.btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ele_area_success;
    }

    /**
     * Implemented by the activity itself: deliverResult checks the context it is given, not a
     * registered listener.
     */
    public interface ResultListener {
        void onResult(Object param);
    }

    public static class AreaSuccessDialogCreator extends DialogBuilder {
        public AreaSuccessDialogCreator(Context context) {
            super(context);
        }

        @Override
        protected com.jaltato.core.base.BaseDialog createDialog(Context context) {
            return createDialog2(context);
        }

        protected AreaSuccessDialog createDialog2(Context context) {
            return new AreaSuccessDialog(context);
        }
    }
}
