// Stand-in for Google Maps' Gap (play-services-maps is served only for AndroidX).
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
