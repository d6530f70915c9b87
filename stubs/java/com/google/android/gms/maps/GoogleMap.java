// Stand-in for Google Maps' GoogleMap (play-services-maps is served only for AndroidX, and its map
// never calls back without Play services): keeps the markers, polylines, circles and camera the code
// sets, draws them through SupportMapFragment's view and reports camera moves. No map tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private static final float MIN_ZOOM = 2;
    private static final float MAX_ZOOM = 21;

    /** Markers, polylines and circles in the order added. */
    final List<Object> shapes = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.postInvalidate();
            }
        }
    };
    MapCanvasView view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, shapes, refresh);
        shapes.add(marker);
        refresh.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        shapes.add(polyline);
        refresh.run();
        return polyline;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        shapes.add(circle);
        refresh.run();
        return circle;
    }

    public void clear() {
        shapes.clear();
        refresh.run();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, width(), height());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Does nothing here; Google Maps shows the location layer and throws SecurityException without
     * location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /** Applied at once; listeners hear a move and then idle, as after an animation. */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    private void apply(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (update.bounds != null) {
            target = update.bounds.getCenter();
            int w = width() - 2 * update.padding;
            int h = height() - 2 * update.padding;
            // Before the view has a size, the bounds only recenter the camera and keep the zoom;
            // Google Maps throws IllegalStateException for this update before layout.
            if (w > 0 && h > 0) {
                double size = Projection.worldSize(0);
                double dx = Projection.worldX(update.bounds.northeast.longitude, size) - Projection.worldX(update.bounds.southwest.longitude, size);
                double dy = Projection.worldY(update.bounds.southwest.latitude, size) - Projection.worldY(update.bounds.northeast.latitude, size);
                double scale = Math.min(dx > 0 ? w / dx : Double.MAX_VALUE, dy > 0 ? h / dy : Double.MAX_VALUE);
                zoom = scale == Double.MAX_VALUE ? MAX_ZOOM : (float) (Math.log(scale) / Math.log(2));
            }
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        refresh.run();
        // Both listeners run synchronously inside the call here, whereas Google Maps calls them
        // later on the main thread.
        cameraMoved();
        cameraIdle();
    }

    void panTo(LatLng target) {
        camera = new CameraPosition(target, camera.zoom);
        refresh.run();
        cameraMoved();
    }

    void cameraMoved() {
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
    }

    void cameraIdle() {
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    private int width() {
        return view == null ? 0 : view.getWidth();
    }

    private int height() {
        return view == null ? 0 : view.getHeight();
    }
}
