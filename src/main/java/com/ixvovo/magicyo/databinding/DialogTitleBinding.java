/*
 * Binds the text of an ObservableString model to the title TextView of a two-button
 * ConstraintLayout dialog and exposes the other views as fields. setModel registers the model in
 * observed slot 0, stores it and raises bit 0x1. Later changes from the model arrive through
 * onFieldChange and onChangeModel, which raise 0x1 or 0x2, and markDirty sets 0x4. executeBindings
 * copies and clears the flags under the lock, then rewrites txtTitle whenever any of those three
 * bits was set.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.R;

public class DialogTitleBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnCancel;
    public final Button btnOk;
    public final Guideline guideLeft;
    public final Guideline guideRight;
    public final TextView txtTitle;
    public final View vArea;
    private final ConstraintLayout rootLayout;
    /**
     * Null until setModel. While it is null, executeBindings() writes null text into txtTitle.
     */
    private ObservableString model;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The listed ids fill slots 2 to 6. Slot 1 holds txtTitle, which the constructor reads
        // without an id entry and whose tag it then clears.
        sViewsWithIds.put(R.id.g_left, 2);
        sViewsWithIds.put(R.id.g_right, 3);
        sViewsWithIds.put(R.id.v_area, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    public DialogTitleBinding(android.databinding.DataBindingComponent component, View root) {
        // The 1 reserves one observed-field slot, index 0. setModel passes that index to
        // updateRegistration, and onFieldChange switches on it.
        super(component, root, 1);
        final Object[] bindings = mapBindings(component, root, 7, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[5];
        this.btnOk = (Button) bindings[6];
        this.guideLeft = (Guideline) bindings[2];
        this.guideRight = (Guideline) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtTitle = (TextView) bindings[1];
        this.txtTitle.setTag(null);
        this.vArea = (View) bindings[4];
        setRootTag(root);
        markDirty();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,  final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ObservableString model, int fieldId) {
        // Field id 0 raises 0x1 and field id 118 raises 0x2; any other id returns false. Both bits
        // fall inside the 0x7 mask that executeBindings tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String modelText = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableString model = this.model;
        // Example: if only field 118 fired, the flags are 0x2, 0x2 & 0x7 is nonzero, and the title
        // is refreshed. With flags 0, both blocks are skipped and txtTitle keeps its text.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                }


        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, modelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns 0x4 instead of OR-ing, which replaces any pending model bits. 0x4 lies
            // inside the 0x7 mask, so the next executeBindings still rewrites the title.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public static DialogTitleBinding bind(View view, android.databinding.DataBindingComponent component) {
        if (!"layout/dialog_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTitleBinding(component, view);
    }

    /**
     * The field is assigned before bit 0x1 is raised, so a executeBindings() that sees the bit reads the new
     * model.
     */
    public void setModel(ObservableString model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of property 109 after the bit is raised, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(109);
        super.requestRebind();
    }


}
