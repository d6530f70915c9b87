/*
 * A settings screen that sends taps on its rows to other screens, to two choice dialogs, or to
 * logout. Two ObservableString labels show the speed unit and the map type. onCreate fills them
 * from CountrySettings and ModeChecker, and onItemConfirmed updates them when a dialog choice is
 * confirmed. Both dialogs report to this activity as their listener, and the extra each one is
 * given tells them apart. A unit choice is stored in CountrySettings at once. A map choice is
 * first sent to the device API and stored only when that request succeeds.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.os.Bundle;
import android.view.View;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;

import com.http.okhttp.HttpTask;
import com.lib.util.NetUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.base.BaseHttpCallback;
import com.jaltato.core.observable.ObservableString;
import com.jaltato.customview.titlebar.TitleBar;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.tools.ModeChecker;
import com.ixvovo.magicyo.databinding.SettingBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.module.common.dialog.MapTypeDialog;
import com.ixvovo.magicyo.module.common.dialog.NumberPickerDialog;
import com.ixvovo.magicyo.module.common.dialog.SpeedUnitDialog;
import com.ixvovo.magicyo.module.common.settings.CountrySettings;
import com.ixvovo.magicyo.module.common.util.NetworkInfo;
import com.ixvovo.magicyo.module.common.util.ToastUtil;

public class SettingActivity extends BaseActivity<SettingBinding> implements TitleBar.Listener, NumberPickerDialog.NumberPickerListener {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
    /**
     * Label for the speed unit row, bound as the layout's viewModel.
     */
    private ObservableString unitItem = new ObservableString();
    /**
     * Label for the map type row, bound as otherViewModel. It changes as soon as a map is chosen,
     * before the server request completes.
     */
    private ObservableString mapItem = new ObservableString();

    private View.OnClickListener aboutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.aboutActivity().from(SettingActivity.this).start();
        }
    };
    /**
     * Clears third-party logins, removes the current user from the session and resets the emp
     * setting to 0. It then calls finishAffinity, which closes this activity and those below it
     * with the same affinity, before starting the login screen.
     */
    private View.OnClickListener logoutListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            removeThirdPartyAccounts();
            UserSession.getInstance().removeUser(UserSession.getInstance().getCurrentUser());
            CountrySettings.getInstance().setEmp(0);
            finishAffinity();
            Router.loginActivity().from(SettingActivity.this).start();
        }
    };
    private View.OnClickListener unitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showUnitDialog();
        }
    };
    
    private View.OnClickListener feedbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.feedbackActivity().from(SettingActivity.this).start();
        }
    };
    
    private View.OnClickListener helpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A language code of 1 sets isZhCn and selects the Zh help page; any other code gets
            // the default page.
            int language = NetworkInfo.getLanguageCode();
            boolean isZhCn = false;
            if (1 == language) {
                isZhCn = true;
            }

            String title = ResourceUtil.getString2(R.string.help);
            String url;
            if (isZhCn) {
                url = "http://help.app.example/Help/app_help_centerZh.html";
            } else {
                url = "http://help.app.example/Help/app_help_center.html";
            }
            Router.webViewActivity().from(SettingActivity.this).title(title).url(url).start();
        }
    };
    private View.OnClickListener privacyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.privacyActivity().from(SettingActivity.this).start();
        }
    };
    private MapTypeDialog mapDialog;
    private View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no network, a toast is shown instead of the dialog, because a map choice must
            // reach the server before it is saved.
            if (!NetUtil.isNetworkAvailable(SettingActivity.this)) {
                ToastUtil.showToast(R.string.net_error);
            } else {
                showMapDialog();
            }
        }
    };


    /**
     * Sends the chosen map type number through the device API with all other arguments null. The
     * callback is tied to this activity through BaseHttpCallback.
     */
    private void updateMapType(final int number) {
        ApiRegistry.getInstance().getDeviceApi().registerDeviceWithType(null, null, null, null, null, number,
                new BaseHttpCallback<SettingActivity>(this) {
                    @Override
                    public void handleSuccess(HttpTask task, Object object) {
                        // The local setting changes only after the request succeeds, using the
                        // value read back from the task's tag.
                        int number = task.getTag();
                        CountrySettings.getInstance().setMapShowType(number);
                    }
                });
    }

    /**
     * For each of the three ShareSDK platforms, removes the account only if its authorization is
     * valid; the others are skipped.
     */
    private void removeThirdPartyAccounts() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            wechat.removeAccount(true);
        }
        Platform facebook = ShareSDK.getPlatform(Facebook.NAME);
        if (facebook.isAuthValid()) {
            facebook.removeAccount(true);
        }
        Platform twitter = ShareSDK.getPlatform(Twitter.NAME);
        if (twitter.isAuthValid()) {
            twitter.removeAccount(true);
        }
    }
    /**
     * Creates the dialog on first use, reuses it afterwards, and calls show only when it is not
     * already visible.
     */
    private void showMapDialog() {
        if (null == mapDialog) {
            mapDialog = new MapTypeDialog(this, this);
        }
        // Extra 2 matches the map branch in onItemConfirmed; the unit dialog uses 1.
        mapDialog.setExtra(2);
        if (!mapDialog.isShowing()) {
            mapDialog.show();
        }
    }
    /**
     * Dismisses the dialog and drops the reference, so a later showMapDialog builds a new one;
     * does nothing when no dialog exists.
     */
    private void dismissMapDialog() {
        if (null != mapDialog) {
            mapDialog.dismiss();
            mapDialog = null;
        }
    }
    private SpeedUnitDialog unitDialog;
    /**
     * Follows the same pattern as showMapDialog: lazy creation, reuse, and show only when not
     * already visible.
     */
    private void showUnitDialog() {
        if (null == unitDialog) {
            unitDialog = new SpeedUnitDialog(this, this);
        }
        unitDialog.setExtra(1);
        if (!unitDialog.isShowing()) {
            unitDialog.show();
        }
    }
    private void dismissUnitDialog() {
        if (null != unitDialog) {
            unitDialog.dismiss();
            unitDialog = null;
        }
    }

    /**
     * Returns early when detail is null or not an Integer. For detail 1, text is compared with the
     * kph label: a match stores unit type 1 and anything else stores 2, so choosing the mph label
     * stores 2. For detail 2, the label changes at once, and the map request sends 1 for the
     * baidu_map label and 2 for anything else. Any other detail value matches no case and has no
     * effect.
     */
    @Override
    public void onItemConfirmed(String text, Object detail) {
        if (null == detail) { return; }
        if (!(detail instanceof Integer)) { return; }
        switch ((Integer) detail) {
            case 1://单位
                int number = 1;
                if (!ResourceUtil.getString2(R.string.unit_kph).equals(text)) {
                    number = 2;
                }
                CountrySettings.getInstance().setUnitType(number);
                unitItem.setText(text);
                break;
            case 2://地图
                mapItem.setText(text);
                if (text.equals(ResourceUtil.getString2(R.string.baidu_map))) {
                    updateMapType(1);
                } else {
                    updateMapType(2);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setListener(this);
        binding.accountText.setOnClickListener(privacyListener);
        binding.logoutText.setOnClickListener(logoutListener);
        binding.unitLabelText.setOnClickListener(unitClickListener);
        binding.helpText.setOnClickListener(helpClickListener);
        binding.aboutText.setOnClickListener(aboutListener);
        binding.feedbackText.setOnClickListener(feedbackListener);
        binding.mapText.setOnClickListener(mapClickListener);
        // A stored unit type of 2 shows mph, and any other value shows kph, which matches the
        // numbers onItemConfirmed stores.
        int unitSettings = CountrySettings.getInstance().getUnitType();
        unitItem.setText(ResourceUtil.getString2(unitSettings == 2 ? R.string.unit_mph : R.string.unit_kph));
        binding.setViewModel(unitItem);
        // The initial map label comes from ModeChecker, not from the stored map show type.
        mapItem.setText(ModeChecker.isNormalMode() ? ResourceUtil.getString2(R.string.baidu_map) : ResourceUtil.getString2(R.string.google_map));
        binding.setOtherViewModel(mapItem);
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

    /**
     * Dismisses both dialogs before super.onDestroy, so neither dialog outlives the activity's
     * window.
     */
    @Override
    protected void onDestroy() {
        dismissMapDialog();
        dismissUnitDialog();
        super.onDestroy();
    }
}
