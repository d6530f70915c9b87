/*
 * Binds the add-area screen to two ObservableInt holders. The area holder controls whether the top
 * and bottom panels are visible. The progress holder drives the radius seek bar and its formatted
 * value text, and progressListener writes the user's seek bar moves back into that holder. Setters
 * and change callbacks only set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes just the views whose bits are set. Bit
 * 0x10 is set only by invalidateAll, which the constructor calls; it refreshes every bound view
 * and is the only path that attaches progressListener to the seek bar.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.more.activity.ElecAreaAddActivity;

/**
 * The public fields are layout views looked up by id. The private fields area and progressHandler
 * are the two bound variables, observed through registration slots 0 and 1.
 */
public class ActivityAddElecAreaBinding extends ViewDataBinding {
    // Writes the seek bar progress back into the bound progress handler
    private InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final int progress = radiusSeekBar.getProgress();
            ObservableInt progressHandler = ActivityAddElecAreaBinding.this.progressHandler;
            boolean progressHandlerJavaLangObjectNull = (progressHandler) != (null);
            if (progressHandlerJavaLangObjectNull) {

                progressHandler.setValue(progress);
            }
        }
    };
    public final MapView mapView;
    public final FrameLayout googleContainer;
    public final ImageView locationButton;
    public final ImageView overlayBaiduImage;
    public final ImageView overlayGoogleImage;
    public final FrameLayout panelTop;
    public final FrameLayout panelBottom;
    public final SeekBar radiusSeekBar;
    public final TitleBar titleBar;
    public final TextView nameFlag;
    public final TextView areaText;
    public final TextView carLabel;
    public final TextView carNameText;
    public final TextView dateText;
    public final TextView valueText;
    public final TextView nameLabel;
    public final TextView nameText;
    public final TextView typeLabel;
    public final TextView typeText;
    public final TextView weekText;
    public final View areaDivider;
    public final View spaceView;
    public final TextView timeText;
    /**
     * The bound variable in slot 0. Its value feeds panel visibility and is read as 0 while the
     * field is null.
     */
    private ObservableInt area;
    private final ConstraintLayout rootLayout;
    /**
     * The bound variable in slot 1, bound both ways: executeBindings pushes its value into the
     * seek bar, and progressListener writes seek bar changes back into it.
     */
    private ObservableInt progressHandler;
    /**
     * Bit meanings: 0x1 area was replaced, 0x2 progressHandler was replaced, 0x4 and 0x8 a change
     * was reported by area or by progressHandler, and 0x10 a full refresh. The field starts with
     * every bit set until the constructor's invalidateAll narrows it to 0x10. Every read and write
     * goes through synchronized(this).
     */
    private long dirtyFlags = -1L;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5 to 23 of the bindings array. Slots 0 to 4 are the views that
     * carry bound values, and those are found by their tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bmapView, 5);
        sViewsWithIds.put(R.id.img_overlay_baidu, 6);
        sViewsWithIds.put(R.id.google_container, 7);
        sViewsWithIds.put(R.id.titlebar, 8);
        sViewsWithIds.put(R.id.img_overlay_google, 9);
        sViewsWithIds.put(R.id.img_location, 10);
        sViewsWithIds.put(R.id.v_area, 11);
        sViewsWithIds.put(R.id.txt_area, 12);
        sViewsWithIds.put(R.id.v_space, 13);
        sViewsWithIds.put(R.id.txt_name, 14);
        sViewsWithIds.put(R.id.tv_name_flag, 15);
        sViewsWithIds.put(R.id.txt_name_value, 16);
        sViewsWithIds.put(R.id.txt_car, 17);
        sViewsWithIds.put(R.id.txt_car_name, 18);
        sViewsWithIds.put(R.id.txt_type, 19);
        sViewsWithIds.put(R.id.txt_type_value, 20);
        sViewsWithIds.put(R.id.v_time, 21);
        sViewsWithIds.put(R.id.txt_date, 22);
        sViewsWithIds.put(R.id.txt_week, 23);
    }

    public ActivityAddElecAreaBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching the registrations made in setArea and
        // setProgressHandler.
        super(bindingComponent, root, 2);
        // The array has 24 slots, one per view the binding needs. Each cast below must match the
        // view type in the layout, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.mapView = (MapView) bindings[5];
        this.googleContainer = (FrameLayout) bindings[7];
        this.locationButton = (ImageView) bindings[10];
        this.overlayBaiduImage = (ImageView) bindings[6];
        this.overlayGoogleImage = (ImageView) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag on each bound view was only used to locate it, so the tag is cleared once the
        // view is found.
        this.rootLayout.setTag(null);
        this.panelTop = (FrameLayout) bindings[1];
        this.panelTop.setTag(null);
        this.panelBottom = (FrameLayout) bindings[2];
        this.panelBottom.setTag(null);
        this.radiusSeekBar = (SeekBar) bindings[4];
        this.radiusSeekBar.setTag(null);
        this.titleBar = (TitleBar) bindings[8];
        this.nameFlag = (TextView) bindings[15];
        this.areaText = (TextView) bindings[12];
        this.carLabel = (TextView) bindings[17];
        this.carNameText = (TextView) bindings[18];
        this.dateText = (TextView) bindings[22];
        this.valueText = (TextView) bindings[3];
        this.valueText.setTag(null);
        this.nameLabel = (TextView) bindings[14];
        this.nameText = (TextView) bindings[16];
        this.typeLabel = (TextView) bindings[19];
        this.typeText = (TextView) bindings[20];
        this.weekText = (TextView) bindings[23];
        this.areaDivider = (View) bindings[11];
        this.spaceView = (View) bindings[13];
        this.timeText = (TextView) bindings[21];
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, the views show no bound
        // values.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for area, 1 for progressHandler.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 : {
                return onChangeArea((ObservableInt) object, fieldId);
            }
            case 1 : {
                return onChangeProgressHandler((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeArea(ObservableInt area, int fieldId) {
        // fieldId 0 means the whole object changed, and it shares bit 0x1 with replacing the
        // holder. Id 118 gets its own bit. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setArea(ObservableInt area) {
        // Registering before the field is assigned moves the change listener to the new holder, so
        // only the current holder can reach onChangeArea.
        updateRegistration(0, area);
        this.area = area;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Views are not touched here; requestRebind defers the work to executeBindings.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    private boolean onChangeProgressHandler(ObservableInt progressHandler, int fieldId) {
        // Same scheme as onChangeArea but with bits 0x2 and 0x8, so a change to the progress
        // holder never re-evaluates the panels.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setProgressHandler(ObservableInt progressHandler) {
        // Uses slot 1, which onFieldChange routes to onChangeProgressHandler.
        updateRegistration(1, progressHandler);
        this.progressHandler = progressHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. Anything marked dirty while the views are
        // being updated stays set and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int AreaValue = 0;
        String progressHandlerToString = null;
        int progressHandlerValue = 0;
        com.jaltato.core.observable.ObservableInt area = this.area;
        com.jaltato.core.observable.ObservableInt progressHandler = this.progressHandler;

        // 0x15 is 0x1 | 0x4 | 0x10. For example, when area reports id 118, bit 0x4 is set; 0x4 &
        // 0x15 is nonzero while 0x4 & 0x1a is zero, so only the panels are refreshed.
        if ((dirtyFlags & 0x15L) != 0) {



                if (area != null) {
                    // read area.value
                    AreaValue = area.getValue();
                }
        }
        // 0x1a is 0x2 | 0x8 | 0x10. Formatting runs even when progressHandler is null, so the
        // value text then shows the formatted form of 0.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (progressHandler != null) {
                    // read progressHandler.value
                    progressHandlerValue = progressHandler.getValue();
                }
                // read ElecAreaAddActivity.DistanceFormatter.format(progressHandler.value)
                progressHandlerToString = ElecAreaAddActivity.DistanceFormatter.format(progressHandlerValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both panels receive the same value, so they are shown or hidden together.
            BindingAdapters.setVisible(this.panelTop, AreaValue);
            BindingAdapters.setVisible(this.panelBottom, AreaValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The seek bar and the text both take progressHandlerValue, read once above, so they
            // show the same number.
            SeekBarBindingAdapter.setProgress(this.radiusSeekBar, progressHandlerValue);
            TextViewBindingAdapter.setText(this.valueText, progressHandlerToString);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is supplied; the other three callbacks are null. Because
            // 0x10 comes only from invalidateAll, the listener is attached at construction and
            // again after each later invalidateAll.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.radiusSeekBar,
                    (SeekBarBindingAdapter.OnStartTrackingTouch) null,
                    (SeekBarBindingAdapter.OnStopTrackingTouch) null,
                    (SeekBarBindingAdapter.OnProgressChanged) null,
                    progressListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone passes every mask in
                // executeBindings and makes the earlier partial bits redundant.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including one set by a change callback that has not been
        // bound yet.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static ActivityAddElecAreaBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Binding a view inflated from another layout fails
        // at once and names the tag it found.
        if (!"layout/activity_add_elec_area_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddElecAreaBinding(bindingComponent, view);
    }

}
