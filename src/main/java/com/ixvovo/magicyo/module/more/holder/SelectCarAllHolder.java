/*
 * Row that selects or deselects all cars. Its state lives in an ObservableInt supplied by the
 * owner, so owner and row share one value; a tap flips it and tells a host context implementing
 * SelectCarAllListener which way it went.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.SelectCarAllHolderBinding;

public class SelectCarAllHolder extends BaseHolder<Event, SelectCarAllHolderBinding> {

    /**
     * Shared with the creator; the holder writes its value but never replaces the object.
     */
    private ObservableInt selection;

    public SelectCarAllHolder(Context context, ViewGroup parent, ObservableInt selection) {
        super(context, R.layout.holder_select_car_all, parent);
        this.selection = selection;
    }

    @Override
    public void bind(int position, Event item) {
        binding.setStatus(selection);
        boolean canClick = true;
        Object object = item.getData();
        // The row is clickable unless the event's data is Boolean false; null or non-Boolean data
        // keeps the default, and a disabled row gets the lighter grey text and no listener.
        if (object != null && object instanceof Boolean) {
            canClick = (Boolean) object;
        }
        if (canClick) {
            itemView.setOnClickListener(selectAllListener);
            binding.allText.setTextColor(Color.parseColor("#333333"));
        } else {
            itemView.setOnClickListener(null);
            binding.allText.setTextColor(Color.parseColor("#666666"));
        }
    }

    private View.OnClickListener selectAllListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any value other than 1 becomes 1, so 0 or 2 goes to 1 and 1 goes to 2; the check
            // below reads the value just written.
            selection.setValue(selection.getValue() == 1 ? 2 : 1);
            if (context != null && context instanceof SelectCarAllListener) {
                if (selection.getValue() == 1) { // 全选
                    ((SelectCarAllListener) context).onAllSelected();
                } else { // 取消选择
                    ((SelectCarAllListener) context).onAllDeselected();
                }
            }
        }
    };

    public interface SelectCarAllListener {
        void onAllSelected();

        void onAllDeselected();
    }
}
