/*
 * Shows or hides three indicator images according to three ObservableFlag values, one image per
 * flag. Each flag is registered in its own slot (0, 1, 2), and its setter or change callback marks
 * a dirty bit. executeBindings then sets the matching image to visible when the flag is true and
 * to gone when it is false or null. The three text views and the title bar are only exposed for
 * callers and carry no bound values.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class EleaTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The titlebar and text views sit in slots 4 to 7. Slots 1 to 3 are the tagged images that
     * executeBindings updates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TitleBar titleBar;
    public final TextView txtAll;
    public final TextView txtDriveIn;
    public final TextView txtDriveOut;
    private final ConstraintLayout rootLayout;
    private final ImageView ivSecond;
    private final ImageView ivFirst;
    private final ImageView ivThird;
    /**
     * Bits 0x1, 0x2 and 0x4 mean a flag object was replaced, 0x8, 0x10 and 0x20 mean its value
     * changed, and 0x40 means invalidate all. Bits 0x80 to 0x1000 are set only on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private ObservableFlag mFirstState;
    private ObservableFlag mSecondState;
    private ObservableFlag mThirdState;

    static {
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.txt_all, 5);
        sViewsWithIds.put(R.id.txt_drive_in, 6);
        sViewsWithIds.put(R.id.txt_drive_out, 7);
    }

    public EleaTypeBinding(final DataBindingComponent bindingComponent, View root) {
        // The local field count of 3 allows the three registration slots used by the setters.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // ivSecond sits in slot 1 and ivFirst in slot 2, so the field names follow the flag each
        // image is bound to, not the slot order.
        this.ivSecond = (ImageView) bindings[1];
        this.ivSecond.setTag(null);
        this.ivFirst = (ImageView) bindings[2];
        this.ivFirst.setTag(null);
        this.ivThird = (ImageView) bindings[3];
        this.ivThird.setTag(null);
        this.titleBar = (TitleBar) bindings[4];
        this.txtAll = (TextView) bindings[5];
        this.txtDriveIn = (TextView) bindings[6];
        this.txtDriveOut = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public static EleaTypeBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_elea_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EleaTypeBinding(bindingComponent, view);
    }

    /**
     * Field id 0 means the flag object itself changed and maps to 0x1. Property id 118 maps to
     * 0x8. Both lie in mask 0x49, which recomputes ivFirst only.
     */
    private boolean onChangeFirstState(final ObservableFlag mFirstState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * The same scheme for slot 1: 0x2 or 0x10, both in mask 0x52, which drives ivSecond.
     */
    private boolean onChangeSecondState(final ObservableFlag mSecondState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * The same scheme for slot 2: 0x4 or 0x20, both in mask 0x64, which drives ivThird.
     */
    private boolean onChangeThirdState(final ObservableFlag mThirdState, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public void setFirstState(final ObservableFlag mFirstState) {
        // Registering in slot 0 makes onFieldChange route this flag's changes to
        // onChangeFirstState.
        this.updateRegistration(0, mFirstState);
        this.mFirstState = mFirstState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return this.onChangeFirstState((ObservableFlag) object, fieldId);
            case 1:
                return this.onChangeSecondState((ObservableFlag) object, fieldId);
            case 2:
                return this.onChangeThirdState((ObservableFlag) object, fieldId);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableFlag mFirstState = this.mFirstState;
        final ObservableFlag mSecondState = this.mSecondState;
        final ObservableFlag mThirdState = this.mThirdState;
        // visibility values: 0 = visible, 8 = gone
        int firstVisibility;
        // Mask 0x49 combines the replace bit 0x1, the change bit 0x8 and the invalidate bit 0x40.
        // For example, a value change sets 0x8, then 0x8 & 0x49 is nonzero, and the flag is
        // re-read.
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            boolean flag;
            if (mFirstState != null) {
                flag = mFirstState.getFlag();
            } else {
                flag = false;
            }
            if ((mDirtyFlags & 0x49L) != 0x0L) {
                if (flag) {
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
            // A null flag counts as false, so the image is hidden.
            firstVisibility = flag ? 0 : 8;
        } else {
            firstVisibility = 0;
        }
        int secondVisibility;
        if ((mDirtyFlags & 0x52L) != 0x0L) {
            boolean flag2;
            if (mSecondState != null) {
                flag2 = mSecondState.getFlag();
            } else {
                flag2 = false;
            }
            if ((mDirtyFlags & 0x52L) != 0x0L) {
                if (flag2) {
                    mDirtyFlags |= 0x100L;
                } else {
                    mDirtyFlags |= 0x80L;
                }
            }
            secondVisibility = flag2 ? 0 : 8;
        } else {
            secondVisibility = 0;
        }
        int thirdVisibility;
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            boolean flag3;
            if (mThirdState != null) {
                flag3 = mThirdState.getFlag();
            } else {
                flag3 = false;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                if (flag3) {
                    mDirtyFlags |= 0x400L;
                } else {
                    mDirtyFlags |= 0x200L;
                }
            }
            thirdVisibility = flag3 ? 0 : 8;
        } else {
            thirdVisibility = 0;
        }
        if ((mDirtyFlags & 0x52L) != 0x0L) {
            // Each image is touched only when its own mask is hit, so a change to one flag leaves
            // the other two images as they were.
            this.ivSecond.setVisibility(secondVisibility);
        }
        if ((mDirtyFlags & 0x49L) != 0x0L) {
            this.ivFirst.setVisibility(firstVisibility);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            this.ivThird.setVisibility(thirdVisibility);
        }
    }

    public void setSecondState(final ObservableFlag mSecondState) {
        // Slot 1 ties this observable to onChangeSecondState in onFieldChange.
        this.updateRegistration(1, mSecondState);
        this.mSecondState = mSecondState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setThirdState(final ObservableFlag mThirdState) {
        // Slot 2 ties this observable to onChangeThirdState in onFieldChange.
        this.updateRegistration(2, mThirdState);
        this.mThirdState = mThirdState;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 64 is bit 0x40, which is present in all three masks, so the next pass re-evaluates
            // every image.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }
}
