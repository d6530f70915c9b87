// Stand-in for Android data binding's runtime: DataBindingUtil. It hands on to the app's own
// generated mapper (android.binding.LayoutBindings / LayoutBinderMapper).
package android.databinding;

import android.app.Activity;
import android.binding.LayoutBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return LayoutBindings.bindInflated(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return LayoutBindings.bindActivity(activity, layoutId);
    }
}
