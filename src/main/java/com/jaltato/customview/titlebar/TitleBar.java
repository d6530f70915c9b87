/*
 * Inflates a fixed layout into a vertical LinearLayout, then reads the TitleBar styleable
 * attributes once in the constructor. Those attributes set the background, the status spacer, the
 * heights, the left, title and right content, and the side margins. After construction only the
 * title text, the right text colour and the right area's visibility can be changed through
 * setters. onClick routes clicks on the three areas to whichever Listener was set last, and drops
 * them while none is set.
 */
package com.jaltato.customview.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: an optional status-bar spacer above a row of left area (image and text),
 * title and right area (image and text). Clicks on the three areas go to the Listener.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {

    public interface Listener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick();
    }

    private View statusView;
    private View leftLayout, titleLayout, rightLayout;
    private ImageView leftImage, rightImage;
    private TextView leftText, titleText, rightText;
    private Listener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The child views must be looked up before the attributes are
     * read, because each attribute step writes into them.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.tb_view_titlebar, this);
        statusView = findViewById(R.id.view_status);
        leftLayout = findViewById(R.id.layout_left);
        titleLayout = findViewById(R.id.layout_title);
        rightLayout = findViewById(R.id.layout_right);
        leftImage = (ImageView) findViewById(R.id.img_left);
        rightImage = (ImageView) findViewById(R.id.img_right);
        leftText = (TextView) findViewById(R.id.txt_left);
        titleText = (TextView) findViewById(R.id.txt_title);
        rightText = (TextView) findViewById(R.id.txt_right);
        leftLayout.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);

        // From the one-argument constructor attrs is null; the array then has no values, every
        // hasValue check is false, and the layout's own settings stay.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        if (a.hasValue(R.styleable.TitleBar_tb_backgroupd)) {
            setBackground(a.getDrawable(R.styleable.TitleBar_tb_backgroupd));
        }
        // Status spacer: hidden unless tb_status_visible is true.
        statusView.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_status_visible, false) ? VISIBLE : GONE);
        if (a.hasValue(R.styleable.TitleBar_tb_status_background)) {
            statusView.setBackground(a.getDrawable(R.styleable.TitleBar_tb_status_background));
        }
        setHeight(statusView, a, R.styleable.TitleBar_tb_status_height);
        // The title height goes to the title area's parent view, so it sizes the whole row rather
        // than the title alone.
        setHeight((View) titleLayout.getParent(), a, R.styleable.TitleBar_tb_title_height);

        // Side areas that are switched off become INVISIBLE, not GONE, so they keep their space in
        // the row.
        leftLayout.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_left_visible, true) ? VISIBLE : INVISIBLE);
        // The left image stays visible by default even without tb_left_image, keeping whatever
        // drawable the layout gives it. The right image, below, is hidden unless tb_right_image is
        // set.
        leftImage.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_left_image_visible, true) ? VISIBLE : GONE);
        if (a.hasValue(R.styleable.TitleBar_tb_left_image)) {
            leftImage.setImageDrawable(a.getDrawable(R.styleable.TitleBar_tb_left_image));
        }
        // setText hides the text view when the string is null or empty, so an unset tb_left_text
        // takes no room.
        setText(leftText, a.getString(R.styleable.TitleBar_tb_left_text));
        if (a.hasValue(R.styleable.TitleBar_tb_left_text_color)) {
            leftText.setTextColor(a.getColor(R.styleable.TitleBar_tb_left_text_color, 0));
        }
        setMargin(leftLayout, a, R.styleable.TitleBar_tb_left_margin, true);

        titleLayout.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_title_visible, true) ? VISIBLE : INVISIBLE);
        titleText.setText(a.getString(R.styleable.TitleBar_tb_title));
        if (a.hasValue(R.styleable.TitleBar_tb_title_color)) {
            titleText.setTextColor(a.getColor(R.styleable.TitleBar_tb_title_color, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_tb_title_textsize)) {
            // getDimension already returns pixels, hence COMPLEX_UNIT_PX; passing the value as sp
            // would scale it a second time.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.TitleBar_tb_title_textsize, 0));
        }
        if (a.getBoolean(R.styleable.TitleBar_tb_title_bold, false)) {
            titleText.setTypeface(Typeface.DEFAULT_BOLD);
        }

        rightLayout.setVisibility(a.getBoolean(R.styleable.TitleBar_tb_right_visible, true) ? VISIBLE : INVISIBLE);
        if (a.hasValue(R.styleable.TitleBar_tb_right_image)) {
            rightImage.setImageDrawable(a.getDrawable(R.styleable.TitleBar_tb_right_image));
        } else {
            rightImage.setVisibility(GONE);
        }
        setText(rightText, a.getString(R.styleable.TitleBar_tb_right_text));
        if (a.hasValue(R.styleable.TitleBar_tb_right_text_color)) {
            rightText.setTextColor(a.getColor(R.styleable.TitleBar_tb_right_text_color, 0));
        }
        setMargin(rightLayout, a, R.styleable.TitleBar_tb_right_margin, false);
        // The array goes back to the pool here, so no attribute may be read after this call.
        a.recycle();
    }

    /**
     * For example "" or null gives GONE, and "Back" gives VISIBLE with that text.
     */
    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * The current height is the fallback value. The view must already have layout params, because
     * getLayoutParams is used without a null check.
     */
    private static void setHeight(View view, TypedArray a, int index) {
        if (a.hasValue(index)) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = a.getDimensionPixelSize(index, params.height);
            view.setLayoutParams(params);
        }
    }

    /**
     * Only one side is set: leftMargin for the left area, rightMargin for the right one. Nothing
     * changes when the attribute is absent or the params are not MarginLayoutParams.
     */
    private static void setMargin(View view, TypedArray a, int index, boolean left) {
        if (a.hasValue(index) && view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            if (left) {
                params.leftMargin = a.getDimensionPixelSize(index, 0);
            } else {
                params.rightMargin = a.getDimensionPixelSize(index, 0);
            }
            view.setLayoutParams(params);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the private setText helper, this leaves the title's visibility as it is, even for an
     * empty title.
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * Uses INVISIBLE, the same rule as the constructor, so hiding the right area does not shift
     * the rest of the row.
     */
    public void setRightVisible(boolean visible) {
        rightLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Views are compared by identity with the three areas registered in the constructor; any
        // other view is ignored.
        if (v == leftLayout) {
            listener.onLeftClick();
        } else if (v == titleLayout) {
            listener.onTitleClick();
        } else if (v == rightLayout) {
            listener.onRightClick();
        }
    }
}
