/*
 * Number picker dialog whose wheel lists 21 values. After the parent builds the view, it appends
 * the numbers from date[0] − 20 up to date[0] as strings, where date comes from
 * DateUtil.getTodayDate, and hands them to the wheel. The nested Builder keeps the listener and
 * creates this picker as its dialog.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;

import com.lib.util.DateUtil;
import com.jaltato.core.base.BaseDialog;

public class NumberWheelPicker extends NumberPickerDialog {

    public NumberWheelPicker(Context context, NumberPickerListener router) {
        super(context, router);
    }

    @Override
    protected void initView() {
        super.initView();
        int[] date = DateUtil.getTodayDate();
        // Inclusive bounds give 21 entries; with date[0] = 100 the items run 80, 81, … 100.
        for (int i = date[0] - 20; i <= date[0]; i++) {
            items.add(i + "");
        }
        binding.loopView.setItems(items);
        // Position 10 is the 11th entry; if super.initView added no items, that is date[0] − 10,
        // the middle of the range.
        binding.loopView.setInitPosition(10);
    }

    public static class Builder extends DialogBuilder {

        private NumberPickerListener options;

        public Builder(Context context, NumberPickerListener l) {
            super(context);
            options = l;
        }

        protected NumberWheelPicker createPicker(Context context) {
            return new NumberWheelPicker(context, options);
        }

        @Override
        protected BaseDialog createDialog(Context context) {
            return createPicker(context);
        }
    }
}
