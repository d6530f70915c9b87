/*
 * Keeps the carVin EditText and an ObservableString in step in both directions. Each rebind writes
 * the view model's text into carVin and shows clearImage only when that text is non-empty.
 * textListener pushes each user edit back with setText on the view model. setViewModel(), view
 * model field callbacks and invalidateAll() communicate with executeBindings() only through
 * dirtyFlags, which is always touched under the instance lock. The text watcher is attached on the
 * pass that follows invalidateAll(), including the first pass after construction.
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

public class UpdateCarVinBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * titleBar is the only view found by resource id; it fills slot 3.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 3);
    }
    // views
    public final EditText carVin;
    public final ImageView clearImage;
    private final ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    /**
     * May be null; executeBindings() then shows empty text and textListener discards edits.
     */
    private ObservableString viewModel;
    // listeners

    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener() {
        // Reads carVin's text at the moment of the edit and copies it to whichever view model is
        // current. Nothing is stored when viewModel is null.
        @Override
        public void onChange() {
            String textInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(carVin);
            ObservableString viewModel = UpdateCarVinBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Writing here fires the view model's change callback. The resulting rebind sets
                // carVin to the text it already has, which TextViewBindingAdapter.setText does not
                // apply again, so no edit loop forms.
                viewModel.setText(((String) (textInput)));
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public UpdateCarVinBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 root, 1 carVin, 2 clearImage, 3 titleBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.carVin = (EditText) bindings[1];
        this.carVin.setTag(null);
        this.clearImage = (ImageView) bindings[2];
        this.clearImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static UpdateCarVinBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_car_vin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateCarVinBinding(bindingComponent, view);
    }

    /**
     * 0x1 marks a whole-object change (field id 0) and 0x2 a field id 118 change. Both fall inside
     * the 0x7 mask that rewrites carVin and clearImage.
     */
    private boolean onViewModelChange(ObservableString viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ObservableString viewModel) {
        // Registers the object under local id 0, the only case onFieldChange() handles, before
        // storing it and marking 0x1. The requestRebind() at the end therefore reads the new
        // object.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and zeroing the flags inside the lock keeps concurrent setters from
        // losing a change made during this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE = 0;
        java.lang.String viewModelText = null;
        boolean viewModelTextNull = false;
        ObservableString viewModel = this.viewModel;

        // Any of bits 0x1, 0x2 and 0x4 triggers a recompute. Empty or null text, including a null
        // viewModel, yields GONE for clearImage; any other text yields VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }


                // read TextUtils.isEmpty(viewModel.text)
                viewModelTextNull = TextUtils.isEmpty(viewModelText);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTextNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.text) ? View.GONE : View.VISIBLE
                clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE = ((viewModelTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carVin, viewModelText);
            this.clearImage.setVisibility(clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE);
        }
        // The watcher is attached only on an invalidateAll() pass, so repeated setViewModel()
        // calls do not stack watchers.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carVin, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0
            ) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4; no change is lost, because 0x4 is part of
                // the 0x7 mask as well.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
