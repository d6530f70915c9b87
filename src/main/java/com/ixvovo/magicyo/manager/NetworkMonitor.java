package com.ixvovo.magicyo.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lib.util.NetUtil;
import com.ixvovo.magicyo.MApplication;

/**
 * Watches the connectivity broadcast and tells listeners when the network is lost or comes back.
 */
public class NetworkMonitor extends ListenerRegistry<NetworkMonitor.NetworkListener> {

    public interface NetworkListener {
        /**
         * @param invalid true when no network is connected
         */
        public void onNetworkStateChanged(boolean invalid);
    }

    private static NetworkMonitor instance = null;

    private boolean invalid;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean nowInvalid = !NetUtil.isNetworkAvailable(context);
            // Only a change is passed on; the sticky broadcast sent on registration is not one.
            if (nowInvalid != invalid) {
                invalid = nowInvalid;
                notifyNetworkState(invalid);
            }
        }
    };

    private NetworkMonitor() {
        Context context = MApplication.getInstance();
        invalid = !NetUtil.isNetworkAvailable(context);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    public void notifyNetworkState(boolean invalid) {
        synchronized (listeners) {
            for (NetworkListener listener : listeners) {
                listener.onNetworkStateChanged(invalid);
            }
        }
    }
}
