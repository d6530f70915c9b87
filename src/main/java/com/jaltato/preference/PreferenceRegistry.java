/*
 * Gives process-wide access to preferences. init stores the application context, and
 * PreferenceStorage reads it on every call, so init must run before the storage is used. The
 * single storage is created with the class, while each settings store is created on its first
 * request and then reused.
 */
package com.jaltato.preference;

import android.content.Context;

import com.ixvovo.magicyo.module.common.settings.CountrySettingsStore;
import com.ixvovo.magicyo.module.home.VehicleCodeStorage;
import com.ixvovo.magicyo.module.login.LoginPreferenceStore;

/**
 * Holds the shared storage and the store of each settings class. init runs at application start.
 */
public class PreferenceRegistry {

    /**
     * Package-private so PreferenceStorage in this package can read it; it stays null until init
     * runs.
     */
    static Context appContext;
    private static final PreferenceStorage storage = new PreferenceStorage();
    private static CountrySettingsStore countrySettingsStore;
    private static LoginPreferenceStore loginPreferenceStore;
    private static VehicleCodeStorage vehicleCodeStorage;

    public static void init(Context context) {
        // The application context outlives any activity, so keeping it in a static field holds no
        // screen alive.
        appContext = context.getApplicationContext();
    }

    public static PreferenceStorage getStorage() {
        return storage;
    }

    /**
     * The lock on the class makes two threads' first calls share one instance rather than each
     * creating its own.
     */
    public static synchronized CountrySettingsStore getCountrySettingsStore() {
        if (countrySettingsStore == null) {
            countrySettingsStore = new CountrySettingsStore();
        }
        return countrySettingsStore;
    }

    public static synchronized LoginPreferenceStore getLoginPreferenceStore() {
        if (loginPreferenceStore == null) {
            loginPreferenceStore = new LoginPreferenceStore();
        }
        return loginPreferenceStore;
    }

    public static synchronized VehicleCodeStorage getVehicleCodeStorage() {
        if (vehicleCodeStorage == null) {
            vehicleCodeStorage = new VehicleCodeStorage();
        }
        return vehicleCodeStorage;
    }
}
