/*
 * Lets the user pick one of four years and a month, then reports both to a YearMonthListener when
 * OK is tapped. Both wheels start on today, and a check attached to both wheels pulls back a
 * future month.
 */
package com.ixvovo.magicyo.module.home.dialog;

import android.content.Context;
import android.view.View;

import com.lib.util.ResourceUtil;
import com.weigan.loopview.OnItemSelectedListener;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.DialogStrokeDateFilterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 年月滚动选择器
 */
public class YearMonthDialog extends com.jaltato.core.base.BottomDialog<DialogStrokeDateFilterBinding> {
    private YearMonthListener listener;

    public YearMonthDialog(Context context, YearMonthListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        final int[] today = com.lib.util.DateUtil.getTodayDate();

        final List<String> years = new ArrayList<>();
        // The years run oldest first, from today's year minus 3 to today's year, so the last index
        // is the current year.
        for (int i = today[0] - 3; i <= today[0]; i++) {
            years.add(i + "");
        }
        binding.lvYear.setNotLoop();
        binding.lvYear.setItems(years);
        binding.lvYear.setInitPosition(years.size() - 1);

        List<String> months = new ArrayList<>();
        // Month labels come from string resources in calendar order, so position + 1 is the month
        // number used below.
        for (int resId: new int[]{
                R.string.month_one,
                R.string.month_two,
                R.string.month_three,
                R.string.month_four,
                R.string.month_five,
                R.string.month_six,
                R.string.month_seven,
                R.string.month_eight,
                R.string.month_nine,
                R.string.month_ten,
                R.string.month_eleven,
                R.string.month_twelve
        }) {
            months.add(ResourceUtil.getString2(resId));
        }
        binding.lvMonth.setItems(months);
        // today[1] is 1-based, hence the -1 to get the wheel position.
        binding.lvMonth.setInitPosition(today[1] - 1);
        // Month and year changes are checked. A month after the current one, in the current year,
        // snaps back to the current month.
        OnItemSelectedListener monthCheck = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // Reads both wheels instead of i, because this listener is shared and i is a year
                // index or a month index depending on the wheel.
                int year = Integer.parseInt(years.get(binding.lvYear.getSelectedItem()));
                int month = binding.lvMonth.getSelectedItem() + 1;
                if (year == today[0]) {
                    if (month > today[1]) {
                        // Example: with current month 5, picking month 8 in the current year moves
                        // the wheel back to position 4. Earlier years allow any month.
                        binding.lvMonth.setCurrentPosition(today[1] - 1);
                    }
                }
            }
        };
        binding.lvMonth.setListener(monthCheck);
        binding.lvYear.setListener(monthCheck);

        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the choice is dropped, but the dialog still closes.
                if (listener != null) {
                    // Uses the same conversions as the check: the year from the list and the month
                    // as position + 1.
                    int year = Integer.parseInt(years.get(binding.lvYear.getSelectedItem()));
                    int month = binding.lvMonth.getSelectedItem() + 1;
                    listener.onYearMonthSelected(year, month);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stroke_date_filter;
    }

    public interface YearMonthListener {
        /**
         * The month is 1-based.
         */
        void onYearMonthSelected(int year, int month);
    }
}
