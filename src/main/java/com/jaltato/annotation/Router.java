/*
 * Gives the app one place to get the builders for its activities and fragments, and to fill a
 * started activity's fields from its extras. The three inject methods are instance methods reached
 * through getInstance(), while every factory is static. Each inject call creates a fresh builder
 * from the matching factory and passes it the host and the bundle, so no builder outlives the
 * call. Router keeps no state beyond its single instance and needs no setup, so its calls can come
 * in any order.
 */
package com.jaltato.annotation;

import android.os.Bundle;

import com.ixvovo.magicyo.module.bind.activity.CarToInstallObdBuilder;
import com.ixvovo.magicyo.module.bind.activity.ConnectCarStatusBuilder;
import com.ixvovo.magicyo.module.bind.activity.ImeiInputByHandBuilder;
import com.ixvovo.magicyo.module.bind.activity.InstallObdBuilder;
import com.ixvovo.magicyo.module.bind.activity.SetCarnameBuilder;
import com.ixvovo.magicyo.module.bind.activity.StartCarBuilder;
import com.ixvovo.magicyo.module.bind.activity.WelcomeBuilder;
import com.ixvovo.magicyo.module.car.activity.CarAdjustOilRouteBuilder;
import com.ixvovo.magicyo.module.car.activity.CarBrandListRouteBuilder;
import com.ixvovo.magicyo.module.car.activity.CarBrandSeriesListActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.CarDetailActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.CarDeviceManageActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.CarManageActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.CarStatusInfoActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.CarTypeSelectActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.UpdateCarNameActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.UpdateCarNumberActivityBuilder;
import com.ixvovo.magicyo.module.car.activity.UpdateCarVinActivityBuilder;
import com.ixvovo.magicyo.module.common.activity.EmptyActivityRouter;
import com.ixvovo.magicyo.module.common.activity.WebViewActivityRouter;
import com.ixvovo.magicyo.module.common.fragment.WebViewFragmentBuilder;
import com.ixvovo.magicyo.module.dynamic.activity.DynamicDetailActivity;
import com.ixvovo.magicyo.module.dynamic.activity.DynamicDetailIntentBuilder;
import com.ixvovo.magicyo.module.home.activity.AllStrokeActivityNavigator;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivityNavigator;
import com.ixvovo.magicyo.module.home.fragment.HomeFragmentBuilder;
import com.ixvovo.magicyo.module.home.fragment.StrokeAllFragmentBuilder;
import com.ixvovo.magicyo.module.launch.activity.GuideActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.BindPhoneActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.InputVerifyCodeActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.LoginActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.LoginRegistActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.RegistActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.ResetPasswordActivityBuilder;
import com.ixvovo.magicyo.module.login.activity.SelectPhoneAreaActivityBuilder;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.module.main.activity.MainActivityRouter;
import com.ixvovo.magicyo.module.more.activity.AboutActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.AccountSafeActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.EleaTypeActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.ElecAreaActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.ElecAreaAddActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.FeedbackActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.MineSettingActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.ModifyEmailActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.ModifyPasswordActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.NotificationSetActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.NotificationSetDetailActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.SelectCarActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.SelectDateActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.SetElecAreaNameActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.SettingActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.UpdateNicknameActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.WifiActivityBuilder;
import com.ixvovo.magicyo.module.more.activity.WifiEditActivityBuilder;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivityBuilder;

/**
 * Entry to the screen builders: one factory per builder, each call returns a new builder.
 */
public class Router {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null and needs no
     * locking.
     */
    private static final Router instance = new Router();

    /**
     * Only the inject methods need this instance; the factory methods are static and can be called
     * on the class directly.
     */
    public static Router getInstance() {
        return instance;
    }

    /**
     * Fills the host's fields from its start extras.
     */
    public void inject(MainActivity host, Bundle bundle) {
        // Goes through mainPage(), so reading the extras is handled by the same MainActivityRouter
        // type that the factory hands out. The bundle is passed on as is, including null.
        mainPage().inject(host, bundle);
    }

    public void inject(StrokeDetailActivity host, Bundle bundle) {
        // Same pattern as above: StrokeDetailActivity reads its extras through the
        // StrokeDetailActivityNavigator from strokeDetail().
        strokeDetail().inject(host, bundle);
    }

    public void inject(DynamicDetailActivity host, Bundle bundle) {
        // DynamicDetailActivity is filled by the builder from route(), not by a factory named
        // after the activity, so changing route() changes what this injects.
        route().inject(host, bundle);
    }

    public static AboutActivityBuilder aboutActivity() {
        return new AboutActivityBuilder();
    }

    /**
     * Factory names often differ from the builder class names, so look up a screen's factory by
     * its return type.
     */
    public static CarAdjustOilRouteBuilder adjustOil() {
        return new CarAdjustOilRouteBuilder();
    }

    /**
     * afterCarCreated returns ImeiInputByHandBuilder; imeiInput() below returns the scanner
     * builder instead.
     */
    public static ImeiInputByHandBuilder afterCarCreated() {
        return new ImeiInputByHandBuilder();
    }

    public static BindPhoneActivityBuilder bindPhone() {
        return new BindPhoneActivityBuilder();
    }

    public static CarBrandListRouteBuilder carBrandList() {
        return new CarBrandListRouteBuilder();
    }

    public static CarDetailActivityBuilder carDetail() {
        return new CarDetailActivityBuilder();
    }

    public static CarDeviceManageActivityBuilder carDeviceManage() {
        return new CarDeviceManageActivityBuilder();
    }

    public static CarBrandSeriesListActivityBuilder carSeriesList() {
        return new CarBrandSeriesListActivityBuilder();
    }

    /**
     * Despite the Injector suffix this returns a builder, as do carTypeSelectInjector and the
     * three update...Injector factories.
     */
    public static CarStatusInfoActivityBuilder carStatusInfoInjector() {
        return new CarStatusInfoActivityBuilder();
    }

    public static CarToInstallObdBuilder carToInstallObd() {
        return new CarToInstallObdBuilder();
    }

    public static CarTypeSelectActivityBuilder carTypeSelectInjector() {
        return new CarTypeSelectActivityBuilder();
    }

    public static ConnectCarStatusBuilder connectCarStatus() {
        return new ConnectCarStatusBuilder();
    }

    /**
     * countrySelect returns SelectPhoneAreaActivityBuilder.
     */
    public static SelectPhoneAreaActivityBuilder countrySelect() {
        return new SelectPhoneAreaActivityBuilder();
    }

    public static EleaTypeActivityBuilder eleaType() {
        return new EleaTypeActivityBuilder();
    }

    public static ElecAreaActivityBuilder elecAreaActivity() {
        return new ElecAreaActivityBuilder();
    }

    public static ElecAreaAddActivityBuilder elecAreaAdd() {
        return new ElecAreaAddActivityBuilder();
    }

    /**
     * One of the two builders here with a Router suffix, the other being WebViewActivityRouter;
     * both are created the same way as the rest.
     */
    public static EmptyActivityRouter emptyActivity() {
        return new EmptyActivityRouter();
    }

    public static FeedbackActivityBuilder feedbackActivity() {
        return new FeedbackActivityBuilder();
    }

    /**
     * forgetPassword returns ResetPasswordActivityBuilder.
     */
    public static ResetPasswordActivityBuilder forgetPassword() {
        return new ResetPasswordActivityBuilder();
    }

    /**
     * This factory and the next two return builders from fragment packages, not activity packages.
     */
    public static HomeFragmentBuilder getHomeBuilder() {
        return new HomeFragmentBuilder();
    }

    public static StrokeAllFragmentBuilder getStrokeAllBuilder() {
        return new StrokeAllFragmentBuilder();
    }

    public static WebViewFragmentBuilder getWebViewFragmentBuilder() {
        return new WebViewFragmentBuilder();
    }

    public static GuideActivityBuilder guide() {
        return new GuideActivityBuilder();
    }

    /**
     * imeiInput returns ScannerActivityBuilder, so callers get the scanner's builder.
     */
    public static ScannerActivityBuilder imeiInput() {
        return new ScannerActivityBuilder();
    }

    /**
     * injectMineSetting returns MineSettingActivityBuilder, while startMineSetting further down
     * returns UpdateNicknameActivityBuilder. The inject prefix here names a builder factory, not
     * an injection like the instance inject methods.
     */
    public static MineSettingActivityBuilder injectMineSetting() {
        return new MineSettingActivityBuilder();
    }

    public static ModifyEmailActivityBuilder injectModifyEmail() {
        return new ModifyEmailActivityBuilder();
    }

    public static NotificationSetDetailActivityBuilder injectNotificationDetail() {
        return new NotificationSetDetailActivityBuilder();
    }

    public static SelectCarActivityBuilder injectSelectCar() {
        return new SelectCarActivityBuilder();
    }

    public static InputVerifyCodeActivityBuilder inputVerifyCode() {
        return new InputVerifyCodeActivityBuilder();
    }

    public static InstallObdBuilder installObd() {
        return new InstallObdBuilder();
    }

    /**
     * login returns LoginRegistActivityBuilder and loginActivity returns LoginActivityBuilder; the
     * two are different builder types.
     */
    public static LoginRegistActivityBuilder login() {
        return new LoginRegistActivityBuilder();
    }

    public static LoginActivityBuilder loginActivity() {
        return new LoginActivityBuilder();
    }

    /**
     * Also used by inject(MainActivity, Bundle) above.
     */
    public static MainActivityRouter mainPage() {
        return new MainActivityRouter();
    }

    public static ModifyPasswordActivityBuilder modifyPassword() {
        return new ModifyPasswordActivityBuilder();
    }

    public static NotificationSetActivityBuilder notificationSetActivity() {
        return new NotificationSetActivityBuilder();
    }

    /**
     * privacyActivity returns AccountSafeActivityBuilder.
     */
    public static AccountSafeActivityBuilder privacyActivity() {
        return new AccountSafeActivityBuilder();
    }

    public static RegistActivityBuilder regist() {
        return new RegistActivityBuilder();
    }

    /**
     * Also used by inject(DynamicDetailActivity, Bundle); its type is DynamicDetailIntentBuilder.
     */
    public static DynamicDetailIntentBuilder route() {
        return new DynamicDetailIntentBuilder();
    }

    public static SelectDateActivityBuilder selectDateActivity() {
        return new SelectDateActivityBuilder();
    }

    public static SetCarnameBuilder setCarname() {
        return new SetCarnameBuilder();
    }

    public static SetElecAreaNameActivityBuilder setElecAreaNameActivity() {
        return new SetElecAreaNameActivityBuilder();
    }

    public static SettingActivityBuilder settingActivity() {
        return new SettingActivityBuilder();
    }

    public static StartCarBuilder startCar() {
        return new StartCarBuilder();
    }

    /**
     * startMineSetting returns UpdateNicknameActivityBuilder, not MineSettingActivityBuilder.
     */
    public static UpdateNicknameActivityBuilder startMineSetting() {
        return new UpdateNicknameActivityBuilder();
    }

    /**
     * Also used by inject(StrokeDetailActivity, Bundle) above.
     */
    public static StrokeDetailActivityNavigator strokeDetail() {
        return new StrokeDetailActivityNavigator();
    }

    /**
     * strokeHistory returns AllStrokeActivityNavigator.
     */
    public static AllStrokeActivityNavigator strokeHistory() {
        return new AllStrokeActivityNavigator();
    }

    /**
     * track returns CarManageActivityBuilder.
     */
    public static CarManageActivityBuilder track() {
        return new CarManageActivityBuilder();
    }

    public static UpdateCarNameActivityBuilder updateCarNameInjector() {
        return new UpdateCarNameActivityBuilder();
    }

    public static UpdateCarNumberActivityBuilder updateCarNumberInjector() {
        return new UpdateCarNumberActivityBuilder();
    }

    public static UpdateCarVinActivityBuilder updateCarVinInjector() {
        return new UpdateCarVinActivityBuilder();
    }

    /**
     * This gives the activity builder; getWebViewFragmentBuilder gives the fragment builder.
     */
    public static WebViewActivityRouter webViewActivity() {
        return new WebViewActivityRouter();
    }

    public static WelcomeBuilder welcome() {
        return new WelcomeBuilder();
    }

    public static WifiActivityBuilder wifiActivity() {
        return new WifiActivityBuilder();
    }

    /**
     * wifiActivity and wifiEditActivity return two separate builder types from the same package.
     */
    public static WifiEditActivityBuilder wifiEditActivity() {
        return new WifiEditActivityBuilder();
    }
}
