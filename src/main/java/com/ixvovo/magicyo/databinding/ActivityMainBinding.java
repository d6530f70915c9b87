/*
 * Binds the main screen, exposing a frame container and a radio group with three radio buttons as
 * typed fields. bind() checks the root tag, and the constructor maps the views through the id
 * table and calls markDirty(). executeBindings() just clears the bits that hasPendingBindings()
 * tests.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixvovo.magicyo.R;

/**
 * Main screen binding with no variables. Nothing is observed and executeBindings() only clears the dirty flags.
 */
public class ActivityMainBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and the ids take slots 1-5, which is why mapBindings is given size 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.rg, 2);
        viewsWithIds.put(R.id.rb_home, 3);
        viewsWithIds.put(R.id.rb_dynamic, 4);
        viewsWithIds.put(R.id.rb_more, 5);
    }

    public final android.widget.FrameLayout flContainer;
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.RadioButton rbDynamic;
    public final android.widget.RadioButton rbHome;
    public final android.widget.RadioButton rbMore;
    public final android.widget.RadioGroup rgTabs;

    // runtime
    private long dirtyFlags = -1;

    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.flContainer = (android.widget.FrameLayout) bindings[1];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, because no child view is written by a binding.
        this.rootLayout.setTag(null);
        this.rbDynamic = (android.widget.RadioButton) bindings[4];
        this.rbHome = (android.widget.RadioButton) bindings[3];
        this.rbMore = (android.widget.RadioButton) bindings[5];
        this.rgTabs = (android.widget.RadioGroup) bindings[2];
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
     * Sets the only bit and schedules a pass. Since executeBindings() writes no views, that pass
     * only resets the flag.
     */
    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root carrying any other tag, including null, makes the call throw.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

}
