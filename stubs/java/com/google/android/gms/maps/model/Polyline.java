// Stand-in for Google Maps' Polyline (play-services-maps is served only for AndroidX).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    /**
     * Later changes to these options show through here, unlike in the library.
     */
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }

    public List<PatternItem> getPattern() {
        return options.getPattern();
    }
}
