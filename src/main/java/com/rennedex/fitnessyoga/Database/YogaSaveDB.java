/*
 * Reads and writes workout days in a SQLite database that SQLiteAssetHelper opens from the app's
 * assets. getWorkoutDays returns the Day column of every row as strings. saveDay inserts one row
 * holding the given value.
 */
package com.rennedex.fitnessyoga.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class YogaSaveDB extends SQLiteAssetHelper {
    private static final String DB_NAME = "YogaSave.db";

    private static final int DB_VER = 1;

    public YogaSaveDB(Context context) {
        super(context, DB_NAME, null, DB_VER);
    }

    public List<String> getWorkoutDays()
    {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String[] sqlSelect = {"Day"};
        String sqlTable = "WorkOutDays";
        String selection = null;
        String groupBy = null;
        String having = null;
        String order = null;
        qb.setTables(sqlTable);
        // With no selection, grouping or ordering, this returns every row in no fixed order.
        Cursor c = qb.query(db, sqlSelect, selection, null,
                groupBy, having, order);
        List<String> result = new ArrayList<>();
        // moveToFirst is false when the table is empty, so the method then returns an empty list.
        if(c.moveToFirst())
            do {
                result.add(c.getString(c.getColumnIndex("Day")));
            } while (c.moveToNext());
        // The cursor is closed before returning, so the list holds only copied strings.
        c.close();

        return result;

    }

    public void saveDay(String day)
    {
        SQLiteDatabase db = getReadableDatabase();
        // Bind the value instead of formatting it into the SQL text
        String query = "INSERT INTO WorkoutDays (Day) VALUES (?);";
        // SQLite ignores case in table names, so WorkoutDays here and WorkOutDays in the query
        // refer to the same table.
        db.execSQL(query, new Object[]{day});
    }
}
