/*
 * Single app-wide broadcaster that sends refresh, text, progress and message events to registered
 * listeners, using the list and lock inherited from ListenerRegistry. Each notify method walks the
 * list under that lock and calls only the listeners whose interface declares that event, so one
 * listener can receive several kinds. Callbacks run synchronously on the thread that calls notify.
 */
package com.ixvovo.magicyo.manager;

public class AppEventBroadcaster extends ListenerRegistry<AppEventBroadcaster.RefreshListener> {

    public interface RefreshListener {
        public void onRefresh();
    }

    /**
     * Because ProgressListener and MessageListener both extend this interface, notifyText also
     * reaches every progress and message listener.
     */
    public interface TextListener extends RefreshListener {
        public void onText(String text);
    }

    public interface ProgressListener extends TextListener {
        public void onProgress(String text, int progress);
    }

    public interface MessageListener extends TextListener {
        public void onMessage(String message);
    }

    private AppEventBroadcaster() {
    }

    private static AppEventBroadcaster instance = null;

    public static AppEventBroadcaster getInstance() {
        if (instance == null) {
            synchronized (AppEventBroadcaster.class) {
                if (instance == null) {
                    instance = new AppEventBroadcaster();
                }
            }
        }
        return instance;
    }

    /**
     * 通知文本
     *
     * @param message
     */
    public void notifyText(String message) {
        // Callbacks run while the list lock is held, so a listener must not add or remove
        // listeners from inside a callback: the for-each iterator over the ArrayList would then
        // throw ConcurrentModificationException.
        synchronized (listeners) {
            for (RefreshListener listener : listeners) {
                if (listener instanceof TextListener) {
                    ((TextListener) listener).onText(message);
                }
            }
        }
    }

    /**
     * 通知消息
     *
     * @param message
     */
    public void notifyMessage(String message) {
        synchronized (listeners) {
            for (RefreshListener listener : listeners) {
                if (listener instanceof MessageListener) {
                    ((MessageListener) listener).onMessage(message);
                }
            }
        }
    }

    /**
     * 通知进度
     *
     * @param message
     * @param percentage
     */
    public void notifyProgress(String message, int percentage) {
        synchronized (listeners) {
            for (RefreshListener listener : listeners) {
                if (listener instanceof ProgressListener) {
                    ((ProgressListener) listener).onProgress(message, percentage);
                }
            }
        }
    }

    /**
     * 通知刷新
     */
    public void notifyRefresh() {
        synchronized (listeners) {
            for (RefreshListener listener : listeners) {
                // Every registered listener is a RefreshListener, so no type check is needed here.
                listener.onRefresh();
            }
        }
    }
}
