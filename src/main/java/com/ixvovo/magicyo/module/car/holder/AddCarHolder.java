/*
 * A list row that opens the car-name screen in its add-car mode when tapped. The row shows nothing
 * from its Event; bind only attaches the shared click listener.
 */
package com.ixvovo.magicyo.module.car.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderAddCarBinding;

public class AddCarHolder extends BaseHolder<Event, HolderAddCarBinding> {

    /**
     * One listener is shared by every bind. It opens the car-name screen with type 1, the add-car variant.
     */
    private View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.setCarname().from(context).withType(1).start();
        }
    };

    public AddCarHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_add_car, parent);
    }

    @Override
    public void bind(int position, Event data) {
        // Position and the bound Event are ignored, so every bind gives the row the same tap
        // behaviour.
        itemView.setOnClickListener(addClickListener);
    }
}
