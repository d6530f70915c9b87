/*
 * Binds the stroke detail screen's layout to one StrokeDetail and two ObservableString time
 * labels, and keeps typed references to its views for callers. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings() later copies those bits, clears
 * them, and writes only the views whose inputs changed. The StrokeDetail's end flag decides which
 * of the three top images, the distance unit and the two share layouts are shown. Together with
 * the car type, the end flag also picks the car photo resource.
 */
package com.ixvovo.magicyo.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.image.fresco.util.ResourceLoader;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.model.StrokeDetail;
import com.ixvovo.magicyo.module.common.view.ProgressLayout;

public class StrokeDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10 to 53 of the array that mapBindings fills, for views that have an
     * id but take no bound value. The views that executeBindings() writes sit in slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titlebar, 10);
        sViewsWithIds.put(R.id.bmapView, 11);
        sViewsWithIds.put(R.id.google_container, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.ll_top_all, 14);
        sViewsWithIds.put(R.id.ll_top, 15);
        sViewsWithIds.put(R.id.img_s1, 16);
        sViewsWithIds.put(R.id.ll_1, 17);
        sViewsWithIds.put(R.id.txt_time1, 18);
        sViewsWithIds.put(R.id.img_alarm_error, 19);
        sViewsWithIds.put(R.id.iv_latlng_failed_1, 20);
        sViewsWithIds.put(R.id.ll_2, 21);
        sViewsWithIds.put(R.id.txt_time2, 22);
        sViewsWithIds.put(R.id.iv_latlng_failed_2, 23);
        sViewsWithIds.put(R.id.ll_3, 24);
        sViewsWithIds.put(R.id.line1, 25);
        sViewsWithIds.put(R.id.img_mileage, 26);
        sViewsWithIds.put(R.id.txt_mileage, 27);
        sViewsWithIds.put(R.id.img_time, 28);
        sViewsWithIds.put(R.id.txt_time, 29);
        sViewsWithIds.put(R.id.cb_business, 30);
        sViewsWithIds.put(R.id.vg_nav, 31);
        sViewsWithIds.put(R.id.vg_share, 32);
        sViewsWithIds.put(R.id.v_stroke_detail, 33);
        sViewsWithIds.put(R.id.txt_fatigueTimes, 34);
        sViewsWithIds.put(R.id.txt_overspeedTimes, 35);
        sViewsWithIds.put(R.id.txt_fuel, 36);
        sViewsWithIds.put(R.id.txt_accelerateTimes, 37);
        sViewsWithIds.put(R.id.txt_decelerateTimes, 38);
        sViewsWithIds.put(R.id.txt_sharpTurnTimes, 39);
        sViewsWithIds.put(R.id.txt_speed_trend, 40);
        sViewsWithIds.put(R.id.txt_unit, 41);
        sViewsWithIds.put(R.id.cl_speed_trend, 42);
        sViewsWithIds.put(R.id.lc, 43);
        sViewsWithIds.put(R.id.line_1, 44);
        sViewsWithIds.put(R.id.txt_begin_time, 45);
        sViewsWithIds.put(R.id.txt_center_time, 46);
        sViewsWithIds.put(R.id.txt_end_time, 47);
        sViewsWithIds.put(R.id.ll_y, 48);
        sViewsWithIds.put(R.id.tv_ll5, 49);
        sViewsWithIds.put(R.id.tv_ll4, 50);
        sViewsWithIds.put(R.id.tv_ll3, 51);
        sViewsWithIds.put(R.id.tv_ll2, 52);
        sViewsWithIds.put(R.id.tv_ll1, 53);
    }

    /**
     * Bits 1, 2 and 4 mark strokeDetail, timeStart and timeEnd as set or changed as a whole. Bits
     * 8 and 16 mark strokeDetail fields 34 and 19, bits 32 and 64 mark field 118 of timeStart and
     * timeEnd, and 0x80 is a full refresh. The constructor's invalidateAll() replaces the -1 start
     * value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public final AppCompatCheckBox checkBusiness;
    public final FrameLayout googleContainer;
    public final ImageView imgAlarmError;
    public final ImageView imgLatlngFailed1;
    public final ImageView imgLatlngFailed2;
    public final ImageView imgMileage;
    public final ImageView imgStart;
    public final ImageView imgTime;
    public final ImageView imgTopLeft;
    public final ImageView imgTopMiddle;
    public final ImageView imgTopRight;
    public final LineChart lc;
    public final LinearLayout layoutTime1;
    public final LinearLayout layoutTime2;
    private final LinearLayout layoutShareBusiness;
    private final LinearLayout layoutShareEnd;
    public final ProgressLayout progressLayout;
    private final ConstraintLayout root;
    public final SimpleDraweeView carPhoto;
    public final TextView tvLl1;
    public final TextView tvLl2;
    public final TextView tvLl3;
    public final TextView tvLl4;
    public final TextView tvLl5;
    public final MapView mapView;
    public final View line1;
    public final View line2;
    public final FrameLayout navGroup;
    public final FrameLayout shareGroup;
    public final FrameLayout strokeDetailView;
    public final ConstraintLayout speedTrendLayout;
    public final ConstraintLayout layoutTop;
    public final LinearLayout layoutTopAll;
    public final FrameLayout layoutTime3;
    public final LinearLayout layoutY;
    public final TitleBar titleBar;
    public final TextView txtAccelerateTimes;
    public final TextView txtBeginTime;
    public final TextView txtCenterTime;
    public final TextView txtDecelerateTimes;
    public final TextView txtDistanceUnit;
    public final TextView txtEndTime;
    public final TextView txtFatigueTimes;
    public final TextView txtFuel;
    public final TextView txtMileage;
    public final TextView txtOverspeedTimes;
    public final TextView txtSharpTurnTimes;
    public final TextView txtSpeedTrend;
    public final TextView txtTime;
    public final TextView txtTime1;
    public final TextView txtTime2;
    public final TextView txtTimeEnd;
    public final TextView txtTimeStart;
    public final TextView txtUnit;
    /**
     * Each bound variable is null until its setter runs, and executeBindings() then falls back to
     * car type 0, end false and null text.
     */
    private StrokeDetail strokeDetail;
    private ObservableString timeStart;
    private ObservableString timeEnd;

    public StrokeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 matches local field ids 0 to 2, which onFieldChange(int, Object, int) dispatches.
        super(bindingComponent, root, 3);
        // 54 slots cover index 0, the root, through 53, the highest slot in sViewsWithIds; the
        // casts below depend on the layout putting these view types at these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds);
        this.checkBusiness = (AppCompatCheckBox) bindings[30];
        this.googleContainer = (FrameLayout) bindings[12];
        this.imgAlarmError = (ImageView) bindings[19];
        this.imgLatlngFailed1 = (ImageView) bindings[20];
        this.imgLatlngFailed2 = (ImageView) bindings[23];
        this.imgMileage = (ImageView) bindings[26];
        this.imgStart = (ImageView) bindings[16];
        this.imgTime = (ImageView) bindings[28];
        this.imgTopLeft = (ImageView) bindings[1];
        // Tags are cleared only on the slot 0 to 9 views, the ones that executeBindings() writes to.
        this.imgTopLeft.setTag(null);
        this.imgTopMiddle = (ImageView) bindings[3];
        this.imgTopMiddle.setTag(null);
        this.imgTopRight = (ImageView) bindings[2];
        this.imgTopRight.setTag(null);
        this.lc = (LineChart) bindings[43];
        this.layoutTime1 = (LinearLayout) bindings[17];
        this.layoutTime2 = (LinearLayout) bindings[21];
        this.layoutShareBusiness = (LinearLayout) bindings[8];
        this.layoutShareBusiness.setTag(null);
        this.layoutShareEnd = (LinearLayout) bindings[9];
        this.layoutShareEnd.setTag(null);
        this.progressLayout = (ProgressLayout) bindings[13];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.carPhoto = (SimpleDraweeView) bindings[5];
        this.carPhoto.setTag(null);
        this.tvLl1 = (TextView) bindings[53];
        this.tvLl2 = (TextView) bindings[52];
        this.tvLl3 = (TextView) bindings[51];
        this.tvLl4 = (TextView) bindings[50];
        this.tvLl5 = (TextView) bindings[49];
        this.mapView = (MapView) bindings[11];
        this.line1 = (View) bindings[25];
        this.line2 = (View) bindings[44];
        this.navGroup = (FrameLayout) bindings[31];
        this.shareGroup = (FrameLayout) bindings[32];
        this.strokeDetailView = (FrameLayout) bindings[33];
        this.speedTrendLayout = (ConstraintLayout) bindings[42];
        this.layoutTop = (ConstraintLayout) bindings[15];
        this.layoutTopAll = (LinearLayout) bindings[14];
        this.layoutTime3 = (FrameLayout) bindings[24];
        this.layoutY = (LinearLayout) bindings[48];
        this.titleBar = (TitleBar) bindings[10];
        this.txtAccelerateTimes = (TextView) bindings[37];
        this.txtBeginTime = (TextView) bindings[45];
        this.txtCenterTime = (TextView) bindings[46];
        this.txtDecelerateTimes = (TextView) bindings[38];
        this.txtDistanceUnit = (TextView) bindings[7];
        this.txtDistanceUnit.setTag(null);
        this.txtEndTime = (TextView) bindings[47];
        this.txtFatigueTimes = (TextView) bindings[34];
        this.txtFuel = (TextView) bindings[36];
        this.txtMileage = (TextView) bindings[27];
        this.txtOverspeedTimes = (TextView) bindings[35];
        this.txtSharpTurnTimes = (TextView) bindings[39];
        this.txtSpeedTrend = (TextView) bindings[40];
        this.txtTime = (TextView) bindings[29];
        this.txtTime1 = (TextView) bindings[18];
        this.txtTime2 = (TextView) bindings[22];
        this.txtTimeEnd = (TextView) bindings[4];
        this.txtTimeEnd.setTag(null);
        this.txtTimeStart = (TextView) bindings[6];
        this.txtTimeStart.setTag(null);
        this.txtUnit = (TextView) bindings[41];
        // Stores this binding on the root view so the binding can be found from the view later.
        setRootTag(root);
        // The full-refresh bit set here is in every mask of executeBindings(), so the first pass
        // fills all bound views.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag is this layout's tag string; any other tag, including null,
     * throws before a binding is built.
     */
    public static StrokeDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_stroke_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StrokeDetailBinding(bindingComponent, view);
    }

    /**
     * Field id 0 means the whole object changed and sets bit 2, the same bit setTimeStart sets;
     * field 118 sets bit 32. Both bits feed mask 0xa2, and returning true asks the base class for
     * a rebind, while other field ids return false and change nothing.
     */
    private boolean onChangeTimeStart(ObservableString timeStart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field 0 sets bit 1, field 34 bit 8 and field 19 bit 16. Bit 16 is in mask 0x99 but not in
     * 0x89, so a field 19 change refreshes only the car photo, while a field 34 change also redoes
     * all the visibilities.
     */
    private boolean onChangeStrokeDetail(StrokeDetail strokeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Works like onChangeTimeStart but with bits 4 and 64, which feed mask 0xc4 and so only
     * txtTimeEnd.
     */
    private boolean onChangeTimeEnd(ObservableString timeEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Routes by the local ids the setters register: 0 strokeDetail, 1 timeStart, 2 timeEnd; any
     * other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStrokeDetail((StrokeDetail) object, fieldId);
            case 1:
                return onChangeTimeStart((ObservableString) object, fieldId);
            case 2:
                return onChangeTimeEnd((ObservableString) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int strokeDetailCarType = 0;
        StrokeDetail strokeDetail = this.strokeDetail;
        ObservableString timeStart = this.timeStart;
        boolean strokeDetailEnd = false;
        String timeStartText = null;
        int imgTopLeftVisibility = 0;
        boolean layoutShareBusinesstrokeDetailEndAndroidVisibleGone = false;
        int imgTopMiddleVisibility = 0;
        int imgTopRightVisibility = 0;
        int carPhotoStrokeDetailCarTypeInt = 0;
        String timeEndText = null;
        ObservableString timeEnd = this.timeEnd;

        // 0x99 is the full refresh plus strokeDetail set, field 34 or field 19.
        if ((dirtyFlags & 0x99L) != 0) {


            // With a null strokeDetail, carType stays 0 and end stays false, so the screen takes
            // the not-ended layout.
            if (strokeDetail != null) {
                // read strokeDetail.carType
                strokeDetailCarType = strokeDetail.getCarType();
                // read strokeDetail.end
                strokeDetailEnd = strokeDetail.isEnd();
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (strokeDetailEnd) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }


            // read CarHomeInfo.CarStatusFormatter.getHomeIconRes(strokeDetailEnd, strokeDetailCarType)
            carPhotoStrokeDetailCarTypeInt = CarHomeInfo.CarStatusFormatter.getHomeIconRes(strokeDetailEnd, strokeDetailCarType);
            // Worked case: end true gives left GONE, middle VISIBLE, right GONE,
            // layoutShareBusiness shown and layoutShareEnd hidden; end false gives the reverse of
            // each.
            if ((dirtyFlags & 0x89L) != 0) {
                if (strokeDetailEnd) {
                    imgTopLeftVisibility = View.GONE;
                } else {
                    imgTopLeftVisibility = View.VISIBLE;
                }
                if (strokeDetailEnd) {
                    imgTopMiddleVisibility = View.VISIBLE;
                } else {
                    imgTopMiddleVisibility = View.GONE;
                }
                if (strokeDetailEnd) {
                    imgTopRightVisibility = View.GONE;
                } else {
                    imgTopRightVisibility = View.VISIBLE;
                }
                if (strokeDetailEnd) {
                    layoutShareBusinesstrokeDetailEndAndroidVisibleGone = true;
                } else {
                    layoutShareBusinesstrokeDetailEndAndroidVisibleGone = false;
                }
                // Flips the flag in place, so from here on strokeDetailEnd holds the negated value
                // for layoutShareEnd. The flip must stay after the getHomeIconRes call, which
                // needs the value as read.
                if (strokeDetailEnd) {
                    strokeDetailEnd = false;
                } else {
                    strokeDetailEnd = true;
                }
            }
        }
        // 0xa2 is the full refresh plus the timeStart bits; a null timeStart leaves the text null,
        // and null is still written to txtTimeStart.
        if ((dirtyFlags & 0xa2L) != 0) {


            if (timeStart != null) {
                // read timeStart.text
                timeStartText = timeStart.getText();
            }
        }
        // 0xc4 is the full refresh plus the timeEnd bits; a null timeEnd writes null to
        // txtTimeEnd.
        if ((dirtyFlags & 0xc4L) != 0) {


            if (timeEnd != null) {
                // read timeEnd.text
                timeEndText = timeEnd.getText();
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.imgTopLeft.setVisibility(imgTopLeftVisibility);
            this.imgTopMiddle.setVisibility(imgTopMiddleVisibility);
            this.imgTopRight.setVisibility(imgTopRightVisibility);
            BindingAdapters.setVisible(this.layoutShareBusiness, layoutShareBusinesstrokeDetailEndAndroidVisibleGone);
            BindingAdapters.setVisible(this.layoutShareEnd, strokeDetailEnd);
            // txtDistanceUnit reuses imgTopLeft's visibility, so it shows only while the stroke is
            // not ended.
            this.txtDistanceUnit.setVisibility(imgTopLeftVisibility);
        }
        if ((dirtyFlags & 0x99L) != 0) {

            // Also runs on a field 19 change alone, since mask 0x99 includes bit 16.
            ResourceLoader.setResourceImage(this.carPhoto, carPhotoStrokeDetailCarTypeInt);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeEnd, timeEndText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtTimeStart, timeStartText);
        }
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x80. Every mask includes 0x80,
     * so the next pass rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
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

    /**
     * Re-registers under local id 0 first, so later property changes of the new object reach
     * onChangeStrokeDetail. It then stores the object, marks bit 1 and requests a rebind; the
     * views change on the next pass, not inside this call.
     */
    public void setStrokeDetail(StrokeDetail strokeDetail) {
        updateRegistration(0, strokeDetail);
        this.strokeDetail = strokeDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public StrokeDetail getStrokeDetail() {
        return strokeDetail;
    }

    /**
     * Same steps as setStrokeDetail with local id 1 and bit 2, so the new object's changes reach
     * onChangeTimeStart.
     */
    public void setTimeStart(ObservableString timeStart) {
        updateRegistration(1, timeStart);
        this.timeStart = timeStart;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Same steps with local id 2 and bit 4, so the new object's changes reach onChangeTimeEnd.
     */
    public void setTimeEnd(ObservableString timeEnd) {
        updateRegistration(2, timeEnd);
        this.timeEnd = timeEnd;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

}
