// Stand-in for ShareSDK's Platform (sign-in and share service, not rebuilt). A platform "signs in"
// with the account set in the system properties sharesdk.<name>.userId, .userName and .userIcon
// (name in lower case, e.g. sharesdk.wechat.userId; defaults "<name>_user", "<Name> User", ""), and
// a share prints what it was given on the console and succeeds. The listener hears onComplete on the
// main thread, after the call returns.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean authorized;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return authorized;
    }

    public void removeAccount(boolean removeCookie) {
        authorized = false;
        db.set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in (when not yet) and reports the account. */
    public void showUser(String account) {
        authorize();
        HashMap<String, Object> result = new HashMap<>();
        result.put("id", db.getUserId());
        result.put("name", db.getUserName());
        result.put("icon", db.getUserIcon());
        complete(ACTION_USER_INFOR, result);
    }

    public void share(ShareParams params) {
        authorize();
        System.out.println("[share] " + getName() + " as " + db.getUserName() + ": " + params);
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    private void authorize() {
        if (authorized) {
            return;
        }
        String key = "sharesdk." + getName().toLowerCase() + ".";
        db.set(System.getProperty(key + "userId", getName().toLowerCase() + "_user"),
                System.getProperty(key + "userName", getName() + " User"),
                System.getProperty(key + "userIcon", ""));
        authorized = true;
    }

    private void complete(final int action, final HashMap<String, Object> result) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onComplete(Platform.this, action, result);
            }
        });
    }

    /** What is shared. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private Bitmap imageData;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "type " + shareType + ", title \"" + title + "\", text \"" + text + "\", url " + url
                    + (imageData == null ? ", no image" : ", image " + imageData.getWidth() + "x" + imageData.getHeight());
        }
    }
}
