/*
 * Binds a loading-state holder in which a LoadItem's status code drives both the progress bar's
 * visibility and the message text. setStatus registers the item as observed slot 0 and sets bit
 * 0x1. A field-107 change sets 0x2, and invalidateAll sets 0x4. Both views depend on the same
 * code, so executeBindings recomputes and writes them together whenever any of the three bits
 * (mask 0x7) is set.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.jaltato.core.load.LoadState.LoadItem;

public class LoadHolderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone; every slot comes from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private LoadItem status;
    // bindings that still have to be applied
    private long dirtyFlags = -1L;
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView messageText;

    public LoadHolderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots: the root at 0, the message text at 1 and the progress bar at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.messageText = (android.widget.TextView) bindings[1];
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // reports whether bindings are pending
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setStatus(LoadItem Status) {
        updateRegistration(0, Status);
        this.status = Status;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((LoadItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(LoadItem Status, int fieldId) {
        // Field id 0 is a whole-object change, so it reuses the bit of a new item.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Starts at 0, which is View.VISIBLE, so the bar stays visible unless the status says it
        // is not shown.
        int progressVisibility = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String statusMessage = null;
        LoadItem status = this.status;

        if ((dirtyFlags & 0x7L) != 0) {
                    // read status != null ? status.status : 0
                    int statusStatus = (status != null) ? status.getStatus() : 0;
                    // A null item is treated as status 0. Both the visibility and the message are
                    // derived from that code by LoadItem.
                    boolean statusIsShown = LoadItem.isShown(statusStatus);
                    statusMessage = LoadItem.getMessage(statusStatus);
                if((dirtyFlags & 0x7L) != 0) {
                    if(statusIsShown) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Example: when isShown returns false for the code, the bar becomes GONE and takes
                // no space; otherwise it keeps VISIBLE.
                if (!statusIsShown) {
                    progressVisibility = View.GONE;
                }
        }
        // This uses the same mask as the block above, so the values written are always the ones
        // just computed.
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, statusMessage);
        }
    }

    public static LoadHolderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout and puts the actual tag in the exception.
        if ("layout/holder_load_0".equals(root.getTag())) {
            return new LoadHolderBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
    }

}
