/*
 * List row that opens the elecAreaAdd route when tapped, but only if the hosting context
 * implements AddAreaCallback and its logTag() returns true; any other context makes a tap do
 * nothing.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderAddElecAreaBinding;

public class AddElecAreaHolder extends BaseHolder<Event, HolderAddElecAreaBinding> {
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (context != null && context instanceof AddAreaCallback&&((AddAreaCallback) context).logTag()) {
                // The route is started from the holder's context, which is the same object checked
                // as the callback above.
                Router.elecAreaAdd().from(context).start();
            }
        }
    };

    public AddElecAreaHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_add_elec_area, parent);
    }

    @Override

    public void bind(int position, Event item) {
        // Position and item are unused, so every bind gives the row the same click behaviour.
        itemView.setOnClickListener(clickListener);
    }

    public interface AddAreaCallback {
        boolean logTag();
    }
}
