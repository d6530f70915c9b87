/*
 * Opens the database like DevOpenHelper, and on a version change runs the base upgrade and then
 * logs the overall change and each single step.
 */
package com.jaltato.core.greendao;

import android.content.Context;

import com.jaltato.log.Logger;

import org.greenrobot.greendao.database.Database;

public class UpgradeHelper extends DaoMaster.DevOpenHelper {
    public UpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);


        Logger.log("GreenDAO:update %d->%d", oldVersion, newVersion);
        // Logs one line per version step; an upgrade from 1 to 3 logs 1->2 and then 2->3.
        while (oldVersion < newVersion) {
            Logger.log("GreenDAO:real update %d->%d", oldVersion, oldVersion + 1);
            ++oldVersion;
        }
    }
}
