// Stand-in for the Baidu Map SDK's Overlay (not served): something drawn on the map, kept by the
// BaiduMap that added it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;

public abstract class Overlay {

    BaiduMap map;
    int zIndex;

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        if (map != null) {
            map.refresh();
        }
    }

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }

    abstract void draw(Canvas canvas, Projection projection, Context context);
}
