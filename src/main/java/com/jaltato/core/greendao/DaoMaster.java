/*
 * Registers the User table DAO against schema version 1 and creates DaoSession objects built from
 * this master's DAO configurations. The nested DevOpenHelper creates all tables when the database
 * file is new, and subclasses such as UpgradeHelper add upgrade handling.
 */
package com.jaltato.core.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(Database db) {
        // Schema version given to the base class; DevOpenHelper opens the database with the same
        // version.
        super(db, 1);

        registerDaoClass(UserDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
    }

    /**
     * Session scope: within one session, loading the same key returns the same entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // Passes false because a fresh database has no tables, so no IF NOT EXISTS clause is
            // needed.
            DaoMaster.createAllTables(db, false);
        }
    }
}
