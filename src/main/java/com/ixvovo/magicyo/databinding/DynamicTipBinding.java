/*
 * Turns one Dynamic item into the state of a tip card: the car icon and image, the nickname and
 * the event text, plus the event text color and the visibility of both action buttons and the
 * status view, all taken from the read flag. setDynamic registers the item and sets bit 1, and
 * change events from the item come back through onFieldChange and onDynamicChanged to set finer
 * bits. executeBindings later uses those bits to pick which getters to call and which views to
 * write. mDirtyFlags is the only shared state, and it is read and written under the binding's own
 * lock.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.BindingAdapters;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.car.CarIconBinder;

/**
 * Binds one Dynamic to the holder_dynamic_tip_0 layout. Each bit of mDirtyFlags stands for one
 * input, and executeBindings() rewrites only the views whose bits are set.
 */
public class DynamicTipBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnAction1;
    public final Button btnAction2;
    public final Guideline guideBtn;
    public final Guideline guideline033;
    public final Guideline guideline066;
    public final SimpleDraweeView imgCar;
    public final ImageView imgMore;
    private Dynamic dynamic;
    /**
     * Starts with every bit set, but the constructor's forceRebind() replaces it with 64 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View statusView;
    public final TextView txtEventDesc;
    public final TextView txtTime;
    public final TextView txtVehicleNick;

    static {
        sIncludes = null;
        // Lists views that have ids but no bound expressions; they fill slots 7 to 11 of the array
        // that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_time, 7);
        sViewsWithIds.put(R.id.img_more, 8);
        sViewsWithIds.put(R.id.gl_btn, 9);
        sViewsWithIds.put(R.id.gl_033, 10);
        sViewsWithIds.put(R.id.gl_066, 11);
    }

    public DynamicTipBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, local field id 0, which holds the Dynamic item.
        super(bindingComponent, root, 1);
        // Fills 12 slots: slot 0 is the root layout, 1 to 6 are the bound views, and 7 to 11 are
        // the id-only views from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnAction1 = (Button) bindings[5];
        // Each bound view's tag is cleared once mapBindings has found it; id-only views such as
        // txtTime and the guidelines are not touched.
        this.btnAction1.setTag(null);
        this.btnAction2 = (Button) bindings[4];
        this.btnAction2.setTag(null);
        this.guideline033 = (Guideline) bindings[10];
        this.guideline066 = (Guideline) bindings[11];
        this.guideBtn = (Guideline) bindings[9];
        this.imgMore = (ImageView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (View) bindings[6];
        this.statusView.setTag(null);
        this.imgCar = (SimpleDraweeView) bindings[1];
        this.imgCar.setTag(null);
        this.txtVehicleNick = (TextView) bindings[2];
        this.txtVehicleNick.setTag(null);
        this.txtTime = (TextView) bindings[7];
        this.txtEventDesc = (TextView) bindings[3];
        this.txtEventDesc.setTag(null);
        setRootTag(root);
        // Bit 64 is in every mask of executeBindings, so the first pass writes all bound views
        // even before an item is set.
        forceRebind();
    }

    public static DynamicTipBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, fails this check and throws.
        if ("layout/holder_dynamic_tip_0".equals(view.getTag())) {
            return new DynamicTipBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Marks the dirty bit that belongs to the changed property id of the bound item.
    private boolean onDynamicChanged(Dynamic dynamic, int fieldId) {
        // Traced through the masks in executeBindings: id 19 sets bit 2 (car icon), 120 sets bit 4
        // (vehicle image), 122 sets bit 8 (nickname), 42 sets bit 16 (event text) and 61 sets bit
        // 32 (read-state views), while 0 sets bit 1, which refreshes them all. Unknown ids return
        // false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 120) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setDynamic(Dynamic dynamic) {
        // Local field id 0 is the id that onFieldChange(int, Object, int) routes to onDynamicChanged.
        updateRegistration(0, dynamic);
        this.dynamic = dynamic;
        // Bit 1 is in every mask of executeBindings(), so a new item or a null one refreshes all bound views.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        // Schedules a pending executeBindings pass rather than binding here, so the bits from
        // several calls are handled together.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so every change event from the Dynamic item arrives
                // here with its property id.
                return onDynamicChanged((Dynamic) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that lands while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textColor = 0;
        // Read once into a local, so the whole pass works on one item even if setDynamic runs
        // meanwhile.
        Dynamic dynamic = this.dynamic;
        int visibility = 0;
        String vehicleImg = null;
        int carType;
        String vehicleNick;
        String eventDesc;
        // 127 is bits 1 through 64, the union of every mask below; the defaults in the else branch
        // are never written, because each view update tests a subset of 127.
        if ((dirtyFlags & 127) != 0) {
            // 81 is bits 1, 16 and 64. Example: an event with property id 42 leaves 16 in
            // dirtyFlags; 16 & 81 = 16, so the text is re-read, and 16 & 73 = 0, so the nickname
            // is left alone.
            if ((dirtyFlags & 81) != 0 && dynamic != null) {
                eventDesc = dynamic.getEventDesc();
            } else {
                eventDesc = null;
            }
            // 73 is bits 1, 8 and 64.
            if ((dirtyFlags & 73) != 0 && dynamic != null) {
                vehicleNick = dynamic.getVehicleNick();
            } else {
                vehicleNick = null;
            }
            // 97 is bits 1, 32 and 64. A null item counts as unread.
            if ((dirtyFlags & 97) != 0) {
                boolean isRead;
                if (dynamic != null) {
                    isRead = dynamic.isIsRead();
                } else {
                    isRead = false;
                }
                if ((dirtyFlags & 97) != 0) {
                    if (isRead) {
                        dirtyFlags |= 1024 | 256;
                    } else {
                        dirtyFlags |= 512 | 128;
                    }
                }
                // Read items get black event text; unread items, a null item included, get
                // R.color.error.
                if (isRead) {
                    textColor = getColorFromResource(this.txtEventDesc, android.R.color.black);
                } else {
                    textColor = getColorFromResource(this.txtEventDesc, R.color.error);
                }
                // Read items hide both buttons and the status view with View.GONE (8); unread ones
                // keep 0, VISIBLE.
                if (isRead) {
                    visibility = 8;
                }
            }
            // 69 is bits 1, 4 and 64; vehicleImg stays null when the item is null.
            if ((dirtyFlags & 69) != 0 && dynamic != null) {
                vehicleImg = dynamic.getVehicleImg();
            }
            // 67 is bits 1, 2 and 64; carType falls back to 0 when the item is null.
            if ((dirtyFlags & 67) != 0 && dynamic != null) {
                carType = dynamic.getCarType();
            } else {
                carType = 0;
            }
        } else {
            textColor = 0;
            carType = 0;
            vehicleImg = null;
            vehicleNick = null;
            visibility = 0;
            eventDesc = null;
        }
        if ((dirtyFlags & 97) != 0) {
            this.btnAction1.setVisibility(visibility);
            this.btnAction2.setVisibility(visibility);
            this.statusView.setVisibility(visibility);
            this.txtEventDesc.setTextColor(textColor);
        }
        // bindIcon runs before setImageUrl, so when both masks match, as after setDynamic sets bit
        // 1, the URL call is the later write to imgCar.
        if ((dirtyFlags & 67) != 0) {
            CarIconBinder.bindIcon(this.imgCar, carType);
        }
        if ((dirtyFlags & 69) != 0) {
            BindingAdapters.setImageUrl(this.imgCar, vehicleImg);
        }
        if ((dirtyFlags & 73) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtVehicleNick, vehicleNick);
        }
        if ((dirtyFlags & 81) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEventDesc, eventDesc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void forceRebind() {
        synchronized (this) {
            // Plain assignment drops other pending bits, which loses nothing because 64 alone
            // matches every mask in executeBindings.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    public Dynamic getDynamic() {
        return this.dynamic;
    }
}
