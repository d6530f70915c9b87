package com.ixvovo.magicyo.module.home;

import com.ixvovo.magicyo.TestAccount;

/**
 * A fresh signed-in user (TestAccount) whose car carries the sample device with twelve trips in
 * November 2026 (IMEI ...0172).
 */
public final class HomeAccount {

    public static final String IMEI = TestAccount.TRIPS_IMEI;
    private final TestAccount account;
    public final String vehicleCode;

    private HomeAccount(TestAccount account, String nick) {
        this.account = account;
        this.vehicleCode = account.addCar(nick, IMEI);
    }

    public static HomeAccount withCar(String nick) {
        return new HomeAccount(TestAccount.signIn(), nick);
    }

    /** Frees the device for other tests. */
    public void deleteCar() {
        account.call("userDeleteCar", "vehicleCode", vehicleCode);
    }
}
