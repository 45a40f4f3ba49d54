/*
 * Creates the SQLite schema on first open and, whenever the version passed to the constructor
 * changes, drops both tables and rebuilds them empty.
 */
package com.galdarel.magiscampproject;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Makes the two tables that Connector and the screens read and write: the profile row and the
 * quiz results.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id autoincrements, so the first profile row ever inserted gets id 1; MainScreensTest
        // reads the profile back as row 1.
        db.execSQL("CREATE TABLE profil (_id INTEGER PRIMARY KEY AUTOINCREMENT, nama TEXT, jk TEXT)");
        db.execSQL("CREATE TABLE nilai (_id INTEGER PRIMARY KEY AUTOINCREMENT, level TEXT, tanggal TEXT, nilai INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading throws away every stored profile and score, and onCreate then remakes the
        // tables with no rows.
        db.execSQL("DROP TABLE IF EXISTS profil");
        db.execSQL("DROP TABLE IF EXISTS nilai");
        onCreate(db);
    }
}
