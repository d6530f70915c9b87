/*
 * Process-wide holder that hands out one implementation of each remote interface, so callers reach
 * track, alarm, device and fence requests through getInstance() without building request objects
 * themselves. The getters return the same objects on every call.
 */
package com.ixvovo.magicyo.manager;

import com.ixvovo.magicyo.remote.AlarmApi;
import com.ixvovo.magicyo.remote.DeviceApi;
import com.ixvovo.magicyo.remote.FenceApi;
import com.ixvovo.magicyo.remote.TrackApi;
import com.ixvovo.magicyo.remote.impl.AccountApiImpl;
import com.ixvovo.magicyo.remote.impl.CommonRequest;
import com.ixvovo.magicyo.remote.impl.UserApiImpl;
import com.ixvovo.magicyo.remote.impl.VehicleRequest;

public class ApiRegistry {

    private static ApiRegistry instance = null;

    private ApiRegistry() {
    }

    public static ApiRegistry getInstance() {
        if (instance == null) {
            synchronized (ApiRegistry.class) {
                if (instance == null) {
                    instance = new ApiRegistry();
                }
            }
        }
        return instance;
    }


    /**
     * Field initializers run when the private constructor runs, so all four request objects are
     * built once, on the first getInstance() call, even though they are declared below it.
     */
    private TrackApi trackApi = new CommonRequest();

    private AlarmApi alarmApi = new AccountApiImpl();

    private DeviceApi deviceApi = new UserApiImpl();

    private FenceApi fenceApi = new VehicleRequest();

    public TrackApi getTrackApi() {
        return trackApi;
    }

    public AlarmApi getAlarmApi() {
        return alarmApi;
    }

    public DeviceApi getDeviceApi() {
        return deviceApi;
    }

    public FenceApi getFenceApi() {
        return fenceApi;
    }
}
