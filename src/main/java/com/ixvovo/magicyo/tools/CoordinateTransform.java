package com.ixvovo.magicyo.tools;

/**
 * Map datum conversions (WGS-84 from the devices, GCJ-02 for Google/Amap in China, BD-09 for
 * Baidu) and the metric/imperial unit conversions used for display.
 */
public class CoordinateTransform {

    /**
     * Semi-major axis and eccentricity squared of the Krasovsky 1940 ellipsoid used by GCJ-02.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private static final float KM_PER_MILE = 1.609344f;
    private static final float GALLONS_PER_LITRE = 0.264172f;

    /**
     * WGS-84 to BD-09 (through GCJ-02).
     */
    public static GpsPoint wgs84ToBd09(double lat, double lng) {
        GpsPoint gcj = wgs84ToGcj02(lat, lng);
        return gcj02ToBd09(gcj.getLatitude(), gcj.getLongitude());
    }

    /**
     * WGS-84 to GCJ-02; points outside China are returned unchanged, as GCJ-02 applies only there.
     */
    public static GpsPoint wgs84ToGcj02Safe(double lat, double lng) {
        if (outOfChina(lat, lng)) {
            return new GpsPoint(lat, lng);
        }
        return wgs84ToGcj02(lat, lng);
    }

    /**
     * BD-09 to WGS-84 (through GCJ-02), by the approximate inverse of the forward offsets.
     */
    public static GpsPoint bd09ToWgs84(double lat, double lng) {
        GpsPoint gcj = bd09ToGcj02(lat, lng);
        GpsPoint offset = wgs84ToGcj02(gcj.getLatitude(), gcj.getLongitude());
        return new GpsPoint(gcj.getLatitude() * 2 - offset.getLatitude(), gcj.getLongitude() * 2 - offset.getLongitude());
    }

    public static GpsPoint gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * X_PI);
        return new GpsPoint(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    private static GpsPoint bd09ToGcj02(double lat, double lng) {
        double x = lng - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new GpsPoint(z * Math.sin(theta), z * Math.cos(theta));
    }

    private static GpsPoint wgs84ToGcj02(double lat, double lng) {
        double dLat = transformLat(lng - 105.0, lat - 35.0);
        double dLng = transformLng(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new GpsPoint(lat + dLat, lng + dLng);
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    private static boolean outOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    /**
     * 公里转英里
     */
    public static float kmToMile(float km) {
        return km / KM_PER_MILE;
    }

    /**
     * 英里转公里
     */
    public static float mileToKm(float mile) {
        return mile * KM_PER_MILE;
    }

    /**
     * Litres to US gallons, for the fuel figures shown in imperial units.
     */
    public static float convertSpeed(float litres) {
        return litres * GALLONS_PER_LITRE;
    }
}
