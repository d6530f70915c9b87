/*
 * Maps home-screen list items to view holders on top of LoadingEmptyAdapter. getViewType gives
 * CarHomeInfo type 1 and Travel type 8, and hands every other item to the superclass.
 * onCreateViewHolder builds the holder for each known type, passing the inherited context and, for
 * most holders, the inherited payload.
 */
package com.ixvovo.magicyo.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.Travel;
import com.ixvovo.magicyo.module.home.stroke.BusinessTipHolder;
import com.ixvovo.magicyo.module.home.stroke.CarSetHolder;
import com.ixvovo.magicyo.module.home.stroke.HomeHeaderHolder;
import com.ixvovo.magicyo.module.home.stroke.PhotoHolder;
import com.ixvovo.magicyo.module.home.stroke.PhotoListHolder;
import com.ixvovo.magicyo.module.home.stroke.StrokeHolder;
import com.ixvovo.magicyo.module.home.stroke.StrokeItemHolder;
import com.ixvovo.magicyo.module.home.stroke.StrokeThisMonthHolder;

public class HomeAdapter extends com.jaltato.core.base.LoadingEmptyAdapter {

    public HomeAdapter(Context context) {
        super(context);
    }

    public HomeAdapter(Context context, com.jaltato.core.load.LoadState.LoadListener loadListener, Object payload) {
        super(context, loadListener, payload);
    }

    @Override
    public int getViewType(Object item) {
        int type;
        // Example: a Travel item gets type 8, so onCreateViewHolder builds a StrokeItemHolder for
        // it.
        if (item instanceof CarHomeInfo) {
            type = 1;
        } else if (item instanceof Travel) {
            type = 8;
        } else {
            type = super.getViewType(item);
        }
        return type;
    }

    @Override
    public int getEmptyViewType() {
        // Type 6 has no case in onCreateViewHolder, so the empty view is built by the superclass
        // through the default branch.
        return 6;
    }

    /**
     * Types 2–5, 7 and 9 are never returned by getViewType(Object) in this class. Holders 3, 4 and 9 are
     * built without payload.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new HomeHeaderHolder(context, parent, payload);
                break;
            case 2:
                holder = new StrokeHolder(context, parent, payload);
                break;
            case 3:
                holder = new PhotoListHolder(context, parent);
                break;
            case 4:
                holder = new PhotoHolder(context, parent);
                break;
            case 5:
                holder = new CarSetHolder(context, parent, payload);
                break;
            case 7:
                holder = new StrokeThisMonthHolder(context, parent, payload);
                break;
            case 8:
                holder = new StrokeItemHolder(context, parent, payload);
                break;
            case 9:
                holder = new BusinessTipHolder(context, parent);
                break;
            default:
                // Any type with no case here is created by the superclass, including empty type 6
                // and any type the superclass's getViewType returns.
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
