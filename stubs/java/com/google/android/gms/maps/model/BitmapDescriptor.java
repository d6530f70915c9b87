// Stand-in for Google Maps' BitmapDescriptor (play-services-maps is served only for AndroidX): an
// icon given by a drawable id.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
