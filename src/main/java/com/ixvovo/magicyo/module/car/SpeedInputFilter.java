/*
 * Input filter that checks the speed an edit would produce against a range chosen by the country
 * unit setting. Typing past the maximum is rejected with a warning toast. Deleting below the
 * minimum only shows the toast, and the deletion still goes through.
 */
package com.ixvovo.magicyo.module.car;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.lib.util.StringUtil;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

public class SpeedInputFilter implements InputFilter {
    private double minSpeed;
    private double maxSpeed;

    public SpeedInputFilter() {
        // Unit type 2 gives the range 31 to 154; any other type gives 50 to 249.
        if (CountrySettings.getInstance().getUnitType() == 2) {
            minSpeed = 31d;
            maxSpeed = 154d;
        } else {
            minSpeed = 50d;
            maxSpeed = 249d;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String value = null;
        // An empty source means the characters of dest between dstart and dend are being removed,
        // so the text is rebuilt without them before the check.
        if (TextUtils.isEmpty(source)) {//删除时
            StringBuilder sb = new StringBuilder(dest.toString());
            sb.substring(dstart, dend);//删除的字符串
            sb.replace(dstart, dend, "");
            Logger.log("after del:" + sb.toString());
            if (StringUtil.parseDoubleSafe(sb.toString()) < minSpeed) {
                ToastUtil.showToast(R.string.overspeed_tip);
            }
        } else {
            StringBuilder sb = new StringBuilder(dest);
            sb.insert(dstart, source.toString());
            Logger.log("after input:" + sb.toString());
            if (StringUtil.parseDoubleSafe(sb.toString()) > maxSpeed) {
                // Returning "" drops the typed characters, while the null default accepts the edit
                // unchanged.
                value = "";
                ToastUtil.showToast(R.string.overspeed_tip);
            }
        }
        return value;
    }

}
