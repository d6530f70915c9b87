/*
 * Variant of BaseDialog that keeps its full-width window setup but anchors the window to the
 * bottom with a bottom animation style, and supplies an empty initView.
 */
package com.jaltato.core.base;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.Gravity;

import com.ixvovo.magicyo.R;

public abstract class BottomDialog<B extends ViewDataBinding> extends BaseDialog<B> {

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setupWindow() {
        super.setupWindow();
        // Runs after super.setupWindow so BOTTOM replaces the CENTER gravity set there.
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.DialogAnimationBottom;
    }
}
