/*
 * Keeps rows across a greenDAO schema change. migrate snapshots each existing table into a _TEMP
 * copy, has the listener drop and recreate all tables, then refills them with help from exists (a
 * sqlite_master lookup) and columns (a header read).
 */
package com.quabevo.storymer.database.helper;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the schema and keeps the rows: each table is copied aside, the tables are made anew, and the
 * columns that both versions have are copied back.
 */
public class MigrationHelper {

    /**
     * Every snapshot is taken before the listener drops anything, because the drop would otherwise
     * destroy the only copy of the rows.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            // A table that is absent in the old schema gets no snapshot, so its new table starts
            // empty.
            if (exists(db, config.tablename)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
                db.execSQL("CREATE TABLE \"" + config.tablename + "_TEMP\" AS SELECT * FROM \"" + config.tablename + "\"");
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            if (!exists(db, temp)) {
                continue;
            }
            List<String> kept = columns(db, temp);
            // Only columns in both versions survive. For example, old id,key,value,old against new
            // id,key,value,createTime copies id,key,value, and createTime takes its column
            // default.
            kept.retainAll(Arrays.asList(config.allColumns));
            if (!kept.isEmpty()) {
                String names = "\"" + String.join("\",\"", kept) + "\"";
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + names + ") SELECT " + names + " FROM \"" + temp + "\"");
            }
            // The snapshot is dropped even when no column was shared, and in that case its rows
            // are lost.
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean exists(Database db, String table) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        // LIMIT 0 returns no rows but still reports the column names. The result goes into a
        // modifiable ArrayList because migrate calls retainAll on it, and the fixed-size
        // Arrays.asList view would reject removal.
        try (Cursor c = db.rawQuery("SELECT * FROM \"" + table + "\" LIMIT 0", null)) {
            names.addAll(Arrays.asList(c.getColumnNames()));
        }
        return names;
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }
}
