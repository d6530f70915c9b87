/*
 * Dialog showing a Version's details, with a dismiss button and an update button that starts a
 * download from the version's update URL. setVersion must be called before the view is built,
 * because initView reads the version directly. The nested builder sets the version before
 * returning the dialog.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BaseDialog;
import com.jaltato.core.download.Downloader;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogUpdateBinding;
import com.ixvovo.magicyo.model.Version;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> {

    private Version version;

    public UpdateDialog(Context context) {
        super(context);
    }

    public UpdateDialog setVersion(Version version) {
        this.version = version;
        return this;
    }

    @Override
    protected void initView() {
        binding.setVersion(version);
        // An isUpdate value of 1 stops the dialog from closing on back or an outside tap, leaving
        // only the buttons.
        if (version.getIsUpdate() == 1) {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.btnUpdateKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved file name is magicyo_ followed by getLatestVersion() and .apk.
                dismiss();
                Downloader.getInstance().download(Downloader.Task.create(version.getUpdateUrl(), "magicyo_" + version.getLatestVersion() + ".apk")
                        .setFlag(-1));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    public interface UpdateListener {
        void onVersionConfirmed(Version version);
    }

    /**
     * Raw DialogBuilder subclass that captures the version, so each dialog it creates already has
     * the version when initView runs.
     */
    public static class UpdateDialogBuilder extends DialogBuilder {
        private Version version;

        public UpdateDialogBuilder(Context context, Version version) {
            super(context);
            this.version = version;
        }

        protected UpdateDialog newUpdateDialog(Context context) {
            return new UpdateDialog(context).setVersion(version);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return newUpdateDialog(context);
        }
    }
}
