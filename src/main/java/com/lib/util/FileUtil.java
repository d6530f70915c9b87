/*
 * Helpers that pick the app's files directory, split names and extensions out of path strings by
 * their last separator, look up MIME types and delete files.
 */
package com.lib.util;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

public class FileUtil {

  public static File getFileDir(Context context) {
    if (isExternalStorageAvailable()) {
      return context.getExternalFilesDir(null);
    } else {
      return context.getFilesDir();
    }
  }

  public static String getFileExtension(String fileName) {
    // With no dot, lastIndexOf gives -1 and the whole name is returned. "a.b.png" gives "png", and
    // "dir.x/file" gives "x/file".
    return fileName.substring(fileName.lastIndexOf(".") + 1);
  }

  // Checks if external storage is mounted or not removable
  public static boolean isExternalStorageAvailable() {
    String state = Environment.getExternalStorageState();
    // Returns true when storage is mounted, or when it is built in (not removable) even if it is
    // not mounted.
    if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
      return true;
    }
    return false;
  }

  public static String getFileName(String path) {
    // With no slash, the whole path is returned.
    return path.substring(path.lastIndexOf("/") + 1);
  }

  public static String getMimeType(String extension) {
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }

  public static boolean deleteFile(String filePath) {
    File file = new File(filePath);
    if (file.exists()) {
      // False both when the file is missing and when deletion fails.
      return file.delete();
    }
    return false;
  }

  public static boolean isPngFile(String imagePath) {
    // Case-insensitive, so "img.PNG" matches.
    return getFileExtension(imagePath).equalsIgnoreCase("png");
  }
}
