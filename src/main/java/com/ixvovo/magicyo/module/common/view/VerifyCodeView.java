/*
 * A verification-code input made of one single-character EditText per position, with focus moving
 * forward on input and backward on delete. The constructors inflate the subclass layout, then call
 * initViews, setupFocus and setupWatchers in that order, because the later steps need editTexts
 * filled. Each field's watcher advances focus and, on the last field, reports the joined code to
 * the VerifyCodeListener. SecurityEditText fields report delete presses here through
 * onDelKeyPressed.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lib.util.KeyboardUtil;
import com.jaltato.log.Logger;

import java.util.List;

/**
 * 验证码输入
 */

public abstract class VerifyCodeView<B extends ViewDataBinding> extends FrameLayout implements View.OnKeyListener, SecurityEditText.DelKeyListener {
    protected B binding;

    protected List<EditText> editTexts;

    public VerifyCodeView(Context context) {
        super(context);
        initLayout(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        // This runs inside the constructor, before any subclass field initializers, so the
        // abstract hooks may rely only on binding and editTexts. The root is inflated unattached
        // and then added as the child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        addView(binding.getRoot());
        initViews();
        setupFocus();

        setupWatchers();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract void setupFocus();

    protected abstract int getCodeLength();

    private void moveToNext(EditText field) {
        // The last field has no successor, so typing there leaves focus where it is.
        int index = editTexts.indexOf(field);
        EditText current;
        EditText next;
        if (index != getCodeLength() - 1) {
            current = field;
            next = editTexts.get(index + 1);
            setFieldFocus(current, false);
            setFieldFocus(next, true);
        }
    }

    private void handleBackspace(EditText field) {
        // The length is read before the field is cleared, because it decides whether to step back.
        int length = field.getText().length();
        int index = editTexts.indexOf(field);
        EditText current = field;
        EditText prev;
        // The current field is cleared first; if it was already empty, the previous field is also
        // cleared and takes focus. For example, with "1", "2", "" and focus on the third field,
        // backspace clears the second field and focuses it. On the first field only the clear
        // happens.
        current.setText("");
        if (index != 0) {
            prev = editTexts.get(index - 1);
            if (length == 0) {
                prev.setText("");
                setFieldFocus(current, false);
                setFieldFocus(prev, true);
            }
        }
    }

    protected void setFieldFocus(EditText et, boolean hasFocus) {
        // Focusability changes along with focus, so a field that is not current cannot be tapped
        // into.
        et.setFocusable(hasFocus);
        et.setFocusableInTouchMode(hasFocus);
        if (hasFocus) {
            et.requestFocus();
        } else {
            et.clearFocus();
        }
    }

    private void setupWatchers() {
        int i = 0;
        for (EditText et : editTexts) {
            // Each watcher holds its field's position, assigned in list order.
            et.addTextChangedListener(new VerifyCodeWatcher(i++));
            if (et instanceof SecurityEditText) {
                ((SecurityEditText) et).setDelKeyEventListener(this);
            }
            et.setOnTouchListener(touchListener);
        }
    }

    private EditText getFocusedEditText() {
        for (EditText et : editTexts) {
            if (et.isFocused()) {
                return et;
            }
        }
        return null;
    }

    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Logger.debug("touch edittext");
            // On release, focus goes back to the field that already holds it and the keyboard is
            // shown. Returning false lets the touched view still handle the event.
            if (MotionEvent.ACTION_UP == event.getAction()) {
                EditText editText = getFocusedEditText();
                if (editText != null) {
                    editText.requestFocus();
                    KeyboardUtil.showKeyboard(getContext(), editText);
                }
            }
            return false;
        }
    };

    @Override
    public void onDelKeyPressed(EditText field) {
        handleBackspace(field);
    }

    /**
     * A DEL key-down is handled like the listener path; returning false lets the key also reach
     * the field's default handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean res = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            handleBackspace((EditText) v);
        }
        return res;
    }

    private VerifyCodeListener verifyListener;

    private String getVerifyCode() {
        // Joins the field texts in list order. Empty fields add nothing, so the result can be
        // shorter than getCodeLength().
        StringBuilder sb = new StringBuilder(getCodeLength());
        for (EditText et : editTexts) {
            sb.append(et.getText().toString());
        }
        return sb.toString();
    }

    public void setVerifyCodeListener(VerifyCodeListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyCodeListener {
        void onVerifyCodeComplete(String code);
    }

    private class VerifyCodeWatcher implements TextWatcher {

        private int index;

        public VerifyCodeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a text of exactly one character advances focus; clearing a field does nothing
            // here. Completion fires when the last field receives a character, and the code is
            // built from whatever the fields hold at that moment.
            if (s.length() == 1) {
                moveToNext(editTexts.get(index));
                if (index == getCodeLength() - 1 && verifyListener != null) {
                    verifyListener.onVerifyCodeComplete(getVerifyCode());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

}
