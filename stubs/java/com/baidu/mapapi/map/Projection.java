// Stand-in for the Baidu Map SDK's Projection (not served): Web Mercator between the map's points
// and the view's pixels, for the map status and view size it was made with.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.worldSize = worldSize(zoom);
        this.centerX = worldX(target.longitude, worldSize);
        this.centerY = worldY(target.latitude, worldSize);
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    static double worldY(double latitude, double size) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    static LatLng fromWorld(double x, double y, double size) {
        double longitude = x / size * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }

    public LatLng fromScreenLocation(Point point) {
        return fromWorld(centerX + point.x - width / 2.0, centerY + point.y - height / 2.0, worldSize);
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude, worldSize) - centerX + width / 2.0;
        double y = worldY(latLng.latitude, worldSize) - centerY + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public float metersToEquatorPixels(float meters) {
        return (float) (meters * worldSize / EARTH_CIRCUMFERENCE);
    }
}
