/*
 * Holder for the load-more footer that binds a LoadItem's status. A click starts another load only
 * when the status counts as clickable and a listener exists.
 */
package com.jaltato.core.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.load.LoadState;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.LoadHolderBinding;

public class LoadHolder extends BaseHolder<LoadState.LoadItem, LoadHolderBinding> {

    private LoadState.LoadListener listener;

    public LoadHolder(Context context, ViewGroup parent, LoadState.LoadListener listener) {
        super(context, R.layout.holder_load, parent);
        this.listener = listener;
    }

    @Override
    public void bind(final int position, final LoadState.LoadItem item) {
        binding.setStatus(item);
        binding.executePendingBindings();
        // A new click listener is made on each bind and captures this item, so a recycled holder
        // acts on its current item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoadState.LoadItem.isClickable(item.getStatus())) {
                    if (listener != null) {
                        // The item is marked as loading before the callback, so its state is
                        // already updated when onLoadMore runs.
                        LoadState.LoadItem.markLoading(item);
                        listener.onLoadMore();
                    }
                }
            }
        });
    }
}
