/*
 * An EditText that intercepts delete presses from the soft keyboard and reports them to a listener
 * instead of letting the field delete text. onCreateInputConnection wraps the system connection in
 * DelKeyInputConnection. Single-character deleteSurroundingText calls become DEL key events, and
 * DEL key-down events go to the listener when one is set. Without a listener, all key events pass
 * through unchanged.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * 屏蔽系统自动监听删除按键的EditText
 */

public class SecurityEditText extends EditText {

    private DelKeyListener delKeyListener;

    public SecurityEditText(Context context) {
        super(context);
    }

    public SecurityEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SecurityEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * As an inner class it reads the outer delKeyListener on every call, so a listener set after
     * the connection was created still applies.
     */
    private class DelKeyInputConnection extends InputConnectionWrapper {

        public DelKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean res = false;
            // Some keyboards send backspace as deleteSurroundingText(1, 0) rather than as a key
            // event. Turning it into DEL down and up lets sendKeyEvent handle both routes the same
            // way; longer or forward deletions go through untouched.
            if (beforeLength == 1 && afterLength == 0) {
                res = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                res = super.deleteSurroundingText(beforeLength, afterLength);
            }
            return res;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            boolean res = false;
            // Only the DEL key-down goes to the listener and is reported as handled. The matching
            // key-up and every other key reach the wrapped connection.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && delKeyListener != null) {
                delKeyListener.onDelKeyPressed(SecurityEditText.this);
                res = true;
            } else {
                res = super.sendKeyEvent(event);
            }

            return res;
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Every call that the wrapper does not override is delegated to the system-created
        // connection.
        return new DelKeyInputConnection(inputConnection, true);
    }

    public void setDelKeyEventListener(DelKeyListener delKeyListener) {
        this.delKeyListener = delKeyListener;
    }

    public interface DelKeyListener {
        void onDelKeyPressed(EditText editText);
    }
}
