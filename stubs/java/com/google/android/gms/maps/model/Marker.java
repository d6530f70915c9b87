// Stand-in for Google Maps' Marker (play-services-maps is served only for AndroidX): a marker kept
// by its GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {

    private final List<Object> shapes;
    private final Runnable onChange;
    private final MarkerOptions options;
    private float zIndex;

    public Marker(MarkerOptions options, List<Object> shapes, Runnable onChange) {
        this.options = options;
        this.shapes = shapes;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        onChange.run();
    }

    public void remove() {
        shapes.remove(this);
        onChange.run();
    }
}
