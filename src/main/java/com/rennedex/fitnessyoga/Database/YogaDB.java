/*
 * Wraps an SQLite database that SQLiteAssetHelper copies from the app's assets. getSettingMode
 * reads Mode from the first row returned, and saveSettingMode overwrites it.
 */
package com.rennedex.fitnessyoga.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Reads and writes the YogaDB.db asset database. Its Setting table holds one Mode row: 0 easy,
 * 1 medium, 2 hard.
 */
public class YogaDB extends SQLiteAssetHelper {
    private static final String DB_NAME = "YogaDB.db";

    private static final int DB_VER = 1;

    public YogaDB(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    public int getSettingMode()
    {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = {"Mode"};
        qb.setTables("Setting");
        // There is no selection, so every Setting row comes back and the first is used. On an
        // empty table getInt throws, and the finally still closes the cursor.
        Cursor c = qb.query(db, sqlSelect, null, null, null, null, null);
        try {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex("Mode"));
        } finally {
            c.close();
        }
    }

    public void saveSettingMode(int value)
    {
        SQLiteDatabase db = getWritableDatabase();
        // There is no WHERE clause, so every Setting row gets the new value, which is bound as a
        // parameter.
        db.execSQL("UPDATE Setting SET Mode = ?;", new Object[]{value});
    }
}
