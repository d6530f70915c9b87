/*
 * Reuses the AreaSuccessDialog layout to show Wi-Fi messages. In mode 0 the title is the enabled
 * or disabled text, chosen by the flag; mode 1 shows the update-command title and content; any
 * other mode keeps the layout's own text. The button dismisses and then calls the optional
 * WifiConfirmListener. notifyToggle passes a checked state to any object that implements
 * WifiToggleListener.
 */
package com.ixvovo.magicyo.module.home.dialog;

import android.content.Context;
import android.view.View;

import com.ixvovo.magicyo.R;

public class WifiDialog extends AreaSuccessDialog {
    private boolean enabled;
    private int mode;
    private WifiDialog.WifiConfirmListener confirmListener;

    /**
     * enabled stays false here, so a mode 0 dialog built this way shows the disabled title.
     */
    public WifiDialog(Context context, int mode) {
        super(context);
        this.mode = 0;
        this.mode = mode;
    }

    /**
     * Always mode 0; the enabled flag chooses the title.
     */
    public WifiDialog(Context context, boolean enabled) {
        super(context);
        this.mode = 0;
        this.enabled = enabled;
    }

    /**
     * Only the type check on context decides whether onToggle runs; a null or non-listener context
     * does nothing.
     */
    public static void notifyToggle(Object context, Object param, boolean checked) {
        if (context != null && context instanceof WifiToggleListener) {
            WifiToggleListener listener = (WifiToggleListener) context;
            listener.onToggle(checked);
        }
    }

    public void setConfirmListener(WifiDialog.WifiConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    protected void initView() {
        // super.initView() runs first so the base setup happens. The btnKnow listener set below replaces
        // the base one.
        super.initView();
        switch (this.mode) {
            case 0:
                binding.txtTip.setText( this.enabled ? R.string.wifi_enable_title : R.string.wifi_disable_title);
                binding.txtContent.setText(R.string.wifi_enable_subtitle);
                break;
            case 1:
                binding.txtTip.setText(R.string.wifi_update_command_title);
                binding.txtContent.setText(R.string.wifi_update_command_content);
                break;
            default:
                break;
        }

        binding.btnKnow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                WifiDialog.this.dismiss();
                if (WifiDialog.this.confirmListener != null) {
                    WifiDialog.this.confirmListener.onConfirm();
                }

            }
        });
    }

    public interface WifiConfirmListener {
        void onConfirm();
    }

    public interface WifiToggleListener {
        void onToggle(boolean enabled);
    }
}
