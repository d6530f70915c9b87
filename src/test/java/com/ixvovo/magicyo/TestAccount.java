package com.ixvovo.magicyo;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.remote.impl.UserApiImpl;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivityNavigator;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh user of the server of stubs/ (nickname "Ann", password PASSWORD), registered by plain HTTP
 * calls and saved as the app's logged-in user; the screens under test then run on the app's own code.
 * Signing in deletes the cars of the users signed in before, which frees the sample devices. Also the
 * steps the screens' tests share.
 */
public final class TestAccount {

    public static final String PASSWORD = "secret12";
    /** The sample devices of stubs/server/devices.json. */
    private static final String[] IMEIS = {"861234567890123", "861234567890131", "861234567890149",
            "861234567890156", "861234567890172"};
    /** The sample device with twelve trips in November 2026. */
    public static final String TRIPS_IMEI = "861234567890172";
    private static final List<String> tokens = new ArrayList<>();
    private static final List<ActivityController<?>> opened = new ArrayList<>();
    private static int count;
    public final String token;

    private TestAccount(String token) {
        this.token = token;
    }

    public static TestAccount signIn() {
        TestServer.start();
        for (String old : tokens) {
            JsonObject cars = answer("getVehicleList", body(old));
            for (JsonElement car : cars.get("code").getAsInt() == 0 ? cars.getAsJsonArray("data") : new JsonArray()) {
                answer("userDeleteCar", body(old, "vehicleCode", car.getAsJsonObject().get("vehicleCode").getAsString()));
            }
        }
        tokens.clear();
        TestAccount none = new TestAccount(null);
        String phone = String.format("1366%07d", count++);
        none.call("pushVerification", "telCode", "+86", "phone", phone, "type", "2");
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        JsonObject data = none.call("userRegister", "telCode", "+86", "phone", phone, "userNick", "Ann",
                "userPwd", UserApiImpl.encryptPassword(PASSWORD), "code", TestServer.code(phone)).getAsJsonObject();
        User user = new User(data.get("userCode").getAsString(), data.get("token").getAsString(),
                data.get("tokenValidityTime").getAsLong());
        UserSession.getInstance().saveUser(user);
        tokens.add(user.getToken());
        return new TestAccount(user.getToken());
    }

    /** Adds a car with the given devices bound; returns its code. */
    public String addCar(String nick, String... imeis) {
        JsonObject body = body(token, "vehicleNick", nick);
        body.add("devicesList", devices(imeis));
        return post("userAddCar", body).getAsJsonObject().get("vehicleCode").getAsString();
    }

    /** Binds the first free sample device to the car; returns its IMEI. */
    public String bindDevice(String vehicleCode) {
        for (String imei : IMEIS) {
            JsonObject body = body(token, "vehicleCode", vehicleCode);
            body.add("devicesList", devices(imei));
            if (answer("userBindDevice", body).get("code").getAsInt() == 0) {
                return imei;
            }
        }
        throw new IllegalStateException("no free device");
    }

    public JsonObject info(String vehicleCode) {
        return call("getVehicleInfo", "vehicleCode", vehicleCode).getAsJsonObject();
    }

    /** A call with parameters given as names and values; returns the answer's data. */
    public JsonElement call(String method, String... keyValues) {
        return post(method, body(token, keyValues));
    }

    /** Posts a JSON body; returns the answer's data, which must be a success. */
    public JsonElement post(String method, JsonObject body) {
        JsonObject answer = answer(method, body);
        if (answer.get("code").getAsInt() != 0) {
            throw new IllegalStateException(method + ": " + answer);
        }
        return answer.get("data");
    }

    private static JsonObject body(String token, String... keyValues) {
        JsonObject body = new JsonObject();
        if (token != null) {
            body.addProperty("token", token);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            body.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return body;
    }

    private static JsonArray devices(String... imeis) {
        JsonArray devices = new JsonArray();
        for (String imei : imeis) {
            JsonObject device = new JsonObject();
            device.addProperty("devType", 1);
            device.addProperty("deviceCode", imei);
            devices.add(device);
        }
        return devices;
    }

    private static JsonObject answer(String method, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.start() + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Call {
        void run(HttpTask.TaskListener listener);
    }

    /** Runs one of the app's own API calls and waits for its result; a failure fails the test. */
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

    /** Builds and shows an activity; closeAll() destroys it, so that it leaves the app's listeners. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** A fresh user whose car has the sample trips, with the detail of trip 12 shown and loaded. */
    public static StrokeDetailActivity tripDetail(String nick) {
        signIn().addCar(nick, TRIPS_IMEI);
        StrokeDetailActivity activity = start(StrokeDetailActivity.class, () -> new StrokeDetailActivityNavigator()
                .from(RuntimeEnvironment.getApplication()).withTravelCode("T" + TRIPS_IMEI + "-12").start());
        TestServer.idleUntil(() -> activity.getBinding().getStrokeDetail() != null);
        return activity;
    }

    /** Shows the activity that start (a builder's start()) asks the application for. */
    public static <T extends Activity> T start(Class<T> type, Runnable start) {
        start.run();
        return open(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).get();
    }

    /** Shows the activity the given one started next. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(type, started(from, type)).get();
    }

    /** The next activity this one started, waiting for server answers to arrive. */
    public static Intent started(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    /** Destroys the screens a test opened: none stays registered with the app's event hubs. */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** The row at a position, laid out on a phone-sized screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickTitleRight(Activity activity) {
        activity.findViewById(com.jaltato.customview.titlebar.R.id.layout_right).performClick();
    }

    public static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        return view instanceof TextView ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
