/*
 * Profile settings screen that shows a UserInfo passed in the intent extras and lets the user
 * replace the avatar. Tapping the portrait checks the storage and camera permissions, requesting
 * them through EasyPermissions if either is missing, and then shows a camera-or-gallery dialog.
 * PhotoPicker returns a 140 by 140 image path, which is queued on the Qiniu upload manager. When
 * the upload bus reports success, the image URL is written into the bound UserInfo and sent
 * through registerDeviceWithInfo. Listeners added to NickStore and UploadEventBus in onCreate are
 * removed in onDestroy.
 */
package com.ixvovo.magicyo.module.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytabex.yaya.support.qiniu.QiniuManager;
import com.cytabex.yaya.support.qiniu.upload.UploadEventBus;
import com.cytabex.yaya.support.qiniu.upload.UploadTaskManager;
import com.lib.util.PhotoPicker;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ActivityMineSettingBinding;
import com.ixvovo.magicyo.manager.ApiRegistry;
import com.ixvovo.magicyo.manager.NickStore;
import com.ixvovo.magicyo.model.UserInfo;
import com.ixvovo.magicyo.module.common.dialog.PictureChooseDialog;

import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MineSettingActivity extends BaseActivity<ActivityMineSettingBinding> implements UploadEventBus.Listener, PhotoPicker.PhotoCallback, TitleBar.Listener, NickStore.NickListener, PictureChooseDialog.PictureChooseListener, EasyPermissions.PermissionCallbacks {
    /**
     * Filled by the Router injection in onCreate; when no extra is passed it stays null and no
     * user model is bound.
     */
    Serializable userInfoExtra;
    private UserInfo userInfo;
    /**
     * The same array drives the permission check, the request, and the size comparison in
     * onPermissionsGranted, so both entries must be granted before the dialog opens.
     */
    private String[] photoPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Ties the permission result in onPermissionsGranted back to the photo request.
     */
    private final int photoRequestCode = 0x01;
    private PictureChooseDialog photoDialog;
    /**
     * Attached to the nickname row. It starts the MineSetting route with the injected extra, which
     * is the same object that onCreate cast into userInfo, so nickname edits made through
     * onNickChanged are carried along.
     */
    private View.OnClickListener saveListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.startMineSetting().from(MineSettingActivity.this).setUserInfo(userInfoExtra).start();
        }
    };

    private void bindPhotoPicker() {
        binding.vPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If both permissions are already held, the dialog opens at once. Otherwise the
                // answer returns through onRequestPermissionsResult, then EasyPermissions, then
                // onPermissionsGranted or onPermissionsDenied.
                if (EasyPermissions.hasPermissions(MineSettingActivity.this, photoPermissions)) {
                    showPhotoDialog();
                } else {
                    EasyPermissions.requestPermissions(MineSettingActivity.this, ResourceUtil.getString2(R.string.rotional_photo), photoRequestCode, photoPermissions);
                }
            }
        });
    }

    /**
     * Builds the dialog lazily and reuses it afterwards; the isShowing check stops a second tap
     * from calling show on a dialog that is already visible.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            photoDialog = new PictureChooseDialog(this, this);
        }
        if (!photoDialog.isShowing()) {
            photoDialog.show();
        }
    }

    /**
     * Clearing the reference after dismiss makes the next showPhotoDialog build a fresh dialog.
     * onDestroy calls this so the dialog does not outlive the activity.
     */
    private void hidePhotoDialog() {
        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    @Override
    public void onPhotoCancel() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only a grant that covers both permissions opens the dialog. For example, if only CAMERA
        // is granted, perms has size 1 against a length of 2, nothing happens, and the user must
        // tap again.
        if (requestCode == photoRequestCode && perms.size() == photoPermissions.length) {
            showPhotoDialog();
        }
    }

    @Override
    public void onEvent(UploadTaskManager.UploadEvent event) {
        // Only success events are acted on; every other upload event is ignored.
        if (event instanceof UploadTaskManager.UploadEvent.SuccessEvent) {
            // An upload that finishes while no user model is bound is dropped, because there is
            // nothing to write the URL into.
            if (binding.getUserInfo() != null) {
                UploadTaskManager.UploadTask task = event.getTask();
                Logger.debug(task.getUpload().getImageUrl());
                binding.getUserInfo().setUserIconPath(task.getUpload().getImageUrl());
                // Of the six arguments, only the image URL is set; the other five are passed as
                // null.
                ApiRegistry.getInstance().getDeviceApi().registerDeviceWithInfo(null, null, null, null, task.getUpload().getImageUrl(), null);
            }

        }
    }

    @Override
    public void onPhotoFail() {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onNickInput(String input) {

    }

    @Override
    public void onNickCleared(String cleared) {

    }

    /**
     * The upload result comes back asynchronously through onEvent, not here.
     */
    @Override
    public void onPhotoResult(String path) {
        // 上传头像
        QiniuManager.getInstance().getUploadTaskManager().upload(new UploadTaskManager.UploadTask(true, 0, path));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onNickChanged(String nickname) {
        // Nickname changes reported by NickStore update the in-memory model only when a user was
        // passed in.
        if (userInfo != null) {
            userInfo.setUserNick(nickname);
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void onCamera() {
        // Both camera and gallery ask PhotoPicker for a 140 by 140 image and use this activity as
        // the callback, so the outcome lands in onPhotoResult or onPhotoFail.
        PhotoPicker.takePhoto(this, 140, 140, this);
    }

    @Override
    public void onGallery() {
        PhotoPicker.pickPhoto(this, 140, 140, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker is handed every activity result; without this forwarding, the taken or
        // picked photo would never reach the callbacks.
        PhotoPicker.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before userInfoExtra is read; a null intent passes null extras.
        Router.injectMineSetting().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);
        if (userInfoExtra != null) {
            userInfo = (UserInfo) userInfoExtra;
            binding.setUserInfo(userInfo);
        }
        binding.titleBar.setListener(this);
        binding.vNickname.setOnClickListener(saveListener);
        bindPhotoPicker();
        // Both singletons keep a reference to this activity until onDestroy removes it.
        NickStore.getInstance().addListener(this);
        UploadEventBus.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        NickStore.getInstance().removeListener(this);
        UploadEventBus.getInstance().removeListener(this);
        // Listeners are removed before super.onDestroy, so no nickname or upload event reaches a
        // destroyed activity.
        hidePhotoDialog();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's permission answer to EasyPermissions, which then calls
        // onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
