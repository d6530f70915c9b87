package com.jaltato.core;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.image.fresco.ImageLoader;

/**
 * The binding adapters the generated bindings call, and the text helper the screens share.
 */
public class BindingAdapters {

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Shows or masks the password, keeping the cursor at the end of the text.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        editText.setTransformationMethod(visible
                ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }

    /**
     * Sets a text that may carry simple HTML markup (underline, colour, line breaks).
     */
    public static void setText(TextView textView, String text) {
        textView.setText(text == null ? null : Html.fromHtml(text));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Visible while the value is non-zero.
     */
    public static void setVisible(View view, int value) {
        setVisible(view, value != 0);
    }

    /**
     * A hidden view keeps its place in the layout. A check box hides only its mark, so it can
     * still be checked.
     */
    public static void setHidden(View view, boolean hidden) {
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) {
            ((CompoundButton) view).getButtonDrawable().mutate().setAlpha(hidden ? 0 : 255);
            return;
        }
        view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Loads the image at url, sized to the view.
     */
    public static void setImageUrl(SimpleDraweeView view, String url) {
        ImageLoader.loadImage(view, url, 0, 0);
    }

    /**
     * Puts the drawable above the text.
     */
    public static void setDrawable(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    public static void setProgressColor(ArcProgress arcProgress, int color) {
        arcProgress.setFinishedStrokeColor(color);
        arcProgress.setTextColor(color);
    }

    /**
     * Shows the empty view for an empty state (type 1 and up) and hides it for type 0.
     */
    public static void setEmptyType(View emptyView, int type) {
        setVisible(emptyView, type > 0);
    }
}
