/*
 * Base for popup windows whose content comes from a data-binding layout. The layout-id
 * constructors inflate the layout and delegate to the binding constructor, which builds the window
 * around the binding root and then calls setupWindow. Subclasses can override setupWindow or
 * isTouchableEnabled to change that setup. When the window is dismissed, the keyboard is hidden.
 */
package com.jaltato.core.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lib.util.KeyboardUtil;

public abstract class BasePopupWindow<B extends ViewDataBinding> extends PopupWindow implements PopupWindow.OnDismissListener {

    protected Context context;
    protected B binding;

    public BasePopupWindow(Context context, int layoutId) {
        // Defaults to full width and content height.
        this(context, layoutId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int layoutId, int width, int height) {
        this(context, DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false), width, height);
    }

    public BasePopupWindow(Context context, ViewDataBinding binding, int width, int height) {
        super(binding.getRoot(), width, height);
        this.context = context;
        // The binding's class is not checked, so the layout must produce a binding of type B.
        this.binding = (B) binding;

        // Runs from the constructor, so an override executes before the subclass's own fields are
        // initialised.
        setupWindow();
    }

    protected void setupWindow() {
        setTouchable(isTouchableEnabled());
        setOutsideTouchable(isTouchableEnabled());
        setFocusable(true);
        // A background drawable is set so that outside touches can dismiss the window.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(this);
    }

    protected boolean isTouchableEnabled() {
        return true;
    }

    @Override
    public void onDismiss() {
        KeyboardUtil.toggleKeyboard(context, false);
    }
}
