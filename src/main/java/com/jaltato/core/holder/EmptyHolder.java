/*
 * View holder for the empty-state row. bind sets the EmptyItem on the binding, picks an image and
 * text from the item's type, and forwards row clicks to an optional listener supplied by the
 * adapter.
 */
package com.jaltato.core.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.EmptyItem;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.EmptyBinding;

public class EmptyHolder extends BaseHolder<EmptyItem, EmptyBinding> {

    private EmptyClickListener listener;

    public interface EmptyClickListener {
        void onClick();
    }

    /**
     * Each holder has one listener object, set on the row at every bind; it does nothing when no
     * listener was given.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick();
            }
        }
    };

    public EmptyHolder(Context context, ViewGroup parent, EmptyClickListener listener) {
        super(context, R.layout.holder_empty, parent);
        this.listener = listener;
    }

    private void showState(int flag, int type) {
        // Types 1 to 7 each set the same drawable and their own string; any other type leaves both
        // views unchanged, which on a recycled holder keeps the previous row's image and text.
        switch (type) {
            case 1:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.no_dynamic);
                break;
            case 2:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.now_no_car);
                break;
            case 3:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.no_stroke);
                break;
            case 4:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.now_no_elec_area);
                break;
            case 5:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.no_car_notification);
                break;
            case 6:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.no_wifi);
                break;
            case 7:
                binding.imgEmpty.setImageResource(R.drawable.none);
                binding.txtEmpty.setText(R.string.now_no_elec_area_no_car);
                break;
        }
    }

    @Override
    public void bind(int position, EmptyItem item) {
        binding.setData(item);
        // Applies the bound item at once instead of on the next frame, so the row is correct when
        // first drawn.
        binding.executePendingBindings();
        itemView.setOnClickListener(clickListener);

        // Runs after the pending bindings are flushed, so these direct setter calls are the last
        // to touch imgEmpty and txtEmpty.
        showState(item.getFlag(), item.getType());
    }
}
