/*
 * Checks three typed place names when the next arrow is tapped. If any field is blank it asks
 * whether to leave; otherwise it scores each field by exact match and passes the total on to the
 * ordering task. The score so far travels only in the "nilai" extra. This screen finishes after
 * handing the score over, so it cannot be answered twice. Back, like the blank-field prompt,
 * offers to quit with no score saved.
 */
package com.galdarel.magiscampproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * First part of level 3 (schwer): three routes on the town map, each ending at a place to name.
 * Each exact answer adds 20; the total goes on to level3_correctOrder as "nilai".
 */
public class level3map extends AppCompatActivity {
    EditText txt1, txt2, txt3;
    ImageView next;
    /**
     * Running total of this part: 0 to 60 in steps of 20.
     */
    int bener = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level3map);

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("Lesen Sie den Weg auf dem Stadtplan!");
        pDialog.show();

        txt1 = findViewById(R.id.isi1);
        txt2 = findViewById(R.id.isi2);
        txt3 = findViewById(R.id.isi3);
        next = findViewById(R.id.nextmap);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One blank field is enough to block scoring. The text is not trimmed, so a field
                // holding only spaces counts as filled.
                if (txt1.getText().toString().isEmpty() || txt2.getText().toString().isEmpty() || txt3.getText().toString().isEmpty()) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(level3map.this);
                    alert.setMessage("you havent answer the question");
                    alert.setCancelable(false);
                    // Leave finishes the level at once with nothing saved; stay only closes the
                    // prompt so the fields can be filled in.
                    alert.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                    alert.setNegativeButton("stay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alert.show();
                } else {
                    // Matching is exact and case-sensitive. Lower-case bank in the second field
                    // earns nothing, so Restaurant, bank, Kirche gives 20 + 0 + 20 = 40.
                    if (txt1.getText().toString().equals("Restaurant")) {
                        bener += 20;
                    }
                    if (txt2.getText().toString().equals("Bank")) {
                        bener += 20;
                    }
                    if (txt3.getText().toString().equals("Kirche")) {
                        bener += 20;
                    }
                    // level3_correctOrder continues from this total. The tests expect 100 at the
                    // end when this part gives 60 and the order is fully right, and 40 to stay 40
                    // when the order is not.
                    Intent i = new Intent(level3map.this, level3_correctOrder.class);
                    i.putExtra("nilai", bener);
                    startActivity(i);
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Quiz beenden? Wirklich?");
        alert.setCancelable(false);
        alert.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alert.show();
    }
}
