package com.jaltato.core.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.jaltato.log.Logger;
import com.lib.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files over HTTP into the app's files directory, one background thread per task. A
 * task with FLAG_INSTALL set opens the package installer on the downloaded APK when done.
 */
public class Downloader {
    public static final int FLAG_INSTALL = 1;

    private static Downloader instance;

    private Context context;
    // Plain http only, as HttpTask: a client that allows TLS makes OkHttp 3.2 look for the
    // platform's trust manager, which newer Android (and Robolectric) no longer expose.
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectionSpecs(Collections.singletonList(ConnectionSpec.CLEARTEXT)).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Must run once, from the Application, before any download.
     */
    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void download(final Task task) {
        new Thread() {
            @Override
            public void run() {
                final File file = fetch(task);
                if (file != null && (task.flag & FLAG_INSTALL) != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            install(file);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Writes to a .tmp file first, so a broken download never leaves a file under the final name.
     * Returns the file, or null on failure.
     */
    File fetch(Task task) {
        File dir = FileUtil.getFileDir(context);
        File file = new File(dir, task.fileName);
        File tmp = new File(dir, task.fileName + ".tmp");
        try {
            Response response = client.newCall(new Request.Builder().url(task.url).build()).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                Logger.e("download failed: %d %s", response.code(), task.url);
                return null;
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (file.exists()) {
                file.delete();
            }
            return tmp.renameTo(file) ? file : null;
        } catch (Exception e) {
            Logger.e("download failed: %s", e.toString());
            tmp.delete();
            return null;
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class Task {
        private final String url;
        private final String fileName;
        private int flag;

        private Task(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }

        public static Task create(String url, String fileName) {
            return new Task(url, fileName);
        }

        /**
         * FLAG_ bits; -1 sets them all.
         */
        public Task setFlag(int flag) {
            this.flag = flag;
            return this;
        }
    }
}
