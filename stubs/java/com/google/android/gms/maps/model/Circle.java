// Stand-in for Google Maps' Circle (play-services-maps is served only for AndroidX).
package com.google.android.gms.maps.model;

public final class Circle {

    /**
     * Later changes to these options show through here, unlike in the library.
     */
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }
}
