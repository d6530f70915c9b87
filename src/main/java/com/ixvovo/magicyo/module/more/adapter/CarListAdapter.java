/*
 * Gives Car items view type 7, which the parent builds as NotificationCarHolder rows; all other
 * items keep the parent's types.
 */
package com.ixvovo.magicyo.module.more.adapter;

import android.content.Context;

import com.ixvovo.magicyo.model.Car;

public class CarListAdapter extends DeviceListAdapter {

    public CarListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(Object data) {
        if (data instanceof Car) {
            return 7;
        }
        return super.getViewType(data);
    }
}
