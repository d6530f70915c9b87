package com.jaltato.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pull to refresh around one child, plus load more: when the RecyclerView inside scrolls to its
 * end, the Listener's onLoadMore is called once, until stopLoadMore. After stopLoadMore(true) (no
 * more pages) it stays quiet until the next refresh.
 */
public class RefreshLoadMoreLayout extends SwipeRefreshLayout {

    public interface Listener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * What the layout may do and whom it tells; both are enabled unless switched off.
     */
    public static class Builder {
        private final Listener listener;
        private boolean canRefresh = true;
        private boolean canLoadMore = true;

        public Builder(Listener listener) {
            this.listener = listener;
        }

        public Builder canRefresh(boolean canRefresh) {
            this.canRefresh = canRefresh;
            return this;
        }

        public Builder canLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
            return this;
        }
    }

    private Listener listener;
    private boolean canLoadMore;
    private boolean loadingMore;
    private boolean noMore;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (dy > 0 && !view.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public RefreshLoadMoreLayout(Context context) {
        super(context);
    }

    public RefreshLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Builder builder) {
        listener = builder.listener;
        setCanRefresh(builder.canRefresh);
        setCanLoadMore(builder.canLoadMore);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = findRecyclerView(this);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void refresh() {
        noMore = false;
        loadingMore = false;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void loadMore() {
        if (canLoadMore && !loadingMore && !noMore && !isRefreshing() && listener != null) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    public void setCanRefresh(boolean canRefresh) {
        setEnabled(canRefresh);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Shows the refresh spinner and asks the listener to refresh.
     */
    public void startAutoRefresh() {
        setRefreshing(true);
        refresh();
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    /**
     * Ends a load more; noMore true means the last page has come.
     */
    public void stopLoadMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
    }
}
