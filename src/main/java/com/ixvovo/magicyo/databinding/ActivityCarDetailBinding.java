/*
 * Binds a car's detail record, two device records and three observable on/off flags to the views
 * of the car detail screen. Each setter registers its object for change callbacks under a fixed
 * local id, ORs a bit into mDirtyFlags and requests a rebind, and onFieldChange maps later
 * property callbacks to narrower bits. executeBindings then takes and clears the bits under the
 * lock, recomputes only the texts, images and visibilities whose masks meet those bits, and writes
 * them to the views. Bit 0x20000, set by invalidateAll, is part of every mask and forces a full
 * pass; the constructor triggers this once after capturing the views.
 */
package com.ixvovo.magicyo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jaltato.core.BindingAdapters;
import com.jaltato.core.observable.ObservableFlag;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.model.Car;
import com.ixvovo.magicyo.module.car.CarIconBinder;

public class ActivityCarDetailBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 17 to 26 are views found
     * by id only. Slots 0 to 16 are the root and the views that receive bound values, and each of
     * those has its tag cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titlebar, 17);
        sViewsWithIds.put(R.id.txt_car_portrait, 18);
        sViewsWithIds.put(R.id.txt_car_name, 19);
        sViewsWithIds.put(R.id.tv_car_type, 20);
        sViewsWithIds.put(R.id.txt_car_number, 21);
        sViewsWithIds.put(R.id.txt_car_vin, 22);
        sViewsWithIds.put(R.id.v_device, 23);
        sViewsWithIds.put(R.id.txt_device, 24);
        sViewsWithIds.put(R.id.txt_manage, 25);
        sViewsWithIds.put(R.id.txt_delete_car, 26);
    }
    public final android.widget.TextView carNameText;
    public final android.widget.TextView carNumberLabel;
    public final SimpleDraweeView carPortrait;
    public final android.widget.TextView carPortraitText;
    public final android.widget.TextView deleteCarText;
    public final android.widget.FrameLayout deleteContainer;
    public final android.widget.TextView deviceHeader;
    public final android.widget.TextView deviceLabelText;
    public final android.view.View deviceView;
    /**
     * Bound variables. executeBindings copies each into a local once per pass, so the whole pass
     * works with one set of values even if a setter runs meanwhile.
     */
    private Car.Detail mDetail;
    private ObservableFlag mDeleteEnabled;
    private Car.Device mObdDevice;
    /**
     * Filled by setDevice, not by a setter named after this field.
     */
    private Car.Device mTrackerDevice;
    private ObservableFlag mEditEnabled;
    private ObservableFlag mManageEnabled;
    public final android.widget.TextView brandLabel;
    private final android.widget.TextView brandText;
    private final android.widget.TextView carNumberText;
    private final android.widget.TextView carTypeText;
    public final com.jaltato.customview.titlebar.TitleBar titleBar;
    public final android.widget.TextView tvCarType;
    private final android.widget.TextView vinText;
    public final android.widget.TextView trackerLabel;
    private final android.widget.TextView trackerCodeText;
    public final android.widget.TextView vinLabel;
    public final android.widget.TextView seriesLabel;
    private final android.widget.TextView seriesText;
    private final android.widget.ScrollView rootScroll;
    private final android.widget.TextView deviceCodeText;
    public final android.widget.TextView deviceText;
    public final android.widget.TextView manageText;
    private final android.widget.TextView nickText;
    private final android.widget.TextView yearText;
    /**
     * One bit per pending change. 0x1 to 0x20 mark a whole variable replaced (local ids 0 to 5),
     * 0x40 to 0x10000 mark single property callbacks, and 0x20000 marks a full rebind. The
     * all-ones start value is overwritten with 0x20000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public Car.Detail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0: {
                result = onChangeDeleteEnabled((ObservableFlag) object, fieldId);
                break;
            }
            case 1: {
                result = onChangeDevice((Car.Device) object, fieldId);
                break;
            }
            case 2: {
                result = onChangeDetail((Car.Detail) object, fieldId);
                break;
            }
            case 3: {
                result = onChangeEditEnabled((ObservableFlag) object, fieldId);
                break;
            }
            case 4: {
                result = onChangeManageEnabled((ObservableFlag) object, fieldId);
                break;
            }
            case 5: {
                result = onChangeTrackerDevice((Car.Device) object, fieldId);
                break;
            }
        }
        return result;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeDeleteEnabled(ObservableFlag DeleteEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * A device reacts only to a whole-object change. Any specific property callback returns false
     * and causes no rebind.
     */
    private boolean onChangeDevice(Car.Device Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised field id gets its own bit so executeBindings refreshes only the views that
     * depend on it. For example, field id 12 sets 0x400, which appears only in the brand mask
     * 0x20404, so just brandText is rewritten.
     */
    private boolean onChangeDetail(Car.Detail Detail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the delete-flag pattern: 0x8 for a new object, 0x8000 for field id 118. Both bits
     * feed mask 0x28008.
     */
    private boolean onChangeEditEnabled(ObservableFlag EditEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 and 0x10000 both feed mask 0x30010, which controls the tracker code row's visibility.
     */
    private boolean onChangeManageEnabled(ObservableFlag ManageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The tracker device, like the other device, refreshes only when the whole object changes.
     */
    private boolean onChangeTrackerDevice(Car.Device TrackerDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration moves change callbacks onto this flag under local id 0, so onFieldChange
     * hears about it. A null flag reads as false in executeBindings, which hides the delete
     * container.
     */
    public void setDeleteEnabled(ObservableFlag DeleteEnabled) {
        updateRegistration(0, DeleteEnabled);
        this.mDeleteEnabled = DeleteEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own property listeners about the variable. This is separate from
        // the view refresh that requestRebind schedules.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setDetail(Car.Detail Detail) {
        updateRegistration(2, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Registers under local id 1 and stores into mObdDevice. Its bit 0x2 refreshes
     * deviceCodeText's text only.
     */
    public void setDevice(Car.Device Device) {
        updateRegistration(1, Device);
        this.mObdDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * The edit flag governs the visibility of deviceCodeText and deviceLabelText, not their text.
     */
    public void setEditEnabled(ObservableFlag EditEnabled) {
        updateRegistration(3, EditEnabled);
        this.mEditEnabled = EditEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * The manage flag governs the visibility of trackerCodeText and trackerLabel.
     */
    public void setManageEnabled(ObservableFlag ManageEnabled) {
        updateRegistration(4, ManageEnabled);
        this.mManageEnabled = ManageEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    /**
     * Local id 5. Bit 0x20 refreshes trackerCodeText's text through mask 0x20020.
     */
    public void setTrackerDevice(Car.Device TrackerDevice) {
        updateRegistration(5, TrackerDevice);
        this.mTrackerDevice = TrackerDevice;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A setter that runs during the pass
        // sets a fresh bit in mDirtyFlags that this pass does not consume, so that change is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableFlag deleteEnabled = mDeleteEnabled;
        Car.Device device = mObdDevice;
        Car.Detail detail = mDetail;
        ObservableFlag editEnabled = mEditEnabled;
        ObservableFlag manageEnabled = mManageEnabled;
        Car.Device trackerDevice = mTrackerDevice;
        // These defaults only matter when their mask is hit. Every view write below is guarded by
        // the same mask as the value it uses, so a default is never pushed into a view whose
        // inputs did not change.
        int deleteVisibility = 0;
        String deviceImei = null;
        String vehicleImg = null;
        String brandName = null;
        boolean brandNameEmpty = false;
        String vehicleNumber = null;
        boolean vehicleNumberEmpty = false;
        String vin = null;
        boolean vinEmpty = false;
        String vehicleNick = null;
        String year = null;
        boolean yearEmpty = false;
        int carType = 0;
        String carTypeName = null;
        int modelInfoVisibility = 0;
        String seriesName = null;
        boolean seriesNameEmpty = false;
        boolean editEnabledFlag = false;
        int editVisibility = 0;
        boolean manageEnabledFlag = false;
        int manageVisibility = 0;
        String trackerCodeTextDeviceGetDeviceCode = null;
        String trackerImei = null;

        // Runs for a new delete flag object (0x1), its field callback (0x40) or a full rebind. A
        // missing flag counts as false.
        if ((dirtyFlags & 0x20041L) != 0) {
            boolean deleteEnabledFlag = false;
            if (deleteEnabled != null) {
                // read DeleteEnabled.flag
                deleteEnabledFlag = deleteEnabled.getFlag();
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                if (deleteEnabledFlag) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            deleteVisibility = deleteEnabledFlag ? View.VISIBLE : View.GONE;
        }
        // The code is formatted into R.string.imei_format even when the device is null, in which
        // case null is passed as the format argument.
        if ((dirtyFlags & 0x20002L) != 0) {
            String deviceCode = device != null ? device.getDeviceCode() : null;
            deviceImei = deviceCodeText.getResources().getString(R.string.imei_format, deviceCode);
        }
        // 0x27f84 is the union of every detail mask, so this whole block is skipped unless the
        // detail or one of its properties changed.
        if ((dirtyFlags & 0x27f84L) != 0) {
            if ((dirtyFlags & 0x20404L) != 0) {
                // With a null detail, brandName stays null, counts as empty, and later selects the
                // select_band prompt.
                if (detail != null) {
                    brandName = detail.getBrandName();
                }
                brandNameEmpty = TextUtils.isEmpty(brandName);
                if ((dirtyFlags & 0x20404L) != 0) {
                    if (brandNameEmpty) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20104L) != 0 && detail != null) {
                vehicleImg = detail.getVehicleImg();
            }
            if ((dirtyFlags & 0x22004L) != 0) {
                if (detail != null) {
                    vehicleNumber = detail.getVehicleNumber();
                }
                vehicleNumberEmpty = TextUtils.isEmpty(vehicleNumber);
                if ((dirtyFlags & 0x22004L) != 0) {
                    if (vehicleNumberEmpty) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x24004L) != 0) {
                if (detail != null) {
                    vin = detail.getVin();
                }
                vinEmpty = TextUtils.isEmpty(vin);
                if ((dirtyFlags & 0x24004L) != 0) {
                    if (vinEmpty) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20204L) != 0 && detail != null) {
                vehicleNick = detail.getVehicleNick();
            }
            if ((dirtyFlags & 0x21004L) != 0) {
                if (detail != null) {
                    year = detail.getYear();
                }
                yearEmpty = TextUtils.isEmpty(year);
                if ((dirtyFlags & 0x21004L) != 0) {
                    if (yearEmpty) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            // carType stays 0 when detail is null and is still passed to both helper calls.
            // isNotMoto decides whether brand, series and year and their headers are shown.
            if ((dirtyFlags & 0x20084L) != 0) {
                if (detail != null) {
                    carType = detail.getCarType();
                }
                boolean showModelInfo = Car.CarTypeHelper.isNotMoto(carType);
                carTypeName = Car.CarTypeHelper.getTypeName(carType);
                if ((dirtyFlags & 0x20084L) != 0) {
                    if (showModelInfo) {
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                modelInfoVisibility = showModelInfo ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                if (detail != null) {
                    seriesName = detail.getSeriesName();
                }
                seriesNameEmpty = TextUtils.isEmpty(seriesName);
                if ((dirtyFlags & 0x20804L) != 0) {
                    if (seriesNameEmpty) {
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            }
        }
        // The edit and manage flags are read fresh on every hit. A null observable leaves the flag
        // false and the related views GONE.
        if ((dirtyFlags & 0x28008L) != 0) {
            if (editEnabled != null) {
                // read EditEnabled.flag
                editEnabledFlag = editEnabled.getFlag();
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                if (editEnabledFlag) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            editVisibility = editEnabledFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            if (manageEnabled != null) {
                // read ManageEnabled.flag
                manageEnabledFlag = manageEnabled.getFlag();
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                if (manageEnabledFlag) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }
            manageVisibility = manageEnabledFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            if (trackerDevice != null) {
                // read TrackerDevice.deviceCode
                trackerCodeTextDeviceGetDeviceCode = trackerDevice.getDeviceCode();
            }
            // Uses the same format resource as the device code, applied to the tracker's code. The
            // text is null-safe in the same way.
            trackerImei = trackerCodeText.getResources().getString(R.string.imei_format, trackerCodeTextDeviceGetDeviceCode);
        }
        // empty values fall back to a prompt text
        String brandTextValue = (dirtyFlags & 0x20404L) != 0 ? (brandNameEmpty ? brandText.getResources().getString(R.string.select_band) : brandName) : null;
        // Example: a year of null or "" yields the select_car_year string. When 0x21004 misses,
        // the value is null but never applied, because the setText below checks the same mask.
        String yearTextValue = (dirtyFlags & 0x21004L) != 0 ? (yearEmpty ? yearText.getResources().getString(R.string.select_car_year) : year) : null;
        String vinTextValue = (dirtyFlags & 0x24004L) != 0 ? (vinEmpty ? vinText.getResources().getString(R.string.select_vin) : vin) : null;
        String carNumberTextValue = (dirtyFlags & 0x22004L) != 0 ? (vehicleNumberEmpty ? carNumberText.getResources().getString(R.string.select_car_number) : vehicleNumber) : null;
        String seriesTextValue = (dirtyFlags & 0x20804L) != 0 ? (seriesNameEmpty ? seriesText.getResources().getString(R.string.select_series) : seriesName) : null;

        if ((dirtyFlags & 0x22004L) != 0) {
            TextViewBindingAdapter.setText(this.carNumberText, carNumberTextValue);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            TextViewBindingAdapter.setText(this.vinText, vinTextValue);
        }
        if ((dirtyFlags & 0x20002L) != 0) {
            TextViewBindingAdapter.setText(this.deviceCodeText, deviceImei);
        }
        // The device code text and its label follow the edit flag, not the device object.
        if ((dirtyFlags & 0x28008L) != 0) {
            this.deviceCodeText.setVisibility(editVisibility);
            this.deviceLabelText.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            TextViewBindingAdapter.setText(this.trackerCodeText, trackerImei);
        }
        // The tracker code text and its label follow the manage flag, independent of whether a
        // tracker device is set.
        if ((dirtyFlags & 0x30010L) != 0) {
            this.trackerCodeText.setVisibility(manageVisibility);
            this.trackerLabel.setVisibility(manageVisibility);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            TextViewBindingAdapter.setText(this.nickText, vehicleNick);
        }
        // A car type callback or a new detail rewrites the type text, the icon and six
        // visibilities, all derived from the same carType.
        if ((dirtyFlags & 0x20084L) != 0) {
            TextViewBindingAdapter.setText(this.carTypeText, carTypeName);

            this.brandText.setVisibility(modelInfoVisibility);
            this.seriesText.setVisibility(modelInfoVisibility);
            this.yearText.setVisibility(modelInfoVisibility);

            // The icon is redrawn on every car type change. Setting a whole new detail runs both
            // this call and the image load below, and setImageUrl runs last on the same view.
            CarIconBinder.bindIcon(this.carPortrait, carType);
            this.deviceHeader.setVisibility(modelInfoVisibility);
            this.brandLabel.setVisibility(modelInfoVisibility);
            this.seriesLabel.setVisibility(modelInfoVisibility);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            TextViewBindingAdapter.setText(this.brandText, brandTextValue);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            TextViewBindingAdapter.setText(this.seriesText, seriesTextValue);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, yearTextValue);
        }
        // vehicleImg may be null when detail is null or has no image, and it is passed to
        // setImageUrl unchanged.
        if ((dirtyFlags & 0x20104L) != 0) {
            BindingAdapters.setImageUrl(carPortrait, vehicleImg);
        }
        // The delete container is shown only while the delete flag reads true.
        if ((dirtyFlags & 0x20041L) != 0) {
            this.deleteContainer.setVisibility(deleteVisibility);
        }
    }

    /**
     * Assigns rather than ORs. Pending bits are replaced by 0x20000, which is in every mask, so
     * the next pass recomputes everything anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only a root whose tag equals this layout's tag string. Any other tag, including
     * none, throws before a binding is built.
     */
    public static ActivityCarDetailBinding bind(View view, DataBindingComponent component) {
        if (!"layout/activity_car_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarDetailBinding(component, view);
    }

    public ActivityCarDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, matching local ids 0 to 5 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        // Fills 27 slots: root and bound views at 0 to 16, and the views from sViewsWithIds at 17
        // to 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.carNameText = (android.widget.TextView) bindings[19];
        this.carNumberLabel = (android.widget.TextView) bindings[21];
        this.carNumberText = (android.widget.TextView) bindings[10];
        // Bound views have their tag cleared once captured. Views looked up only by id keep
        // theirs.
        this.carNumberText.setTag(null);
        this.carPortrait = (SimpleDraweeView) bindings[1];
        this.carPortrait.setTag(null);
        this.carPortraitText = (android.widget.TextView) bindings[18];
        this.carTypeText = (android.widget.TextView) bindings[3];
        this.carTypeText.setTag(null);
        this.deleteCarText = (android.widget.TextView) bindings[26];
        this.deleteContainer = (android.widget.FrameLayout) bindings[16];
        this.deleteContainer.setTag(null);
        this.deviceCodeText = (android.widget.TextView) bindings[13];
        this.deviceCodeText.setTag(null);
        this.deviceHeader = (android.widget.TextView) bindings[4];
        this.deviceHeader.setTag(null);
        this.deviceLabelText = (android.widget.TextView) bindings[12];
        this.deviceLabelText.setTag(null);
        this.deviceText = (android.widget.TextView) bindings[24];
        this.deviceView = (android.view.View) bindings[23];
        this.manageText = (android.widget.TextView) bindings[25];
        this.seriesText = (android.widget.TextView) bindings[7];
        this.seriesText.setTag(null);
        this.titleBar = (com.jaltato.customview.titlebar.TitleBar) bindings[17];
        this.trackerCodeText = (android.widget.TextView) bindings[15];
        this.trackerCodeText.setTag(null);
        this.tvCarType = (android.widget.TextView) bindings[20];
        this.vinText = (android.widget.TextView) bindings[11];
        this.vinText.setTag(null);
        this.yearText = (android.widget.TextView) bindings[9];
        this.yearText.setTag(null);
        this.nickText = (android.widget.TextView) bindings[2];
        this.nickText.setTag(null);
        this.brandLabel = (android.widget.TextView) bindings[6];
        this.brandLabel.setTag(null);
        this.brandText = (android.widget.TextView) bindings[5];
        this.brandText.setTag(null);
        this.trackerLabel = (android.widget.TextView) bindings[14];
        this.trackerLabel.setTag(null);
        this.vinLabel = (android.widget.TextView) bindings[22];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.seriesLabel = (android.widget.TextView) bindings[8];
        this.seriesLabel.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first full pass with bit 0x20000.
        invalidateAll();
    }
}
