/*
 * Opens the app database through UpgradeHelper on first use and keeps one shared DaoSession; the
 * first getSession call creates it and every later call returns that same session.
 */
package com.jaltato.core.greendao;

import com.ixvovo.magicyo.MApplication;

import org.greenrobot.greendao.database.Database;

public class DaoHolder {

    private static DaoSession daoSession;

    public static DaoSession getSession() {
        if (null == daoSession) {
            // Checked again inside the lock so that two threads which both pass the first check
            // open the database only once.
            synchronized (DaoHolder.class) {
                if (null == daoSession) {
                    UpgradeHelper helper = new UpgradeHelper(MApplication.getContext(), "magicyo.db");
                    Database db = helper.getWritableDb();
                    daoSession = new DaoMaster(db).newSession();
                }
            }
        }
        return daoSession;
    }
}
