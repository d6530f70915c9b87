package com.ixvovo.magicyo.module.home;

import com.jaltato.preference.a_2;
import com.jaltato.preference.b_2;

public class VehicleCodeStorage {
    private b_2 preferences;

    public VehicleCodeStorage() {
        this.preferences = a_2.d();
    }

    public void saveVehicleCode(VehicleCodeCache object) {
        // The key is the class name plus a fixed suffix. Save and load must build the same key, so
        // renaming or moving VehicleCodeCache loses the stored code.
        this.preferences.a(object.getClass().getName() + "_mHomeCarVehicleCode", "String", object.vehicleCode);
    }

    public void loadVehicleCode(VehicleCodeCache object) {
        String keyKey = object.getClass().getName() + "_mHomeCarVehicleCode";
        String typeKey = "String";
        object.vehicleCode = (String) this.preferences.a(keyKey, typeKey);
    }
}
