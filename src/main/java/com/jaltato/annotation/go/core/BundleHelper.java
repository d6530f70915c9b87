/*
 * Picks the typed Bundle put or get call from a type name string, so callers that only know a
 * value's type name can store and read extras. put and get share the same switch keys, so a value
 * stored under one type name must be read back under the same name. Any name not listed goes down
 * the Serializable path. One shared instance is reached through getInstance.
 */
package com.jaltato.annotation.go.core;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Puts and reads builder extras by Java type name ("java.lang.String", "java.lang.Integer" ...).
 * Absent numbers read as 0 and absent booleans as false.
 */
public class BundleHelper {

    private static final BundleHelper instance = new BundleHelper();

    public static BundleHelper getInstance() {
        return instance;
    }

    /**
     * The value is cast to the class the type name announces, so a value of another class throws
     * ClassCastException. A null value for the Integer, Long, Float, Boolean or Character cases
     * throws NullPointerException when it is unboxed.
     */
    public void put(Bundle bundle, String type, String key, Object value) {
        switch (type) {
            case "java.lang.Integer":
                bundle.putInt(key, (Integer) value);
                break;
            case "java.lang.Long":
                bundle.putLong(key, (Long) value);
                break;
            case "java.lang.Float":
                bundle.putFloat(key, (Float) value);
                break;
            case "java.lang.Boolean":
                bundle.putBoolean(key, (Boolean) value);
                break;
            case "java.lang.Character":
                bundle.putChar(key, (Character) value);
                break;
            case "java.lang.String":
                bundle.putString(key, (String) value);
                break;
            case "android.os.Parcelable":
                bundle.putParcelable(key, (Parcelable) value);
                break;
            // Any other name, e.g. "java.util.ArrayList", is stored with putSerializable, so the
            // value must implement Serializable or the cast fails.
            default:
                bundle.putSerializable(key, (Serializable) value);
                break;
        }
    }

    /**
     * The primitive getters return their zero default for a missing key, boxed: get(b,
     * "java.lang.Integer", "age") on an empty bundle gives Integer 0, while the String, Parcelable
     * and Serializable cases give null.
     */
    public Object get(Bundle bundle, String type, String key) {
        switch (type) {
            case "java.lang.Integer":
                return bundle.getInt(key);
            case "java.lang.Long":
                return bundle.getLong(key);
            case "java.lang.Float":
                return bundle.getFloat(key);
            case "java.lang.Boolean":
                return bundle.getBoolean(key);
            case "java.lang.Character":
                return bundle.getChar(key);
            case "java.lang.String":
                return bundle.getString(key);
            case "android.os.Parcelable":
                return bundle.getParcelable(key);
            default:
                return bundle.getSerializable(key);
        }
    }
}
