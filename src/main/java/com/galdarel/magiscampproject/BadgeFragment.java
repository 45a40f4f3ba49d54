/*
 * Shows the player's best quiz score and badge for each of three levels. onCreateView inflates the
 * layout, opens one Connector and runs the same query three times against the nilai table, once
 * per level value, reading only the first row of each result. A level with any stored score gets
 * its points text, its badge image and highlight colours. A level with none shows a dash and keeps
 * the layout's default look. The connection is closed only after all three cursors are done.
 */
package com.galdarel.magiscampproject;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BadgeFragment extends Fragment {
    TextView mudah,mudah2,normal,normal2,sulit,sulit2;
    ImageView badge1,badge2,badge3;
    String username;

    public static BadgeFragment newInstance(){
        return new BadgeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_badge, container, false);

        mudah = view.findViewById(R.id.mudah);
        normal = view.findViewById(R.id.normal);
        sulit = view.findViewById(R.id.susah);
        mudah2 = view.findViewById(R.id.mudah2);
        normal2 = view.findViewById(R.id.normal2);
        sulit2 = view.findViewById(R.id.hese);
        badge1 = view.findViewById(R.id.badge1);
        badge2 = view.findViewById(R.id.badge2);
        badge3 = view.findViewById(R.id.badge3);


        // open() must run before the queries, because they read con.database directly and that
        // field stays null until open() is called.
        Connector con = new Connector(getActivity());
        con.open();

        // Sorting by nilai descending puts the best score in the first row, with the latest
        // tanggal breaking ties; for stored scores 80, 100 and 60 the label reads "100 PTS ".
        String sql = ("SELECT * FROM nilai where level = 'leicht'  order by nilai desc, tanggal desc");
        Cursor rs = con.database.rawQuery(sql, null);
        // moveToFirst is false when the level has no rows, which selects the dash branch.
        if(rs.moveToFirst()){
            mudah.setText(rs.getString(rs.getColumnIndex("nilai"))+" PTS ");
            badge1.setImageResource(R.drawable.badge1);
            mudah.setTextColor(getResources().getColor(R.color.backk));
            mudah2.setTextColor(getResources().getColor(R.color.belum));
        }
        else {
            mudah.setText("-");
        }
        // Each cursor is closed before the next query runs.
        rs.close();

        String sql2 = ("SELECT * FROM nilai where level = 'mittel' order by nilai desc, tanggal desc");
        Cursor rs2 = con.database.rawQuery(sql2, null);
        if(rs2.moveToFirst()){
            normal.setText(rs2.getString(rs2.getColumnIndex("nilai"))+" PTS ");
            badge2.setImageResource(R.drawable.badge2);
            normal.setTextColor(getResources().getColor(R.color.backk));
            normal2.setTextColor(getResources().getColor(R.color.belum));
        }
        else {
            normal.setText("-");
        }
        rs2.close();

        String sql3 = ("SELECT * FROM nilai where level = 'schwer'  order by nilai desc, tanggal desc");
        Cursor rs3 = con.database.rawQuery(sql3, null);
        if(rs3.moveToFirst()){
            sulit.setText(rs3.getString(rs3.getColumnIndex("nilai"))+" PTS ");
            badge3.setImageResource(R.drawable.badge3);
            sulit.setTextColor(getResources().getColor(R.color.backk));
            sulit2.setTextColor(getResources().getColor(R.color.belum));
        }
        else {
            sulit.setText("-");
        }
        rs3.close();
        con.close();
        return view;
    }
}
