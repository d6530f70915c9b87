/*
 * Process-wide singleton that passes a saved nickname to every registered NickListener; the
 * nickname is not stored here, and saveNick notifies only through onNickChanged.
 */
package com.ixvovo.magicyo.manager;

/**
 * Tells listeners about nickname changes.
 */
public class NickStore extends ListenerRegistry<NickStore.NickListener> {

    public interface NickListener {
        public void onNickInput(String nick);

        public void onNickCleared(String nick);

        public void onNickChanged(String nick);
    }

    private static NickStore instance = null;

    private NickStore() {
    }

    /**
     * Created on first use; the second null check inside the lock keeps two racing threads from
     * each building one.
     */
    public static NickStore getInstance() {
        if (instance == null) {
            synchronized (NickStore.class) {
                if (instance == null) {
                    instance = new NickStore();
                }
            }
        }
        return instance;
    }

    /**
     * 保存昵称
     */
    public void saveNick(String nick) {
        synchronized (listeners) {
            for (NickListener listener : listeners) {
                listener.onNickChanged(nick);
            }
        }
    }
}
