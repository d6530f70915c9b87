/*
 * Keeps the last-used login phone number in one lazily created instance. setPhoneNumber persists
 * the number through LoginPreferenceStore, and getPhoneNumber reloads it from storage on every
 * call, so stored data overrides the in-memory field.
 */
package com.ixvovo.magicyo.module.login;

import com.jaltato.preference.PreferenceRegistry;

public class LoginManager {

    private static LoginManager instance;

    private LoginPreferenceStore preferenceStore = PreferenceRegistry.getLoginPreferenceStore();

    /**
     * Package-private so LoginPreferenceStore can read and assign it directly.
     */
    String phoneNumber;

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager();
                }
            }
        }
        return instance;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
        preferenceStore.savePhoneNumber(this);
    }

    public String getPhoneNumber() {
        preferenceStore.restorePhoneNumber(this);
        return phoneNumber;
    }

}
