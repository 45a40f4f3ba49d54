/*
 * Shows the settings screen: the version label and the profile name stored in row 1 of the profil
 * table, plus cards that open the about page and the profile editor.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

public class setting_Page extends AppCompatActivity  {
    int versionCode = 3;
    String versionName = "1.2";
    CardView aboutus, yourname;
    TextView versi, name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting);
        aboutus = findViewById(R.id.aboutus);
        yourname = findViewById(R.id.yourname);
        versi = findViewById(R.id.versi);
        name = findViewById(R.id.name);

        versi.setText(versionName);
        // The connection is opened, queried once and closed within onCreate, so the name reflects
        // the table as it was when the screen was created.
        Connector con = new Connector(this);

        con.open();
        String sql = "SELECT nama FROM profil WHERE _id = 1";
        Cursor rs = con.database.rawQuery(sql, null);
        // With no row for _id 1, the name view keeps its layout text.
        if (rs.moveToFirst()) {
            name.setText(rs.getString(rs.getColumnIndex("nama")));
        }
        // The cursor is closed before the connection that produced it.
        rs.close();
        con.close();

        aboutus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(
                        setting_Page.this,
                        aboutus.class);
                startActivity(i);
            }
        });
        yourname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(
                        setting_Page.this,
                        editprofile.class);
                startActivity(i);
                // This screen is finished when editing starts, unlike the about card, after which
                // back returns here.
                finish();
            }
        });

    }
}
