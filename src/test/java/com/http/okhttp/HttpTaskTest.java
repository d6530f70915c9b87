/*
 * Checks that an API call to a server with nothing listening fails as a network error. The test
 * frees a local port, points both region server properties at it and runs an alarm call. It then
 * expects the listener to receive code Integer.MAX_VALUE and a toast showing net_error.
 */
package com.http.okhttp;

import android.app.Application;
import android.widget.TextView;

import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HttpTaskTest {

    /**
     * Success adds the data and failure adds the code, so the single entry shows which path ran.
     */
    private final List<Object> results = new ArrayList<>();
    private final HttpTask.TaskListener listener = new HttpTask.TaskListener() {
        @Override
        public void onStart(HttpTask task) {
        }

        @Override
        public void onSuccess(HttpTask task, Object result) {
            results.add(result);
        }

        @Override
        public void onFailure(HttpTask task, int code, String message) {
            results.add(code);
        }
    };

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int port;
        // Port 0 lets the system pick a free port; closing the socket leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Both region addresses point at the dead port, so the call fails whichever property is
        // read.
        System.setProperty("magicyo.server.world", "http://127.0.0.1:" + port + "/");
        System.setProperty("magicyo.server.china", "http://127.0.0.1:" + port + "/");
        MApplication.getInstance().setChinaRegion(false);
        try {
            ApiRegistry.getInstance().getAlarmApi().handleAlarm("+86", "13500000000", "secret1", null, null, listener);
            TestServer.idleUntil(() -> results.size() == 1);
        } finally {
            // Inside finally, so these calls also run when the wait throws.
            TestServer.start();
            MApplication.getInstance().setChinaRegion(false);
        }
        // The failure code expected when no answer arrives.
        assertEquals(Integer.MAX_VALUE, results.get(0));
        assertEquals(app.getString(R.string.net_error),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }
}
