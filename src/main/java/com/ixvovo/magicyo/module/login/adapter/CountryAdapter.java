/*
 * Shows Country items in a RecyclerView through PhoneAreaHolder and leaves every other item type
 * to the base adapter. Each holder gets the same ObservableString at creation, and getViewPool
 * exposes it so the owner can read or set that shared value. setCountries replaces the items
 * through the inherited setItems.
 */
package com.ixvovo.magicyo.module.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.module.login.area.PhoneAreaHolder;

import java.util.List;

public class CountryAdapter extends BaseLoginAdapter {

    private ObservableString viewPool;

    public CountryAdapter(Context context) {
        super(context);
        viewPool = new ObservableString();
    }

    @Override
    public int getViewType(Object data) {
        // View type 1 must match the case in onCreateViewHolder, or Country rows would fall back
        // to the base holder.
        if (data instanceof Country)
            return 1;
        return super.getViewType(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewtype) {
            case 1:
                // Each new holder receives the one shared observable rather than a copy of its
                // own.
                viewHolder = new PhoneAreaHolder(context, viewGroup, viewPool);
                break;
            default:
                viewHolder = super.onCreateViewHolder(viewGroup, viewtype);
                break;
        }
        return viewHolder;
    }

    public ObservableString getViewPool() {
        return viewPool;
    }

    public void setCountries(List<Country> countries) {
        setItems(countries);
    }
}
