/*
 * Quiz tab that shows three level cards and locks the second and third until the level before them
 * has a perfect score. onCreateView opens a Connector and reads the best stored score for 'leicht'
 * and 'mittel'. It then enables or locks each following card and swaps its icon, closes the
 * database and wires each card to its level's activity. The first card is always open.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class QuizFragment extends Fragment {
    CardView cd, cd2, cd3;
    /**
     * normal holds the best 'leicht' score and heseeuy the best 'mittel' score; both stay 0 when
     * the level has no rows, which keeps the next card locked.
     */
    int normal, heseeuy;
    ImageView easy, normaleuy, hese;


    public static QuizFragment newInstance(){
        return new QuizFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz, container, false);

        Connector con = new Connector(getActivity());
        con.open();

        cd = view.findViewById(R.id.lvl1);
        cd2 = view.findViewById(R.id.lvl2);
        cd3 = view.findViewById(R.id.lvl3);
        easy = view.findViewById(R.id.easy);
        normaleuy = view.findViewById(R.id.normal);
        hese = view.findViewById(R.id.hese);


        String sql2 = ("SELECT * FROM nilai where level = 'leicht'  order by nilai desc, tanggal desc");
        Cursor rs2 = con.database.rawQuery(sql2, null);
        if(rs2.moveToFirst()){
            // The first row holds the highest nilai, which is read as text and parsed; a best
            // score of 90 leaves normal at 90 and the second card locked.
            normal = Integer.parseInt(rs2.getString(rs2.getColumnIndex("nilai")));
        }
        rs2.close();
        // perubahan kondisi cardview
        if(normal==100) {
            // Reached only when the best score is exactly 100; any lower best score gets the
            // padlock below.
            cd2.setEnabled(true);
            normaleuy.setImageDrawable(getResources().getDrawable(R.drawable.normal_icon2));
        }
        else{
            cd2.setEnabled(false);
            normaleuy.setImageDrawable(getResources().getDrawable(R.drawable.padlock));
        }
        String sql3 = ("SELECT * FROM nilai where level = 'mittel' order by nilai desc, tanggal desc");
        Cursor rs3 = con.database.rawQuery(sql3, null);
        if(rs3.moveToFirst()){
            heseeuy = Integer.parseInt(rs3.getString(rs3.getColumnIndex("nilai")));
        }
        rs3.close();
        // perubahan kondisi cardview
        if(heseeuy==100){
            hese.setImageDrawable(getResources().getDrawable(R.drawable.hard_icon2));
            cd3.setEnabled(true);
        }
        else{
            cd3.setEnabled(false);
            hese.setImageDrawable(getResources().getDrawable(R.drawable.padlock));
        }
        // Both cursors are already closed, so the database can be released before the listeners
        // are set, since they only start activities.
        con.close();


        cd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), level1_tf.class);
                startActivity(i);
            }
        });

        // A disabled card does not fire this listener, so the level 2 screen opens only after it
        // is unlocked.
        cd2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), level2_filltheblank.class);
                startActivity(i);
            }
        });

        cd3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), level3map.class);
                startActivity(i);
            }
        });
        return view;
    }
}
