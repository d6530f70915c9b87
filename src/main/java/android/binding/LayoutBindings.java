/*
 * Static entry points that bind an activity's content, or a freshly inflated layout, by handing
 * its root view or a container's new children to one shared LayoutBinderMapper. They use
 * defaultComponent unless a DataBindingComponent is passed.
 */
package android.binding;

import android.app.Activity;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LayoutBindings {
    public LayoutBindings() {

    }

    private static LayoutBinderMapper mapper = new LayoutBinderMapper();

    /**
     * Null as initialized here. bindActivity and bindInflated forward it, so the mapper receives a
     * null component from them.
     */
    private static DataBindingComponent defaultComponent = null;

    static <T extends ViewDataBinding> T bindView(DataBindingComponent component, View view,
                                                int layoutId) {
        return (T) mapper.bindingFor(component, view, layoutId);
    }

    /**
     * Binds the children from childrenStartIndex onward. Exactly one such child goes to bindView;
     * any other count goes to bindViews as an array. For example, 5 children with start 4 binds
     * child 4 alone.
     */
    private static <T extends ViewDataBinding> T bindChildren(DataBindingComponent component, ViewGroup viewGroup,
                                                            int childrenStartIndex, int layoutId) {
        ViewDataBinding binding = null;
        final int childrenCount = viewGroup.getChildCount();
        final int childrenToBind = childrenCount - childrenStartIndex;
        if (childrenToBind == 1) {
            binding = bindView(component, viewGroup.getChildAt(childrenCount - 1), layoutId);
        } else {
            final View[] views = new View[childrenToBind];
            for (int i = 0; i < childrenToBind; i++) {
                views[i] = viewGroup.getChildAt(i + childrenStartIndex);
            }
            binding = bindViews(component, views, layoutId);
        }
        return (T) binding;
    }

    static <T extends ViewDataBinding> T bindViews(DataBindingComponent component,
                                                 View[] views, int layoutId) {
        return (T) mapper.bindingForViews(component, views, layoutId);
    }

    public static <T extends ViewDataBinding> T bindActivity(Activity activity, int layoutId) {
        return bindActivityWithComponent(activity, layoutId, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bindActivityWithComponent(Activity activity, int layoutId,
                                                                        DataBindingComponent component) {
        // 将Activity的内容视图设置为指定的资源 ID，用于绑定视图。
        activity.setContentView(layoutId);
        // The start index is 0 because the content frame's children come only from setContentView
        // above, which must run first.
        return (T) bindChildren(component, (ViewGroup) activity.getWindow()
                        .getDecorView()
                        .findViewById(android.R.id.content),
                0, layoutId);
    }

    public static <T extends ViewDataBinding> T bindInflated(LayoutInflater inflater, int layoutId,
                                                           ViewGroup container, boolean attachToContainer) {
        return (T) bindInflatedWithComponent(inflater,
                layoutId, container, attachToContainer, defaultComponent);
    }

    public static <T extends ViewDataBinding> T bindInflatedWithComponent(LayoutInflater inflater, int layoutId,
                                                                        ViewGroup container, boolean attachToContainer, DataBindingComponent component) {
        boolean useChildren = container != null && attachToContainer;
        // The count is taken before inflating. Inflating with attachToContainer adds the new views
        // to container and returns container itself rather than the layout root, so the added
        // views are found starting at this index.
        int startChildren = useChildren ? container.getChildCount() : 0;
        final View view = inflater.inflate(layoutId, container, attachToContainer);
        return (T) (useChildren ? bindChildren(component, container, startChildren, layoutId) : bindView(component, view, layoutId));
    }
}
