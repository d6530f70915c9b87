/*
 * Two-step screen for entering the current mileage, the next mileage and a date, then submitting
 * them for the vehicle. oilType is bound to the layout: 0 is the entry step, and labelSixth moves
 * to 1 only after validateMileage passes. Mileage is shown in miles when the unit type is 2 and is
 * converted back to kilometres before submission. From step 0 the back action finishes the
 * activity. From step 1 it opens OilAdjustTipDialog, whose confirmation finishes the activity. A
 * successful submit also finishes it.
 */
package com.ixvovo.magicyo.module.car.activity;

import android.os.Bundle;
import android.view.View;

import com.http.okhttp.TaskListenerAdapter;
import com.http.okhttp.HttpTask;
import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.ActivityAdjustOilBinding;
import com.ixvovo.magicyo.model.CarHomeInfo;
import com.ixvovo.magicyo.module.car.dialog.OilAdjustTipDialog;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.ToastUtil;
import com.ixvovo.magicyo.module.home.dialog.ExportDateDialog;
import com.ixvovo.magicyo.tools.CoordinateTransform;

import java.lang.ref.WeakReference;

/**
 * 汽车调油量页面
 */
public class CarAdjustOilActivity extends BaseActivity<ActivityAdjustOilBinding> implements TitleBar.Listener, OilAdjustTipDialog.Listener, ExportDateDialog.ExportDateListener {
    /**
     * Filled from the intent extras by the Router inject call in onCreate.
     */
    String vehicleCode;
    /**
     * Treated as kilometres: convertMileage turns it into miles for unit type 2 before it fills
     * the current-mileage field.
     */
    float oilMileage;
    private ExportDateDialog dateDialog;
    private OilAdjustTipDialog oilTipDialog;
    private ObservableInt oilType = new ObservableInt();//0代表调油量界面，1代表第二界面
    /**
     * Text of the current and next mileage fields as entered, in the display unit.
     */
    private ObservableString nowMileageEdit = new ObservableString();
    private ObservableString nextMileageEdit = new ObservableString();
    //需要在date显示界面显示的日期
    private int year;
    private int month;
    private int day;

    private float convertMileage(float mileage) {
        //公里转英里
        if (CountrySettings.getInstance().getUnitType() == 2) {
            return CoordinateTransform.kmToMile(mileage);
        }
        return mileage;
    }


    private void initViews() {

        //获取当前日期，并初始化
        int[] date = DateUtil.getTodayDate();
        // Today's date is the default, so a submission made without opening the picker uses it.
        year = date[0];
        month = date[1];
        day = date[2];
        binding.labelEighth.setText(String.format(ResourceUtil.getString2(R.string.y_m_d_format),
                year, month, day));

        binding.labelSixth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断里程是否有误，有误不能跳转
                if (validateMileage())
                    oilType.setValue(1);
            }
        });
        binding.labelSeventh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });
        binding.labelNinth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.labelThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (year != 0) {
                    // Submits the converted mileages and the eight-digit date string;
                    // OilSubmitCallback finishes the activity on success.
                    ApiRegistry.getInstance().getFenceApi().bindFence(vehicleCode, getNowMileage(), getNextMileage(), getDateString(),
                            new OilSubmitCallback(CarAdjustOilActivity.this));
                }

            }
        });
        binding.labelFourth.setText(String.format(ResourceUtil.getString2(R.string.current_oil_number), CarHomeInfo.CarStatusFormatter.getDistanceUnit()));
        binding.labelFifth.setText(String.format(ResourceUtil.getString2(R.string.next_oil_number), CarHomeInfo.CarStatusFormatter.getDistanceUnit()));
    }

    private String getNowMileage() {
        if (CountrySettings.getInstance().getUnitType() == 2) {
            // The long cast cuts off the fraction before conversion, so 12.7 miles is converted as
            // 12.
            try {
                //英里转千米
                return CoordinateTransform.mileToKm((long) Double.parseDouble(nowMileageEdit.getText())) + "";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logException(e);
            }
        }
        // If parsing fails, the raw field text is sent unconverted; for any other unit type, the
        // text is sent as typed.
        return nowMileageEdit.getText();
    }

    private String getNextMileage() {
        // Same conversion and fallback as getNowMileage.
        if (CountrySettings.getInstance().getUnitType() == 2) {
            try {
                //英里转千米
                return CoordinateTransform.mileToKm((long) Double.parseDouble(nextMileageEdit.getText())) + "";
            } catch (Exception e) {
                e.printStackTrace();
                Logger.logException(e);
            }
        }
        return nextMileageEdit.getText();
    }

    /**
     * 验证里程
     */
    private boolean validateMileage() {
        Logger.log("now:%s, next:%s", nowMileageEdit.getText(), nextMileageEdit.getText());

        boolean nowError = false;
        boolean nextError = false;
        float nowValue = 0;
        try {
            // Empty or non-numeric text, including a null field, throws here and is reported as an
            // invalid current mileage.
            nowValue = Float.parseFloat(nowMileageEdit.getText());
        } catch (Exception e) {
            e.printStackTrace();
            nowError = true;
            Logger.logException(e);
        }
        if (nowError) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.invalid_now_mile));
            return false;
        }
        try {
            // The next mileage must be strictly greater: with now at 1200, a next of 1200 is
            // rejected and 1250 passes.
            nextError = Float.parseFloat(nextMileageEdit.getText()) <= nowValue;
        } catch (Exception e) {
            e.printStackTrace();
            nextError = true;
            Logger.logException(e);
        }
        if (nextError) {
            ToastUtil.showToast(ResourceUtil.getString2(R.string.invalid_next_mile));
            return false;
        }

        return true;
    }

    private String getDateString() {
        // Zero-pads to four digits of year and two each of month and day, giving eight digits with
        // no separators.
        return String.format("%04d%02d%02d", year, month, day);
    }

    private void showDatePicker() {
        if (dateDialog == null) {
            // Created lazily and reused; dismissDatePicker clears it, so the next call builds a
            // fresh one.
            dateDialog = new ExportDateDialog(this, this);
        }
        // The mode is reapplied on every show, including for a reused dialog.
        dateDialog.setDateMode(1);
        if (!dateDialog.isShowing()) {
            dateDialog.show();
        }
    }

    private void dismissDatePicker() {
        if (dateDialog != null) {
            dateDialog.dismiss();
            dateDialog = null;
        }
    }

    private void showOilTip() {
        if (oilTipDialog == null) {
            oilTipDialog = new OilAdjustTipDialog(this, this);
        }
        if (!oilTipDialog.isShowing()) {
            oilTipDialog.show();
        }
    }

    private void dismissOilTip() {
        if (oilTipDialog != null) {
            oilTipDialog.dismiss();
            oilTipDialog = null;
        }
    }

    @Override
    public void logTag() {
        // Confirming the tip dialog finishes the activity without submitting.
        finish();
    }

    @Override
    public void onDateSelected(int year, int month, int day, Object tag) {
        // Replaces the default date; the submit request reads these fields through getDateString.
        this.year = year;
        this.month = month;
        this.day = day;
        binding.labelEighth.setText(String.format(ResourceUtil.getString2(R.string.y_m_d_format),
                year, month, day));
    }

    @Override
    public void onLeftClick() {
        // From step 1 the back action asks for confirmation instead of returning to step 0.
        if (oilType.getValue() == 0) {
            finish();
        } else {
            showOilTip();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_oil;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read below, since vehicleCode and oilMileage come from
        // it.
        Router.adjustOil().inject(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.titleBar.setListener(this);
        binding.setOilType(oilType);
        // Prefills the current field with the converted injected mileage; the next field is left
        // unset.
        nowMileageEdit.setText(String.valueOf(convertMileage(oilMileage)));
        binding.setFirstValue(nowMileageEdit);
        binding.setSecondValue(nextMileageEdit);
        initViews();
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onDestroy() {
        // Dismisses both dialogs before the window goes away.
        dismissDatePicker();
        dismissOilTip();
        super.onDestroy();
    }

    /**
     * 提交油量回调
     */
    private static class OilSubmitCallback extends TaskListenerAdapter {
        /**
         * Held weakly so a pending request does not keep the activity reachable; handleSuccess
         * checks for null and isFinishing.
         */
        private WeakReference<CarAdjustOilActivity> activityRef;

        public OilSubmitCallback(CarAdjustOilActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleSuccess(HttpTask task, Object data) {
            super.handleSuccess(task, data);
            CarAdjustOilActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Only a task named setOliInfo finishes the activity; other success results are
            // ignored.
            if (task.getMethodName().equals("setOliInfo")) {
                activity.finish();
            }
        }
    }
}
