/*
 * Interface each table registered with DatabaseHelper implements: create itself, migrate between
 * versions, and report its name for dropping.
 */
package com.zendavia.app.education.db;

import android.database.sqlite.SQLiteDatabase;

public interface DbTable {

    public void createTable(SQLiteDatabase db);

    void upgradeTable(SQLiteDatabase db, int oldVersion, int newVersion);

    String getTableName();

}
