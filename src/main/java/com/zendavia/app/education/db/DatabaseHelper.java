/*
 * Singleton SQLiteOpenHelper that hands schema work to a static list of DbTable objects. onCreate
 * creates each table in one transaction, and onUpgrade drops and recreates them on a downgrade,
 * then asks every table to upgrade itself. init(Context) builds the single instance. openDatabase
 * is separate and opens the file at StoragePaths.dbPath directly rather than through this helper.
 */
package com.zendavia.app.education.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zendavia.app.education.common.log.Logger;
import com.zendavia.app.education.common.paths.StoragePaths;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Null until init is first called.
     */
    private static DatabaseHelper instance = null;


    private static List<DbTable> tables = new ArrayList<>();


    private DatabaseHelper(Context context) {

        super(context, "balushuo.db", null, 1);

        Logger.debug(TAG, "Database helper constructor");
    }

    /**
     * Initializes the singleton instance.
     */
    public static void init(Context context) {
        // Only the first call builds the helper; later calls, even with another context, keep the
        // first instance.
        if (instance == null) {
            instance = new DatabaseHelper(context);
            markReady();
        }
    }

    /**
     * Creates all registered tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger.debug(TAG, "Create database.");
        if (null == db)
            return;
        // All tables share one transaction. If any createTable throws, the error is logged and
        // endTransaction in finally rolls back every table created so far.
        try {
            db.beginTransaction();
            for (DbTable table : tables) {
                table.createTable(db);
            }
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "Create calculator table error!"
                    + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ".");

        // Equal versions need no work.
        if (newVersion == oldVersion)
            return;

        // On a downgrade, for example from 2 to 1, tables are dropped and recreated; an exception
        // here is logged and not rethrown.
        if (newVersion < oldVersion) {
            // Drop all tables on a downgrade.
            try {
                dropAllTables(db);
                onCreate(db);
            } catch (Exception e) {
                Logger.error(TAG, "Update database error!");
            }
        }

        // Each table receives the old and new versions and decides its own migration steps.
        for (DbTable table : tables) {
            table.upgradeTable(db, oldVersion, newVersion);
        }
    }

    private static void markReady() {

    }

    private void dropAllTables(SQLiteDatabase database) {
        try {
            database.beginTransaction();
            // For a table named notes this runs DROP TABLE IF EXISTS notes; IF EXISTS keeps a
            // missing table from failing the transaction.
            for (DbTable table : tables)
                database.execSQL(String.format("DROP TABLE IF EXISTS %1$s", table.getTableName()));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Opens or creates the file at StoragePaths.dbPath, apart from the helper's own database name
     * and version handling.
     */
    public static SQLiteDatabase openDatabase(){
        return SQLiteDatabase.openOrCreateDatabase(StoragePaths.dbPath,null);
    }

}
