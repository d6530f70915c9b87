// Stand-in for the Baidu Map SDK's Marker (not served): an icon whose bottom centre sits on a point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    LatLng position;
    BitmapDescriptor icon;

    public LatLng getPosition() {
        return position;
    }

    @Override
    void draw(Canvas canvas, Projection projection, Context context) {
        if (position == null || icon == null) {
            return;
        }
        drawIcon(canvas, context, icon, projection.toScreenLocation(position));
    }

    static void drawIcon(Canvas canvas, Context context, BitmapDescriptor icon, Point p) {
        Drawable drawable;
        try {
            drawable = context.getResources().getDrawable(icon.resourceId, null);
        } catch (RuntimeException e) {
            return;
        }
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        drawable.setBounds(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
        drawable.draw(canvas);
    }
}
