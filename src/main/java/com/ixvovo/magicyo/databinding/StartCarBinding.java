/*
 * Maps the views of one inflated layout into public fields: three guidelines, a title bar, a title
 * text, a flag image and two buttons. No data is bound to them. The constructor has mapBindings
 * walk the tree into a 9-slot array and casts each slot. invalidateAll marks one pending pass, and
 * executeBindings consumes it by clearing the flags, so hasPendingBindings goes true and then
 * false with nothing else changing.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class StartCarBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final Button installLaterButton;

    public final Button installedButton;

    public final Guideline leftGuideline;

    public final Guideline rightGuideline;

    public final Guideline verifyGuideline;

    public final ImageView flagImage;

    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    public final TextView titleText;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_verify, 1);
        sViewsWithIds.put(R.id.g_left, 2);
        sViewsWithIds.put(R.id.g_right, 3);
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.txt_title, 5);
        sViewsWithIds.put(R.id.img_flag, 6);
        sViewsWithIds.put(R.id.btn_installed, 7);
        // Every non-root view is found by id: these eight ids fill slots 1 to 8, and slot 0 is the
        // root. That is why mapBindings gets a size of 9.
        sViewsWithIds.put(R.id.btn_install_later, 8);
    }

    public StartCarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing here is registered for change reports.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.installLaterButton = (Button) bindings[8];
        this.installedButton = (Button) bindings[7];
        this.leftGuideline = (Guideline) bindings[2];
        this.rightGuideline = (Guideline) bindings[3];
        this.verifyGuideline = (Guideline) bindings[1];
        this.flagImage = (ImageView) bindings[6];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then ties the root back to this
        // binding.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        this.titleText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    // true while there are dirty flags left to apply
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit used here. It stays set, and hasPendingBindings stays true,
            // until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // no observable fields are bound in this layout
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because this returns false, no change report can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Consumes the pending flags; there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static StartCarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Example: a view whose getTag() returns null fails the equals check and throws, with
        // "null" in the message.
        if (!"layout/activity_start_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StartCarBinding(bindingComponent, view);
    }

}
