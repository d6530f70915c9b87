/*
 * Binds a Dynamic into the drive-behavior layout and writes its formatted start time into txtTime.
 * Tapping the row opens the route screen for that Dynamic. Through the base class, imgMore reports
 * the item to an ItemClickListener payload.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.jaltato.annotation.Router;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DynamicDriveBehaviorBinding;
import com.ixvovo.magicyo.model.Dynamic;

/**
 * 驾驶行为动态的holder
 */
public class DriveBehaviorHolder extends BaseDynamicHolder<Dynamic, DynamicDriveBehaviorBinding> {

    public DriveBehaviorHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_dynamic_drive_behavior, parent);
        // This base constructor takes no payload, so the payload is assigned after super returns.
        this.payload = payload;
    }

    @Override
    public void bind(int position, Dynamic dynamic) {
        super.bind(position, dynamic);

        binding.setDynamic(dynamic);
        binding.txtTime.setText(DateUtil.formatSmartTime(dynamic.getStartTime()));
        binding.executePendingBindings();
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
