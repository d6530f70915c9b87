/*
 * Wraps an inflated about-screen layout so callers reach its title bar, guideline, logo and two
 * text views through typed fields. bind() checks the root's layout tag and hands the view to the
 * constructor. The constructor collects the views through the static id table, clears the root's
 * tag and schedules a first pass with markDirty(). hasPendingBindings() then reports whether that
 * pass is still owed.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * Binding for the about screen. It declares no variables, so nothing is observed and executeBindings() only
 * clears the dirty flags.
 */
public class ActivityAboutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * these run 1-5, and the size 6 passed in the constructor is the highest slot plus one.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.titlebar, 1);
        viewsWithIds.put(R.id.gl_top, 2);
        viewsWithIds.put(R.id.img_logo, 3);
        viewsWithIds.put(R.id.txt_app, 4);
        viewsWithIds.put(R.id.txt_about, 5);
    }

    public final android.support.constraint.Guideline guideline;
    public final android.widget.ImageView imageLogo;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView txtAbout;
    public final android.widget.TextView txtApp;

    // runtime
    private long dirtyFlags = -1;

    public ActivityAboutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed local fields, which is why onFieldChange never accepts a
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.guideline = (android.support.constraint.Guideline) bindings[2];
        this.imageLogo = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because no child view receives a bound value here.
        this.rootLayout.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[1];
        this.txtAbout = (android.widget.TextView) bindings[5];
        this.txtApp = (android.widget.TextView) bindings[4];
        setRootTag(root);
        this.markDirty();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns rather than ORs. With no variables there is only this one bit, and any nonzero
     * value makes hasPendingBindings() return true.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public static ActivityAboutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation tags the root with this layout key. Any other tag, including null, means the
        // view was not inflated from this layout, and the call throws.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(bindingComponent, view);
    }



}
