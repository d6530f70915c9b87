/*
 * Picker offering the Baidu and Google map names. It preselects Baidu when ModeChecker reports
 * normal mode and Google otherwise.
 */
package com.ixvovo.magicyo.module.common.dialog;

import android.content.Context;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.tools.ModeChecker;

public class MapTypeDialog extends NumberPickerDialog {

    public MapTypeDialog(Context context, NumberPickerListener listener) {
        super(context, listener);
    }

    @Override
    protected void initView() {
        super.initView();
        // Index order matters: 0 is Baidu and 1 is Google. This matches the initial position set
        // below and the string returned on confirm.
        items.add(ResourceUtil.getString2(R.string.baidu_map));
        items.add(ResourceUtil.getString2(R.string.google_map));
        binding.loopView.setNotLoop();
        binding.loopView.setItems(items);
        binding.loopView.setInitPosition(ModeChecker.isNormalMode() ? 0 : 1);
    }
}
