/*
 * Binds two ObservableString models into a settings screen. mViewModel fills unitText, falling
 * back to the unit_kph string when its text is empty or the model is null. mOtherViewModel fills
 * otherValueText. Each model has its own registration slot and its own dirty bits, so a change to
 * one refreshes only its own TextView, while invalidateAll's bit 16 refreshes both. The other text
 * views are mapped by id and carry no binding.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;

public class SettingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    public final TextView aboutText;

    /**
     * Feeds unitText and is registered in slot 0.
     */
    private com.jaltato.core.observable.ObservableString mViewModel;
    public final TextView accountText;
    public final TextView feedbackText;
    public final TextView helpText;

    public final TextView logoutText;

    public final TextView mapText;

    /**
     * Feeds otherValueText and is registered in slot 1.
     */
    private com.jaltato.core.observable.ObservableString mOtherViewModel;
    private final ConstraintLayout rootLayout;

    public final TitleBar titleBar;

    public final TextView otherValueText;

    public final TextView unitLabelText;

    public final TextView unitText;

    /**
     * Bit 1 means mViewModel was set or reported fieldId 0, and bit 2 means the same for
     * mOtherViewModel. Bits 4 and 8 mark each model's fieldId 118 report, and bit 16 comes from
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 3);
        sViewsWithIds.put(R.id.txt_account, 4);
        sViewsWithIds.put(R.id.txt_unit, 5);
        sViewsWithIds.put(R.id.txt_map, 6);
        sViewsWithIds.put(R.id.txt_about, 7);
        sViewsWithIds.put(R.id.txt_help, 8);
        sViewsWithIds.put(R.id.txt_feedback, 9);
        // Eight views are found by id in slots 3 to 10. unitText (slot 1) and otherValueText (slot
        // 2) are bound, so they are found by tag and their tags cleared, making 11 slots with the
        // root at 0.
        sViewsWithIds.put(R.id.txt_logout, 10);
    }

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots, matching updateRegistration ids 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        this.aboutText = (TextView) bindings[7];
        this.accountText = (TextView) bindings[4];
        this.feedbackText = (TextView) bindings[9];
        this.helpText = (TextView) bindings[8];
        this.logoutText = (TextView) bindings[10];
        this.mapText = (TextView) bindings[6];
        this.otherValueText = (TextView) bindings[2];
        this.otherValueText.setTag(null);
        this.unitLabelText = (TextView) bindings[5];
        this.unitText = (TextView) bindings[1];
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(com.jaltato.core.observable.ObservableString ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    public void setOtherViewModel(com.jaltato.core.observable.ObservableString OtherViewModel) {
        // Slot 1 keeps this model's listener apart from mViewModel's, so onFieldChange can tell
        // which model changed.
        updateRegistration(1, OtherViewModel);
        this.mOtherViewModel = OtherViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(65);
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
            // Bit 16 is in both masks, 0x15 and 0x1a, so a full invalidate refreshes both text
            // views.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Slot 0 routes to the unit model
        // and slot 1 to the other model; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.jaltato.core.observable.ObservableString) object, fieldId);
            case 1 :
                return onChangeOtherViewModel((com.jaltato.core.observable.ObservableString) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(com.jaltato.core.observable.ObservableString ViewModel, int fieldId) {
        // fieldId 0 sets bit 1 and fieldId 118 sets bit 4. Both lie in mask 0x15, so only unitText
        // is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                    mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtherViewModel(com.jaltato.core.observable.ObservableString OtherViewModel, int fieldId) {
        // Bits 2 and 8 both lie in mask 0x1a, so only otherValueText is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 2L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized (this) {
                    mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mViewModel
        com.jaltato.core.observable.ObservableString mViewModel = this.mViewModel;
        // mOtherViewModel.getText()
        java.lang.String mOtherViewModelText = null;
        // mViewModel.getText(), replaced by the kph unit when empty
        java.lang.String mViewModelText = null;
        // TextUtils.isEmpty(mViewModel.getText())
        boolean mViewModelTextIsEmpty = false;
        // mOtherViewModel
        com.jaltato.core.observable.ObservableString mOtherViewModel = this.mOtherViewModel;

        // 0x15 is 1|4|16: every bit tied to mViewModel, plus invalidateAll. Example:
        // setOtherViewModel alone sets 2. Since 2 & 0x15 = 0, this block is skipped, while 2 &
        // 0x1a = 2 refreshes otherValueText.
        if ((dirtyFlags & 0x15L) != 0) {
            if (mViewModel != null) {
                // read mViewModel.getText()
                mViewModelText = mViewModel.getText();
            }
            mViewModelTextIsEmpty = TextUtils.isEmpty(mViewModelText);
            if((dirtyFlags & 0x15L) != 0) {
                if(mViewModelTextIsEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // 0x1a is 2|8|16. With a null model the text stays null, and otherValueText is set to
        // null.
        if ((dirtyFlags & 0x1aL) != 0 && mOtherViewModel != null) {
                // read mOtherViewModel.getText()
                mOtherViewModelText = mOtherViewModel.getText();
        }
        if ((dirtyFlags & 0x15L) != 0) {
                if (mViewModelTextIsEmpty) {
                        // Example: model text "mph" is shown as it is. Null, "" or no model shows
                        // the unit_kph string, read from unitText's resources.
                        mViewModelText = this.unitText.getResources().getString(R.string.unit_kph);
                }
        }
        else {
                mViewModelText = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.otherValueText, mOtherViewModelText);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, mViewModelText);
        }
    }

    public static SettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view lacking this layout's tag, or having none, throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }

}
