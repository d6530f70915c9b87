/*
 * Process-wide singleton that forwards a newly chosen vehicle code to every registered
 * VehicleListener; the code is not stored, so a listener added later hears nothing until the next
 * call.
 */
package com.ixvovo.magicyo.manager;

/**
 * Tells listeners which vehicle became the current one.
 */
public class CurrentVehicle extends ListenerRegistry<CurrentVehicle.VehicleListener> {

    public interface VehicleListener {
        public void onCurrentVehicleChanged(String vehicleCode);
    }

    private static CurrentVehicle instance = null;

    private CurrentVehicle() {
    }

    public static CurrentVehicle getInstance() {
        if (instance == null) {
            synchronized (CurrentVehicle.class) {
                if (instance == null) {
                    instance = new CurrentVehicle();
                }
            }
        }
        return instance;
    }

    /**
     * 设置当前车辆
     */
    public void setVehicleCode(String vehicleCode) {
        // Listeners run while this lock is held and without a copy, unlike EventBus.post.
        synchronized (listeners) {
            for (VehicleListener listener : listeners) {
                listener.onCurrentVehicleChanged(vehicleCode);
            }
        }
    }
}
