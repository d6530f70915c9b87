// Stand-in for Google Maps' PatternItem (play-services-maps is served only for AndroidX): one dash or
// gap of a stroke pattern, its length in pixels.
package com.google.android.gms.maps.model;

public class PatternItem {

    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
