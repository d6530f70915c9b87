/*
 * Binds a Dynamic into the holder_dynamic_ele_area layout and formats its start time into txtTime.
 * A tap on the row opens that Dynamic's route screen, while imgMore reports the item through the
 * base class's ItemClickListener wiring.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.jaltato.annotation.Router;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicEleAreaBinding;
import com.ixvovo.magicyo.model.Dynamic;

public class EleAreaHolder extends BaseDynamicHolder<Dynamic, DynamicEleAreaBinding> {

    public EleAreaHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_ele_area, parent);
        this.payload = payload;
    }

    @Override
    public void bind(int position, Dynamic dynamic) {
        super.bind(position, dynamic);
        binding.setDynamic(dynamic);
        binding.executePendingBindings();
        // txtTime is written after the pending bindings are flushed. The row's click listener is
        // replaced on every bind, and the base class replaces imgMore's listener at the same time.
        binding.txtTime.setText(DateUtil.formatSmartTime(dynamic.getStartTime()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.route().from(context).withDynamic(dynamic).start();
            }
        });
    }

    @Override
    protected View getClickView() {
        return binding.imgMore;
    }
}
