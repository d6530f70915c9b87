/*
 * Binds one brand row: a brand object and an observable long selection feed a check mark, a brand
 * image and a brand name. Setters and field-change callbacks only OR bits into mDirtyFlags under
 * the instance lock and request a rebind. Later, executeBindings() takes and clears those bits in
 * one step and rewrites only the views whose mask they hit. Bits 0x1 and 0x4 (selection) reach
 * only the check mark, 0x8 only the image and 0x10 only the name, while 0x2 (a new brand) and 0x20
 * (invalidateAll) reach all three. The check mark is shown when the selection's value equals the
 * brand id.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableLong;
import com.ixvovo.magicyo.model.Brand;

/**
 * 含有品牌车标ImageView、车辆品牌名称TextView的item图
 */
public class HolderCarBrandBinding extends android.databinding.ViewDataBinding {
    /**
     * Both tables are null, so mapBindings works with no included layouts and no extra id-to-slot
     * table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView ivCheck;
    private final ConstraintLayout rootLayout;
    public final SimpleDraweeView ivBrandImage;
    public final TextView tvBrandName;
    // variables
    private ObservableLong mViewModel;
    /**
     * Null until setBrand is called; executeBindings() then reads a null brand as id 0L with a
     * null name and a null image URL.
     */
    private Brand mBrand;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderCarBrandBinding(android.databinding.DataBindingComponent bindingComponent, View asRoot) {
        // The 2 matches the two local ids that onFieldChange(int, Object, int) dispatches on: 0 for the view
        // model and 1 for the brand.
        super(bindingComponent, asRoot, 2);
        // Four slots, matching the casts below: 0 is the root layout, 1 the image, 2 the name and
        // 3 the check mark.
        final Object[] bindings = mapBindings(bindingComponent, asRoot, 4, sIncludes, sViewsWithIds);
        this.ivCheck = (ImageView) bindings[3];
        this.ivCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivBrandImage = (SimpleDraweeView) bindings[1];
        this.ivBrandImage.setTag(null);
        this.tvBrandName = (TextView) bindings[2];
        this.tvBrandName.setTag(null);
        setRootTag(asRoot);
        // Replaces the all-ones initial flags with 0x20 and asks for the first pass, so a fresh
        // binding writes every view once, using null defaults for variables not yet set.
        invalidateAll();
    }

    /**
     * This replaces the flags rather than ORing into them. Every mask tested in executeBindings() contains 0x20,
     * so the next pass rewrites the check mark, image and name together.
     */
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts as pending, including 0x20 right after construction, until
        // executeBindings() zeroes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each setter passed to updateRegistration; a true return reports
        // that a dirty bit was set, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableLong) object, fieldId);
            case 1 :
                return onChangeBrand((Brand) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableLong ViewModel, int fieldId) {
        // fieldId 0 sets 0x1 and 118 sets 0x4; both appear only in mask 0x27, so a selection
        // change redraws just the check mark, and any other fieldId marks nothing.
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
    private boolean onChangeBrand(Brand Brand, int fieldId) {
        // fieldId 11 sets 0x8, which only the image mask 0x2a tests, and 12 sets 0x10, which only
        // the name mask 0x32 tests; fieldId 0 sets 0x2, which is in all three masks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ObservableLong ViewModel) {
        // updateRegistration moves the change listener to the new object under local id 0, so its
        // later changes reach onChangeViewModel; bit 0x1 then redraws only the check mark.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setBrand(Brand Brand) {
        // Bit 0x2 is in every view mask, so a new brand, or null, rewrites the image, name and
        // check mark in the next pass.
        updateRegistration(1, Brand);
        this.mBrand = Brand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that lands while views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so one pass compares and displays a single
        // brand and selection throughout.
        final ObservableLong ViewModel = mViewModel;
        long ViewModelValue = 0L;
        final Brand Brand = mBrand;
        java.lang.String BrandBrandName = null;
        java.lang.String BrandBrandImg = null;
        int visibilityIvCheck = 0;

        // 0x3f covers bits 0x1 to 0x20; the nested masks decide which properties are read, so
        // unchanged ones are not fetched.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x32L) != 0) {
                        // read brand.brandName
                        BrandBrandName = Brand != null ? Brand.getBrandName() : null;
                }
                if ((dirtyFlags & 0x27L) != 0) {
                        // read viewModel.value
                        ViewModelValue = ViewModel != null ? ViewModel.getValue() : 0L;
                        // read brand.brandId
                        visibilityIvCheck = ViewModelValue == (Brand != null ? Brand.getBrandId() : 0L) ? 0x1 : 0;

                        if ((dirtyFlags & 0x27L) != 0) {
                                if (visibilityIvCheck != 0) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                        }

                        // visibilityIvCheck holds 1 or 0 from the comparison above. Example:
                        // selection 42 with brand id 42 gives VISIBLE, and selection 42 with a
                        // null brand compares against 0L and gives GONE. A null selection and a
                        // null brand both read as 0L, so the check mark shows.
                        visibilityIvCheck = visibilityIvCheck != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        // read brand.brandImg
                        BrandBrandImg = Brand != null ? Brand.getBrandImg() : null;
                }
        }
        // Each write is guarded by the same mask that guarded its read, so a view is only touched
        // when its value was computed in this pass.
        if ((dirtyFlags & 0x27L) != 0) {

                    this.ivCheck.setVisibility(visibilityIvCheck);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null brand passes a null URL to the BindingAdapters.setImageUrl helper.
            BindingAdapters.setImageUrl(this.ivBrandImage, BrandBrandImg);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBrandName, BrandBrandName);
        }
    }
    public Brand getBrand() {
        return mBrand;
    }
    /**
     * Accepts only a root whose tag equals the layout marker string; any other tag, null included,
     * throws RuntimeException before a binding is built.
     */
    public static HolderCarBrandBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/holder_car_brand_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderCarBrandBinding(bindingComponent, view);
    }
}
