package com.ixvovo.magicyo.module.car.activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.User;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A fresh user of the test server with cars, set up by plain calls and stored as the app's logged-in
 * user; the screens under test then run on the app's own code.
 */
final class CarAccount {

    private static final String[] IMEIS = {"861234567890156", "861234567890131", "861234567890149", "861234567890123"};
    private static int count;
    private final String token;

    private CarAccount(String token) {
        this.token = token;
    }

    static CarAccount login() {
        TestServer.start();
        String phone = String.format("1390%07d", (System.nanoTime() / 1000 + count++) % 10000000);
        send(null, "pushVerification", "telCode", "+86", "phone", phone, "type", "2");
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        JsonObject data = send(null, "userRegister", "telCode", "+86", "phone", phone, "userPwd", "secret1",
                "code", TestServer.code(phone)).getAsJsonObject();
        User user = new User(data.get("userCode").getAsString(), data.get("token").getAsString(),
                data.get("tokenValidityTime").getAsLong());
        UserSession.getInstance().saveUser(user);
        return new CarAccount(user.getToken());
    }

    String addCar(String nick) {
        return call("userAddCar", "vehicleNick", nick, "vehicleClass", "1").getAsJsonObject().get("vehicleCode").getAsString();
    }

    /** Binds the first free device of the server's list to the car, returns its IMEI. */
    String bindDevice(String vehicleCode) {
        for (String imei : IMEIS) {
            JsonObject device = new JsonObject();
            device.addProperty("devType", 1);
            device.addProperty("deviceCode", imei);
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            body.addProperty("vehicleCode", vehicleCode);
            body.add("devicesList", new com.google.gson.JsonArray());
            body.getAsJsonArray("devicesList").add(device);
            if (post("userBindDevice", body).get("code").getAsInt() == 0) {
                return imei;
            }
        }
        throw new IllegalStateException("no free device");
    }

    JsonObject info(String vehicleCode) {
        return call("getVehicleInfo", "vehicleCode", vehicleCode).getAsJsonObject();
    }

    String currentCar() {
        return call("getUserInfo").getAsJsonObject().getAsJsonObject("currentVehicle").get("vehicleCode").getAsString();
    }

    JsonElement call(String method, String... keyValues) {
        return send(token, method, keyValues);
    }

    private static JsonElement send(String token, String method, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        if (token != null) {
            params.put("token", token);
        }
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        JsonObject answer = post(method, new Gson().toJsonTree(params).getAsJsonObject());
        if (answer.get("code").getAsInt() != 0) {
            throw new IllegalStateException(method + ": " + answer);
        }
        return answer.get("data");
    }

    private static JsonObject post(String method, JsonObject body) {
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
}
