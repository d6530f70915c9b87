// Stand-in for Google Maps' UiSettings (play-services-maps is served only for AndroidX): the map
// stand-in draws no controls.
package com.google.android.gms.maps;

public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
