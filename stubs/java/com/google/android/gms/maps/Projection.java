// Stand-in for Google Maps' Projection (play-services-maps is served only for AndroidX): Web
// Mercator between points and the map view's pixels for one camera position and view size.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private final double centerX;
    private final double centerY;
    private final double worldSize;
    private final int width;
    private final int height;

    /**
     * Bearing and tilt are ignored, giving a north-up Mercator window; Google Maps accounts for
     * both.
     */
    Projection(LatLng target, float zoom, int width, int height) {
        worldSize = worldSize(zoom);
        centerX = worldX(target.longitude, worldSize);
        centerY = worldY(target.latitude, worldSize);
        this.width = width;
        this.height = height;
    }

    static double worldSize(float zoom) {
        // Raw pixels here; Google Maps counts 256 dp at zoom 0.
        return 256 * Math.pow(2, zoom);
    }

    static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + point.x - width / 2.0;
        double y = centerY + point.y - height / 2.0;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / worldSize * 360 - 180);
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude, worldSize) - centerX + width / 2.0;
        double y = worldY(latLng.latitude, worldSize) - centerY + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
