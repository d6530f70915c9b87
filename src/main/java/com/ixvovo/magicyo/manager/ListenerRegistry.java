/*
 * Ordered listener list whose additions and removals lock on the list itself, the same lock
 * subclasses hold while notifying.
 */
package com.ixvovo.magicyo.manager;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry<LISTENER> {

    protected List<LISTENER> listeners = new ArrayList<LISTENER>();

    /**
     * 添加监听
     *
     * @param listener
     */
    public void addListener(LISTENER listener) {
        synchronized (listeners) {
            // There is no duplicate check: a listener added twice is notified twice, and each
            // remove drops one copy.
            listeners.add(listener);
        }
    }

    /**
     * 移除监听
     *
     * @param listener
     */
    public void removeListener(LISTENER listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
