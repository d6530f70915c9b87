// Stand-in for the Baidu Map SDK's BaiduMap (not served): keeps the overlays, the map status and the
// own location the code sets, draws them through its MapView and reports status changes and clicks
// to the listeners. No map tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;

    private static final float MIN_ZOOM = 3;
    private static final float MAX_ZOOM = 21;

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.zIndex = options.zIndex;
        overlay.map = this;
        overlays.add(overlay);
        refresh();
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        refresh();
    }

    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        refresh();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        refresh();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        refresh();
    }

    public void setMyLocationData(MyLocationData data) {
        // The Baidu SDK re-centres the map on new location data in its following and compass
        // modes; this stub only redraws, and the map target stays where it was.
        myLocationData = data;
        refresh();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Null until the map view has a size. */
    public Projection getProjection() {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        return new Projection(target, zoom, view.getWidth(), view.getHeight());
    }

    public MapStatus getMapStatus() {
        Projection projection = getProjection();
        LatLngBounds bound;
        if (projection == null) {
            bound = new LatLngBounds.Builder().include(target).build();
        } else {
            bound = new LatLngBounds.Builder()
                    .include(projection.fromScreenLocation(new Point(0, 0)))
                    .include(projection.fromScreenLocation(new Point(view.getWidth(), view.getHeight())))
                    .build();
        }
        return new MapStatus(target, zoom, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Applied at once; listeners hear start, change and finish as after an animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            // The Baidu SDK reports status changes made by the app's own calls with
            // REASON_DEVELOPER_ANIMATION; this stub reports them as REASON_API_ANIMATION.
            statusListener.onMapStatusChangeStart(getMapStatus(), REASON_API_ANIMATION);
        }
        if (update.bounds != null) {
            fit(update.bounds, update.boundsWidth > 0 ? update.boundsWidth : view.getWidth(),
                    update.boundsHeight > 0 ? update.boundsHeight : view.getHeight());
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        refresh();
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    private void fit(LatLngBounds bounds, int width, int height) {
        target = bounds.getCenter();
        if (width <= 0 || height <= 0) {
            return;
        }
        double size = Projection.worldSize(0);
        double dx = Projection.worldX(bounds.northeast.longitude, size) - Projection.worldX(bounds.southwest.longitude, size);
        double dy = Projection.worldY(bounds.southwest.latitude, size) - Projection.worldY(bounds.northeast.latitude, size);
        double scale = Math.min(dx > 0 ? width / dx : Double.MAX_VALUE, dy > 0 ? height / dy : Double.MAX_VALUE);
        zoom = scale == Double.MAX_VALUE ? MAX_ZOOM
                : (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.log(scale) / Math.log(2)));
    }

    void refresh() {
        view.postInvalidate();
    }

    void gestureStart() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(getMapStatus());
            statusListener.onMapStatusChangeStart(getMapStatus(), REASON_GESTURE);
        }
    }

    void panBy(float dx, float dy) {
        Projection projection = getProjection();
        if (projection == null) {
            return;
        }
        target = projection.fromScreenLocation(new Point(Math.round(view.getWidth() / 2f + dx),
                Math.round(view.getHeight() / 2f + dy)));
        refresh();
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
        }
    }

    void gestureFinish() {
        if (statusListener != null) {
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    void click(float x, float y) {
        Projection projection = getProjection();
        if (clickListener != null && projection != null) {
            clickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void draw(Canvas canvas, Context context) {
        Projection projection = getProjection();
        if (projection == null) {
            return;
        }
        List<Overlay> sorted = new ArrayList<>(overlays);
        Collections.sort(sorted, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                return Integer.compare(a.zIndex, b.zIndex);
            }
        });
        for (Overlay overlay : sorted) {
            overlay.draw(canvas, projection, context);
        }
        if (myLocationEnabled && myLocationData != null) {
            Point p = projection.toScreenLocation(new LatLng(myLocationData.latitude, myLocationData.longitude));
            if (myLocationConfiguration != null && myLocationConfiguration.customMarker != null) {
                Marker.drawIcon(canvas, context, myLocationConfiguration.customMarker, p);
            } else {
                // The Baidu SDK also draws an accuracy circle around the location; this stub draws
                // only a fixed 12-pixel dot, or the custom marker, at the point.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(0xFF3385FF);
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }
}
