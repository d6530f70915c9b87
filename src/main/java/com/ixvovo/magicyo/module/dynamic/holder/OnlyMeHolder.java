/*
 * Holds the filter screen's switch row and registers itself as the switch's change listener on
 * every bind. The Event argument is never read, and the switch state is not set from it.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicOnlyMeBinding;

/**
 * 筛选界面中，只看自己的开关
 */
public class OnlyMeHolder extends BaseHolder<Event, DynamicOnlyMeBinding> implements CompoundButton.OnCheckedChangeListener {

    public OnlyMeHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_dynamic_only_me, parent);
    }

    @Override
    public void bind(int position, Event event) {
        binding.iosSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }
}
