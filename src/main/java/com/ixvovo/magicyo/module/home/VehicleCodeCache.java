package com.ixvovo.magicyo.module.home;

import com.jaltato.preference.PreferenceRegistry;

public class VehicleCodeCache {

    private static VehicleCodeCache instance;

    String vehicleCode;

    private VehicleCodeCache() {
    }

    /**
     * Creates the shared instance on first use. The null check is repeated inside the lock so two
     * threads racing on first use don't both construct one.
     */
    public static VehicleCodeCache getInstance() {
        if (instance == null) {
            synchronized (VehicleCodeCache.class) {
                if (instance == null) {
                    instance = new VehicleCodeCache();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前选中车辆
     */
    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
        PreferenceRegistry.getVehicleCodeStorage().saveVehicleCode(this);
    }

    /**
     * 获取当前选中车辆
     */
    public String getVehicleCode() {
        // The load runs before the read, so any value it places in the field is what
        // gets returned.
        PreferenceRegistry.getVehicleCodeStorage().loadVehicleCode(this);
        return this.vehicleCode;
    }

}
