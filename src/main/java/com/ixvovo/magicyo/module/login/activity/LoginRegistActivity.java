/*
 * A landing screen with register and phone-login buttons and three third-party sign-ins through
 * ShareSDK. A third-party icon opens a TitleDialog whose index is the local type constant.
 * onConfirm authorizes that platform, and onComplete sends its user id to DeviceApi.updateDevice
 * with ThirdPartyCallback. A thirdPartyLogin failure with code 200 opens registration with the
 * platform user id and type. A saved user triggers fetchDevices, and a getUserInfo success routes
 * on through handleUserInfo. The screen also starts the CommonHttpCallback update flow and a
 * region switcher, and onDestroy drops the session listener, pending handler work and the ShareSDK
 * listeners.
 */
package com.ixvovo.magicyo.module.login.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.lib.util.DensityUtil;
import com.lib.util.NetUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityLoginRegistBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.model.Country;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.model.Version;
import com.ixvovo.magicyo.module.common.dialog.TitleDialog;
import com.ixvovo.magicyo.module.common.dialog.UpdateDialog;
import com.ixvovo.magicyo.module.common.http.CommonHttpCallback;
import com.ixvovo.magicyo.module.common.popup.VersionSwitchPopup;
import com.ixvovo.magicyo.module.common.util.RegionUtils;
import com.ixvovo.magicyo.remote.DeviceApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class LoginRegistActivity extends BaseActivity<ActivityLoginRegistBinding> implements PlatformActionListener,
        BaseHttpCallback.ProgressView, UserSession.UserListener,
        TitleDialog.TitleListener, UpdateDialog.UpdateListener, VersionSwitchPopup.OnVersionChangedListener,
        CommonHttpCallback.CountryListListener {
    int retryCount;
    private final int postDelayMs = 1500;
    private CommonHttpCallback appUpdater;
    private TitleDialog shareDialog;
    private UpdateDialog.UpdateDialogBuilder upgradeDialog;
    private Handler handler = new Handler();
    /**
     * Local indexes for the dialog and for onConfirm and buildOpenAppMessage. They differ from the
     * codes onComplete sends: typeWechat is 1, but WeChat is sent as 3, and Facebook as 1.
     */
    private final int typeWechat = 1, typeFacebook = 2, typeTwitter = 3;
    private ThirdPartyCallback thirdPartyCallback;
    /**
     * Fetched at field initialization, so ApiRegistry must be ready before this activity is
     * constructed.
     */
    private DeviceApi thirdPartyLoginHelper = ApiRegistry.getInstance().getDeviceApi();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_regist;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Logger.e("in");
        // Posting to the view runs the hide on the UI thread, whatever thread delivers the
        // callback.
        binding.progressLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.progressLayout.setVisible(false);
            }
        });
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> data) {
        // Cancels the 3-second hide posted by onConfirm, so the spinner stays up during the server
        // call.
        handler.removeCallbacks(hideLoadingRunnable);
        handler.post(showLoadingRunnable);
        String pName = platform.getName();
        String platformid = platform.getDb().getUserId();
        if (data != null) {
            Logger.debug(new Gson().toJson(data));
        }
        // A platform name outside these three sends nothing and leaves the spinner showing.
        if (pName.equals(Wechat.NAME)) {
            thirdPartyLoginHelper.updateDevice(platformid, 3, platform, thirdPartyCallback);
        } else if (pName.equals(Twitter.NAME)) {
            thirdPartyLoginHelper.updateDevice(platformid, 2, platform, thirdPartyCallback);
        } else if (pName.equals(Facebook.NAME)) {
            thirdPartyLoginHelper.updateDevice(platformid, 1, platform, thirdPartyCallback);
        }
    }

    private Runnable showLoadingRunnable = () -> binding.progressLayout.setVisible(true);

    private Runnable hideLoadingRunnable = () -> binding.progressLayout.setVisible(false);

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.error(throwable);
        binding.progressLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.progressLayout.setVisible(false);
            }
        });
    }

    /**
     * Holds the activity weakly so a pending request does not keep a destroyed screen alive.
     */
    private static class ThirdPartyCallback implements HttpTask.TaskListener {
        private WeakReference<LoginRegistActivity> target;

        public ThirdPartyCallback(LoginRegistActivity target) {
            this.target = new WeakReference<>(target);
        }

        @Override
        public void onStart(HttpTask task) {

        }

        @Override
        public void onFailure(HttpTask task, int i, String msg) {
            LoginRegistActivity act = target.get();
            if (act != null) {
                String name = task.getMethodName();
                if (name.equals("thirdPartyLogin")) {
                    // Only failure code 200 leads to registration with the third-party id; any
                    // other code just hides the progress view.
                    if (i == 200) {
                        // 带上第三方账号信息进入注册页
                        Platform platform = (Platform) task.getExtra();
                        // The task carries the Platform as its extra and the platform code as its tag.
                        String platform_id = platform.getDb().getUserId();
                        String platform_name = platform.getDb().getUserName();
                        int type = (int) task.getTag();
                        Router.regist().from(act).setOpenId(platform_id).setThirdType(type).start();
                    }
                    // Runs for every thirdPartyLogin failure, including the code-200 case.
                    act.binding.progressLayout.setVisible(false);
                }
            }
        }

        @Override
        public void onSuccess(HttpTask task, Object data) {
            LoginRegistActivity act = target.get();
            if (act != null) {
                String name = task.getMethodName();
                if (name.equals("thirdPartyLogin")) {
                    User.Response result = (User.Response) data;
                    // A thirdPartyLogin success only hides the progress view here.
                    act.binding.progressLayout.setVisible(false);

                } else if (name.equals("getUserInfo")) {
                    UserInfo.Response result = (UserInfo.Response) data;
                    act.handleUserInfo(result.getData());
                }
            }
        }
    }

    /**
     * Unlike LoginActivity, the welcome page gets the phone from UserInfo, and the user is not
     * saved again. Null data leaves the screen open.
     */
    private void handleUserInfo(UserInfo data) {
        if (data != null) {
            if (data.getCurrentVehicle() != null && !TextUtils.isEmpty(data.getCurrentVehicle().getVehicleCode())) {
                Router.mainPage().from(this).withVehicleCode(data.getCurrentVehicle().getVehicleCode()).start();
            } else {
                Router.welcome().from(this).withPhone(data.getPhone()).start();
            }
            finish();
        }
    }

    /**
     * Attached to btnRegist and opens the plain registration screen.
     */
    private View.OnClickListener wechatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.regist().from(LoginRegistActivity.this).start();
        }
    };
    /**
     * Attached to btnLogin and opens the phone-and-password login screen.
     */
    private View.OnClickListener facebookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.loginActivity().from(LoginRegistActivity.this).start();
        }
    };
    private View.OnClickListener twitterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOpenAppDialog(typeTwitter);
        }
    };

    private View.OnClickListener termsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOpenAppDialog(typeFacebook);
        }
    };

    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showOpenAppDialog(typeWechat);
        }
    };

    /**
     * Fills openapp_format with the app name and the platform label. An unknown type returns an
     * empty string.
     */
    private String buildOpenAppMessage(int type) {
        String result = "";
        switch (type) {
            case typeWechat:
                result = String.format(ResourceUtil.getString2(R.string.openapp_format),
                        ResourceUtil.getString2(R.string.app_name),
                        ResourceUtil.getString2(R.string.wechat));
                break;
            case typeFacebook:
                result = String.format(ResourceUtil.getString2(R.string.openapp_format),
                        ResourceUtil.getString2(R.string.app_name),
                        ResourceUtil.getString2(R.string.fb));
                break;
            case typeTwitter:
                result = String.format(ResourceUtil.getString2(R.string.openapp_format),
                        ResourceUtil.getString2(R.string.app_name),
                        ResourceUtil.getString2(R.string.tw));
                break;
        }
        return result;
    }

    /**
     * Builds the dialog if it is missing, although onCreate already makes one. The index is what
     * onConfirm later switches on. If the dialog is already open, a new tap only changes its text
     * and index.
     */
    private void showOpenAppDialog(int type) {
        if (shareDialog == null) {
            shareDialog = new TitleDialog(this, "", this);
        }
        shareDialog.setIndex(type).setText(buildOpenAppMessage(type));
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes null extras when there is no intent.
        Router.login().injectFields(this, getIntent() != null ? getIntent().getExtras() : null);

        binding.btnRegist.setOnClickListener(wechatClickListener);
        binding.btnLogin.setOnClickListener(facebookClickListener);
        binding.imgWc.setOnClickListener(helpClickListener);

        binding.imgFb.setOnClickListener(termsClickListener);
        binding.imgTw.setOnClickListener(twitterClickListener);

        shareDialog = new TitleDialog(this, "", this);
        appUpdater = new CommonHttpCallback(this);
        // Without a network connection, neither call is made at creation.
        if (NetUtil.isNetworkAvailable(this)) {
            appUpdater.register();
            appUpdater.release();
        }
        thirdPartyCallback = new ThirdPartyCallback(this);

        UserSession.getInstance().addListener(this);

        binding.tvSwitch.setText(RegionUtils.getRegionName(RegionUtils.getRegion()));
        // Drops the popup 2 dp below the label. onVersionChanged refreshes the label after a
        // switch.
        binding.tvSwitch.setOnClickListener(v -> {
            new VersionSwitchPopup(LoginRegistActivity.this).showAsDropDown(binding.tvSwitch, 0,
                    DensityUtil.dp2px(LoginRegistActivity.this, 2.0F));
        });
    }

    @Override
    protected void onDestroy() {
        UserSession.getInstance().removeListener(this);
        // Clears the pending show and hide runnables so they cannot touch the binding after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        // Unhooks this activity from each platform onConfirm may have attached it to.
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(Facebook.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(Twitter.NAME).setPlatformActionListener(null);
        super.onDestroy();
    }

    @Override
    public void showLoading(boolean show) {
        binding.progressLayout.setVisible(show);
    }

    @Override
    public void onVersionChanged() {
        binding.tvSwitch.setText(RegionUtils.getRegionName(RegionUtils.getRegion()));
        appUpdater.release();
    }

    @Override
    public void onVersionConfirmed(Version data) {
        // The builder is made on the first call with that data; later calls show the same builder.
        if (upgradeDialog == null) {
            upgradeDialog = new UpdateDialog.UpdateDialogBuilder(this, data);
        }
        upgradeDialog.show();
    }

    @Override
    public void onConfirm(int whichIndex) {
        // Shown before authorization starts. The hide posted at the end clears it after 3000 ms
        // unless onComplete cancels it first.
        binding.progressLayout.setVisible(true);
        switch (whichIndex) {
            case typeWechat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // An existing valid authorization is removed before showUser, and this activity
                // becomes the listener for the result.
                if (wechat.isAuthValid()) {
                    wechat.removeAccount(true);
                }
                wechat.setPlatformActionListener(this);
                wechat.showUser(null);

                break;
            case typeFacebook:
                Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
                if (facebook.isAuthValid()) {
                    facebook.removeAccount(true);
                }
                facebook.setPlatformActionListener(this);
                facebook.showUser(null);
                break;
            case typeTwitter:
                Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                if (twitter.isAuthValid()) {
                    twitter.removeAccount(true);
                }
                twitter.setPlatformActionListener(this);
                twitter.showUser(null);
                break;
        }
        // Posted for any index, even one outside the three cases.
        handler.postDelayed(hideLoadingRunnable, 3000);
    }

    @Override
    public void onCancel2(int whichIndex) {

    }

    @Override
    public void onUserSaved(User user) {
        DeviceApi api = ApiRegistry.getInstance().getDeviceApi();
        // Uses thirdPartyCallback so a getUserInfo result reaches handleUserInfo.
        api.fetchDevices(thirdPartyCallback);
    }

    @Override
    public void onUserRemoved(User user) {
    }


    @Override
    public void onCountriesLoaded(List<Country> data) {

    }
}
