/*
 * Base class for dynamic-list row holders. It remembers the bound item and wires one view, chosen
 * by the subclass, to report that item to the holder's payload when the payload implements
 * ItemClickListener. Subclasses must call super.bind so the item and the click wiring are
 * refreshed on every bind.
 */
package com.ixvovo.magicyo.module.dynamic.holder;

import android.databinding.ViewDataBinding;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.core.base.BaseHolder;

/**
 * 动态列表item的基类
 */
public abstract class BaseDynamicHolder<T, B extends ViewDataBinding> extends BaseHolder<T, B> {
    /**
     * 用于响应项点击的接口
     */
    public interface ItemClickListener {
        void onItemClick(Object object);
    }

    protected T item;

    public BaseDynamicHolder(Context context, int layoutId, ViewGroup parent) {
        super(context, layoutId, parent);
    }

    @Override
    public void bind(int position, T t) {
        // The item is kept in a field because the shared listener reads it at click time, so a
        // reused holder reports its latest item.
        item = t;
        getClickView().setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (payload != null && payload instanceof ItemClickListener) {
                ((ItemClickListener) payload).onItemClick(item);
            }
        }
    };

    /**
     * 子类必须提供会响应点击的view
     */
    protected abstract View getClickView();
}
