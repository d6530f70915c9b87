/*
 * Extends LoadingEmptyAdapter so that Car items get their own view type, 1, backed by a
 * CarBindHolder. Every other kind of item falls back to the base adapter's handling.
 */
package com.ixvovo.magicyo.module.bind.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.base.LoadingEmptyAdapter;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.bind.holder.CarBindHolder;

public class CarBindAdapter extends LoadingEmptyAdapter {
    public CarBindAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(Object data) {
        // Type 1 here must match case 1 in onCreateViewHolder; any other data, including null,
        // goes to the base class.
        if (data instanceof Car)
            return 1;
        return super.getViewType(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                // Uses the context the base adapter keeps from the constructor.
                holder = new CarBindHolder(context, parent);
                break;
            default:
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
