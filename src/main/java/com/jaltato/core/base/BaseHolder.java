/*
 * RecyclerView holder base that keeps the context, a typed binding and an optional payload for
 * subclasses that implement bind. The constructors chain: layout id, then inflate, then the
 * binding constructor, then the view constructor, which is the one that stores the context.
 */
package com.jaltato.core.base;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected Context context;
    protected B binding;
    protected Object payload;

    public BaseHolder(Context context, int layoutId, ViewGroup parent) {
        // Inflated against the parent for layout params but not attached, as RecyclerView attaches
        // item views itself.
        this(context, DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    public BaseHolder(Context context, int layoutId, ViewGroup parent, Object payload) {
        this(context, layoutId, parent);
        this.payload = payload;
    }

    public BaseHolder(Context context, ViewDataBinding binding) {
        this(context, binding.getRoot());
        // Unchecked cast; if the binding's class does not match B, the error only appears where a
        // subclass uses the typed field.
        this.binding = (B) binding;
    }

    public abstract void bind(int index, T item);

    /**
     * Used on its own, this constructor leaves binding null.
     */
    public BaseHolder(Context context, View view) {
        super(view);
        this.context = context;
    }

    /**
     * 如果有Activity，则结束它并返回true
     */
    protected boolean finishActivity(){
        // Returns false for a non-Activity context such as an application context, so callers can
        // fall back.
        if(context != null && context instanceof Activity){
            ((Activity)context).finish();
            return true;
        }
        return false;
    }

}
