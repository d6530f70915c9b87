/*
 * Turns the torch of the first camera with a flash on or off through the camera2 service, and
 * remembers the last state it set. When camera permission is missing, toggleTorch stores the
 * activity and the wanted state and asks for permission. The host must pass its permission result
 * to onRequestPermissionsResult for the switch to happen.
 */
package com.ixvovo.magicyo.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.jaltato.log.Logger;

/**
 * Switches the camera torch. The camera permission is asked for first; the switch asked for
 * meanwhile is applied once it is granted.
 */
public class TorchController {

    private static final int REQUEST_CAMERA = 0x71;

    private boolean torchOn;
    /**
     * There is one pending slot, so a second request made before the answer arrives replaces the
     * first.
     */
    private Activity pendingActivity;
    private boolean pendingOn;

    public boolean isTorchOn() {
        return torchOn;
    }

    public void toggleTorch(Activity activity, boolean on) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingActivity = activity;
            pendingOn = on;
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        setTorch(activity, on);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA || pendingActivity == null) {
            return;
        }
        Activity activity = pendingActivity;
        // Cleared first so that a result is applied only once; a denial or an empty result drops
        // the request.
        pendingActivity = null;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setTorch(activity, pendingOn);
        }
    }

    /**
     * Uses the first camera that has a flash unit; without one nothing changes.
     */
    private void setTorch(Context context, boolean on) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                // Comparing with Boolean.TRUE also treats a missing characteristic (null) as no
                // flash.
                if (Boolean.TRUE.equals(flash)) {
                    manager.setTorchMode(id, on);
                    // Set only after setTorchMode returns, so a thrown CameraAccessException
                    // leaves the old state in place.
                    torchOn = on;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Logger.logException(e);
        }
    }
}
