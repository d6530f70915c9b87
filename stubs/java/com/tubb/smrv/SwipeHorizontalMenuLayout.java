// Stand-in for tubb's SwipeHorizontalMenuLayout (not served): a row whose first child is the content
// and whose last child is a menu hidden behind its right edge. Swiping left or toggle() slides the
// content over to show the menu.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SwipeHorizontalMenuLayout extends FrameLayout {

    private boolean open;
    private float downX;

    public SwipeHorizontalMenuLayout(Context context) {
        super(context);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int width = right - left;
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
        scrollTo(open && menu != null ? menu.getMeasuredWidth() : 0, 0);
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * Jumps straight to the open position with scrollTo, where the library animates the slide.
     */
    public void smoothOpenEndMenu() {
        open = true;
        View menu = menu();
        scrollTo(menu != null ? menu.getMeasuredWidth() : 0, 0);
    }

    public void smoothCloseMenu() {
        open = false;
        scrollTo(0, 0);
    }

    public void toggle() {
        if (open) {
            smoothCloseMenu();
        } else {
            smoothOpenEndMenu();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getX() - downX) > 24;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the library, the content does not follow the finger during a drag, and any
        // release left of the down point opens the menu however short the drag.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getX() < downX) {
                smoothOpenEndMenu();
            } else {
                smoothCloseMenu();
            }
        }
        return true;
    }
}
