/*
 * Starts a camera or gallery activity, then in handleResult turns the returned image into a
 * bitmap, scales it to the asked size, saves it and reports to the callback. The callback and size
 * live in static fields shared by start and handleResult, so only one request can be pending: a
 * new start replaces an unanswered one. The callback is cleared before each report, so each
 * request is answered at most once.
 */
package com.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, scales it to the asked size and
 * saves it as a JPEG in the app's files; the path goes to the callback.
 */
public class PhotoPicker {

  /**
   * handleResult compares against these codes to ignore other activities' results.
   */
  public static final int REQUEST_TAKE = 0x7101;
  public static final int REQUEST_PICK = 0x7102;

  private static PhotoCallback callback;
  private static int outWidth, outHeight;

  public interface PhotoCallback {
    void onPhotoResult(String path);

    void onPhotoCancel();

    void onPhotoFail();
  }

  public static void takePhoto(Activity activity, int width, int height, PhotoCallback callback) {
    start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE, width, height, callback);
  }

  public static void pickPhoto(Activity activity, int width, int height, PhotoCallback callback) {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    start(activity, intent, REQUEST_PICK, width, height, callback);
  }

  private static void start(Activity activity, Intent intent, int requestCode, int width, int height, PhotoCallback callback) {
    // Overwrites any earlier pending callback and size.
    PhotoPicker.callback = callback;
    outWidth = width;
    outHeight = height;
    try {
      activity.startActivityForResult(intent, requestCode);
    } catch (android.content.ActivityNotFoundException e) {
      // No app handles the intent, so finish with no bitmap reports onPhotoFail at once.
      finish(null, activity);
    }
  }

  /**
   * Called from the activity's onActivityResult; results of other requests are ignored.
   */
  public static void handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // A null callback means the request was already answered, so a repeated result is dropped.
    if ((requestCode != REQUEST_TAKE && requestCode != REQUEST_PICK) || callback == null) {
      return;
    }
    if (resultCode != Activity.RESULT_OK) {
      // Cleared before the call, so a callback that starts a new pick keeps its new callback.
      PhotoCallback cb = callback;
      callback = null;
      cb.onPhotoCancel();
      return;
    }
    Bitmap bitmap = null;
    try {
      if (requestCode == REQUEST_TAKE) {
        // Without EXTRA_OUTPUT the camera returns a small bitmap, enough for the sizes asked here.
        bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
      } else if (data != null && data.getData() != null) {
        bitmap = decode(activity, data.getData());
      }
    } catch (Exception e) {
      // Any read or decode error becomes onPhotoFail through finish.
      bitmap = null;
    }
    finish(bitmap, activity);
  }

  private static Bitmap decode(Activity activity, Uri uri) throws Exception {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the image's width and height, without pixels.
    options.inJustDecodeBounds = true;
    InputStream in = activity.getContentResolver().openInputStream(uri);
    try {
      BitmapFactory.decodeStream(in, null, options);
    } finally {
      if (in != null) {
        in.close();
      }
    }
    options.inSampleSize = 1;
    // Doubles the sample while one more halving still meets both asked sizes. For a 4000x3000
    // image asked at 200x200, the sample goes 1, 2, 4, 8 and stops, since 3000/16 = 187 is below
    // 200. It decodes at 500x375. When either size is 0 or less, there is no subsampling.
    while (outWidth > 0 && outHeight > 0
        && options.outWidth / (options.inSampleSize * 2) >= outWidth
        && options.outHeight / (options.inSampleSize * 2) >= outHeight) {
      options.inSampleSize *= 2;
    }
    options.inJustDecodeBounds = false;
    in = activity.getContentResolver().openInputStream(uri);
    try {
      return BitmapFactory.decodeStream(in, null, options);
    } finally {
      if (in != null) {
        in.close();
      }
    }
  }

  private static void finish(Bitmap bitmap, Activity activity) {
    PhotoCallback cb = callback;
    callback = null;
    // Scales to exactly outWidth by outHeight, whatever the source's aspect ratio.
    String path = bitmap != null ? save(Bitmap.createScaledBitmap(bitmap, outWidth, outHeight, true), activity) : null;
    if (path != null) {
      cb.onPhotoResult(path);
    } else {
      cb.onPhotoFail();
    }
  }

  private static String save(Bitmap bitmap, Activity activity) {
    // The millisecond timestamp keeps each save from overwriting an earlier photo.
    File file = new File(FileUtil.getFileDir(activity), "photo_" + System.currentTimeMillis() + ".jpg");
    try {
      OutputStream out = new FileOutputStream(file);
      try {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      } finally {
        out.close();
      }
      return file.getAbsolutePath();
    } catch (Exception e) {
      // A write failure gives a null path, which finish reports as onPhotoFail.
      return null;
    }
  }
}
