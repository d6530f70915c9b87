// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served): an icon given by a drawable id.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
