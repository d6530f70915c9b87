// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served): a change of centre and/or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int boundsWidth;
    final int boundsHeight;

    MapStatusUpdate(LatLng target, float zoom, LatLngBounds bounds, int boundsWidth, int boundsHeight) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsWidth = boundsWidth;
        this.boundsHeight = boundsHeight;
    }
}
