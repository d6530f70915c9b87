/*
 * Bottom sheet with year, month and day wheels that reports the chosen date and an opaque tag to
 * an ExportDateListener. initView builds the wheels from today's date. The mode sets the year
 * range: 0 gives 1900–2050, 1 starts at the current year and 2 ends at it. A year or month change
 * first runs adjustToRange, which may snap back toward today; otherwise it rebuilds the day list
 * to fit the month. OK reads all three wheels, calls the listener and dismisses.
 */
package com.ixvovo.magicyo.module.home.dialog;

import android.content.Context;
import android.view.View;

import com.weigan.loopview.OnItemSelectedListener;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogStrokeExportDateBinding;

import java.util.ArrayList;
import java.util.List;

public class ExportDateDialog extends com.jaltato.core.base.BottomDialog<DialogStrokeExportDateBinding> {
    private final int startYear;
    private final int endYear;
    private ExportDateDialog.ExportDateListener listener;
    /**
     * Takes 0, 1 or 2 and defaults to 0. initView sets the year range for each mode, and
     * adjustToRange uses it to clamp.
     */
    private int mode;
    private int minYear;
    private int maxYear;
    /**
     * Passed back unchanged in onDateSelected, so one dialog can serve several fields.
     */
    private Object tag;

    public ExportDateDialog(Context context, ExportDateDialog.ExportDateListener listener) {
        super(context);
        this.startYear = 2000;
        this.endYear = 2018;
        this.listener = listener;
    }

    /**
     * Rebuilds the day wheel with num entries from DateUtil.getDaysInMonth(year, month). The previous day is kept
     * but clamped to the last entry: day 31 with num 30 lands on position 29, which is day 30.
     */
    private void refreshDays(int year, int month, int date) {
        int num = com.lib.util.DateUtil.getDaysInMonth(year, month);
        ArrayList<String> days = new ArrayList<>();

        for (int d = 1; d <= num; ++d) {
            days.add(d + "");
        }

        this.binding.lvDate.setItems(days);
        com.jaltato.log.Logger.d("selectDate:%d, year:%d,month:%d, num:%d", date, year, month, num);
        this.binding.lvDate.setCurrentPosition(date > num ? num - 1 : date - 1);
    }

    /**
     * Mode 2 snaps month and day to today when the selection is after today and returns true, so
     * the caller skips refreshDays. Mode 1 snaps when the selection is before today, rebuilds the
     * days for today's month and also returns true. The year wheel is never moved here.
     */
    private boolean adjustToRange(List<String> years, int[] today) {
        boolean isSwitched = false;
        if (this.mode == 0) {
            isSwitched = false;
        } else {
            int year = 0;
            int month = 0;
            int date = 0;
            if (this.mode == 2) {
                // Wheel positions start at 0, so 1 is added to get the month and day. The year is
                // looked up in the list because the list's first entry is minYear, not 0.
                year = Integer.parseInt(years.get(this.binding.lvYear.getSelectedItem()));
                month = this.binding.lvMonth.getSelectedItem() + 1;
                date = this.binding.lvDate.getSelectedItem() + 1;
                // Compares year, then month, then day: a later year, a later month in the same
                // year, or a later day in the same month all count as after today.
                if (year > today[0] || year == today[0] && month > today[1] || year == today[0] && month == today[1] && date > today[2]) {
                    this.binding.lvMonth.setCurrentPosition(today[1] - 1);
                    // The day wheel is not rebuilt on this path, so it keeps the item count from
                    // the last refreshDays call.
                    this.binding.lvDate.setCurrentPosition(today[2] - 1);
                    return true;
                }
            } else if (this.mode == 1) {
                year = Integer.parseInt(years.get(this.binding.lvYear.getSelectedItem()));
                month = this.binding.lvMonth.getSelectedItem() + 1;
                date = this.binding.lvDate.getSelectedItem() + 1;
                if (year < today[0] || year == today[0] && month < today[1] || year == today[0] && month == today[1] && date < today[2]) {
                    this.binding.lvMonth.setCurrentPosition(today[1] - 1);
                    // Rebuilding for today's month also puts the day wheel on today, since
                    // refreshDays selects today[2] - 1.
                    this.refreshDays(today[0], today[1], today[2]);
                    isSwitched = true;
                }
            }
        }

        return isSwitched;
    }

    /**
     * The year range is fixed when initView() runs, so set the mode before that. adjustToRange reads the
     * mode on every change.
     */
    public void setDateMode(int mode) {
        this.mode = mode;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    protected void initView() {
        super.initView();
        // Read as year, month, day with a 1-based month, which is how every index conversion below
        // treats it.
        int[] today = com.lib.util.DateUtil.getTodayDate();
        List<String> months = new ArrayList<>();

        for (int i = 0; i < 12; ++i) {
            months.add(i + 1 + "");
        }

        this.binding.lvMonth.setItems(months);
        this.binding.lvMonth.setInitPosition(today[1] - 1);
        // Any mode other than 0, 1 or 2 leaves minYear and maxYear unchanged, and both are 0 on a
        // new dialog.
        if (this.mode == 0) {
            this.minYear = 1900;
            this.maxYear = 2050;
        } else if (this.mode == 1) {
            this.minYear = today[0];
            this.maxYear = 2050;
        } else if (this.mode == 2) {
            this.minYear = 1900;
            this.maxYear = today[0];
        }

        List<String> years = new ArrayList<>();

        for (int i = this.minYear; i <= this.maxYear; ++i) {
            years.add(i + "");
        }

        this.binding.lvYear.setNotLoop();
        this.binding.lvYear.setItems(years);
        // The index is today's year minus minYear: 0 in mode 1, and the last entry in mode 2
        // because maxYear is today's year.
        this.binding.lvYear.setInitPosition(today[0] - this.minYear);
        this.binding.lvYear.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int i) {
                if (!ExportDateDialog.this.adjustToRange(years, today)) {
                    // Uses the new year index i and reads month and day from the other wheels. A
                    // day past the new month's end is clamped by refreshDays.
                    ExportDateDialog.this.refreshDays(Integer.parseInt(years.get(i)), ExportDateDialog.this.binding.lvMonth.getSelectedItem() + 1, ExportDateDialog.this.binding.lvDate.getSelectedItem() + 1);
                }

            }
        });
        this.binding.lvMonth.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int i) {
                if (!ExportDateDialog.this.adjustToRange(years, today)) {
                    // Same as the year listener, except i is the new month index, so the month is
                    // i + 1.
                    ExportDateDialog.this.refreshDays(Integer.parseInt(years.get(ExportDateDialog.this.binding.lvYear.getSelectedItem())), i + 1, ExportDateDialog.this.binding.lvDate.getSelectedItem() + 1);
                }

            }
        });
        this.binding.lvDate.setListener(new OnItemSelectedListener() {
            public void onItemSelected(int i) {
                // A day change only runs the range check, because the day list does not depend on
                // the day.
                if (ExportDateDialog.this.adjustToRange(years, today)) {
                    ;
                }

            }
        });
        // Builds the first day list for today's month and selects today's day.
        this.refreshDays(today[0], today[1], today[2]);
        this.binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ExportDateDialog.this.dismiss();
            }
        });
        this.binding.txtOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ExportDateDialog.this.listener != null) {
                    int year = Integer.parseInt(years.get(ExportDateDialog.this.binding.lvYear.getSelectedItem()));
                    int month = ExportDateDialog.this.binding.lvMonth.getSelectedItem() + 1;
                    int date = ExportDateDialog.this.binding.lvDate.getSelectedItem() + 1;
                    ExportDateDialog.this.listener.onDateSelected(year, month, date, ExportDateDialog.this.tag);
                }

                ExportDateDialog.this.dismiss();
            }
        });
    }

    protected int getLayoutId() {
        return R.layout.dialog_stroke_export_date;
    }

    public interface ExportDateListener {
        void onDateSelected(int year, int month, int date, Object tag);
    }
}
