/*
 * Two-way binds an ObservableString to the carNumber EditText. executeBindings() copies the view
 * model's text into the field and hides clearImage when that text is empty, and textListener
 * copies what the user types back into the view model. setViewModel(), field callbacks on the view
 * model and invalidateAll() all record their changes as bits in dirtyFlags. executeBindings() then
 * takes and clears those bits under the instance lock. The text watcher is attached only on a pass
 * carrying the invalidateAll bit 0x4, which the constructor's invalidateAll() call supplies for
 * the first pass.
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

public class UpdateCarNumberBinding extends android.databinding.ViewDataBinding  {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the title bar is found by id, at slot 3; carNumber and clearImage are reached through
     * their binding tags.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar, 3);
    }
    // views
    public final EditText carNumber;
    public final ImageView clearImage;
    private final ConstraintLayout rootLayout;
    public final TitleBar titleBar;
    /**
     * Read by both executeBindings() and textListener; it is null until setViewModel() is called
     * with an object.
     */
    private ObservableString viewModel;
    // listeners

    private android.databinding.InverseBindingListener textListener = new android.databinding.InverseBindingListener() {
        // Runs when the user edits carNumber. It takes the current text and stores it in the view
        // model when one is set; with no view model, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            String textInput = android.databinding.adapters.TextViewBindingAdapter.getTextString(carNumber);
            ObservableString viewModel = UpdateCarNumberBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The view model's change callback then marks 0x1 or 0x2, and a rebind writes the
                // same text back. TextViewBindingAdapter.setText leaves the view unchanged when
                // the text is equal, so the round trip stops there.
                viewModel.setText(((String) (textInput)));
            }
        }
    };
    // dirty flags
    private long dirtyFlags = -1;
    // binding methods

    public UpdateCarNumberBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // 4 slots: root at 0, carNumber at 1, clearImage at 2 and titleBar at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.carNumber = (EditText) bindings[1];
        this.carNumber.setTag(null);
        this.clearImage = (ImageView) bindings[2];
        this.clearImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static UpdateCarNumberBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_car_number_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateCarNumberBinding(bindingComponent, view);
    }

    /**
     * Bits: 0x1 for a new or wholly changed view model (setter or field id 0), 0x2 for field id
     * 118, and 0x4 for invalidateAll(). Other ids return false.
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

    /**
     * Setting 0x1 under the lock makes the next executeBindings() re-read the text. A null view model is
     * accepted; it reads as empty text, so clearImage goes GONE.
     */
    public void setViewModel(ObservableString viewModel) {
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
        // Only local id 0 is used, the id setViewModel() registers.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a text change during this pass sets a fresh
        // bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyViewVisibleViewGoneJavaLangObjectNull = 0;
        java.lang.String viewModelText = null;
        boolean viewModelEmpty = false;
        ObservableString viewModel = this.viewModel;

        // 0x7 = 0x4 | 0x2 | 0x1, so any change recomputes both the text and the visibility. For
        // example, text null or "" gives GONE, and "X1" gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }


                // read TextUtils.isEmpty(viewModel.text)
                viewModelEmpty = TextUtils.isEmpty(viewModelText);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read TextUtils.isEmpty(viewModel.text) ? View.GONE : View.VISIBLE
                viewModelEmptyViewVisibleViewGoneJavaLangObjectNull = ((viewModelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.carNumber, viewModelText);
            this.clearImage.setVisibility(viewModelEmptyViewVisibleViewGoneJavaLangObjectNull);
        }
        // Only the 0x4 bit attaches the watcher, so setViewModel() alone never re-attaches it.
        // That is enough, because textListener reads the viewModel field each time it runs.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carNumber, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and after any setter or field change until
        // the next pass.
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
                // Sets only 0x4, but every mask in executeBindings() includes it. The next pass
                // therefore re-reads the text, redoes clearImage visibility and re-attaches the
                // watcher.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
