/*
 * Binds one dynamic-setting row in both directions: a CarDynamicSet fills a name label, an on/off
 * switch and the visibility of an edit field, while an ObservableString holds the edit field's
 * text. Model-side changes OR bits into mDirtyFlags. executeBindings() consumes those bits,
 * reading only the properties whose masks are hit and writing only the matching views. Edits typed
 * into etName flow back through etNameandroidTextAttrChanged into the view model's setText, once
 * the pass after invalidateAll() has attached that watcher.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.jaltato.core.observable.ObservableString;
import com.ixvovo.magicyo.model.CarDynamicSet;

/**
 * 含有名称EditText、车辆状态TextView、车辆状态开关的item图
 */
public class HolderCarDynamicSetBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final EditText etName;
    private final ConstraintLayout rootLayout;
    public final SwitchButton swState;
    public final TextView tvDynamicName;
    // variables
    private ObservableString mViewModel;
    /**
     * Null until setCarDynamicSet is called; a null value reads as switch off, null name and
     * typeId 0, which hides etName.
     */
    private com.ixvovo.magicyo.model.CarDynamicSet mCarDynamicSet;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on text changes in etName once the watcher is attached; it reads the current text
        // as a String and stores it in whatever view model is set at that moment, doing nothing
        // while none is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            java.lang.String cod = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ObservableString viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // The target is read from mViewModel on every change, so after setViewModel swaps
                // objects the edits go to the new one without re-registering the watcher.
                viewModel.setText(cod);
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderCarDynamicSetBinding(android.databinding.DataBindingComponent bindingComponent, View asRoot) {
        // The 2 matches local ids 0 (view model) and 1 (car dynamic set) in onFieldChange(int, Object, int).
        super(bindingComponent, asRoot, 2);
        // Four slots: 0 is the root layout, 1 the dynamic name label, 2 the switch and 3 the edit
        // field.
        final Object[] bindings = mapBindings(bindingComponent, asRoot, 4, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[3];
        this.etName.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swState = (SwitchButton) bindings[2];
        this.swState.setTag(null);
        this.tvDynamicName = (TextView) bindings[1];
        this.tvDynamicName.setTag(null);
        setRootTag(asRoot);
        // Called after every view field is assigned, since the pass it requests writes to all of
        // them and attaches the watcher to etName.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the only bit that attaches the text listener in executeBindings(). Every other mask
                // also contains it, so the pass after this refreshes all views and registers the
                // listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model and slot 1 the CarDynamicSet, as registered by the setters;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableString) object, fieldId);
            case 1 :
                return onChangeCarDynamicSet((com.ixvovo.magicyo.model.CarDynamicSet) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableString ViewModel, int fieldId) {
        // fieldId 0 (0x1) and 118 (0x4) both lie only in mask 0x25, which refreshes etName's text
        // and nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCarDynamicSet(CarDynamicSet CarDynamicSet, int fieldId) {
        // fieldId 31 sets 0x8 for the name label (mask 0x2a) and 76 sets 0x10 for the switch (mask
        // 0x32). No single-property id reaches mask 0x22, so etName's visibility is recomputed
        // only on fieldId 0, setCarDynamicSet or invalidateAll.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ObservableString ViewModel) {
        // Bit 0x1 refreshes only etName's text; the existing watcher keeps writing to whichever
        // object mViewModel now holds.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setCarDynamicSet(CarDynamicSet CarDynamicSet) {
        // Bit 0x2 refreshes the label, the switch and etName's visibility, but not etName's text.
        updateRegistration(1, CarDynamicSet);
        this.mCarDynamicSet = CarDynamicSet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change made during the writes
            // below is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ObservableString ViewModel = mViewModel;
        java.lang.String ViewModelValue = null;
        final CarDynamicSet CarDynamicSet = mCarDynamicSet;
        boolean carDynamicSetIsOnState = false;
        java.lang.String carDynamicSetDynamicName = null;
        int carDynamicSetTypeId = 0;
        boolean carDynamicSetTypeId31 = false;
        int visibilityEtName = 0;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is 0x20, 0x4 and 0x1 combined: the text is read on invalidateAll or any
            // view-model change, and a null view model gives null text.
            if ((dirtyFlags & 0x25L) != 0) {
                // read viewModel.text
                ViewModelValue = ViewModel != null ? ViewModel.getText() : null;
            }
            // 0x3a gathers every bit tied to the CarDynamicSet (0x2, 0x8, 0x10, 0x20), so a change
            // that only affects the view model reads no CarDynamicSet property.
            if ((dirtyFlags & 0x3aL) != 0) {
                    if ((dirtyFlags & 0x32L) != 0) {
                            // read carDynamicSet.onState
                            carDynamicSetIsOnState = CarDynamicSet != null ? CarDynamicSet.isOnState() : false;
                    }
                    if ((dirtyFlags & 0x2aL) != 0) {
                            // read carDynamicSet.dynamicName
                            carDynamicSetDynamicName = CarDynamicSet != null ? CarDynamicSet.getDynamicName() : null;
                    }
                    // Example: typeId 31 makes etName VISIBLE; any other value, including the 0
                    // read from a null CarDynamicSet, makes it GONE.
                    if ((dirtyFlags & 0x22L) != 0) {
                            // read carDynamicSet.typeId
                            carDynamicSetTypeId = CarDynamicSet != null ? CarDynamicSet.getTypeId() : 0;

                        // read carDynamicSet.typeId == 31
                        carDynamicSetTypeId31 = (carDynamicSetTypeId) == (31);
                        if ((dirtyFlags & 0x22L) != 0) {
                                if (carDynamicSetTypeId31) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }

                            // read carDynamicSet.typeId == 31 ? View.VISIBLE : View.GONE
                            visibilityEtName = ((carDynamicSetTypeId31) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        }
        // Text and visibility use separate masks, so etName can receive new text while it is GONE.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, ViewModelValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.etName.setVisibility(visibilityEtName);
        }
        // Only bit 0x20 leads here, and only invalidateAll() sets it, so setters and field changes
        // never attach the watcher again.
        if ((dirtyFlags & 0x20L) != 0) {
            // register the text watcher that writes edits back to the view model

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The switch follows isOnState, and a null CarDynamicSet turns it off.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swState, carDynamicSetIsOnState);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDynamicName, carDynamicSetDynamicName);
        }
    }
    public CarDynamicSet getCarDynamicSet() {
        return mCarDynamicSet;
    }
    /**
     * Throws RuntimeException unless the root carries the layout marker tag; a null tag fails as
     * well.
     */
    public static HolderCarDynamicSetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/holder_car_dynamic_set_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderCarDynamicSetBinding(bindingComponent, view);
    }
}
