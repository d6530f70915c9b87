// Stand-in for MPAndroidChart's YAxis (not served for android.support): the value axis; its minimum
// and maximum, when set, fix the chart's vertical range.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    /**
     * Label, grid-line and axis-line settings are only stored; nothing reads them, while
     * MPAndroidChart draws them.
     */
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private int textColor = 0xFF000000;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawGridLines = true;
    private int axisLineColor = 0xFF808080;
    private Float axisMinimum;
    private Float axisMaximum;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public Float getAxisMaximum() {
        return axisMaximum;
    }
}
