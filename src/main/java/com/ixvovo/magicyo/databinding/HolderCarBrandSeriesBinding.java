/*
 * Binds one series row: an observable long selection and a series object drive a check mark and a
 * series name. Setters and field callbacks OR bits into mDirtyFlags under the instance lock.
 * executeBindings() takes and clears those bits in one step and writes only the views whose mask
 * matches. Bits 0x1 and 0x4 (selection) reach only the check mark through mask 0x17, and bit 0x8
 * reaches only the name through 0x1a. Bits 0x2 (a new series) and 0x10 (invalidateAll) reach both,
 * and the check mark is visible when the selection value equals the series id.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableLong;
import com.ixvovo.magicyo.model.Series;

/**
 * 含有车辆车系名称TextView的item图
 */
public class HolderCarBrandSeriesBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView ivCheck;
    private final ConstraintLayout rootLayout;
    public final TextView tvSeriesName;
    // variables
    private ObservableLong mViewModel;
    /**
     * Null until setSeries is called; a null series reads as id 0L and a null name.
     */
    private Series mSeries;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HolderCarBrandSeriesBinding(android.databinding.DataBindingComponent bindingComponent, View asRoot) {
        // The 2 matches local ids 0 (view model) and 1 (series) in onFieldChange(int, Object, int).
        super(bindingComponent, asRoot, 2);
        // Three slots: 0 is the root layout, 1 the series name and 2 the check mark.
        final Object[] bindings = mapBindings(bindingComponent, asRoot, 3, sIncludes, sViewsWithIds);
        this.ivCheck = (ImageView) bindings[2];
        this.ivCheck.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSeriesName = (TextView) bindings[1];
        this.tvSeriesName.setTag(null);
        setRootTag(asRoot);
        // Swaps the all-ones initializer for 0x10 and requests the first pass, so both views are
        // written even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x10 is in every mask tested in executeBindings(), so the next pass rewrites both the check
                // mark and the series name.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings() pass, and again after any
            // setter or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot given to updateRegistration; slots other than 0 and 1 are ignored
        // and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableLong) object, fieldId);
            case 1 :
                return onChangeSeries((Series) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableLong ViewModel, int fieldId) {
        // fieldId 0 and 118 both land only in mask 0x17, so selection changes never reread the
        // series name.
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
    private boolean onChangeSeries(Series Series, int fieldId) {
        // fieldId 92 sets 0x8, which only mask 0x1a tests, so it rewrites the name alone; fieldId
        // 0 sets 0x2 and rewrites both views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(ObservableLong ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setSeries(Series Series) {
        // Registering under local id 1 moves the listener to the new series, so its later property
        // changes reach onChangeSeries.
        updateRegistration(1, Series);
        this.mSeries = Series;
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
            // Flags are taken and zeroed atomically; changes arriving during the view writes set
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ObservableLong ViewModel = mViewModel;
        long ViewModelValue = 0L;
        final Series Series = mSeries;
        java.lang.String SeriesSeriesName = null;
        int visibilityIvCheck = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x17L) != 0) {
                // read viewModel.value
                ViewModelValue = ViewModel != null ? ViewModel.getValue() : 0L;
                // read series.seriesId
                visibilityIvCheck = ViewModelValue == (Series != null ? Series.getSeriesId() : 0L) ? 0x1 : 0;

                if ((dirtyFlags & 0x17L) != 0) {
                    if (visibilityIvCheck != 0) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // Example: selection 7 and series id 7 give VISIBLE, while selection 7 and id 8
                // give GONE. A null series compares against 0L, so it matches only a selection of
                // 0 or a null selection.
                visibilityIvCheck = visibilityIvCheck != 0 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read series.seriesName
                SeriesSeriesName = Series != null ? Series.getSeriesName() : null;
            }
        }
        // Writes use the same masks as the reads above, so a view is set only with a value
        // computed in this pass.
        if ((dirtyFlags & 0x17L) != 0) {

                    this.ivCheck.setVisibility(visibilityIvCheck);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSeriesName, SeriesSeriesName);
        }
    }
    public Series getSeries() {
        return mSeries;
    }
    /**
     * Throws RuntimeException unless the root's tag equals the layout marker string; a null tag
     * fails too.
     */
    public static HolderCarBrandSeriesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/holder_car_brand_series_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new HolderCarBrandSeriesBinding(bindingComponent, view);
    }
}
