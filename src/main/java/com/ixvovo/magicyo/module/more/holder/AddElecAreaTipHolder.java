/*
 * Fixed tip row for the elec area list: bind does nothing, so the row shows only what its inflated
 * layout holds and ignores both position and item.
 */
package com.ixvovo.magicyo.module.more.holder;

import android.content.Context;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;
import com.jaltato.core.message.Event;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.HolderAddElecAreaTipBinding;

public class AddElecAreaTipHolder extends BaseHolder<Event, HolderAddElecAreaTipBinding> {

    public AddElecAreaTipHolder(Context context, ViewGroup parent) {
        super(context, R.layout.holder_add_elec_area_tip, parent);
    }

    @Override
    public void bind(int position, Event item) {

    }
}
