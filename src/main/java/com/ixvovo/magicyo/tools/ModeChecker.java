package com.ixvovo.magicyo.tools;

import com.ixvovo.magicyo.module.common.settings.CountrySettings;

/**
 * Which map the user chose: the server's mapType, kept in CountrySettings (1 Baidu, 2 Google).
 */
public class ModeChecker {

    /**
     * @return true for Baidu mode; only a stored Google choice (2) gives false
     */
    public static boolean isNormalMode() {
        return CountrySettings.getInstance().getMapShowType() != 2;
    }
}
