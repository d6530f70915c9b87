/*
 * Paints the scan overlay from state held elsewhere: the frame size, preview size and orientation
 * are read from the CameraManager singleton on every draw, so that singleton must be initialised
 * before this view draws. The decode thread adds candidate points through foundPossibleResultPoint
 * while the UI thread clears and paints them, and the list's own lock keeps the two threads apart.
 */
package com.ixvovo.magicyo.module.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.ixvovo.magicyo.module.scan.camera.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawn over the camera preview: dims everything outside the centred square scan frame, outlines
 * the frame and marks the points the decoder reports as possible code features.
 */
public final class ViewfinderView extends View implements ResultPointCallback {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int POINT_COLOR = 0xC0FFBD21;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the decode thread and the UI thread; every access locks on the list itself.
     */
    private final List<ResultPoint> possiblePoints = new ArrayList<ResultPoint>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Redraws the frame and forgets the points of earlier frames.
     */
    public void drawViewfinder() {
        synchronized (possiblePoints) {
            possiblePoints.clear();
        }
        // Runs on the UI thread, so invalidate() is enough; the decode-thread callback below has
        // to use postInvalidate() instead.
        invalidate();
    }

    /**
     * Called on the decode thread.
     */
    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        synchronized (possiblePoints) {
            possiblePoints.add(point);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CameraManager cameraManager = CameraManager.get();
        int width = getWidth();
        int height = getHeight();
        int size = cameraManager.getFrameSize();
        // Centres the square in the view; for example, a width of 1080 and a size of 600 give left
        // 240 and right 840. A size that was never set stays 0, which collapses the frame to the
        // centre point.
        int left = (width - size) / 2;
        int top = (height - size) / 2;
        int right = left + size;
        int bottom = top + size;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four strips above, left of, right of and below the frame, so the frame area itself stays
        // undimmed.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(left, top, right, bottom, paint);

        // Points are in the decoded frame; the preview fills this view, so they scale to it.
        Camera.Size previewSize = cameraManager.getPreviewSize();
        if (previewSize != null) {
            boolean portrait = cameraManager.isPortrait();
            // In portrait the decoder rotates frames, so the decoded width is the preview height.
            // For example, a 1920x1080 preview on a 1080x1920 view gives scaleX = 1080/1080 = 1
            // and scaleY = 1920/1920 = 1.
            float scaleX = (float) width / (portrait ? previewSize.height : previewSize.width);
            float scaleY = (float) height / (portrait ? previewSize.width : previewSize.height);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(POINT_COLOR);
            synchronized (possiblePoints) {
                for (ResultPoint point : possiblePoints) {
                    canvas.drawCircle(point.getX() * scaleX, point.getY() * scaleY, 6.0f, paint);
                }
            }
        }
    }
}
