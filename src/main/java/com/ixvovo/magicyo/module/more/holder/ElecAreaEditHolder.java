/*
 * Swipe-menu list row for one Fence in edit mode: bind shows the fence through data binding,
 * tapping the delete view slides the end menu open, and tapping the right menu view asks the fence
 * API to remove that fence.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.ElecAreaEditBinding;
import com.ixvovo.magicyo.model.Fence;

public class ElecAreaEditHolder extends BaseHolder<Fence, ElecAreaEditBinding> {

    public ElecAreaEditHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_elec_area_edit, parent);
    }

    @Override
    public void bind(int position, final Fence item) {
        binding.setFence(item);
        binding.executePendingBindings();
        binding.txtTime.setText(item.parseNoDate());
        // Tapping the delete view opens the swipe menu. The delete request itself is sent from
        // the right-hand menu view.
        binding.delView.setOnClickListener(expandListener);
        binding.swipeLayout.findViewById(R.id.smMenuViewRight).setOnClickListener(deleteListener);
    }

    private View.OnClickListener deleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the fence from the binding at click time, so it targets the fence this
            // recycled row was last bound to; the null callback means no result of the removal is
            // handled here.
            ApiRegistry.getInstance().getFenceApi().removeFence(binding.getFence().getFenceId(), null);
        }
    };
    private View.OnClickListener expandListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.swipeLayout.smoothOpenEndMenu();
        }
    };
}
