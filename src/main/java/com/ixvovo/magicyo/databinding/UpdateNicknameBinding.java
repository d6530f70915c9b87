/*
 * Binds an ObservableString two ways to the nickname EditText. It also derives two outputs from
 * whether the text is empty: clearImage's visibility and the title bar's right text color.
 * textListener writes user edits back into the view model. Setters, field callbacks and
 * invalidateAll() set bits in dirtyFlags under the instance lock. executeBindings() consumes those
 * bits and updates the views. The watcher is attached on the pass that follows invalidateAll(),
 * which the constructor triggers.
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

public class UpdateNicknameBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    // views
    public final EditText nickname;
    public final ImageView clearImage;
    private final ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    /**
     * Read by executeBindings() and by textListener on each edit; null is allowed.
     */
    private ObservableString viewModel;
    // listeners

    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener() {
        // Reads the nickname field on every edit and passes the text to the current view model.
        // When viewModel is null, the edit is not stored.
        @Override
        public void onChange() {
            String textInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
            ObservableString viewModel = UpdateNicknameBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The change fires back through onViewModelChange() into a rebind. There
                // TextViewBindingAdapter.setText finds the text unchanged and leaves the field
                // alone.
                viewModel.setText(((String) (textInput)));
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public UpdateNicknameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field id, 0, used for the view model.
        super(bindingComponent, root, 1);
        // No views are found by id here, since viewsWithIds is null. All four come from binding
        // tags: root 0, titleBar 1, nickname 2, clearImage 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.nickname = (EditText) bindings[2];
        this.nickname.setTag(null);
        this.clearImage = (ImageView) bindings[3];
        this.clearImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[1];
        // titleBar is written by executeBindings(), so it is located by tag like the other bound
        // views, and the tag is then cleared.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static UpdateNicknameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateNicknameBinding(bindingComponent, view);
    }

    /**
     * 0x1 marks a whole-object change and 0x2 a field id 118 change. Both trigger the text,
     * visibility and color updates behind the 0x7 mask.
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
        // Registering under id 0 before storing the object routes its later field changes to
        // onViewModelChange().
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
        // The snapshot is taken and the flags are zeroed under the lock, so a change arriving
        // during the pass triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int textColorRateViewTextColorColorAccentUnenableViewTextColorColorAccent = 0;
        java.lang.String viewModelText = null;
        boolean viewModelTextNull = false;
        int clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE = 0;
        ObservableString viewModel = this.viewModel;

        // Empty text, null or "", gives clearImage GONE and a right text color of
        // colorAccentUnenable. Non-empty text, for example "a", gives VISIBLE and colorAccent.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }


                // read TextUtils.isEmpty(viewModel.text)
                viewModelTextNull = TextUtils.isEmpty(viewModelText);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTextNull) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read TextUtils.isEmpty(viewModel.text) ? View.GONE : View.VISIBLE
                clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE = ((viewModelTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read TextUtils.isEmpty(viewModel.text) ? R.color.colorAccentUnenable : R.color.colorAccent
                textColorRateViewTextColorColorAccentUnenableViewTextColorColorAccent = ((viewModelTextNull) ? (getColorFromResource(this.titleBar, R.color.colorAccentUnenable)) : (getColorFromResource(this.titleBar, R.color.colorAccent)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelText);
            this.clearImage.setVisibility(clearImageViewGoneViewVisibleViewModelTextNullVISIBLEGONE);
            // The color is resolved from titleBar's resources and recomputed on every pass that
            // rewrites the text, so it always follows the current emptiness.
            this.titleBar.setRightTextColor(textColorRateViewTextColorColorAccentUnenableViewTextColorColorAccent);
        }
        // The watcher is attached only when 0x4 is set, which happens only through
        // invalidateAll(); setViewModel() never re-attaches it.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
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
                // Overwrites the pending bits with 0x4. 0x4 lies in both masks, so the next pass
                // recomputes everything and sets up the watcher again.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    static {
        // The null map makes mapBindings() rely on binding tags alone.
        viewsWithIds = null;
    }
}
