/*
 * Derives two numeric codes from the device: one from the prefix of the SIM operator string and
 * one from the default locale's language.
 */
package com.ixvovo.magicyo.module.common.util;

import android.text.TextUtils;

import com.lib.util.DeviceUtils;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.MApplication;

import java.util.Locale;

/**
 * Operator and language info
 */

public class NetworkInfo {

    /**
     * 获取运营商代码
     */
    public static int getOperatorCode() {
        // An empty operator string, or one matching neither prefix, yields 0.
        int code = 0;
        String opStr = DeviceUtils.getSimOperator(MApplication.getInstance());
        if (!TextUtils.isEmpty(opStr)) {
            if (opStr.startsWith("460")) {
                code = 45;
            } else if (opStr.startsWith("502")) {
                code = 126;
            }
        }
        return code;
    }

    /**
     * 获取语言代码
     */
    public static int getLanguageCode() {
        String lang = Locale.getDefault().getLanguage();
        Logger.info("current language:%s", lang);
        // Only the language "zh" yields 1; every other language yields 10000.
        return "zh".equals(lang) ? 1 : 10000;
    }
}
