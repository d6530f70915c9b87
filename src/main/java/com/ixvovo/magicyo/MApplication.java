package com.ixvovo.magicyo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.cytabex.yaya.support.qiniu.QiniuManager;
import com.image.fresco.ImageLoader;
import com.ixvovo.magicyo.module.common.util.RegionUtils;
import com.http.okhttp.HttpTask;
import com.jaltato.core.download.Downloader;
import com.jaltato.core.http.HttpErrorHandler;
import com.jaltato.core.http.HttpParamsProvider;
import com.jaltato.core.jpush.JpushSetup;
import com.jaltato.preference.PreferenceRegistry;
import com.lib.util.DateUtil;
import com.lib.util.ResourceUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Application: holds the app context and a main-thread handler, and runs the start-up inits.
 */
public class MApplication extends Application {

    private static MApplication instance;

    private Handler handler;

    public static MApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());

        ResourceUtil.setApplication(this);
        DateUtil.setApplication(this);
        PreferenceRegistry.init(this);
        HttpParamsProvider.getInstance().init(this);
        HttpTask.init(HttpParamsProvider.getInstance(), HttpErrorHandler.getInstance());

        ImageLoader.init(this);
        Downloader.init(this);
        // The upload code takes the provider's answer as a writable directory.
        QiniuManager.init(this, () -> getCacheDir().getAbsolutePath());
        // Bugly reports to its own servers: only with an app id set (system property "magicyo.bugly.appId").
        String buglyAppId = System.getProperty("magicyo.bugly.appId");
        if (buglyAppId != null) {
            CrashReport.initCrashReport(this, buglyAppId, AppConfig.isTestEnv());
        }
        SDKInitializer.initialize(this);
        JpushSetup.initPush(this);

        // Region from the saved tel code or the language; selects the server below.
        RegionUtils.setChinaMode(RegionUtils.detectRegion() == 1);
        setChinaRegion(RegionUtils.getRegion() == 1);
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Switches the server between the China and the international address.
     */
    public void setChinaRegion(boolean china) {
        HttpTask.setChinaRegion(china);
    }
}
