/*
 * Base bottom-sheet picker. Subclasses fill items in initView after calling super, and OK returns
 * the selected item's text, together with the extra object, to the listener.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;
import android.view.View;

import com.jaltato.core.base.BottomDialog;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogNumberBinding;

import java.util.ArrayList;
import java.util.List;

public abstract class NumberPickerDialog extends BottomDialog<DialogNumberBinding> {

    private NumberPickerListener listener;
    private Object extra;
    /**
     * Filled by subclasses. It must hold an entry for every loop-view position, because confirm
     * reads items at the selected index.
     */
    protected List<String> items = new ArrayList<>();

    public NumberPickerDialog(Context context, NumberPickerListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports. extra is whatever setExtra last stored, or null.
                dismiss();
                if (listener != null) {
                    listener.onItemConfirmed(items.get(binding.loopView.getSelectedItem()), extra);
                }
            }
        });
        // Selection changes are not tracked here; the position is read only on confirm.
        binding.loopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_number;
    }

    public interface NumberPickerListener {
        void onItemConfirmed(String item, Object extra);
    }
}
