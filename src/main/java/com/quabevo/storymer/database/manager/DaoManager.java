/*
 * Owns the app's greenDAO database. It opens a MySQLiteOpenHelper and its writable database only
 * when first needed, wraps them in one DaoMaster and gives out one shared DaoSession. It can also
 * drop all tables or close everything. The master, session, helper and database name are static,
 * so every DaoManager shares them, whether it came from getInstance or from injection.
 * closeConnection clears that state, so the next getter call opens the database again.
 */
package com.quabevo.storymer.database.manager;

import android.content.Context;

import com.quabevo.storymer.R;
import com.quabevo.storymer.database.dao.DaoMaster;
import com.quabevo.storymer.database.dao.DaoSession;
import com.quabevo.storymer.database.helper.MySQLiteOpenHelper;

import javax.inject.Inject;

public class DaoManager {
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;
    private static String DB_NAME;
    private static volatile DaoManager mInstance;
    private static MySQLiteOpenHelper mHelper;

    private Context mContext;

    @Inject
    public DaoManager(Context context) {

        this.mContext = context;
        // Each construction overwrites the shared static name with the app_name string resource
        // followed by .db.
        DB_NAME = mContext.getString(R.string.app_name) + ".db";

    }


    /**
     * Double-checked locking on the volatile field makes this path create at most one instance,
     * and it keeps the context from the first call.
     */
    public static DaoManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DaoManager.class) {
                if (mInstance == null) {
                    mInstance = new DaoManager(context);
                }
            }
        }

        return mInstance;
    }


    /**
     * 开启dao
     *
     * @return
     */
    public DaoMaster getDaoMaster() {
        if (mDaoMaster == null) {
            mHelper = new MySQLiteOpenHelper(mContext, DB_NAME);
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }

        return mDaoMaster;
    }

    /**
     * 删除数据库
     */
    public void deleteDataBase() {
        if (mDaoMaster != null) {
            // Tables are dropped only while a master is open, and they are not recreated here.
            DaoMaster.dropAllTables(mDaoMaster.getDatabase(), true);
        }
    }

    /**
     * 开启操作session
     *
     * @return
     */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                // Going through getDaoMaster opens the helper and database first, so the session
                // is always tied to an open master.
                mDaoMaster = getDaoMaster();
            }
            mDaoSession = mDaoMaster.newSession();
        }

        return mDaoSession;
    }

    /**
     * 删除数据库并关闭连接
     */
    public void closeConnectionAndDrop() {

        deleteDataBase();
        closeConnection();

    }

    /**
     * 关闭实体和dao的连接
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
        // Clearing the master makes the next getDaoMaster open a new helper and database.
        mDaoMaster = null;
    }

    /**
     * 关闭实体
     */
    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }

    /**
     * 关闭dao
     */
    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
            mDaoSession = null;
        }
    }

}
