/*
 * Holds the tip, content and notification text views and the two buttons of the
 * dialog_ele_area_notification_success layout, whose root is a FrameLayout. bind() accepts only a
 * root tagged with this layout. The constructor fills the fields from a six-slot array built by
 * mapBindings and calls markAllDirty(), which sets flag 0x1 and requests a rebind.
 * executeBindings() only clears that flag, because nothing is bound.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvovo.magicyo.R;

/**
 * Binding for the dialog_ele_area_notification_success layout.
 */
public class DialogEleAreaNotificationSuccessBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these five ids take slots 1 to 5 and mapBindings is asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_tip, 1);
        sViewsWithIds.put(R.id.txt_content, 2);
        sViewsWithIds.put(R.id.txt_notification, 3);
        sViewsWithIds.put(R.id.btn_not_open, 4);
        sViewsWithIds.put(R.id.btn_open_know, 5);
    }

    private long dirtyFlags = -1L;
    public final Button btnNotOpen;
    public final Button btnOpenKnow;
    private final FrameLayout rootLayout;
    public final TextView txtContent;
    public final TextView txtNotification;
    public final TextView txtTip;

    public DialogEleAreaNotificationSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
        // There are no observed fields, so onFieldChange(int, Object, int) returns false whatever the ids.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        this.btnNotOpen = (Button) bindings[4];
        this.btnOpenKnow = (Button) bindings[5];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, so calling bind() again on the same root
        // throws.
        this.rootLayout.setTag(null);
        this.txtContent = (TextView) bindings[2];
        this.txtNotification = (TextView) bindings[3];
        this.txtTip = (TextView) bindings[1];
        setRootTag(view);
        markAllDirty();
    }

    public static DialogEleAreaNotificationSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals check and throws before the constructor runs.
        if (!"layout/dialog_ele_area_notification_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogEleAreaNotificationSuccessBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a flag set during a pass is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void markAllDirty() {
        synchronized(this) {
            // Overwrites the -1 start value with the single flag 0x1, so hasPendingBindings() is
            // true until the next executeBindings().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
