/*
 * A ScrollView that reports each scroll offset change to its registered listeners after the base
 * class has handled it.
 */
package com.jaltato.customview.scroll;

import android.widget.ScrollView;

import com.jaltato.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 可监听滚动的ScrollView
 */
public class ObservableScrollView extends ScrollView {

    private List<OnScrollListener> listeners = new ArrayList<>();

    private void notifyScrollChanged(int l, int t, int oldl, int oldt) {
        for(OnScrollListener listener:listeners){
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    protected ObservableScrollView() {
        super(null);
    }

    /**
     * 添加滚动监听器
     */
    public boolean addOnScrollListener(OnScrollListener listener){
        // ArrayList.add always returns true, so adding the same listener twice makes it called
        // twice per scroll.
        return listeners.add(listener);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt){
        // The base handling runs first. Logging only happens when the Logger is enabled.
        super.onScrollChanged(l, t, oldl, oldt);
        if (Logger.isEnabled()) {
            Logger.log("l=%d, t=%d, oldl=%d, oldt=%d", l, t, oldl, oldt);
        }
        // Listeners are called in the order they were added.
        notifyScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollListener{
        public void onScrolled(ScrollView sender, int l, int t, int oldl, int oldt);
    }
}
