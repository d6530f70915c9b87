package com.jaltato.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed key/value store on SharedPreferences. The type is the simple class name of the value:
 * "String", "Integer" or "Boolean".
 */
public class PreferenceStorage {

    /**
     * Read on each call, from the context last given to PreferenceRegistry.init.
     */
    private SharedPreferences prefs() {
        return PreferenceRegistry.appContext.getSharedPreferences("jaltato_preference", Context.MODE_PRIVATE);
    }

    public void put(String key, String type, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * An absent key gives 0, false or null.
     */
    public Object get(String key, String type) {
        if ("Integer".equals(type)) {
            return prefs().getInt(key, 0);
        } else if ("Boolean".equals(type)) {
            return prefs().getBoolean(key, false);
        }
        return prefs().getString(key, null);
    }
}
