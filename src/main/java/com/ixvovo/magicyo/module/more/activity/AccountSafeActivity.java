/*
 * Shows the account security screen, where the user changes the password, edits the email, and
 * binds or unbinds WeChat, Facebook and Twitter accounts. onCreate wires the row listeners and
 * requests the security info. SafeTaskCallback fills the binding with that info and with the three
 * linked-account records, and whether a record is present decides if a tap starts a ShareSDK login
 * or opens the unbind dialog. A completed login goes to bindThirdParty, and when that succeeds the
 * security info is fetched again. The activity listens to all three platforms and drops that
 * registration in onDestroy.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.http.okhttp.HttpTask;
import com.http.okhttp.TaskListenerAdapter;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.databinding.AccountSafeBinding;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.model.UserSecurityInfo;
import com.ixvovo.magicyo.model.UserSecurityInfo.ThirdPartys;
import com.ixvovo.magicyo.module.common.dialog.TitleDialog;
import com.ixvovo.magicyo.module.more.dialog.UnbindHolder;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;
import com.ixvovo.magicyo.remote.DeviceApi;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class AccountSafeActivity extends BaseActivity<AccountSafeBinding> implements
        PlatformActionListener,
        TitleBar.Listener,
        TitleDialog.TitleListener,
        UserInfoPresenter.UserInfoView {
    /**
     * Type codes for the three platforms. They are sent to the server when binding, passed to the
     * unbind dialog as its index, and matched as bare literals in SafeTaskCallback, so changing
     * one means changing those literals too.
     */
    private final int WECHAT_TYPE = 3;
    private final int FACEBOOK_TYPE = 1;
    private final int TWITTER_TYPE = 2;
    /**
     * Request code for the email editor; onActivityResult handles only this code.
     */
    private final int REQUEST_EMAIL = 1000;
    private DeviceApi userRepository;
    private UnbindHolder unbindDialog;
    /**
     * Kept in a field so the bind requests in onComplete and the refresh after binding reuse the
     * same weakly-held listener.
     */
    private SafeTaskCallback safeCallback;

    /**
     * The device API is resolved in the constructor, so it is ready when onCreate requests the
     * security info.
     */
    public AccountSafeActivity() {
        userRepository = ApiRegistry.getInstance().getDeviceApi();
    }

    private View.OnClickListener changePasswordListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.modifyPassword().from(AccountSafeActivity.this).start();
        }
    };

    private View.OnClickListener facebookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A non-null record means Facebook is already linked, so the tap offers unbinding.
            // Otherwise it starts a Facebook login whose result comes back through this activity's
            // PlatformActionListener methods.
            ThirdPartys fbInfo = binding.getFacebookInfo();
            if (fbInfo != null) {
                showUnbindDialog(FACEBOOK_TYPE, fbInfo.getUserNick());
            } else {
                Platform fb = ShareSDK.getPlatform(Facebook.NAME);
                fb.setPlatformActionListener(AccountSafeActivity.this);
                fb.showUser(null);
            }
        }
    };

    private View.OnClickListener twitterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same rule as for Facebook: a present Twitter record leads to the unbind dialog, and
            // an absent one leads to a login.
            ThirdPartys twInfo = binding.getTwitterInfo();
            if (twInfo != null) {
                showUnbindDialog(TWITTER_TYPE, twInfo.getUserNick());
            } else {
                Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
                twitter.setPlatformActionListener(AccountSafeActivity.this);
                twitter.showUser(null);
            }
        }
    };

    private View.OnClickListener wechatClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same rule for WeChat: a present record leads to the unbind dialog, and an absent one
            // leads to a login.
            ThirdPartys wechatInfo = binding.getWechatInfo();
            if (wechatInfo != null) {
                showUnbindDialog(WECHAT_TYPE, wechatInfo.getUserNick());
            } else {
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.setPlatformActionListener(AccountSafeActivity.this);
                wechat.showUser(null);
            }
        }
    };

    /**
     * The dialog is created lazily once and then reused. The message given to its constructor is
     * overwritten by setText at the end, so after every call the dialog holds the current
     * platform's index and text.
     */
    private void showUnbindDialog(int type, String value) {
        String message = buildUnbindTitle(type, value);
        if (unbindDialog == null) {
            unbindDialog = new UnbindHolder(this, message, this);
        }
        // The dialog is shown only if it is hidden, so a repeated tap does not call show again on
        // a visible dialog.
        if (!unbindDialog.isShowing()) {
            unbindDialog.show();
        }
        unbindDialog.setIndex(type).setText(message);
    }

    /**
     * Fills the format string's two arguments with the platform label and the linked nickname. For
     * example, type 1 with nickname "Ann" gives the format applied to the Facebook label and
     * "Ann".
     */
    private String buildUnbindTitle(int type, String value) {
        String format = ResourceUtil.getString2(R.string.unbind_third_title_format);
        String account = getThirdPartyName(type);
        return String.format(format, account, value);
    }

    /**
     * An unknown type gives an empty label, so the title still formats without an error.
     */
    private String getThirdPartyName(int type) {
        String text = "";
        switch (type) {
            case WECHAT_TYPE:
                text = ResourceUtil.getString2(R.string.wechat);
                break;
            case FACEBOOK_TYPE:
                text = ResourceUtil.getString2(R.string.fb);
                break;
            case TWITTER_TYPE:
                text = ResourceUtil.getString2(R.string.tw);
                break;
            default:
                break;
        }
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.mPasswordLabel.setOnClickListener(changePasswordListener);
        binding.wechatLabel.setOnClickListener(wechatClickListener);
        binding.facebookLabel.setOnClickListener(facebookClickListener);
        binding.twitterLabel.setOnClickListener(twitterClickListener);
        initEmailClick();
        // Created before the first request, so the same callback instance serves the initial load
        // and the later bind flow.
        safeCallback = new SafeTaskCallback(this);
        userRepository.getSecurityInfo(safeCallback);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the shared ShareSDK platform objects, so a late login result
        // does not call into a destroyed screen.
        ShareSDK.getPlatform(Wechat.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(Facebook.NAME).setPlatformActionListener(null);
        ShareSDK.getPlatform(Twitter.NAME).setPlatformActionListener(null);
        super.onDestroy();
    }

    /**
     * Static, and holds the activity only weakly, so a pending request does not keep a closed
     * screen alive. Results that arrive after the activity is collected are dropped. One listener
     * serves three APIs and dispatches on the task's method name.
     */
    private static class SafeTaskCallback extends TaskListenerAdapter {
        private WeakReference<AccountSafeActivity> activityRef;

        public SafeTaskCallback(AccountSafeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleStart(HttpTask task) {

        }

        @Override
        public void handleFailure(HttpTask task, int code, String msg) {
            AccountSafeActivity activity = activityRef.get();
            if (activity != null) {
                // Any failed request on this callback, whether a load, bind or unbind, clears the
                // phone value shown.
                activity.binding.phoneValue.setText("");
            }
        }

        @Override
        public void handleSuccess(HttpTask task, Object response) {
            AccountSafeActivity activity = activityRef.get();
            if (activity != null) {
                String apiName = task.getMethodName();
                // Exact string comparison, so this must match the method name the repository gives
                // the task.
                if (apiName.equals("getSecrityInfo")) {
                    UserSecurityInfo.Response secretResponse = (UserSecurityInfo.Response) response;
                    UserSecurityInfo data = secretResponse.getData();
                    // A null platform record marks that platform as unlinked, which switches its
                    // row's click from unbind to login.
                    activity.binding.setSecurityInfo(data);
                    activity.binding.setFacebookInfo(data.getFbParts());
                    activity.binding.setTwitterInfo(data.getTwParts());
                    activity.binding.setWechatInfo(data.getWeixinParts());
                } else if (apiName.equals("unbindThirdparty")) {
                    ThirdPartys thirdParty = null;
                    // The task's int extra is the app type sent with the unbind request. The literals
                    // mirror WECHAT_TYPE, FACEBOOK_TYPE and TWITTER_TYPE.
                    switch (task.getExtraInt()) {
                        case 3:
                            thirdParty = activity.binding.getWechatInfo();
                            activity.binding.setWechatInfo((ThirdPartys) null);
                            break;
                        case 1:
                            thirdParty = activity.binding.getFacebookInfo();
                            activity.binding.setFacebookInfo(null);
                            break;
                        case 2:
                            thirdParty = activity.binding.getTwitterInfo();
                            activity.binding.setTwitterInfo(null);
                            break;
                        default:
                            break;
                    }
                    // The record taken before it was cleared also has its nickname blanked.
                    if (thirdParty != null) {
                        thirdParty.setUserNick("");
                    }
                } else if (apiName.equals("bindThirdparty")) {
                    // After a bind, the whole security info is fetched again instead of patching
                    // the binding, so the new account's record comes from the server.
                    activity.userRepository.getSecurityInfo(activity.safeCallback);
                }
            }
        }
    }

    protected void initEmailClick() {
        binding.emailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the security info has not loaded yet, the email editor opens with an empty
                // value.
                if (binding.getSecurityInfo() == null) {
                    Router.injectModifyEmail().from(AccountSafeActivity.this).setEmailValue("").startForResult(REQUEST_EMAIL);
                } else {
                    Router.injectModifyEmail().from(AccountSafeActivity.this).setEmailValue(binding.getSecurityInfo().getEmail()).startForResult(REQUEST_EMAIL);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit counts. The new email is read from the "email" extra into the
        // loaded security info, and it is dropped if that info never loaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_EMAIL:
                    UserSecurityInfo info = binding.getSecurityInfo();
                    if (info != null) {
                        info.setEmail(data.getStringExtra("email"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform name selects the type code, and the user id and name come from ShareSDK's
        // stored login. The raw profile map is only logged as JSON.
        String plantName = platform.getName();
        String userId = platform.getDb().getUserId();
        String userName = platform.getDb().getUserName();
        if (hashMap != null) {
            String json = new Gson().toJson(hashMap);
            Logger.log(json);
        }
        // A platform other than these three sends no request.
        if (plantName.equals(Wechat.NAME)) {
            userRepository.bindThirdParty(userId, WECHAT_TYPE, userName, safeCallback);
        } else if (plantName.equals(Twitter.NAME)) {
            userRepository.bindThirdParty(userId, TWITTER_TYPE, userName, safeCallback);
        } else if (plantName.equals(Facebook.NAME)) {
            userRepository.bindThirdParty(userId, FACEBOOK_TYPE, userName, safeCallback);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onConfirm(int type) {
        // Picks the linked record for the confirmed dialog index. Nothing is sent when that
        // platform has no record; otherwise the request carries the record's uid and app type,
        // with a new weakly-held callback.
        ThirdPartys details = null;
        switch (type) {
            case FACEBOOK_TYPE:
                details = binding.getFacebookInfo();
                break;
            case TWITTER_TYPE:
                details = binding.getTwitterInfo();
                break;
            case WECHAT_TYPE:
                details = binding.getWechatInfo();
                break;
            default:
                break;
        }
        if (details != null) {
            ApiRegistry.getInstance().getDeviceApi().queryDevices(details.getUid(), details.getAppType(), new SafeTaskCallback(this));
        }
    }

    @Override
    public void onCancel2(int type) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo.Response response) {
        // Puts the email from a UserInfo response into the email row. A null data object leaves
        // the row unchanged.
        UserInfo userInfo = response.getData();
        if (userInfo != null) {
            binding.emailValue.setText(userInfo.getEmail());
        }
    }
}
