/*
 * Runs a camera barcode scan and uses the decoded text as a device code to bind to the vehicle
 * code the screen was launched with. The camera opens once the preview surface exists, either in
 * onResume through prepareScanner or later in surfaceCreated, and closes in onPause together with
 * the decode handler. handleDecode sends each non-empty result to carPresenter.bindDevice. When
 * onBindFailed is called, scanning restarts after one second until three counted failures bring up
 * a dialog. When navigateWithCode is called, it leaves for the main page or the install step. A
 * RESULT_OK from either launched screen finishes this one with RESULT_OK.
 */
package com.ixvovo.magicyo.module.scan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.lib.util.DensityUtil;
import com.lib.util.ResourceUtil;
import com.jaltato.annotation.Router;
import com.jaltato.core.base.BaseActivity;
import com.jaltato.core.observable.ObservableFlag;
import com.jaltato.core.observable.ObservableInt;
import com.jaltato.customview.titlebar.TitleBar;
import com.jaltato.log.Logger;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.databinding.ScannerActivityBinding;
import com.ixvovo.magicyo.manager.AppEventBroadcaster;
import com.ixvovo.magicyo.manager.EventBus;
import com.ixvovo.magicyo.module.bind.dialog.BindDialog;
import com.ixvovo.magicyo.module.bind.dialog.ImeiFailBindDialog;
import com.ixvovo.magicyo.module.car.request.CarTaskListener;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.ixvovo.magicyo.module.more.presenter.UserInfoPresenter;
import com.ixvovo.magicyo.module.scan.camera.CameraManager;
import com.ixvovo.magicyo.module.scan.decode.CaptureHandler;
import com.ixvovo.magicyo.module.scan.decode.InactivityTimer;
import com.ixvovo.magicyo.module.scan.view.ViewfinderView;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import pub.devrel.easypermissions.EasyPermissions;

public class ScannerActivity extends BaseActivity<ScannerActivityBinding> implements SurfaceHolder.Callback, TitleBar.Listener, AppEventBroadcaster.RefreshListener, EventBus.EventListener, BindDialog.Listener, EasyPermissions.PermissionCallbacks {
    /**
     * Package-visible so ScannerActivityBuilder can write it from the launch extras; vehicleCode
     * and type are passed on to the manual-entry screen, and vehicleCode is also passed to
     * bindDevice.
     */
    String vehicleCode;
    int type;
    /**
     * Created in initCamera after the camera opens and quit and cleared in onPause; while it is
     * null, getHandler returns null and restartPreview does nothing.
     */
    private CaptureHandler decodeHandler;
    private ViewfinderView viewfinderView;
    /**
     * Set once the preview surface exists, so prepareScanner can open the camera directly;
     * surfaceCreated will not fire again for a surface that survived a pause.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * 识别成功后播放的声音
     */
    private MediaPlayer beepPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Main-thread handler used for the one-second delayed restarts; onDestroy removes everything
     * queued on it so no restart runs after the screen is gone.
     */
    private Handler handler = new Handler();
    /**
     * Bound to the layout: set to 1 while a bind request is in flight and to 2 after a failure;
     * StatusResources maps 2 to the error colour and text.
     */
    private ObservableInt scanState = new ObservableInt();
    /**
     * Bound to the layout and set to false as soon as a non-empty code is decoded.
     */
    private ObservableFlag uiFlag = new ObservableFlag();
    /**
     * 绑定界面失败的次数
     */
    private int bindFailedCount;
    /**
     * Set when camera permission is denied, so later onResume calls on this instance stop asking
     * again.
     */
    private boolean cameraPermissionDenied;
    /**
     * Request codes: 1 is manual IMEI input and 2 is the install step. onActivityResult finishes this
     * screen with RESULT_OK when either of them returns RESULT_OK.
     */
    private final int resultCodeOne = 1;
    private final int resultCodeTwo = 2;


    /**
     * Both presenters are built in onCreate with this activity; within this screen only
     * carPresenter is called, for bindDevice.
     */
    private UserInfoPresenter morePresenter;
    private CarTaskListener carPresenter;

    /**
     * Opens manual vehicle-code entry with request code 1; a RESULT_OK from that screen finishes
     * this one through onActivityResult.
     */
    private View.OnClickListener vehicleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Router.afterCarCreated().from(ScannerActivity.this)
                    .withVehicleCode(vehicleCode)
                    .withType(type)
                    .startForResult(1);
        }
    };


    /**
     * 扫描相关
     */
    private InactivityTimer inactivityTimer;
    /**
     * Created on first use and reused until dismissBindDialog drops it, so there is never more
     * than one instance at a time.
     */
    private ImeiFailBindDialog bindDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Makes the same launch as vehicleClickListener, because resultCodeOne is also 1.
     */
    @Override
    public void logTag() {

        Router.afterCarCreated().from(ScannerActivity.this)
                .withVehicleCode(vehicleCode)
                .withType(type)
                .startForResult(resultCodeOne);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onTitleClick() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are injected before anything else, so vehicleCode and type are set before any
        // click handler reads them; if there are no extras, injectAll logs an error and leaves the
        // fields at their defaults.
        Router.imeiInput().injectAll(this, getIntent() != null ? getIntent().getExtras() : null);
        binding.setScanState(scanState);
        binding.setUiFlag(uiFlag);

        binding.titleBar.setListener(this);
        /**
         * 扫描相关
         */
        CameraManager.init(getApplication());
        // CameraManager.init must run before get(); the scan frame is 43% of the screen width, so
        // a 1080-pixel-wide screen gives 1080 × 0.43 = 464.4, truncated to 464.
        CameraManager.get().setFrameSize((int) (DensityUtil.getScreenWidth(this) * 0.43f));

        viewfinderView = binding.viewfinderView;
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        /**
         * 点击手动车架号
         */
        binding.txtImeiByhand.setOnClickListener(vehicleClickListener);

        /**
         *初始化
         */
        morePresenter = new UserInfoPresenter(this);
        carPresenter = new CarTaskListener(this);

        /**
         * 创建，注册监听
         */
        AppEventBroadcaster.getInstance().addListener(this);
        // Both listener registrations are removed again in onDestroy.
        EventBus.getInstance().addListener(this);
        binding.imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(ScannerActivity.this, com.ixvovo.magicyo.module.more.activity.HelpActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, even before permission is granted; onPermissionsGranted calls
        // prepareScanner again once the user accepts.
        prepareScanner();
        // 摄像头权限
        String[] permArray = new String[]{Manifest.permission.CAMERA};
        // Request code 1 is only for EasyPermissions and is separate from the activity request
        // codes.
        if (!cameraPermissionDenied && !EasyPermissions.hasPermissions(this, permArray)) {
            EasyPermissions.requestPermissions(this, ResourceUtil.getString2(R.string.rotional_camera), 1, permArray);
        }
    }

    @Override
    protected void onDestroy() {
        // Pending restarts are cancelled and the dialog is dismissed before the timer and player
        // are released.
        handler.removeCallbacksAndMessages(null);
        dismissBindDialog();
        inactivityTimer.shutdown();
        if (beepPlayer != null) {
            beepPlayer.release();
            beepPlayer = null;
        }
        AppEventBroadcaster.getInstance().removeListener(this);
        EventBus.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is quit before the camera closes; nulling it lets initCamera build a
        // fresh one on the next resume.
        if (decodeHandler != null) {
            decodeHandler.quit();
            decodeHandler = null;
        }
        CameraManager.get().close();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on; a cancelled manual entry or install step leaves the scanner
        // open.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case 2:
                        setResult(RESULT_OK);
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Lets EasyPermissions turn the raw result into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns the decode handler, not the main-thread handler field, and is null whenever the
     * camera is not running.
     */
    public Handler getHandler() {
        return decodeHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * 准备扫描
     */
    private void prepareScanner() {
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.scanner_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();

        // The surface branch and the beep setup both run on each resume, so this method must
        // tolerate being called again while the player already exists.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        // Do not pre-configure to use OneD and QR codes.
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is armed only in normal ringer mode; in silent or vibrate mode playBeep stays
        // false and initBeepSound creates no player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = false;
    }

    /**
     * 初始化声音
     */
    private void initBeepSound() {
        // The player is built once and kept across resumes because beepPlayer stays non-null; it
        // is released only in onDestroy.
        if (playBeep && beepPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            beepPlayer = new MediaPlayer();
            beepPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            beepPlayer.setOnCompletionListener(seekToStartListener);
            AssetFileDescriptor sound = getResources().openRawResourceFd(R.raw.beep);
            try {
                // Plays the raw resource from its offset and length inside the asset descriptor;
                // on IOException the player is released and nulled, so playBeepAndVibrate skips
                // the sound.
                beepPlayer.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
                sound.close();
                beepPlayer.setVolume(0.1f, 0.1f);
                beepPlayer.prepare();
            } catch (IOException e) {
                beepPlayer.release();
                beepPlayer = null;
            }
        }
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener seekToStartListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            // Rewinding lets the next start() replay the beep from the beginning without preparing
            // it again.
            player.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        if (playBeep && beepPlayer != null) {
            beepPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against opening the camera twice if the surface is reported as created again
        // while still marked present.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * 初始化相机
     *
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // If opening the camera throws, the method returns without a decode handler, so nothing is
        // decoded until a later open succeeds.
        try {
            CameraManager.get().open(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (decodeHandler == null) {
            decodeHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * 重启扫描
     */
    private void restartPreview() {
        if (decodeHandler != null) {
            // The restart is sent as a message to the decode handler rather than calling the
            // camera directly.
            decodeHandler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    /**
     * 显示绑定弹窗
     */
    private void showBindDialog() {
        if (bindDialog == null) {
            bindDialog = new ImeiFailBindDialog(this);
        }
        // The listener is set on every call so onCancel reaches this activity even for a reused
        // dialog.
        bindDialog.setListener(this);
        if (!bindDialog.isShowing()) {
            bindDialog.show();
        }
    }


    private void dismissBindDialog() {
        if (bindDialog != null) {
            bindDialog.dismiss();
            bindDialog = null;
        }
    }


    /*
    * 对于相机二维码返回的结果进行解析
    * */
    public void handleDecode(Result result, Bitmap barcode) {
        // Each decode resets the inactivity timer and plays the beep before the text is checked.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String imei = result.getText();
        // On empty text only a toast is shown; no restart message is sent here.
        if (!TextUtils.isEmpty(imei)) {
            uiFlag.setFlag(false);

            scanState.setValue(1);
            // The fixed 1 is passed as bindDevice's second argument alongside the decoded text.
            carPresenter.bindDevice(vehicleCode, 1, imei);

        } else {
            Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 绑定失败回调
     *
     * @param code
     * @param message
     */
    public void onBindFailed(int code, String message) {
        // Codes 0 and -1 are not counted. For example, three failures with code 5 reach the dialog
        // on the third, while failures with -1 keep restarting every second.
        if (code != 0 && code != -1) {
            bindFailedCount++;
            Logger.d("mBindFailedCount:%d", bindFailedCount);
        }

        scanState.setValue(2);
        // Applies pending binding updates immediately, so they land before the message is written
        // into txtHint directly.
        binding.executePendingBindings();
        if (!TextUtils.isEmpty(message)) {
            binding.txtHint.setText(message);
        }

        // The count is kept for the life of the activity, so after the third counted failure,
        // every later failure shows the dialog instead of restarting.
        if (bindFailedCount >= 3) {   // 绑定失败次数到达3次，显示提示弹窗
            showBindDialog();
        } else {    // 绑定失败，1s后恢复扫描
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    restartPreview();
                }
            }, 1000);
        }
    }


    public void navigateWithCode(String imei, int code) {
        // Code 6 goes to the main page and closes this screen. Any other code opens the install step,
        // and its RESULT_OK later finishes this screen through onActivityResult.
        if (code == 6) {
            Router.mainPage()
                    .from(this)
                    .start();
            setResult(RESULT_OK);
            finish();
        } else {

            Router.installObd()
                    .from(this)
                    .withDeviceCode(imei)
                    .startForResult(resultCodeTwo);
        }
    }

    @Override
    public void onCancel() {
        // Cancelling the dialog restarts scanning after one second without resetting
        // bindFailedCount.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                restartPreview();
            }
        }, 1000);
    }

    public void onJumpVehicle() {
        // Posts event 1 keyed by MainActivity's class name before opening the main page and
        // finishing with RESULT_OK.
        EventBus.getInstance().post(MainActivity.class.getName(), 1, null);
        Router.mainPage()
                .from(this)
                .start();
        setResult(RESULT_OK);
        ScannerActivity.this.finish();
    }

    @Override
    public void onEvent(String type, Object data, Object extraData) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Calls prepareScanner again so the camera can open now that access is allowed;
        // initBeepSound skips work if the player already exists.
        prepareScanner();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        cameraPermissionDenied = true;
    }

    /**
     * Maps scanState values to display resources: 2 gives the error colour and scan-error text,
     * and any other value gives white and the working text.
     */
    public static class StatusResources {

        public static int colorForStatus(int status) {
            int color = ResourceUtil.getColor2(android.R.color.white);
            switch (status) {
                case 2:
                    color = ResourceUtil.getColor2(R.color.error);
                    break;
            }
            return color;
        }

        public static String textForStatus(int status) {
            String str = ResourceUtil.getString2(R.string.working);
            switch (status) {
                case 2:
                    str = ResourceUtil.getString2(R.string.scan_error);
                    break;
            }
            return str;
        }
    }
}
