/*
 * Maps User entities to the USER table, keyed by the text column USER_CODE. The column order is
 * fixed as 0 userCode, 1 token, 2 tokenValidityTime. The Properties constants, the CREATE TABLE
 * statement, the 1-based bind indexes and the 0-based cursor offsets all follow this order. The
 * key is the user code itself, so after an insert the key is taken from the entity rather than
 * from the SQLite row id.
 */
package com.jaltato.core.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixvovo.magicyo.model.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDao extends AbstractDao<User, String> {

    public static final String TABLENAME = "USER";

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER" (...), which
        // does nothing when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"USER_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: userCode
                "\"TOKEN\" TEXT," + // 1: token
                "\"TOKEN_VALIDITY_TIME\" INTEGER NOT NULL );"); // 2: tokenValidityTime
    }

    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // The row id is ignored because the key is the text user code.
        return entity.getUserCode();
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared because statements are reused; a null userCode or token then leaves its slot
        // unbound, which SQLite treats as NULL.
        stmt.clearBindings();

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(1, userCode);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        // Slot 3 holds column 2; the value is a primitive long, so it is always bound.
        stmt.bindLong(3, entity.getTokenValidityTime());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's database statement wrapper.
        stmt.clearBindings();

        String userCode = entity.getUserCode();
        if (userCode != null) {
            stmt.bindString(1, userCode);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
        stmt.bindLong(3, entity.getTokenValidityTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so index offset + 0 is
        // USER_CODE.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Null text columns give null fields; TOKEN_VALIDITY_TIME is NOT NULL, so it is read
        // directly as a long.
        User entity = new User(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userCode
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
                cursor.getLong(offset + 2) // tokenValidityTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing object in the same column order instead of creating a new one.
        entity.setUserCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTokenValidityTime(cursor.getLong(offset + 2));
    }

    @Override
    public String getKey(User entity) {
        return entity != null ? entity.getUserCode() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this expects a non-null entity; a null user code means the entity has no
        // key yet.
        return entity.getUserCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public static class Properties {
        /**
         * Arguments: column ordinal, Java type, property name, whether it is the primary key, and
         * the column name.
         */
        public static final Property userCode = new Property(0, String.class, "userCode", true, "USER_CODE");
        public static final Property token = new Property(1, String.class, "token", false, "TOKEN");
        public static final Property tokenValidityTime = new Property(2, long.class, "tokenValidityTime", false, "TOKEN_VALIDITY_TIME");
    }
}
