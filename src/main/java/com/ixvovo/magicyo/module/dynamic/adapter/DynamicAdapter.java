/*
 * Picks a view holder for each list item from a Dynamic's event type and removes an item by id.
 * getViewType turns eventType into a view type, onCreateViewHolder turns that type into a holder,
 * and anything unmatched in either step goes to LoadingEmptyAdapter. Both switches share the type
 * numbers, so a new type needs a case in each.
 */
package com.ixvovo.magicyo.module.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.base.LoadingEmptyAdapter;
import com.jaltato.core.load.LoadState;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.dynamic.holder.ButtonHolder;
import com.ixvovo.magicyo.module.dynamic.holder.DriveBehaviorHolder;
import com.ixvovo.magicyo.module.dynamic.holder.EleAreaHolder;
import com.ixvovo.magicyo.module.dynamic.holder.FilterTypeGroupHolder;
import com.ixvovo.magicyo.module.dynamic.holder.FilterTypeHolder;
import com.ixvovo.magicyo.module.dynamic.holder.OnlyMeHolder;
import com.ixvovo.magicyo.module.dynamic.holder.PathHolder;
import com.ixvovo.magicyo.module.dynamic.holder.TipHolder;

public class DynamicAdapter extends LoadingEmptyAdapter {

    public DynamicAdapter(Context context, LoadState.LoadListener loadListener, Object object) {
        super(context, loadListener, object);
    }

    public DynamicAdapter(Context context, Object object) {
        super(context, object);
    }

    /**
     * eventType 5 gives type 2 (PathHolder), 4 gives 3 (EleAreaHolder), 3 gives 6
     * (DriveBehaviorHolder); every other eventType, 1 and 2 included, gives type 1 (TipHolder).
     */
    @Override
    public int getViewType(Object o) {
        int type;
        if (o instanceof Dynamic) {
            switch (((Dynamic) o).getEventType()) {
                case 5:
                    type = 2;
                    break;
                case 4:
                    type = 3;
                    break;
                case 3:
                    type = 6;
                    break;
                default:
                    type = 1;
                    break;
            }
        } else {
            type = super.getViewType(o);
        }
        return type;
    }

    @Override
    public int getEmptyViewType() {
        // Type 4 has no case in onCreateViewHolder, so the holder for the empty view comes from
        // the base adapter.
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // Each case must match a type returned by getViewType or by the base class. Unmatched
        // types are built by the base adapter.
        switch (i) {
            case 1:
                holder = new TipHolder(context, viewGroup, payload);
                break;
            case 2:
                holder = new PathHolder(context, viewGroup, payload);
                break;
            case 3:
                holder = new EleAreaHolder(context, viewGroup, payload);
                break;
            case 5:
                // OnlyMeHolder and FilterTypeGroupHolder, at case 8, are built without the
                // payload.
                holder = new OnlyMeHolder(context, viewGroup);
                break;
            case 6:
                holder = new DriveBehaviorHolder(context, viewGroup, payload);
                break;
            case 7:
                holder = new FilterTypeHolder(context, viewGroup, payload);
                break;
            case 8:
                holder = new FilterTypeGroupHolder(context, viewGroup);
                break;
            case 9:
                holder = new ButtonHolder(context, viewGroup, payload);
                break;
            default:
                holder = super.onCreateViewHolder(viewGroup, i);
                break;
        }
        return holder;
    }

    /**
     * Scans items in order and removes only the first Dynamic whose id matches. The break also
     * stops the loop from reading indices that shifted after removeItem. An id with no match
     * changes nothing.
     */
    public void removeById(long id) {
        int len = getItemCount();
        Object object;
        for (int i = 0; i < len; i++) {
            object = getItem(i);
            if (object instanceof Dynamic && ((Dynamic) object).getId() == id) {
                removeItem(i);
                break;
            }
        }
    }
}
