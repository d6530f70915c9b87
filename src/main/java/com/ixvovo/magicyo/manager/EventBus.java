package com.ixvovo.magicyo.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide event channel. post(flag, param, data) reaches every registered listener on the posting
 * thread; what param and data hold depends on the flag.
 */
public class EventBus extends ListenerRegistry<EventBus.EventListener> {

    public interface EventListener {
        public void onEvent(String flag, Object param, Object data);
    }

    private static EventBus instance = null;

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件
     */
    public void post(String flag, Object param, Object data) {
        // Listeners are called on a copy, so one may add or remove listeners while handling.
        List<EventListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<EventListener>(listeners);
        }
        for (EventListener listener : copy) {
            listener.onEvent(flag, param, data);
        }
    }
}
