package com.ixvovo.magicyo.module.scan.decode;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;
import com.ixvovo.magicyo.module.scan.camera.CameraManager;

import java.util.Vector;

/**
 * Runs on the main thread and drives the scan: it asks the camera for a frame, the decode thread
 * decodes it, and the result comes back here. After a result the preview waits for restart_preview.
 */
public final class CaptureHandler extends Handler {

    static final String BARCODE_BITMAP = "barcode_bitmap";

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final ScannerActivity activity;
    private final DecodeThread decodeThread;
    private State state;

    public CaptureHandler(ScannerActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet, activity.getViewfinderView());
        decodeThread.start();
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bitmap barcode = message.getData().getParcelable(BARCODE_BITMAP);
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed) {
            // Nothing found in this frame: decode the next one.
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * Stops the preview and the decode thread; call before the camera is closed.
     */
    public void quit() {
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            decodeThread.join();
        } catch (InterruptedException e) {
            // continue
        }
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            activity.drawViewfinder();
        }
    }
}
