/*
 * Binds the car name screen to one ObservableString, whose text the EditText shows, and shows a
 * clear ImageView only while that text is non-empty. An inverse listener, attached on each full
 * refresh, copies typing in the EditText back into the ObservableString. Changes set bits in
 * mDirtyFlags, and executeBindings() applies them on the next pass.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class UpdateCarNameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 3);
    }

    /**
     * Bit 1 marks name set or changed as a whole, bit 2 its field 118, and 4 a full refresh. The
     * constructor's invalidateAll() replaces the -1 start value with 4.
     */
    private long mDirtyFlags = -1L;

    public final EditText nameEdit;
    public final ImageView clearButton;
    private final ConstraintLayout root;
    public final TitleBar titleBar;
    private ObservableString name;

    public UpdateCarNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 4 slots cover the root at 0 through the title bar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nameEdit = (EditText) bindings[1];
        this.nameEdit.setTag(null);
        this.clearButton = (ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root tagged with this layout's tag string is accepted; any other tag, null included,
     * throws.
     */
    public static UpdateCarNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_car_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateCarNameBinding(bindingComponent, view);
    }

    /**
     * Field 0 sets bit 1 and field 118 sets bit 2, both inside mask 0x7; other field ids return
     * false and cause no rebind.
     */
    private boolean onChangeName(ObservableString name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeName((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String nameText = null;
        boolean nameTextEmpty = false;
        int clearButtonname_textEmpty = 0;
        ObservableString name = this.name;

        // Mask 0x7 holds every bit, so any change redoes both the text and the clear button.
        // Worked case: null name gives null text, which is empty, so the button is GONE; text "A"
        // makes it VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


            if (name != null) {
                // read name.text
                nameText = name.getText();
            }


            // read TextUtils.isEmpty(name.text)
            nameTextEmpty = TextUtils.isEmpty(nameText);
            if ((dirtyFlags & 0x7L) != 0) {
                if (nameTextEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (nameTextEmpty) {
                clearButtonname_textEmpty = View.GONE;
            } else {
                clearButtonname_textEmpty = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The library setText skips the write when the text already matches, so text that
            // nameListener just wrote back does not reset the EditText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, nameText);
            this.clearButton.setVisibility(clearButtonname_textEmpty);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh (0x4), not on every name change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.nameListener);
        }
    }

    /**
     * Replaces pending bits with 0x4, which mask 0x7 includes, so the next pass redoes everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the own dirty bits count, as there are no included bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Re-registers under local id 0 so the new object's changes reach onChangeName, then marks bit
     * 1 and requests a rebind.
     */
    public void setName(ObservableString name) {
        updateRegistration(0, name);
        this.name = name;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Copies each edit of nameEdit into the current name object; with no name set, the edit stays
     * only in the view.
     */
    private android.databinding.InverseBindingListener nameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String data = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            ObservableString name = UpdateCarNameBinding.this.name;
            boolean handled = false;
            if ((handled = (name != null))) {
                name.setText(data);
            }
        }
    };

}
