/*
 * Adapter on top of BaseRecyclerAdapter that maps each item to a view type. A LoadItem gets
 * getLoadViewType, an Event gets its code and an EmptyItem gets getEmptyViewType. It creates
 * LoadHolder or EmptyHolder for those types and calls bind on any BaseHolder. Load and empty rows
 * are kept as footers; setLoadProgress and setEmpty add them or update them in place. Subclasses
 * override the two type getters and extend onCreateViewHolder for their own types.
 */
package com.jaltato.core.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.jaltato.core.holder.EmptyHolder;
import com.jaltato.core.holder.LoadHolder;
import com.jaltato.core.load.LoadState;
import com.jaltato.core.message.EmptyItem;
import com.jaltato.core.message.Event;
import com.jaltato.log.Logger;
import com.jaltato.recyclerview.base.BaseRecyclerAdapter;

/**
 * 在基本的RecyclerView.Adapter的基础上实现加载更多和空视图的功能。
 * 也可以依靠此类实现其他状态的视图。
 */
public abstract class LoadingEmptyAdapter extends BaseRecyclerAdapter {
    protected Context context;
    private LoadState.LoadListener loadListener;
    private EmptyHolder.EmptyClickListener emptyListener;
    protected Object payload;

    /**
     * loadListener stays null in this and the plain constructor, and LoadHolder then ignores
     * clicks.
     */
    public LoadingEmptyAdapter(Context context, Object payload) {
        this.context = context;
        this.payload = payload;
    }

    public LoadingEmptyAdapter(Context context) {
        this.context = context;
    }

    public LoadingEmptyAdapter(Context context, LoadState.LoadListener loadListener) {
        this(context);
        this.loadListener = loadListener;
    }

    public LoadingEmptyAdapter(Context context, LoadState.LoadListener loadListener, Object payload) {
        this(context, loadListener);
        this.payload = payload;
    }

    private LoadHolder createLoadHolder(ViewGroup parent) {
        return new LoadHolder(context, parent, loadListener);
    }

    private EmptyHolder createEmptyHolder(ViewGroup parent) {
        return new EmptyHolder(context, parent, emptyListener);
    }


    @Override
    public int getItemViewType(int pos) {
        int type = getViewType((Object) getItem(pos));
        // -1 means getViewType matched nothing, so the superclass decides the type.
        if (type == -1) {
            return super.getItemViewType(pos);
        } else {
            return type;
        }
    }

    @Override
    public int getViewType(Object o) {
        int type = -1;
        if (o instanceof LoadState.LoadItem) {
            // The check only logs, and only when logging is on; -1 is still returned, so the
            // position falls back to the superclass type.
            if (Logger.isEnabled() && getLoadViewType() == -1) {
                Logger.e("使用加载更多功能，必须再Adapter里面重写getLoadViewType方法，返回对应的viewType");
            }
            type = getLoadViewType();
        } else if (o instanceof Event) {
            // An Event's code is used directly as its view type, so it must differ from the load
            // and empty types or onCreateViewHolder would build the wrong holder.
            type = ((Event) o).getCode();
        } else if (o instanceof EmptyItem) {
            if (Logger.isEnabled() && getEmptyViewType() == -1) {
                Logger.e("使用空视图功能，必须再Adapter里面重写getEmptyViewType方法，返回对应的viewType");
            }
            type = getEmptyViewType();
        } else {
            // Any other class logs an error and keeps -1.
            Logger.e("Class %s has no itemType", o.getClass().getName());
        }
        return type;
    }

    /**
     * 可以针对不同的视图类型来创建holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The load type is tested first. Any other type yields null, so subclass overrides create
        // their own holders and delegate the rest here.
        if (viewType == getLoadViewType()) {
            return createLoadHolder(parent);
        } else if (viewType == getEmptyViewType()) {
            return createEmptyHolder(parent);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not BaseHolder are left unbound here.
        if (holder instanceof BaseHolder) {
            ((BaseHolder) holder).bind(position, getItem(position));
        }
    }

    /**
     * 设置空视图。
     */
    public void setEmpty(EmptyItem empty) {
        // Example: footers [load] have no empty row, so the empty item goes to addFooter at index
        // 0, the load footer's index. Footers [empty] are replaced in place by updateFooter.
        if (getFooterCount() > 0) {
            //如果有空视图
            int emptyIndex = findEmptyPosition();
            if (emptyIndex != -1) {
                updateFooter(emptyIndex, empty);
            } else {
                //无空视图
                int loadIndex = findLoadPosition();
                //没有加载更多没有空视图
                if (loadIndex == -1) {
                    addFooter(empty);
                } else {
                    //已有加载更多
                    addFooter(loadIndex, empty);
                }
            }
        } else {
            addFooter(empty);
        }
    }


    /**
     * 如果有加载更多，则返回位置。没有的话返回-1。
     */
    protected int findLoadPosition() {
        // Scans footers in order and returns the first one whose type equals getLoadViewType.
        int i = 0, count = getFooterCount();
        for (; i < count; i++) {
            int type = getViewType((Object) getFooter(i));
            if (type == getLoadViewType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 如果有空视图，则返回位置。没有的话返回-1。
     */
    protected int findEmptyPosition() {
        int i = 0, count = getFooterCount();
        for (; i < count; i++) {
            int type = getViewType((Object) getFooter(i));
            if (type == getEmptyViewType()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 调用此方法，移除LoadItem。
     */
    public void removeLoad() {
        int index = findLoadPosition();
        if (index != -1) {
            removeFooter(index);
        }
    }

    /**
     * 调用此方法，移除EmptyItem。
     */
    public void removeEmpty() {
        int index = findEmptyPosition();
        if (index != -1) {
            removeFooter(index);
        }
    }

    /**
     * 根据视图类型，返回位置。找不到返回-1
     */
    public int findPositionByType(int viewType) {
        // Unlike the two footer scans, this walks getChildCount and getChild, so the index is in
        // that range.
        int i = 0, count = getChildCount();
        for (; i < count; i++) {
            int type = getViewType((Object) getChild(i));
            if (type == viewType) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 返回类型加载更多类型。
     */
    public int getLoadViewType() {
        return -1;
    }

    /**
     * 返回空视图类型。
     */
    public int getEmptyViewType() {
        return -1;
    }

    /**
     * 调用此方法，设置LoadItem。
     */
    public void setLoadProgress(int progress) {
        // With an existing load footer, its status is changed in place on the same object; with no
        // footers, or none of the load type, a new LoadItem(progress) is appended.
        if (getFooterCount() > 0) {
            int index = findLoadPosition();
            if (index != -1) {
                LoadState.LoadItem load = (LoadState.LoadItem) getFooter(index);
                load.setStatus(progress);
            } else {
                addFooter(new LoadState.LoadItem(progress));
            }
        } else {
            addFooter(new LoadState.LoadItem(progress));
        }
    }
}
