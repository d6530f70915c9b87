/*
 * Singleton wrapper over a private SharedPreferences file that stores and reads string values by
 * key; MApplication.getInstance() must already be available when it is first requested.
 */
package com.ixvovo.magicyo.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvovo.magicyo.MApplication;

public class CarPreferences {

    private final String prefsName = "carmanager";
    private com.google.gson.Gson gson = new com.google.gson.Gson();
    private SharedPreferences prefs;

    private CarPreferences() {
        prefs = MApplication.getInstance().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static CarPreferences getInstance() {
        if (instance == null) {
            synchronized (CarPreferences.class) {
                if (instance == null) {
                    instance = new CarPreferences();
                }
            }
        }
        return instance;
    }

    private static CarPreferences instance = null;

    public void putString2(String key, String value) {
        // Null is stored as an empty string, so a key written here reads back as "" rather than
        // falling through to getString's default.
        if (value == null) {
            value = "";
        }
        prefs.edit().putString(key, value).commit();
    }


    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

}
