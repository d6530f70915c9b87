// Stand-in for MPAndroidChart's LineChart (not served for android.support): a plain view that keeps
// its data and settings and draws each data set's line, fill and circles in onDraw. No touch,
// highlight, legend or axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View implements LineDataProvider {

    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * The description is kept only for callers to set; it is never drawn here, while
     * MPAndroidChart draws its text on the chart.
     */
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private float offsetLeft = 10, offsetTop = 10, offsetRight = 10, offsetBottom = 10;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    /**
     * This flag is stored but never read, so no grid background is drawn, unlike MPAndroidChart.
     */
    private boolean drawGridBackground;
    private float maxHighlightDistance = 500f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxHighlightDistance(float distance) {
        maxHighlightDistance = distance;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    /** Call after the data changed; redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = offsetLeft;
        float top = offsetTop;
        float width = getWidth() - offsetLeft - offsetRight;
        float height = getHeight() - offsetTop - offsetBottom;
        // Data whose sets hold no entries leaves yMin above yMax, so the no-data text shows here;
        // MPAndroidChart shows that text only when the data itself is null.
        if (data == null || data.getYMin() > data.getYMax()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(0xFFF7BE57);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            }
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
            }
        }
        float yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : data.getYMin();
        float yMax = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : data.getYMax();
        float xRange = xMax > xMin ? xMax - xMin : 1;
        float yRange = yMax > yMin ? yMax - yMin : 1;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            if (values.isEmpty()) {
                continue;
            }
            PointF[] points = new PointF[values.size()];
            for (int i = 0; i < points.length; i++) {
                Entry e = values.get(i);
                points[i] = new PointF(left + (e.getX() - xMin) / xRange * width,
                        top + height - (e.getY() - yMin) / yRange * height);
            }
            Path path = linePath(points, set.isCubic(), set.getCubicIntensity());
            if (set.isDrawFilledEnabled() && points.length > 1) {
                // Without a fill formatter the fill reaches yMin, the bottom of the range;
                // MPAndroidChart's default formatter fills to zero when the data crosses it.
                float fillValue = set.getFillFormatter() != null
                        ? set.getFillFormatter().getFillLinePosition(set, this) : yMin;
                float fillY = top + height - (fillValue - yMin) / yRange * height;
                Path fill = new Path(path);
                fill.lineTo(points[points.length - 1].x, fillY);
                fill.lineTo(points[0].x, fillY);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillAlpha() << 24) | (set.getFillColor() & 0xFFFFFF));
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                for (PointF p : points) {
                    canvas.drawCircle(p.x, p.y, set.getCircleRadius(), paint);
                }
            }
            if (data.isDrawValuesEnabled()) {
                paint.setColor(set.getColor());
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
                for (int i = 0; i < points.length; i++) {
                    // Labels are plain String.valueOf(y) here, not run through a value formatter
                    // as MPAndroidChart does.
                    canvas.drawText(String.valueOf(values.get(i).getY()), points[i].x, points[i].y - 5, paint);
                }
            }
        }
    }

    private static Path linePath(PointF[] p, boolean cubic, float intensity) {
        Path path = new Path();
        path.moveTo(p[0].x, p[0].y);
        for (int i = 1; i < p.length; i++) {
            if (!cubic) {
                path.lineTo(p[i].x, p[i].y);
                continue;
            }
            PointF prevPrev = p[Math.max(i - 2, 0)];
            PointF prev = p[i - 1];
            PointF next = p[Math.min(i + 1, p.length - 1)];
            path.cubicTo(prev.x + (p[i].x - prevPrev.x) * intensity, prev.y + (p[i].y - prevPrev.y) * intensity,
                    p[i].x - (next.x - prev.x) * intensity, p[i].y - (next.y - prev.y) * intensity,
                    p[i].x, p[i].y);
        }
        return path;
    }
}
