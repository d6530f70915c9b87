/*
 * Keeps the app's region as 1 (China) or 2 in a static field, and can infer it from the last
 * telephone code or the device language. detectRegion only computes a value. setRegion stores it
 * and pushes the China flag into MApplication, while setChinaMode changes the field alone.
 */
package com.ixvovo.magicyo.module.common.util;

import android.text.TextUtils;

import com.lib.util.ResourceUtil;
import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;

public class RegionUtils {
    /**
     * Stays 0 until setRegion or setChinaMode runs.
     */
    private static int region;
    public static int detectRegion() {
        // This local shadows the static field, so detecting never changes the stored region.
        int region;
        String telCode = CountrySettings.getInstance().getLastTelCode();
        // With no stored telephone code, a Chinese language (code 1) gives 1 and anything else
        // gives 2.
        if(TextUtils.isEmpty(telCode)) {
            region = 2;
            if(1 == NetworkInfo.getLanguageCode()) {
                region = 1;
            }
        }
        else {//检查telCode是否为中国
            // A substring match: any code containing "+86" gives region 1.
            if(telCode.contains("+86")){
                region = 1;
            }
            else {
                region = 2;
            }
        }
        return region;
    }

    public static String getRegionName(int region) {
        return region == 1 ? ResourceUtil.getString2(R.string.switch_china) : ResourceUtil.getString2(R.string.switch_world);
    }

    /**
     * Updates only the field; MApplication is not told, unlike with setRegion.
     */
    public static void setChinaMode(boolean chinaMode) {
        if(chinaMode) {
            region = 1;
        }
        else {
            region = 2;
        }
    }

    public static int getRegion() {
        return region;
    }

    public static void setRegion(int region) {
        // An unchanged value skips the MApplication update. Any value other than 1 sets the China
        // flag to false.
        if(RegionUtils.region != region) {
            RegionUtils.region = region;

            if(RegionUtils.region == 1) {
                MApplication.getInstance().setChinaRegion(true);
            }
            else {
                MApplication.getInstance().setChinaRegion(false);
            }
        }
    }


}
