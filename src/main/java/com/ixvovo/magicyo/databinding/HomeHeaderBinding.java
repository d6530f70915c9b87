/*
 * Drives the home header from two inputs: a CarHomeInfo sets the score arc color and the car-state
 * text and row, and an ObservableInt value sets the offline block. setCarInfo registers local slot
 * 0 and sets bit 1, and setStatusSource registers slot 1 and sets bit 2. Change events from either
 * input come back through onFieldChange to that slot's handler, which sets finer bits.
 * executeBindings then uses three masks: 81 for the score color, 73 for the state text and
 * visibility, and 98 for the offline block. Every other view is only looked up by id.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableInt;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.home.stroke.HomeHeaderHolder;

/**
 * Binds a CarHomeInfo and an ObservableInt status to holder_home_header_0. Score color,
 * car-state text and visibility, and the offline block each refresh only on their own bits.
 */
public class HomeHeaderBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private CarHomeInfo carInfo;
    public final LinearLayout layoutCarState;
    private final LinearLayout layoutOffline;
    public final LinearLayout layoutStatus;
    /**
     * All bits set at first; the constructor's forceRebind() replaces this with 64.
     */
    private long mDirtyFlags = -1;
    private ObservableInt statusSource;
    public final ImageView imgOfflineHelp;
    public final ArcProgress progressScore;
    private final ConstraintLayout rootLayout;
    private final TextView txtOnlineState;
    public final TextView txtCarName;
    public final TextView txtCarStatus;
    public final TextView txtKm;
    public final TextView txtKmValue;
    public final TextView txtMonth;
    public final TextView txtProgressCover;
    public final TextView txtQadd;
    public final TextView txtQaddValue;
    public final TextView txtQdire;
    public final TextView txtQdireValue;
    public final TextView txtQminus;
    public final TextView txtQminusValue;
    public final TextView txtScore;
    public final TextView txtStatus;
    public final View vStatus;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_status, 6);
        sViewsWithIds.put(R.id.vg_status, 7);
        sViewsWithIds.put(R.id.txt_carname, 8);
        sViewsWithIds.put(R.id.img_offline_help, 9);
        sViewsWithIds.put(R.id.txt_status, 10);
        sViewsWithIds.put(R.id.txt_progress_cover, 11);
        sViewsWithIds.put(R.id.txt_month, 12);
        sViewsWithIds.put(R.id.txt_score, 13);
        sViewsWithIds.put(R.id.txt_km_value, 14);
        sViewsWithIds.put(R.id.txt_km, 15);
        sViewsWithIds.put(R.id.txt_qadd_value, 16);
        sViewsWithIds.put(R.id.txt_qadd, 17);
        sViewsWithIds.put(R.id.txt_qminus_value, 18);
        sViewsWithIds.put(R.id.txt_qminus, 19);
        sViewsWithIds.put(R.id.txt_qdire_value, 20);
        sViewsWithIds.put(R.id.txt_qdire, 21);
    }

    public HomeHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 matches local field ids 0 to 2 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // 22 slots: 0 is the root, 1 to 5 are the bound views, and 6 to 21 are the id-only views
        // from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.progressScore = (ArcProgress) bindings[5];
        this.progressScore.setTag(null);
        this.imgOfflineHelp = (ImageView) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutOffline = (LinearLayout) bindings[1];
        this.layoutOffline.setTag(null);
        this.txtOnlineState = (TextView) bindings[2];
        this.txtOnlineState.setTag(null);
        this.txtCarStatus = (TextView) bindings[4];
        this.txtCarStatus.setTag(null);
        this.txtCarName = (TextView) bindings[8];
        this.txtKm = (TextView) bindings[15];
        this.txtKmValue = (TextView) bindings[14];
        this.txtMonth = (TextView) bindings[12];
        this.txtProgressCover = (TextView) bindings[11];
        this.txtQadd = (TextView) bindings[17];
        this.txtQaddValue = (TextView) bindings[16];
        this.txtQdire = (TextView) bindings[21];
        this.txtQdireValue = (TextView) bindings[20];
        this.txtQminus = (TextView) bindings[19];
        this.txtQminusValue = (TextView) bindings[18];
        this.txtScore = (TextView) bindings[13];
        this.txtStatus = (TextView) bindings[10];
        this.vStatus = (View) bindings[6];
        this.layoutCarState = (LinearLayout) bindings[3];
        this.layoutCarState.setTag(null);
        this.layoutStatus = (LinearLayout) bindings[7];
        setRootTag(root);
        forceRebind();
    }

    public static HomeHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/holder_home_header_0".equals(view.getTag())) {
            return new HomeHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    private boolean onCarInfoChanged(CarHomeInfo carInfo, int fieldId) {
        // Id 18 sets bit 8 (state text and row, mask 73) and 86 sets bit 16 (score color, mask
        // 81); id 0 sets bit 1, which both masks include.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 86) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onStatusChanged(ObservableInt ignored, int fieldId) {
        // Property id 0 sets bit 2 and 118 sets bit 32; both lie in mask 98, so either one
        // re-reads the value and updates the offline block.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 118) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
    }

    private boolean onStatusSourceChanged(ObservableInt ignored, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public void setStatusSource(ObservableInt statusSource) {
        // Registered under local id 1, so onFieldChange(int, Object, int) routes its changes to
        // onStatusChanged.
        updateRegistration(1, statusSource);
        this.statusSource = statusSource;
        synchronized (this) {
            // Bit 2 is only in mask 98, so a new status source refreshes the offline block and
            // leaves the carInfo views untouched.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setCarInfo(CarHomeInfo carInfo) {
        // Slot 0 routes change events from this object to onCarInfoChanged.
        updateRegistration(0, carInfo);
        this.carInfo = carInfo;
        synchronized (this) {
            // Bit 1 is in masks 81 and 73 but not 98, so a new carInfo refreshes the score color
            // and the state, not the offline block.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCarInfoChanged((CarHomeInfo) object, fieldId);
            case 1:
                return onStatusChanged((ObservableInt) object, fieldId);
            case 2:
                return onStatusSourceChanged((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so bits set by callbacks during this pass
        // are kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CarHomeInfo carInfo = this.carInfo;
        ObservableInt statusSource = this.statusSource;
        int carStateVisibility;
        String carState;
        int progressColor;
        // 89 is bits 1, 8, 16 and 64, the union of masks 81 and 73. When none of them is set, the
        // zero defaults in the else branch are never written, because each view update tests one
        // of those masks.
        if ((dirtyFlags & 89) != 0) {
            if ((dirtyFlags & 81) != 0) {
                int score;
                boolean scoreShowable;
                // A null carInfo gives score 0, which takes the error color.
                if (carInfo != null) {
                    score = carInfo.getScore();
                } else {
                    score = 0;
                }
                // The threshold is inclusive: a score of 60 gives R.color.colorAccent and 59 gives
                // R.color.error.
                if (score >= 60) {
                    scoreShowable = true;
                } else {
                    scoreShowable = false;
                }
                if ((dirtyFlags & 81) != 0) {
                    if (scoreShowable) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (scoreShowable) {
                    progressColor = getColorFromResource(this.progressScore, R.color.colorAccent);
                } else {
                    progressColor = getColorFromResource(this.progressScore, R.color.error);
                }
            } else {
                progressColor = 0;
            }
            if ((dirtyFlags & 73) != 0) {
                int carState2;
                boolean statusShowable;
                // A null carInfo passes state 0 to both formatter calls.
                if (carInfo != null) {
                    carState2 = carInfo.getCarState();
                } else {
                    carState2 = 0;
                }
                // isNormalStatus decides the row visibility, 0 (VISIBLE) when true and 8 (GONE)
                // otherwise, while getStatusTip supplies the text for the same state.
                statusShowable = CarHomeInfo.CarStatusFormatter.isNormalStatus(carState2);
                carState = CarHomeInfo.CarStatusFormatter.getStatusTip(carState2);
                if (statusShowable) {
                    carStateVisibility = 0;
                } else {
                    carStateVisibility = 8;
                }
                if ((dirtyFlags & 73) != 0) {
                    if (statusShowable) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                carStateVisibility = 0;
                carState = null;
            }
        } else {
            progressColor = 0;
            carStateVisibility = 0;
            carState = null;
        }
        int statusVisibility;
        int value;
        // 98 is bits 2, 32 and 64, so only the status source and forceRebind reach this block;
        // carInfo changes skip it.
        if ((dirtyFlags & 98) != 0) {
            boolean hasStatus;
            // A null source counts as value 0.
            if (statusSource != null) {
                value = statusSource.getValue();
            } else {
                value = 0;
            }
            // Any nonzero value shows the offline block, and 0 hides it with GONE. Example: value
            // 3 makes layoutOffline visible and passes 3 to showErrorText.
            if (value != 0) {
                hasStatus = true;
            } else {
                hasStatus = false;
            }
            if ((dirtyFlags & 98) != 0) {
                if (hasStatus) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if (hasStatus) {
                statusVisibility = 0;
            } else {
                statusVisibility = 8;
            }
        } else {
            value = 0;
            statusVisibility = 0;
        }
        if ((dirtyFlags & 81) != 0) {
            // Each update runs only under its own mask, so a bit-16 score change writes the arc
            // color and leaves the state text and the offline block alone.
            BindingAdapters.setProgressColor(this.progressScore, progressColor);
        }
        if ((dirtyFlags & 98) != 0) {
            this.layoutOffline.setVisibility(statusVisibility);
            // showErrorText gets the raw value, including 0 when the block is hidden.
            HomeHeaderHolder.showErrorText(this.txtOnlineState, value);
        }
        if ((dirtyFlags & 73) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCarStatus, carState);
            this.layoutCarState.setVisibility(carStateVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, because forceRebind leaves bit 64 set.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            // 64 is in masks 81, 73 and 98, so the next pass writes every bound view; plain
            // assignment drops other pending bits, which those masks already cover.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public CarHomeInfo getCarInfo() {
        return this.carInfo;
    }
}
