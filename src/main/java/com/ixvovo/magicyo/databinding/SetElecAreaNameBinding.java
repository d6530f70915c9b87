/*
 * Binds a name edit text to an ObservableString and colours the title bar's right text by whether
 * that name is empty. setViewModel and the model's change reports set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads the text once, puts it in the edit text, and picks
 * a colour for the title bar. User edits travel back into the model through carNameattrChanged, a
 * text watcher attached on passes started by invalidateAll. The dirty flags are only touched under
 * the binding's lock.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class SetElecAreaNameBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Found by id and not bound to any data.
     */
    public final ImageView clearImage;

    public final EditText nameEditText;

    private com.jaltato.core.observable.ObservableString mViewModel;

    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    /**
     * Bit 1 means the model was set or reported fieldId 0, bit 2 means it reported fieldId 118,
     * and bit 4 comes from invalidateAll. The -1 start keeps the binding pending until the
     * constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the clear image is looked up by id, in slot 3. The title bar, edit text and root
        // are found by tag, giving 4 slots in all.
        sViewsWithIds.put(R.id.img_clear, 3);
    }

    public SetElecAreaNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which setViewModel fills.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clearImage = (ImageView) bindings[3];
        this.nameEditText = (EditText) bindings[2];
        this.nameEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        // The title bar takes a bound colour, so it is found by tag, and that tag is cleared here
        // like the edit text's.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(com.jaltato.core.observable.ObservableString ViewModel) {
        // Drops the listener on any earlier model, so only the current model can mark this binding
        // dirty.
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
            // Bit 4 lies in mask 0x7 and is also the only bit that reattaches the text watcher, so
            // a full invalidate redoes both.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jaltato.core.observable.ObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.jaltato.core.observable.ObservableString ViewModel, int fieldId) {
        // Both handled ids set bits inside mask 0x7, so either one refreshes the text and the
        // colour. Other ids return false and cause no rebind.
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
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            // mViewModel != null
            boolean mViewModelJavaLangObjectNull = false;
            // mViewModel
            com.jaltato.core.observable.ObservableString mViewModel = SetElecAreaNameBinding.this.mViewModel;

            // With no model set, the edit is discarded rather than stored.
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
        // right text color of the title bar: colorAccentUnenable while empty, else colorAccent
        int mViewModelTextIsEmptyTitleBarColor = 0;
        // TextUtils.isEmpty(mViewModel.getText())
        boolean mViewModelTextIsEmpty = false;

        // Example: model text null or "" gives mViewModelTextIsEmpty true, so the colour is
        // colorAccentUnenable. "Home" gives colorAccent. With no model, the text stays null and
        // counts as empty.
        if ((dirtyFlags & 0x7L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.getText()
                mViewModelText = mViewModel.getText();
            }

            mViewModelTextIsEmpty = TextUtils.isEmpty(mViewModelText);
            if((dirtyFlags & 0x7L) != 0) {
                if(mViewModelTextIsEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Both colours are resolved through the title bar's context via getColorFromResource.
            mViewModelTextIsEmptyTitleBarColor = ((mViewModelTextIsEmpty) ? (getColorFromResource(this.titleBar, R.color.colorAccentUnenable)) : (getColorFromResource(this.titleBar, R.color.colorAccent)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // TextViewBindingAdapter.setText leaves the field untouched when the text is
                // unchanged, so writing back the user's own edit does not disturb typing.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, mViewModelText);

                this.titleBar.setRightTextColor(mViewModelTextIsEmptyTitleBarColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the inverse listener is installed; the before, on and after callbacks stay
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, carNameattrChanged);
        }
    }

    public static SetElecAreaNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag throws, including a view whose tag is null.
        if (!"layout/activity_set_elec_area_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetElecAreaNameBinding(bindingComponent, view);
    }

}
