/*
 * Wraps the app's SQLite database, which holds quiz scores and the profile. The constructor builds
 * a DBOpenHelper at version 2. Readers call open(), query database themselves and then call
 * close(). Each write method opens and closes the database on its own, so it needs no earlier
 * open().
 */
package com.galdarel.magiscampproject;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class Connector {
    private static final String DB_NAME = "meinestadt.db";
    SQLiteDatabase database;
    DBOpenHelper DBOpenHelper;
    String tgl;
    private SimpleDateFormat
            sdf1=new SimpleDateFormat("dd-MMMM-yyyy HH:mm:ss");

    public Connector(Context context){
        DBOpenHelper=new DBOpenHelper(context,DB_NAME,null,2);
    }
    public void open() throws SQLException {
        database=DBOpenHelper.getWritableDatabase();
    }
    public void close(){
        // Guarded so that calling close before any open does nothing.
        if (database!=null)
            database.close();
    }
    public void insertDataprofil(String nama,String jk) {
        ContentValues newCon = new ContentValues();
        newCon.put("nama", nama);
        newCon.put("jk",jk);

        open();
        database.insert("profil", null, newCon);
        close();
    }

    public void insertDatanilai(String level,int nilai) {
        Calendar c1 = Calendar.getInstance();
        // The timestamp is stored as text in the sdf1 pattern, day first, and the tgl field is
        // overwritten on every call.
        tgl = sdf1.format(c1.getTime());
        ContentValues newCon = new ContentValues();
        newCon.put("level", level);
        newCon.put("tanggal",tgl);
        newCon.put("nilai",nilai);

        open();
        database.insert("nilai", null, newCon);
        close();
    }

    public void update_profil(String nama, String jk){
        ContentValues recordBiodata = new ContentValues();
        // A blank name or a null jk (no avatar picked) keeps what row 1 holds.
        if (!nama.equals(""))
            recordBiodata.put("nama", nama);
        if (jk != null)
            recordBiodata.put("jk", jk);

        open();
        // Only the row with _id 1 is changed; no other row in profil is touched here.
        database.update("profil",recordBiodata,"_id=1",null);
        close();
    }
}
