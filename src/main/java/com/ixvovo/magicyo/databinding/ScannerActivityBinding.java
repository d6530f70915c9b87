/*
 * Connects the scanner screen layout to two observable inputs, a scan state number and a UI flag,
 * and keeps four views in step with them. The setters register each observable in a listener slot,
 * store it and mark a dirty bit. Changes inside an observable arrive through onFieldChange, which
 * routes slot 0 to onScanStateChanged and slot 1 to onUiFlagChanged, and each of these marks more
 * bits. executeBindings() then takes and clears every bit at once and updates only the views whose
 * mask overlaps them. mDirtyFlags is the state all methods share, and each access to it is inside
 * synchronized(this).
 */
package com.ixvovo.magicyo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;

public class ScannerActivityBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its index in the array that mapBindings() returns.
     * Indices 0 to 3 have no entry here, yet the constructor still reads them from that array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 4);
        sViewsWithIds.put(R.id.scanner_view, 5);
        sViewsWithIds.put(R.id.v_camera, 6);
        sViewsWithIds.put(R.id.viewfinder_content, 7);
        sViewsWithIds.put(R.id.g_scan, 8);
        sViewsWithIds.put(R.id.txt_si, 9);
        sViewsWithIds.put(R.id.ll_sit, 10);
        sViewsWithIds.put(R.id.txt_sit, 11);
        sViewsWithIds.put(R.id.img_help, 12);
        sViewsWithIds.put(R.id.txt_ii, 13);
        sViewsWithIds.put(R.id.txt_imei_byhand, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.support.constraint.Guideline gScanGuideline;
    @NonNull
    public final android.widget.ImageView imgHelp;
    @NonNull
    public final android.widget.LinearLayout llSit;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.view.SurfaceView scannerSurface;
    @NonNull
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    @NonNull
    private final TextView txtCount;
    @NonNull
    public final TextView txtHint;
    @NonNull
    public final TextView txtIi;
    @NonNull
    public final TextView txtImeiByhand;
    @NonNull
    public final TextView txtSi;
    @NonNull
    public final TextView txtSit;
    @NonNull
    public final android.view.View vCamera;
    @NonNull
    public final com.ixvovo.magicyo.module.scan.view.ViewfinderView viewfinderView;
    // variables
    @Nullable
    private ObservableInt scanState;
    @Nullable
    private ObservableFlag uiFlag;

    public ScannerActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 matches the two slots, 0 and 1, that onFieldChange(int, Object, int) dispatches.
        super(bindingComponent, root, 2);
        // There are 15 slots: 0 is the root, 1 to 3 hold the hint text, the progress bar and the
        // count text, and 4 to 14 hold the views keyed by id above. A cast throws
        // ClassCastException if the layout puts a different view type in a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.gScanGuideline = (android.support.constraint.Guideline) bindings[8];
        this.imgHelp = (android.widget.ImageView) bindings[12];
        this.llSit = (android.widget.LinearLayout) bindings[10];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Tags are cleared only on the root and on the three views that executeBindings() updates. Views listed
        // in sViewsWithIds keep their tags.
        this.rootLayout.setTag(null);
        this.txtCount = (TextView) bindings[3];
        this.txtCount.setTag(null);
        this.txtHint = (TextView) bindings[1];
        this.txtHint.setTag(null);
        this.txtIi = (TextView) bindings[13];
        this.txtImeiByhand = (TextView) bindings[14];
        this.txtSi = (TextView) bindings[9];
        this.txtSit = (TextView) bindings[11];
        android.widget.ProgressBar view1 = (android.widget.ProgressBar) bindings[2];
        this.progressBar = view1;
        this.progressBar.setTag(null);
        this.scannerSurface = (android.view.SurfaceView) bindings[5];
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[4];
        this.vCamera = (android.view.View) bindings[6];
        this.viewfinderView = (com.ixvovo.magicyo.module.scan.view.ViewfinderView) bindings[7];
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with the single 0x10 bit. Both
        // masks in executeBindings() contain 0x10, so the first pass refreshes every bound view.
        invalidateAll();
    }
    /**
     * The string literal is on the left of equals, so a null tag also fails the check. Any root
     * without this exact tag throws RuntimeException before a single view is looked up.
     */
    public static ScannerActivityBinding bind(@NonNull View root, @Nullable android.databinding.DataBindingComponent component) {
        if (!"layout/activity_scanner_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ScannerActivityBinding(component, root);
    }
    /**
     * Handles changes from the uiFlag observable. fieldId 0 marks 0x2 and fieldId 118 marks 0x8;
     * any other id returns false and sets no bit. Both bits lie in the 0x1a mask, so either one
     * refreshes txtCount on the next pass.
     */
    private boolean onUiFlagChanged(ObservableFlag changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses the same scheme for scanState with bits 0x1 and 0x4. Both lie in the 0x15 mask that
     * drives the hint text and the progress bar. Any other fieldId returns false and leaves the
     * flags unchanged.
     */
    private boolean onScanStateChanged(ObservableInt changed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onScanStateChanged((ObservableInt) object, fieldId);
            case 1 :
                return onUiFlagChanged((ObservableFlag) object, fieldId);
        }
        return false;
    }


    /**
     * A null scanState is allowed. executeBindings() then treats the value as 0.
     */
    public void setScanState(@Nullable ObservableInt scanState) {
        // Moves slot 0's listener to the new observable, so its later changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, scanState);
        this.scanState = scanState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sends this binding's own property-change notice for the variable, then requestRebind()
        // schedules a call to executeBindings().
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Works like setScanState, but on slot 1 with bit 0x2. A null uiFlag reads as false, and that
     * sets txtCount to GONE.
     */
    public void setUiFlag(@Nullable ObservableFlag uiFlag) {
        updateRegistration(1, uiFlag);
        this.uiFlag = uiFlag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a bit set by another
        // thread after this point is kept for the next pass, not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int scanStateValue = 0;
        boolean scanStateValueInt0 = false;
        int scanStateValueInt0ViewVISIBLEViewGONE = 0;
        int androidColorScanStateValueUtilsStatusResourcesColorForStatusInt = 0;
        boolean scanStateValueInt1 = false;
        java.lang.String scanStateValueUtilsStatusResourcesTextForStatusInt = null;
        int scanStateValueInt1ProgressBarVISIBLEProgressBarINVISIBLE = 0;
        ObservableInt scanState = this.scanState;
        ObservableFlag uiFlag = this.uiFlag;
        int uiFlagFlagViewVISIBLEViewGONE = 0;
        boolean uiFlagFlag1 = false;

        // 0x15 is 0x1 | 0x4 | 0x10: a new scanState object, a change in its value, or a full
        // invalidate. Example: value 1 shows the hint and the progress bar; value 2 shows the hint
        // and makes the bar INVISIBLE, so it keeps its space; value 0 removes the hint with GONE
        // and also makes the bar INVISIBLE. colorForStatus and textForStatus are called for every
        // value, 0 included.
        if ((dirtyFlags & 0x15L) != 0) {
                if (scanState != null) {
                    // read scanState.value
                    scanStateValue = scanState.getValue();
                }
                // read Status.colorForStatus(scanState.value)
                androidColorScanStateValueUtilsStatusResourcesColorForStatusInt = ScannerActivity.StatusResources.colorForStatus(scanStateValue);
                // read scanState.value != 0
                scanStateValueInt0 = scanStateValue != 0;
                // read scanState.value == 1
                scanStateValueInt1 = scanStateValue == 1;
                // read Status.textForStatus(scanState.value)
                scanStateValueUtilsStatusResourcesTextForStatusInt = ScannerActivity.StatusResources.textForStatus(scanStateValue);
            if ((dirtyFlags & 0x15L) != 0) {
                if(scanStateValueInt0) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if(scanStateValueInt1) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read scanState.value != 0 ? View.VISIBLE : View.GONE
                scanStateValueInt0ViewVISIBLEViewGONE = ((scanStateValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read scanState.value == 1 ? View.VISIBLE : View.INVISIBLE
                scanStateValueInt1ProgressBarVISIBLEProgressBarINVISIBLE = ((scanStateValueInt1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x1a is 0x2 | 0x8 | 0x10, the two uiFlag bits plus the full-invalidate bit. A true flag
        // gives VISIBLE and a false one gives GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (uiFlag != null) {
                    // read uiFlag.flag
                    uiFlagFlag1 = uiFlag.getFlag();
                }
            if ((dirtyFlags & 0x1aL) != 0) {
                if(uiFlagFlag1) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read uiFlag.flag ? View.VISIBLE : View.GONE
                uiFlagFlagViewVISIBLEViewGONE = ((uiFlagFlag1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after every value has been computed. Each write uses the same
        // mask that guarded the matching computation, so no view is set from a default that was
        // left uncomputed.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.txtCount.setVisibility(uiFlagFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.progressBar.setVisibility(scanStateValueInt1ProgressBarVISIBLEProgressBarINVISIBLE);
            // The text goes through TextViewBindingAdapter.setText. The color is the int returned
            // by colorForStatus and is passed straight to setTextColor.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtHint, scanStateValueUtilsStatusResourcesTextForStatusInt);
            this.txtHint.setTextColor(androidColorScanStateValueUtilsStatusResourcesColorForStatusInt);
            this.txtHint.setVisibility(scanStateValueInt0ViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, whether it came from a setter, from an observable change or from
        // invalidateAll().
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * This assigns instead of ORing, so earlier pending bits are dropped. Nothing is lost, because
     * the single 0x10 bit already selects every update.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // dirty flag
    // 0x1 scanState, 0x2 uiFlag, 0x4 scanState value, 0x8 uiFlag flag, 0x10 everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
