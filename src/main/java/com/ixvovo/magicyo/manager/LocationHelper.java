/*
 * Singleton that looks up a last known device location through the system LocationManager, which
 * it takes from the application context when first created.
 */
package com.ixvovo.magicyo.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ixvovo.magicyo.MApplication;

import java.util.List;

public class LocationHelper {

    private static LocationHelper instance = null;

    private LocationManager locationManager;

    private LocationHelper() {
        locationManager = (LocationManager) MApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 最近位置
     *
     * @return
     */
    public Location getLastLocation() {
        try {
            // getProviders(true) lists only enabled providers, and the first one with a cached fix
            // wins, which need not be the newest fix among them.
            List<String> list = locationManager.getProviders(true);
            for (String provider : list) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when location permission is missing, is
            // printed and null is returned, the same result as when no enabled provider has a fix.
            e.printStackTrace();
        }
        return null;
    }
}
