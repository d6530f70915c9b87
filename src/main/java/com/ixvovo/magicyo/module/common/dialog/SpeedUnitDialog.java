/*
 * Picker for the speed unit that lists kph then mph and preselects one from the stored country
 * settings.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;

public class SpeedUnitDialog extends NumberPickerDialog {
    /**
     * 设置单位
     */
    public SpeedUnitDialog(Context context, NumberPickerListener listener) {
        super(context, listener);
    }

    @Override
    protected void initView() {
        super.initView();
        items.add(ResourceUtil.getString2(R.string.unit_kph));
        items.add(ResourceUtil.getString2(R.string.unit_mph));
        binding.loopView.setNotLoop();
        binding.loopView.setItems(items);
        // Unit type 2 selects mph at index 1; any other value selects kph at index 0.
        binding.loopView.setInitPosition(CountrySettings.getInstance().getUnitType() == 2 ? 1 : 0);
    }
}
