/*
 * List row for one Fence with an on/off switch: bind restores the switch from the fence state, a
 * user toggle stores the new state on the fence and sends it to the fence API, and a row tap opens
 * the elecAreaAdd route for that fence id.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.ElecAreaBinding;
import com.ixvovo.magicyo.model.Fence;

public class ElecAreaHolder extends BaseHolder<Fence, ElecAreaBinding> implements CompoundButton.OnCheckedChangeListener {

    public ElecAreaHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_elec_area, parent);
    }

    @Override
    public void bind(int position, final Fence item) {
        // Detached before the state is restored so rebinding a recycled row cannot trigger
        // onCheckedChanged and send an update for the wrong fence; it is reattached at the end of
        // bind.
        binding.switchIos.setOnCheckedChangeListener(null);
        binding.setFence(item);
        binding.executePendingBindings();
        // Only a fence state of exactly 1 shows as on; any other value shows off.
        binding.switchIos.setCheckedImmediatelyNoEvent(1 == item.getFenceState());
        binding.txtTime.setText(item.parseNoDate());
        binding.switchIos.setOnCheckedChangeListener(this);
        itemView.setOnClickListener(detailListener);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int state = isChecked ? 1 : 0;
        binding.getFence().setFenceState(state);
        // Only the fence id and the new state are passed; every other argument is null or -1.
        ApiRegistry.getInstance().getFenceApi().updateFence(binding.getFence().getFenceId(), null, -1, null, null, null, null, state, null);
    }

    private View.OnClickListener detailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 跳转至编辑
            Router.elecAreaAdd().from(context).setFenceId(binding.getFence().getFenceId()).start();
        }
    };
}
