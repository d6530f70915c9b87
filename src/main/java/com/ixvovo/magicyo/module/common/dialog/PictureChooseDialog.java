/*
 * Bottom sheet with camera, gallery and cancel options. Camera and gallery dismiss the sheet and
 * then call the matching PictureChooseListener method, while cancel only dismisses. The nested
 * builder keeps the listener so DialogBuilder can create the dialog lazily on the first show.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.jaltato.core.base.BottomDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogChoosePictureBinding;

public class PictureChooseDialog extends BottomDialog<DialogChoosePictureBinding> {

    /**
     * May be null, in which case camera and gallery only close the dialog.
     */
    private PictureChooseListener listener;

    public PictureChooseDialog(Context context, PictureChooseListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.txtCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCamera();
                }
            }
        });
        binding.txtGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onGallery();
                }
            }
        });
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_picture;
    }

    public interface PictureChooseListener {
        void onCamera();

        void onGallery();
    }

    /**
     * Raw DialogBuilder subclass; every dialog it creates shares the listener given here.
     */
    public static class PictureChooseDialogBuilder extends DialogBuilder {
        private PictureChooseListener listener;

        public PictureChooseDialogBuilder(Context context, PictureChooseListener listener) {
            super(context);
            this.listener = listener;
        }

        /**
         * Runs again on the next show after each dismiss, because DialogBuilder forgets its dialog
         * when dismissed.
         */
        protected PictureChooseDialog newPictureDialog(Context context) {
            return new PictureChooseDialog(context, listener);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return newPictureDialog(context);
        }
    }
}
