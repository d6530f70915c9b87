package com.ixvovo.magicyo.module.scan.decode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.module.scan.activity.ScannerActivity;
import com.ixvovo.magicyo.module.scan.camera.CameraManager;

import java.util.Hashtable;

/**
 * Lives on the decode thread. R.id.decode carries a preview frame (obj: the data, whose first
 * width x height bytes are the luminance; arg1: width; arg2: height); the outcome goes to the
 * activity's CaptureHandler as decode_succeeded or decode_failed.
 */
final class DecodeHandler extends Handler {

    private final ScannerActivity activity;
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(ScannerActivity activity, Hashtable<DecodeHintType, Object> hints) {
        this.activity = activity;
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        // Frames come in the sensor's landscape orientation; in portrait they are turned upright
        // first, so a barcode held level on screen is level in the image too.
        if (CameraManager.get().isPortrait()) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[y * width + x];
                }
            }
            data = rotated;
            int tmp = width;
            width = height;
            height = tmp;
        }
        Result rawResult = null;
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException re) {
            // no code in this frame
        } finally {
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded, rawResult);
            Bundle bundle = new Bundle();
            bundle.putParcelable(CaptureHandler.BARCODE_BITMAP, toBitmap(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(activity.getHandler(), R.id.decode_failed).sendToTarget();
        }
    }

    /**
     * Small greyscale picture of the decoded frame.
     */
    private static Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        return Bitmap.createBitmap(source.renderThumbnail(), width, height, Bitmap.Config.ARGB_8888);
    }
}
