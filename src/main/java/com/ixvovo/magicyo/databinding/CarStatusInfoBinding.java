/*
 * Binds a car status screen of 27 views to four inputs: a CarHomeInfo, its Voltage and
 * CoolantTemperature parts, and an ObservableInt status. It repaints only the views whose inputs
 * changed. Setters and observer callbacks OR bits into mDirtyFlags and request a rebind: 0x1 to
 * 0x8 when an input is replaced, 0x10 to 0x100 when a property changes, and 0x200 for
 * invalidateAll. executeBindings then takes and clears those bits and tests them against one mask
 * per view group. Oil life picks the progress bar drawable and feeds the next-maintenance text.
 * The two fault flags choose text colours, and a positive status swaps the status background.
 */
package com.ixvovo.magicyo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.image.fresco.util.ResourceLoader;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.RefreshLoadMoreLayout;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.CarHomeInfo;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

/**
 * Most views are public final fields for callers to use directly; the root container is private
 * because only the binding touches it.
 */
public class CarStatusInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the array built by mapBindings. Slots 0 to 5 are not
     * listed here: they hold the root and the five views executeBindings writes to, and the
     * constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rll, 6);
        sViewsWithIds.put(R.id.titlebar, 7);
        sViewsWithIds.put(R.id.txt_status, 8);
        sViewsWithIds.put(R.id.tv_update_time, 9);
        sViewsWithIds.put(R.id.v_oil_info, 10);
        sViewsWithIds.put(R.id.txt_oil_status, 11);
        sViewsWithIds.put(R.id.txt_life, 12);
        sViewsWithIds.put(R.id.img_edit_oil, 13);
        sViewsWithIds.put(R.id.v_oil_exception, 14);
        sViewsWithIds.put(R.id.v_exception_center_line, 15);
        sViewsWithIds.put(R.id.img_alarm_error_tempr, 16);
        sViewsWithIds.put(R.id.img_oil_cool, 17);
        sViewsWithIds.put(R.id.txt_cool_real_value, 18);
        sViewsWithIds.put(R.id.img_alarm_error_elec, 19);
        sViewsWithIds.put(R.id.img_voltage, 20);
        sViewsWithIds.put(R.id.txt_voltage_real_value, 21);
        sViewsWithIds.put(R.id.tv_update_time1, 22);
        sViewsWithIds.put(R.id.vg_exception, 23);
        sViewsWithIds.put(R.id.txt_excep_title, 24);
        sViewsWithIds.put(R.id.vg_normal, 25);
        sViewsWithIds.put(R.id.txt_normal_title, 26);
    }

    // views
    public final android.widget.ImageView imgAlarmErrorElec;
    public final android.widget.ImageView imgAlarmErrorTempr;
    public final android.widget.ImageView imgEditOil;
    public final android.widget.ImageView imgOilCool;
    public final android.widget.ImageView imgVoltage;
    private final android.widget.FrameLayout rllContainer;
    public final android.widget.ProgressBar progressBar;
    public final RefreshLoadMoreLayout refreshLayout;
    public final com.facebook.drawee.view.SimpleDraweeView statusImage;
    public final TitleBar titleBar;
    public final android.widget.TextView tvUpdateTime;
    public final android.widget.TextView tvUpdateTime1;
    public final android.widget.TextView txtCoolRealValue;
    public final android.widget.TextView txtCoolantTemp;
    public final android.widget.TextView txtExcepTitle;
    public final android.widget.TextView txtLife;
    public final android.widget.TextView txtNormalTitle;
    public final android.widget.TextView txtNextMaintenance;
    public final android.widget.TextView txtOilStatus;
    public final android.widget.TextView txtStatus;
    public final android.widget.TextView txtVoltageRealValue;
    public final android.widget.TextView txtVoltage;
    public final android.view.View exceptionCenterLine;
    public final android.view.View oilExceptionView;
    public final android.view.View oilInfoView;
    public final android.widget.LinearLayout exceptionGroup;
    public final android.widget.LinearLayout normalGroup;
    // variables
    private CarHomeInfo carHomeInfo;
    /**
     * Each input is stored by its setter and read only by executeBindings, which copies it to a
     * local first.
     */
    private CarHomeInfo.Voltage voltage;
    private CarHomeInfo.CoolantTemperature coolantTemperature;
    private ObservableInt status;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;

    public CarStatusInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves observed slots 0 to 3, the same ids passed to updateRegistration in the
        // setters and switched on in onFieldChange.
        super(bindingComponent, root, 4);
        // 27 is the slot count for view indexes 0 to 26; each cast below relies on its index
        // holding the view type declared for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.imgAlarmErrorElec = (android.widget.ImageView) bindings[19];
        this.imgAlarmErrorTempr = (android.widget.ImageView) bindings[16];
        this.imgEditOil = (android.widget.ImageView) bindings[13];
        this.imgOilCool = (android.widget.ImageView) bindings[17];
        this.imgVoltage = (android.widget.ImageView) bindings[20];
        this.rllContainer = (android.widget.FrameLayout) bindings[0];
        this.rllContainer.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.refreshLayout = (RefreshLoadMoreLayout) bindings[6];
        this.statusImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.statusImage.setTag(null);
        this.titleBar = (TitleBar) bindings[7];
        this.tvUpdateTime = (android.widget.TextView) bindings[9];
        this.tvUpdateTime1 = (android.widget.TextView) bindings[22];
        this.txtCoolRealValue = (android.widget.TextView) bindings[18];
        this.txtCoolantTemp = (android.widget.TextView) bindings[4];
        this.txtCoolantTemp.setTag(null);
        this.txtExcepTitle = (android.widget.TextView) bindings[24];
        this.txtLife = (android.widget.TextView) bindings[12];
        this.txtNormalTitle = (android.widget.TextView) bindings[26];
        this.txtNextMaintenance = (android.widget.TextView) bindings[3];
        this.txtNextMaintenance.setTag(null);
        this.txtOilStatus = (android.widget.TextView) bindings[11];
        this.txtStatus = (android.widget.TextView) bindings[8];
        this.txtVoltageRealValue = (android.widget.TextView) bindings[21];
        this.txtVoltage = (android.widget.TextView) bindings[5];
        this.txtVoltage.setTag(null);
        this.exceptionCenterLine = (android.view.View) bindings[15];
        this.oilExceptionView = (android.view.View) bindings[14];
        this.oilInfoView = (android.view.View) bindings[10];
        this.exceptionGroup = (android.widget.LinearLayout) bindings[23];
        this.normalGroup = (android.widget.LinearLayout) bindings[25];
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every bound view even if
        // no setter has been called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough: 0x200 is in every mask used by
            // executeBindings (0x231, 0x211, 0x242, 0x284, 0x308), so this bit alone refreshes all
            // groups.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    public static CarStatusInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's marker string, so the slot casts in the
        // constructor never run against another layout's views.
        if (!"layout/activity_car_status_info_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new CarStatusInfoBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means the change
        // set a dirty bit and needs a rebind; false means it is ignored.
        switch (localFieldId) {
            case 0: {
                // Each cast relies on the slot having been registered with that type by the
                // matching setter.
                return onCarHomeInfoChanged((CarHomeInfo) object, fieldId);
            }
            case 1: {
                return onVoltageChanged((CarHomeInfo.Voltage) object, fieldId);
            }
            case 2: {
                return onCoolantTemperatureChanged((CarHomeInfo.CoolantTemperature) object, fieldId);
            }
            case 3: {
                return onStatusChanged((ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    private boolean onCarHomeInfoChanged(CarHomeInfo carHomeInfo, int fieldId) {
        // fieldId 0 means the whole object changed and sets the same bit as setCarHomeInfo. The
        // other two ids differ in reach: 0x10 is in both the progress mask 0x211 and the text mask
        // 0x231, while 0x20 is only in 0x231, so it refreshes the next-maintenance text but not
        // the bar.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onVoltageChanged(CarHomeInfo.Voltage voltage, int fieldId) {
        // Bits 0x2 and 0x40 both fall in mask 0x242, so either one recolours txtVoltage.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onCoolantTemperatureChanged(CarHomeInfo.CoolantTemperature coolantTemperature, int fieldId) {
        // Bits 0x4 and 0x80 both fall in mask 0x284, so either one recolours txtCoolantTemp.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ObservableInt status, int fieldId) {
        // Bits 0x8 and 0x100 both fall in mask 0x308, so either one redraws the status background.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 118) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public void setCarHomeInfo(CarHomeInfo carHomeInfo) {
        // Moves the slot 0 observer to the new object, so only its changes reach onFieldChange.
        // The field is stored and the bit set before requestRebind so the pending pass reads the
        // new value.
        updateRegistration(0, carHomeInfo);
        this.carHomeInfo = carHomeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setVoltage(CarHomeInfo.Voltage voltage) {
        // Same order as setCarHomeInfo, using slot 1 and bit 0x2.
        updateRegistration(1, voltage);
        this.voltage = voltage;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    public void setCoolantTemperature(CarHomeInfo.CoolantTemperature coolantTemperature) {
        // Same order, using slot 2 and bit 0x4.
        updateRegistration(2, coolantTemperature);
        this.coolantTemperature = coolantTemperature;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public void setStatus(ObservableInt status) {
        // Same order, using slot 3 and bit 0x8.
        updateRegistration(3, status);
        this.status = status;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float nextMile = 0f;
        long nextDate = 0;
        int life = 0;
        // Inputs are copied to locals once, so the whole pass works from one consistent set of
        // objects.
        CarHomeInfo carHomeInfo = this.carHomeInfo;
        android.graphics.drawable.Drawable progressBardrawableR1Lif = null;
        java.lang.String oilNextOilR3 = null;
        boolean fault = false;
        CarHomeInfo.Voltage voltage = this.voltage;
        android.graphics.drawable.Drawable statusImagestaDrawableR1Stat = null;
        int txtVoltagegetColorFault = 0;
        CarHomeInfo.CoolantTemperature coolantTemperature = this.coolantTemperature;
        int txtCoolantTempgetColorFaul = 0;
        ObservableInt status = this.status;
        boolean lifeOk = false;
        int status1 = 0;
        boolean faultValue = false;
        boolean statusValue = false;

        // With no CarHomeInfo, life, nextMile and nextDate stay 0, so the text is formatted from
        // zeros and the bar gets the error drawable.
        if ((dirtyFlags & 0x231L) != 0) {
            if (carHomeInfo != null) {
                nextMile = carHomeInfo.getNextMile();
                nextDate = carHomeInfo.getNextDate();
                life = carHomeInfo.getLife();
            }
            if ((dirtyFlags & 0x211L) != 0) {
                // Example: a life of 20 or 25 selects pb_normal_bg, while 19, or a missing
                // CarHomeInfo giving 0, selects pb_error_bg.
                lifeOk = life >= 20;
                if ((dirtyFlags & 0x211L) != 0) {
                    if (lifeOk) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                progressBardrawableR1Lif = lifeOk ? getDrawableFromResource(progressBar, R.drawable.pb_normal_bg) : getDrawableFromResource(progressBar, R.drawable.pb_error_bg);
            }
            // read CarHomeInfo.CarStatusFormatter.formatNextOil(carHomeInfo.life, carHomeInfo.nextMile, carHomeInfo.nextDate)
            oilNextOilR3 = CarHomeInfo.CarStatusFormatter.formatNextOil(life, nextMile, nextDate);
        }
        // A null Voltage counts as no fault, giving color_333333.
        if ((dirtyFlags & 0x242L) != 0) {
            if (voltage != null) {
                // read voltage.fault
                fault = voltage.isFault();
            }
            if ((dirtyFlags & 0x242L) != 0) {
                if (fault) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // read voltage.fault ? R.color.error : R.color.color_333333
            txtVoltagegetColorFault = fault ? getColorFromResource(txtVoltage, R.color.error) : getColorFromResource(txtVoltage, R.color.color_333333);
        }
        // A null CoolantTemperature counts as no fault, giving color_333333.
        if ((dirtyFlags & 0x284L) != 0) {
            if (coolantTemperature != null) {
                // read coolantTemperature.fault
                faultValue = coolantTemperature.isFault();
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (faultValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read coolantTemperature.fault ? R.color.error : R.color.color_333333
            txtCoolantTempgetColorFaul = faultValue ? getColorFromResource(txtCoolantTemp, R.color.error) : getColorFromResource(txtCoolantTemp, R.color.color_333333);

        }
        // Only a value above 0 selects status_bg_fault; 0, a negative value, or a null
        // ObservableInt read as 0 selects status_bg_normal.
        if ((dirtyFlags & 0x308L) != 0) {

            if (status != null) {
                // read status.value
                status1 = status.getValue();
            }
            // read status.value > 0
            statusValue = status1 > 0;
            if ((dirtyFlags & 0x308L) != 0) {
                if (statusValue) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read status.value > 0 ? R.drawable.status_bg_fault : R.drawable.status_bg_normal
            statusImagestaDrawableR1Stat = statusValue ? getDrawableFromResource(statusImage, R.drawable.status_bg_fault) : getDrawableFromResource(statusImage, R.drawable.status_bg_normal);
        }
        // Each view is written only when its mask matched above, so a voltage-only change leaves
        // the bar, the image and the texts untouched.
        if ((dirtyFlags & 0x211L) != 0) {
            com.jaltato.core.BindingAdapters.setProgress(this.progressBar, life);
            this.progressBar.setProgressDrawable(progressBardrawableR1Lif);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The chosen drawable reaches the SimpleDraweeView through ResourceLoader.setDrawable.
            ResourceLoader.setDrawable(this.statusImage, statusImagestaDrawableR1Stat);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // Only the colour of txtCoolantTemp is bound; this binding never writes its text.
            this.txtCoolantTemp.setTextColor(txtCoolantTempgetColorFaul);
        }
        if ((dirtyFlags & 0x231L) != 0) {
            // Runs on bit 0x20 as well as on the bar's bits, because the text mask 0x231 is wider
            // than the bar mask 0x211.
            TextViewBindingAdapter.setText(this.txtNextMaintenance, oilNextOilR3);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // Only the colour of txtVoltage is bound; this binding never writes its text.
            this.txtVoltage.setTextColor(txtVoltagegetColorFault);
        }
    }
}
