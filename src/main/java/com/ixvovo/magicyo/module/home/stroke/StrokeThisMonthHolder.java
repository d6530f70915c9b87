/*
 * Binds the month header of the trip list by reading the Event's data as an int array and
 * comparing its first two entries with the first two from DateUtil.getTodayDate. It shows the
 * this-month text when both match and otherwise fills the year-month format with those two
 * entries. A tap on the filter icon is passed to the payload when it implements
 * OnMonthClickListener.
 */
package com.ixvovo.magicyo.module.home.stroke;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderStrokeThisMonthBinding;

public class StrokeThisMonthHolder extends BaseHolder<Event, HolderStrokeThisMonthBinding> {
    private View.OnClickListener monthClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The payload from the constructor is the click target; a null payload, or one of any
            // other type, makes the tap do nothing.
            if (null != payload && payload instanceof OnMonthClickListener) {
                ((OnMonthClickListener) payload).onMonthClick();
            }
        }
    };

    public StrokeThisMonthHolder(Context context, ViewGroup parent, Object payload) {
        super(context, R.layout.holder_stroke_this_month, parent, payload);
    }

    @Override
    public void bind(int position, Event yearMonthPair) {
        binding.imgFilter.setOnClickListener(monthClickListener);
        Object obj = yearMonthPair.getData();
        // Data that is null or not an int array leaves the label text as it was.
        if (null != obj && obj instanceof int[]) {
            int[] ymPair = (int[]) obj;
            int[] today = DateUtil.getTodayDate();
            if (ymPair[0] == today[0] && ymPair[1] == today[1]) {
                binding.txtMonth.setText(R.string.this_month);
            } else {
                binding.txtMonth.setText(String.format(ResourceUtil.getString2(R.string.y_m_format), ymPair[0], ymPair[1]));
            }
        }
    }

    /**
     * Implemented by whatever is passed as payload in order to receive filter-icon taps.
     */
    public interface OnMonthClickListener {
        public void onMonthClick();
    }
}
