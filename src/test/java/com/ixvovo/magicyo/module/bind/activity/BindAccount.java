package com.ixvovo.magicyo.module.bind.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.model.Car;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh logged-in user of the test server with one car, made through the app's own API calls;
 * deleting the car afterwards frees its device for the other tests of this JVM.
 */
public final class BindAccount {

    private static int seq;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private BindAccount() {
    }

    /** Registers a new user (logged in afterwards) with one car, bound to imei unless null. */
    public static String signInWithCar(String nick, String imei) {
        TestServer.start();
        String phone = "1392" + String.format("%07d", (System.nanoTime() / 1000 + seq++) % 10000000);
        call(l -> ApiRegistry.getInstance().getAlarmApi().queryAlarms("+86", phone, 2, l));
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        call(l -> ApiRegistry.getInstance().getAlarmApi().addAlarm(TestServer.code(phone), 45, "+86", phone,
                "secret12", null, null, 0, null, l));
        Car.Response car = (Car.Response) call(l -> ApiRegistry.getInstance().getDeviceApi()
                .queryDeviceByPage(nick, 1, imei, 1, l));
        return car.getData().getVehicleCode();
    }

    public static void deleteCar(String vehicleCode) {
        call(l -> ApiRegistry.getInstance().getFenceApi().removeFenceByCode(vehicleCode, l));
    }

    public static Car.ResponseList cars() {
        return (Car.ResponseList) call(l -> ApiRegistry.getInstance().getDeviceApi().removeDevices(l));
    }

    public interface Call {
        void run(HttpTask.TaskListener listener);
    }

    public static Object call(Call call) {
        Object[] result = new Object[1];
        boolean[] done = new boolean[1];
        call.run(new TaskListenerAdapter() {
            @Override
            public void handleSuccess(HttpTask task, Object data) {
                result[0] = data;
                done[0] = true;
            }

            @Override
            public void handleFailure(HttpTask task, int code, String message) {
                throw new AssertionError(task.getMethodName() + ": " + code + " " + message);
            }
        });
        TestServer.idleUntil(() -> done[0]);
        return result[0];
    }

    /** Builds and shows the activity that a builder's start() asked for. */
    public static <T extends Activity> T open(Class<T> type, Runnable start) {
        return openController(type, start).get();
    }

    public static <T extends Activity> ActivityController<T> openController(Class<T> type, Runnable start) {
        start.run();
        return build(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Builds and shows an activity; closeAll() destroys it, so that it leaves the app's listeners. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** The next activity this one started, waiting for server answers to arrive. */
    public static Intent next(Activity activity, Class<?> expected) {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Like TestServer.idleUntil, for waits longer than its 10 s. */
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
