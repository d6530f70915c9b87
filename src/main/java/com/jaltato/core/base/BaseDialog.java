/*
 * Dialog base that opens with the BaseDialog theme and sizes its window to full width and
 * wrap-content height, centered, with the animation from getAnimationStyle. onCreate applies the
 * window setup before super.onCreate. It then inflates the layout from getLayoutId through data
 * binding, sets the binding root as the content, and calls initView.
 */
package com.jaltato.core.base;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {
    protected B binding;

    protected abstract int getLayoutId();

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Overridable hook read by setupWindow; BottomDialog replaces it.
     */
    protected int getAnimationStyle() {
        return R.style.DialogAnimation;
    }

    protected void setupWindow() {
        Window window = getWindow();
        // Removes the decor view padding so the MATCH_PARENT width is not inset by it.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(getAnimationStyle());
        // The edited attributes object only takes effect once it is passed back through
        // setAttributes.
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d(getClass().getName());

        setupWindow();
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // Called after binding and the content view are set, so subclasses can use binding here.
        initView();
    }

    protected abstract void initView();
}
