/*
 * Renders the filter screen's two bottom buttons from an Event and forwards their clicks to the
 * construction-time payload when it implements ActionListener; otherwise clicks do nothing. Event
 * data of type ToggleState decides whether btnOk is enabled, and any other data, including null,
 * leaves it enabled.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderDynamicBtnBinding;

/**
 * 筛选界面底部的两个按钮
 */
public class ButtonHolder extends BaseHolder<Event, HolderDynamicBtnBinding> {

    public interface ActionListener {
        void onPrimaryAction();
        void onSecondaryAction();
    }

    /**
     * Sent as Event data to control btnOk. The flag is fixed at construction and has no getter, so
     * only this holder reads it.
     */
    public static class ToggleState {
        private boolean enabled;
        public ToggleState(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public ButtonHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_btn, parent, payload);
    }

    @Override
    public void bind(int position, Event event) {
        Object data = event.getData();
        if (data != null && data instanceof ToggleState) {
            ToggleState state = (ToggleState) data;
            binding.btnOk.setEnabled(state.enabled);
        } else {
            binding.btnOk.setEnabled(true);
        }

        // btnOk calls onPrimaryAction and btnCancel calls onSecondaryAction. Both listeners are
        // replaced on every bind.
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payload != null && payload instanceof ActionListener) {
                    ((ActionListener) payload).onPrimaryAction();
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payload != null && payload instanceof ActionListener) {
                    ((ActionListener) payload).onSecondaryAction();
                }
            }
        });
    }

}
