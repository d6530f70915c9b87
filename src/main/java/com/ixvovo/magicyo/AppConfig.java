package com.ixvovo.magicyo;

/**
 * Build settings: system properties "magicyo.testEnv" and "magicyo.chinaRelease"; false unless set.
 */
public class AppConfig {

    public static boolean isTestEnv() {
        return Boolean.getBoolean("magicyo.testEnv");
    }

    public static boolean isChinaRelease() {
        return Boolean.getBoolean("magicyo.chinaRelease");
    }
}
