/*
 * Keeps a car-name edit text and a confirm button in step with an ObservableString model, in both
 * directions. setViewModel and the model's change reports set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the model text once, writes it into the edit text, and
 * enables the button only when that text is non-empty. The other way, the text watcher attached on
 * invalidateAll passes sends each edit back into the model through carNameattrChanged. Every read
 * and write of mDirtyFlags holds the binding's lock, so setters and executeBindings can't lose
 * each other's bits.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class SetCarNameBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final Button confirmButton;

    private com.jaltato.core.observable.ObservableString mViewModel;
    public final EditText carNameEditText;

    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    public final TextView txtTitle1;

    /**
     * Bit 1 means the model was set or reported fieldId 0, bit 2 means it reported fieldId 118,
     * and bit 4 comes from invalidateAll. The field starts at -1 so the binding counts as pending
     * until the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and the title text are looked up by id. The edit text (slot 1) and
        // the button (slot 2) are found by tag, which is why the constructor clears their tags.
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.txt_title1, 4);
    }

    public SetCarNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setViewModel's updateRegistration fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmButton = (Button) bindings[2];
        this.confirmButton.setTag(null);
        this.carNameEditText = (EditText) bindings[1];
        this.carNameEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.txtTitle1 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    public void setViewModel(com.jaltato.core.observable.ObservableString ViewModel) {
        // Moves the change listener from any earlier model to this one, so a replaced model no
        // longer triggers rebinds. Passing null only unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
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
            // Bit 4 is the only bit that reattaches the text watcher. It also lies inside mask
            // 0x7, so a full invalidate refreshes the text, the button state and the watcher.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the model registered in setViewModel, so this cast
                // matches what was registered.
                return onChangeViewModel((com.jaltato.core.observable.ObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.jaltato.core.observable.ObservableString ViewModel, int fieldId) {
        // fieldId 0 sets the same bit as setViewModel, and 118 sets bit 2. Both bits lie in mask
        // 0x7, so either one rereads the text. For any other id the method returns false, which
        // means no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    // writes the edit text's content back into mViewModel
    private android.databinding.InverseBindingListener carNameattrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(carNameEditText);
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            com.jaltato.core.observable.ObservableString mViewModel = SetCarNameBinding.this.mViewModel;

            // With no model set, the typed text is simply dropped.
            mViewModelJavaLangObjectNull = (mViewModel) != (null);
            if (mViewModelJavaLangObjectNull) {
                mViewModel.setText(callbackArg_0);
            }
        }
    };

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mViewModel.getText()
        java.lang.String mViewModelText = null;
        // mViewModel
        com.jaltato.core.observable.ObservableString mViewModel = this.mViewModel;
        // !TextUtils.isEmpty(mViewModel.getText())
        boolean mViewModelTextIsNotEmpty = false;

        // The mask 0x7 is 1|2|4, so any pending bit refreshes the views. Example: model text "" or
        // null makes TextUtils.isEmpty true, so mViewModelTextIsNotEmpty stays false and the
        // button is disabled. Text "A" enables it.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.getText()
                mViewModelText = mViewModel.getText();
            }
            if (!TextUtils.isEmpty(mViewModelText)) {
                mViewModelTextIsNotEmpty = true;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.jaltato.core.BindingAdapters.setEnabled(this.confirmButton, mViewModelTextIsNotEmpty);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged. Echoing
            // the user's own edit back therefore does not reset the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.carNameEditText, mViewModelText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on passes that carry bit 4. Only the inverse listener is passed; the three
            // plain callbacks stay null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carNameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, carNameattrChanged);
        }
    }

    public static SetCarNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with no tag at all, throws instead of being bound.
        if (!"layout/activity_set_carname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetCarNameBinding(bindingComponent, view);
    }

}
