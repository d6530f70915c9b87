package com.ixvovo.magicyo;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server of stubs/server once for the test JVM on a free loopback port, and points the
 * app's base addresses and its upload host at it. Keeps the verification codes the server prints,
 * as an SMS carries them.
 */
public final class TestServer {

    private static final Pattern SMS = Pattern.compile("\\[SMS\\] to (\\S+) (\\S+): your verification code is (\\d+)");
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static String url;

    private TestServer() {
    }

    public static synchronized String start() {
        if (url == null) {
            try {
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", String.valueOf(port))
                        .directory(new File(System.getProperty("user.dir"))).redirectErrorStream(true).start();
                Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
                Thread reader = new Thread(() -> {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        String line;
                        while ((line = in.readLine()) != null) {
                            Matcher matcher = SMS.matcher(line);
                            if (matcher.find()) {
                                codes.put(matcher.group(2), matcher.group(3));
                            }
                        }
                    } catch (Exception ignored) {
                    }
                });
                reader.setDaemon(true);
                reader.start();
                long end = System.currentTimeMillis() + 15000;
                while (true) {
                    try (Socket ignored = new Socket("127.0.0.1", port)) {
                        break;
                    } catch (Exception e) {
                        if (System.currentTimeMillis() > end) {
                            throw new IllegalStateException("server did not start");
                        }
                        Thread.sleep(100);
                    }
                }
                url = "http://127.0.0.1:" + port + "/";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("magicyo.server.world", url);
        System.setProperty("magicyo.server.china", url);
        System.setProperty("magicyo.qiniu.upHost", url.substring(0, url.length() - 1));
        // The server stand-in also answers the web geocoder, so no call leaves this machine.
        System.setProperty("magicyo.geocoder.host", url.substring(0, url.length() - 1));
        return url;
    }

    /** The last verification code the server sent to this phone (without the country code). */
    public static String code(String phone) {
        return codes.get(phone);
    }

    /** Runs the main looper until the condition holds (calls answer on other threads), 10 s at most. */
    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 10000);
    }

    /** Like idleUntil(condition), for waits of another length. */
    public static void idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
