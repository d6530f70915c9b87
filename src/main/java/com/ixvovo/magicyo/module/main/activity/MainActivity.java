/*
 * Hosts the home, dynamic and more fragments behind three radio buttons and switches the shown
 * fragment and status bar style when a button becomes checked. Router injection in onCreate fills
 * vehicleCode from the intent extras before HomeFragment is created with it. The activity listens
 * to UserSession and EventBus, finishing when the user is saved or removed and returning to the
 * home tab on an event addressed to this class. It also owns a WiFi loading dialog, a no-network
 * dialog and an area success dialog, which callbacks reopen and onDestroy closes.
 */
package com.ixvovo.magicyo.module.main.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.lib.util.NetUtil;
import com.jaltato.annotation.Router;
import com.jaltato.bar.StatusBarHelper;
import com.jaltato.core.base.BaseActivity;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.manager.UserSession;
import com.ixvovo.magicyo.databinding.ActivityMainBinding;
import com.ixvovo.magicyo.model.User;
import com.ixvovo.magicyo.module.dynamic.fragment.DynamicFragment;
import com.ixvovo.magicyo.module.home.dialog.AreaNotificationDialog;
import com.ixvovo.magicyo.module.home.dialog.AreaSuccessDialog;
import com.ixvovo.magicyo.module.home.dialog.WifiDialog;
import com.ixvovo.magicyo.module.home.fragment.HomeFragment;
import com.ixvovo.magicyo.module.more.fragment.MoreFragment;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements CompoundButton.OnCheckedChangeListener, EventBus.EventListener, UserSession.UserListener, AreaSuccessDialog.ResultListener, WifiDialog.WifiToggleListener {
    /**
     * Holds the status bar mode last applied, so updateStatusBar can skip calls that change
     * nothing.
     */
    private boolean darkStatusBar = false;
    /**
     * Package-private so MainActivityRouter.restoreVehicleCode can write it; stays null when the
     * extras carry no value.
     */
    String vehicleCode;
    private WifiDialog loadingDialog;
    private AreaNotificationDialog noNetworkDialog;
    private AreaSuccessDialog.AreaSuccessDialogCreator homeLoader;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initStatusBar() {
        darkStatusBar = false;
        StatusBarHelper.setStatusBar(this, true, android.R.color.transparent, darkStatusBar);
    }

    /**
     * E.g. moving from home (false) to more (false) makes no call, while home to dynamic applies
     * the dark mode once.
     */
    private void updateStatusBar(boolean dark) {
        if (dark != darkStatusBar) {
            darkStatusBar = dark;
            StatusBarHelper.setStatusBar(this, true, android.R.color.transparent, darkStatusBar);
        }
    }


    @Override
    protected int getContainerId() {
        return R.id.container;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // 该回调给方每次选中或取消 RadioButton 均回调两次，使用isChecked判断选中还是取消。
        if (isChecked) {
            // Only the checked call acts; the fragment registered under the button's id is shown.
            showFragment(compoundButton.getId());
            switch (compoundButton.getId()) {
                case R.id.rb_home:
                    updateStatusBar(false);
                    break;
                case R.id.rb_dynamic:
                    updateStatusBar(true);
                    break;
                case R.id.rb_more:
                    updateStatusBar(false);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before addFragment so HomeFragment.newInstance receives the injected
        // vehicleCode.
        Router.getInstance().inject(this, getIntent() != null ? getIntent().getExtras() : null);
        addFragment(R.id.rb_home, HomeFragment.newInstance(vehicleCode));
        addFragment(R.id.rb_dynamic, DynamicFragment.newInstance());
        addFragment(R.id.rb_more, MoreFragment.newInstance());
        ((ActivityMainBinding) binding).rbHome.setOnCheckedChangeListener(this);
        ((ActivityMainBinding) binding).rbDynamic.setOnCheckedChangeListener(this);
        ((ActivityMainBinding) binding).rbMore.setOnCheckedChangeListener(this);
        ((ActivityMainBinding) binding).rbHome.setChecked(true);
        // Both registrations are undone in onDestroy.
        UserSession.getInstance().addListener(this);
        EventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        UserSession.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
        // All three dialogs are closed here so none outlives the activity.
        dismissLoadingDialog();
        dismissNoNetworkDialog();
        if (homeLoader != null) {
            homeLoader.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public void onUserSaved(User user) {
        finish();
    }

    /**
     * An existing dialog is reused, so isTopMost only takes effect when a new dialog is built;
     * onToggle dismisses first for that reason.
     */
    private void showLoadingDialog(boolean isTopMost) {
        if (loadingDialog == null) {
            loadingDialog = new WifiDialog(this, isTopMost);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    private void dismissLoadingDialog() {
        // Clearing the field makes the next show build a fresh dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 无网络提示框
     */
    private void showNoNetworkDialog() {
        if (noNetworkDialog == null) {
            noNetworkDialog = new AreaNotificationDialog(this);
        }
        if (!noNetworkDialog.isShowing()) {
            noNetworkDialog.show();
        }
    }

    /**
     * 关闭对话框
     */
    private void dismissNoNetworkDialog() {
        if (noNetworkDialog != null) {
            noNetworkDialog.dismiss();
            noNetworkDialog = null;
        }
    }

    @Override
    public void onUserRemoved(User user) {
        finish();
    }

    @Override
    public void onResult(Object result) {
        // With a network the area success dialog is built once and reused; without one the
        // no-network dialog is dismissed, recreated and shown.
        if (NetUtil.isNetworkAvailable(this)) {
            if (homeLoader == null) {
                homeLoader = new AreaSuccessDialog.AreaSuccessDialogCreator(this);
            }
            homeLoader.show();
        } else {
            // 提示无网络
            dismissNoNetworkDialog();
            showNoNetworkDialog();
        }
    }

    @Override
    public void onToggle(boolean isTopMost) {
        // Dismissing first forces a new WifiDialog, so the new isTopMost value is applied.
        dismissLoadingDialog();
        showLoadingDialog(isTopMost);
    }

    @Override
    public void onEvent(String event, Object data, Object extra) {
        // Events are addressed by fully qualified class name; only Integer data equal to 1 acts,
        // e.g. data 1 checks rbHome, while data 2 or a String is ignored.
        if (getClass().getName().equals(event)) {
            if (data instanceof Integer && ((Integer) data) == 1) {
                if (binding != null) {
                    ((ActivityMainBinding) binding).rbHome.setChecked(true);
                }
            }
        }
    }
}
