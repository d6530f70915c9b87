/*
 * Connects an ObservableString to the email EditText in both directions. The view model's text is
 * written into the field and decides whether clearImage is visible, and textListener returns user
 * edits to the view model. Setters, field callbacks and invalidateAll() only mark bits in the
 * lock-guarded dirtyFlags and request a rebind. executeBindings() applies those bits in one pass.
 * The watcher that drives textListener is attached on the first pass, since the constructor calls
 * invalidateAll(), and again on any later invalidateAll() pass.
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

public class UpdateEmailBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * One entry: titleBar is found by id at slot 3, while email and clearImage come from binding
     * tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 3);
    }
    // views
    public final EditText email;
    public final ImageView clearImage;
    private final ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    private ObservableString viewModel;
    // listeners

    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener() {
        // On each edit of the email field, the field's text is copied into the current view model;
        // if none is set, the edit is not stored.
        @Override
        public void onChange() {
            String textInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            ObservableString viewModel = UpdateEmailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The view model then signals a change and a rebind follows. Because the field
                // already holds that text, TextViewBindingAdapter.setText makes no change and the
                // exchange ends.
                viewModel.setText(((String) (textInput)));
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public UpdateEmailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot order: root 0, email 1, clearImage 2, titleBar 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.email = (EditText) bindings[1];
        this.email.setTag(null);
        this.clearImage = (ImageView) bindings[2];
        this.clearImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static UpdateEmailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateEmailBinding(bindingComponent, view);
    }

    /**
     * Id 0 dirties the whole view model (0x1), id 118 dirties 0x2, and anything else is ignored.
     * Either bit leads executeBindings() to rewrite the text and clearImage.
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
        // Local id 0 here must match case 0 in onFieldChange(). The object is registered before it
        // is stored so later field changes on it are routed back to this binding.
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
        // Flags are taken and reset atomically, so a change arriving mid-pass is kept for a
        // following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE = 0;
        java.lang.String viewModelText = null;
        boolean viewModelTextNull = false;
        ObservableString viewModel = this.viewModel;

        // One mask, 0x7, gates both derived values. A null view model gives null text, which
        // TextUtils.isEmpty treats as empty, so clearImage goes GONE.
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

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelText);
            this.clearImage.setVisibility(clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE);
        }
        // Reached only when invalidateAll() set 0x4. The watcher reads viewModel through
        // textListener each time, so it needs no re-attaching when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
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
                // 0x4 is contained in both masks of executeBindings(), so this single bit forces a
                // full refresh plus watcher setup.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
