package com.ixvovo.magicyo.module.home;

import com.google.gson.JsonArray;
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

/**
 * A fresh signed-in user of the test server whose car carries the sample device with twelve trips in
 * November 2026 (IMEI ...0172). The car is deleted afterwards, which frees the device for other tests.
 */
public final class HomeAccount {

    public static final String IMEI = "861234567890172";
    private static int count;
    private final String token;
    public final String vehicleCode;

    private HomeAccount(String token, String vehicleCode) {
        this.token = token;
        this.vehicleCode = vehicleCode;
    }

    public static HomeAccount withCar(String nick) {
        TestServer.start();
        String phone = String.format("1370%07d", (System.nanoTime() / 1000 + count++) % 10000000);
        JsonObject body = new JsonObject();
        body.addProperty("telCode", "+86");
        body.addProperty("phone", phone);
        body.addProperty("type", "2");
        call("pushVerification", body);
        TestServer.idleUntil(() -> TestServer.code(phone) != null);
        body.addProperty("userPwd", "secret1");
        body.addProperty("code", TestServer.code(phone));
        JsonObject data = call("userRegister", body).getAsJsonObject("data");
        User user = new User(data.get("userCode").getAsString(), data.get("token").getAsString(),
                data.get("tokenValidityTime").getAsLong());
        UserSession.getInstance().saveUser(user);

        JsonObject car = new JsonObject();
        car.addProperty("token", user.getToken());
        car.addProperty("vehicleNick", nick);
        JsonObject device = new JsonObject();
        device.addProperty("devType", 1);
        device.addProperty("deviceCode", IMEI);
        JsonArray devices = new JsonArray();
        devices.add(device);
        car.add("devicesList", devices);
        String code = call("userAddCar", car).getAsJsonObject("data").get("vehicleCode").getAsString();
        return new HomeAccount(user.getToken(), code);
    }

    public void deleteCar() {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("vehicleCode", vehicleCode);
        call("userDeleteCar", body);
    }

    private static JsonObject call(String method, JsonObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(TestServer.start() + method).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
                if (answer.get("code").getAsInt() != 0) {
                    throw new IllegalStateException(method + ": " + answer);
                }
                return answer;
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
