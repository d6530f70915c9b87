// Part of the Google Maps stand-in: the view SupportMapFragment shows. It draws the GoogleMap's
// circles, polylines and markers on a blank background and pans the camera on drag.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

class MapCanvasView extends View {

    private final GoogleMap map;
    private float lastX;
    private float lastY;

    MapCanvasView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setBackgroundColor(0xFFE5E3DF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Projection projection = map.getProjection();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<Marker> markers = new ArrayList<>();
        for (Object shape : new ArrayList<>(map.shapes)) {
            if (shape instanceof Circle) {
                Circle circle = (Circle) shape;
                Point c = projection.toScreenLocation(circle.getCenter());
                LatLng edge = new LatLng(circle.getCenter().latitude, circle.getCenter().longitude
                        + circle.getRadius() / (111319.49 * Math.cos(Math.toRadians(circle.getCenter().latitude))));
                float r = Math.abs(projection.toScreenLocation(edge).x - c.x);
                paint.setPathEffect(null);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.getFillColor());
                canvas.drawCircle(c.x, c.y, r, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(circle.getStrokeWidth());
                paint.setColor(circle.getStrokeColor());
                canvas.drawCircle(c.x, c.y, r, paint);
            } else if (shape instanceof Polyline) {
                drawPolyline(canvas, projection, (Polyline) shape, paint);
            } else if (shape instanceof Marker) {
                markers.add((Marker) shape);
            }
        }
        for (Marker marker : markers) {
            // A marker without an icon is skipped here; Google Maps draws its default pin.
            if (marker.getIcon() == null || marker.getPosition() == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            Drawable drawable;
            try {
                drawable = getContext().getResources().getDrawable(marker.getIcon().resourceId, null);
            } catch (RuntimeException e) {
                continue;
            }
            int w = Math.max(drawable.getIntrinsicWidth(), 1);
            int h = Math.max(drawable.getIntrinsicHeight(), 1);
            drawable.setBounds(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
            drawable.draw(canvas);
        }
    }

    private void drawPolyline(Canvas canvas, Projection projection, Polyline polyline, Paint paint) {
        List<LatLng> points = polyline.getPoints();
        if (points.size() < 2) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(polyline.getWidth());
        paint.setColor(polyline.getColor());
        paint.setPathEffect(null);
        List<PatternItem> pattern = polyline.getPattern();
        if (pattern != null && pattern.size() >= 2) {
            float[] intervals = new float[pattern.size() - pattern.size() % 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = pattern.get(i).length;
            }
            paint.setPathEffect(new DashPathEffect(intervals, 0));
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only one-finger drags pan; no pinch zoom, fling or marker taps, unlike Google Maps.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                Point center = new Point(Math.round(getWidth() / 2f + lastX - event.getX()),
                        Math.round(getHeight() / 2f + lastY - event.getY()));
                map.panTo(map.getProjection().fromScreenLocation(center));
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                map.cameraIdle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
