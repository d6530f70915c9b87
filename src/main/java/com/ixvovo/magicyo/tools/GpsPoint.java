package com.ixvovo.magicyo.tools;

/**
 * A latitude/longitude pair in degrees, as returned by CoordinateTransform.
 */
public class GpsPoint {
    private final double latitude;
    private final double longitude;

    public GpsPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
