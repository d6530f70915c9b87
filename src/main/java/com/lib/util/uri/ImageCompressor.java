package com.lib.util.uri;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Re-encodes an image as JPEG, lowering the quality until it fits in maxBytes.
 */
public class ImageCompressor {

  /**
   * Returns the path of the compressed copy, written in dir (the cache directory when null), or
   * the original path when the image can't be read or written.
   */
  public static String compress(String dir, Context context, String path, int maxBytes) {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap == null) {
      return path;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    int quality = 100;
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
    while (bytes.size() > maxBytes && quality > 10) {
      quality -= 10;
      bytes.reset();
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
    }
    File file = new File(dir != null ? new File(dir) : context.getCacheDir(), "compress_" + new File(path).getName() + ".jpg");
    try {
      FileOutputStream out = new FileOutputStream(file);
      try {
        bytes.writeTo(out);
      } finally {
        out.close();
      }
      return file.getAbsolutePath();
    } catch (Exception e) {
      return path;
    }
  }
}
