// Stand-in for LoopView (not served): a wheel picker showing a few items around the selected one. A
// vertical drag turns it; on release it settles on the nearest item and tells the listener. Looping
// (the default) wraps around the ends.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float scrollOffset;
    private float lastY;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNotLoop() {
        loop = false;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selected = clamp(selected);
        invalidate();
    }

    public void setInitPosition(int position) {
        selected = clamp(position);
        invalidate();
    }

    public void setCurrentPosition(int position) {
        selected = clamp(position);
        scrollOffset = 0;
        invalidate();
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int position) {
        if (items.isEmpty()) {
            return Math.max(position, 0);
        }
        return Math.max(0, Math.min(position, items.size() - 1));
    }

    private float itemHeight() {
        // Row height is the view's height split into seven rows, where the library derives it from
        // the text size and line spacing.
        return Math.max(getHeight(), 1) / (float) VISIBLE_ITEMS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h * 0.5f);
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = selected + i;
            if (loop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            // Items sit flat at even steps of the row height, where the library's wheel scales and
            // spaces them around a curve.
            float y = centerY + i * h - scrollOffset;
            paint.setColor(i == 0 && Math.abs(scrollOffset) < h / 2 ? 0xFF313131 : 0xFFAFAFAF);
            canvas.drawText(items.get(index), getWidth() / 2f, y + paint.getTextSize() / 3f, paint);
        }
        paint.setColor(0xFFD5D5D5);
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paint);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles at once on the nearest item, with none of the fling or easing animation
                // the library has.
                settle(Math.round(scrollOffset / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(int steps) {
        scrollOffset = 0;
        if (!items.isEmpty()) {
            int index = selected + steps;
            selected = loop ? ((index % items.size()) + items.size()) % items.size() : clamp(index);
            if (listener != null) {
                listener.onItemSelected(selected);
            }
        }
        invalidate();
    }
}
