// Stand-in for bboylin's CustomToast (not served): a real Toast whose view is a text with an optional
// icon on a given background.
package xyz.bboylin.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class CustomToast {

    private final Toast toast;
    private final TextView textView;

    private CustomToast(Context context, CharSequence text, int duration) {
        toast = new Toast(context);
        toast.setDuration(duration);
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setCompoundDrawablePadding(padding / 2);
        textView.setBackgroundColor(0xCC000000);
        toast.setView(textView);
    }

    /** The last argument picks the library's look; the stand-in has one. */
    public static CustomToast makeText(Context context, CharSequence text, int duration, int style) {
        return new CustomToast(context, text, duration);
    }

    public CustomToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    public CustomToast setBackground(Drawable background) {
        textView.setBackground(background);
        return this;
    }

    public CustomToast setIcon(int resId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        return this;
    }

    public void show() {
        toast.show();
    }
}
