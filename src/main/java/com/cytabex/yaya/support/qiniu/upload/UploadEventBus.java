/*
 * Fans upload events out to registered listeners: the single shared bus keeps them in a list, and
 * dispatch calls each in registration order on the calling thread.
 */
package com.cytabex.yaya.support.qiniu.upload;

import java.util.ArrayList;
import java.util.List;

public class UploadEventBus {

    public static interface Listener {
        public void onEvent(UploadTaskManager.UploadEvent event);
    }

    private static UploadEventBus instance;

    private List<Listener> listeners = new ArrayList<Listener>();

    private UploadEventBus() {
    }

    public static UploadEventBus getInstance() {
        if (instance == null) {
            synchronized (UploadEventBus.class) {
                if (instance == null) {
                    instance = new UploadEventBus();
                }
            }
        }
        return instance;
    }

    /**
     * A listener added twice is called twice per event.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }
    
    /**
     * Listeners must not add or remove listeners inside onEvent, or the for-each throws
     * ConcurrentModificationException.
     */
    public void dispatch(UploadTaskManager.UploadEvent event) {
        for (Listener listener : listeners) {
            listener.onEvent(event);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
