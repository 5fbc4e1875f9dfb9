/*
 * Opens the greenDAO database and, when the schema version changes, hands the upgrade to
 * MigrationHelper for the CacheInfoDao table, giving it callbacks that drop and recreate every
 * table through DaoMaster.
 */
package com.quabevo.storymer.database.helper;

import android.content.Context;

import com.quabevo.storymer.database.dao.CacheInfoDao;
import com.quabevo.storymer.database.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class MySQLiteOpenHelper extends DaoMaster.OpenHelper {

    public MySQLiteOpenHelper(Context context, String name) {
        super(context, name);
    }


    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Both callbacks pass straight to DaoMaster's create and drop; the flag chooses whether
        // the SQL is guarded with IF NOT EXISTS or IF EXISTS.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, CacheInfoDao.class);
    }

}
