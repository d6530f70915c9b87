/*
 * An overlay that inflates a progress indicator into itself and is shown or hidden by changing its
 * own visibility. Its click listener only logs a warning, so while the overlay is visible it
 * absorbs taps instead of passing them to views beneath. show, hide and setVisible all go through
 * setProgressVisible.
 */
package com.ixvovo.magicyo.module.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;

public class ProgressLayout extends FrameLayout {

    protected ProgressBar progressBar;


    public ProgressLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The view is inflated without attaching, added explicitly, and then searched for the
        // progress bar.
        View progressView = LayoutInflater.from(context).inflate(R.layout.progress_layout, this, false);
        addView(progressView);
        bindProgressBar(progressView);
        // Setting a listener makes the layout clickable, which is what lets it consume taps aimed
        // at content behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.warn("invalid click!");
            }
        });
    }

    private void bindProgressBar(View progressView) {
        progressBar = (ProgressBar) progressView.findViewById(R.id.progressBar);
    }

    public void show() {
        setProgressVisible(true);
    }

    public void setProgressVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        setProgressVisible(false);
    }

    public void setVisible(boolean visible) {
        if (visible)
            show();
        else
            hide();
    }
}
