/*
 * Saves and restores VehicleCodeCache's vehicleCode through the shared PreferenceStorage. The key
 * is the object's runtime class name plus a fixed suffix, and the type tag is "String".
 */
package com.ixvovo.magicyo.module.home;

import com.jaltato.preference.PreferenceRegistry;
import com.jaltato.preference.PreferenceStorage;

public class VehicleCodeStorage {
    private PreferenceStorage preferences;

    public VehicleCodeStorage() {
        this.preferences = PreferenceRegistry.getStorage();
    }

    public void saveVehicleCode(VehicleCodeCache object) {
        this.preferences.put(object.getClass().getName() + "_mHomeCarVehicleCode", "String", object.vehicleCode);
    }

    public void loadVehicleCode(VehicleCodeCache object) {
        // This key must match the one built in saveVehicleCode, or a load will not find the saved
        // value.
        String keyKey = object.getClass().getName() + "_mHomeCarVehicleCode";
        String typeKey = "String";
        object.vehicleCode = (String) this.preferences.get(keyKey, typeKey);
    }
}
