/*
 * Runs the five questions from three parallel arrays indexed by cek, which counts answered
 * questions and so also picks the next picture and word. Each tap on richtig or falsch is scored
 * against answerArray before cek advances. bener collects the points and goes to score as the
 * "nilai" extra along with badge1, which score maps to the leicht level. Back asks before leaving,
 * and leaving that way saves nothing.
 */
package com.galdarel.magiscampproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Level 1 (leicht): five true/false questions. Each shows a place picture and a word; a right
 * answer adds 20, and after the fifth the score screen opens with badge1.
 */
public class level1_tf extends AppCompatActivity implements View.OnClickListener {
    ImageView gambar;
    TextView kata;
    Button richtig, falsch;
    /**
     * gambarArray, kataArray and answerArray must stay the same length (five) and line up by
     * index, because the end test in onClick assumes exactly five entries.
     */
    int[] gambarArray = {R.drawable.bank, R.drawable.hospital, R.drawable.police, R.drawable.post, R.drawable.trainstation};
    String[] kataArray = {"die Bank", "die Post", "die Polizei", "der Bahnhof", "der Bahnhof"};
    /**
     * Whether the word at the same index is the name of the picture.
     */
    boolean[] answerArray = {true, false, true, false, true};
    /**
     * cek is the index of the question on screen (0 to 4); bener is the running score, a multiple
     * of 20 from 0 to 100.
     */
    int cek = 0, bener = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level1_tf);

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("Richtig oder falsch?");
        pDialog.show();

        gambar = findViewById(R.id.gambartf);
        kata = findViewById(R.id.katatf);
        richtig = findViewById(R.id.richtig);
        falsch = findViewById(R.id.falsch);
        setQuestion();
        richtig.setOnClickListener(this);
        falsch.setOnClickListener(this);
    }

    protected void setQuestion() {
        gambar.setImageResource(gambarArray[cek]);
        kata.setText(kataArray[cek]);
    }

    @Override
    public void onClick(View v) {
        // A tap counts as right when "richtig was tapped" equals the stored truth. For example,
        // taps of richtig, falsch, richtig, falsch, falsch against true, false, true, false, true
        // match on the first four only, giving 80.
        if ((v.getId() == R.id.richtig) == answerArray[cek]) {
            bener += 20;
        }
        cek++;
        // After the fifth answer cek is 5, one past the last index, so setQuestion must not run.
        // The result screen opens instead, and this quiz finishes so Back cannot reopen it.
        if (cek > 4) {
            Intent i = new Intent(this, score.class);
            i.putExtra("nilai", bener);
            i.putExtra("gambar", R.drawable.badge1);
            startActivity(i);
            finish();
        } else setQuestion();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Quiz beenden? Wirklich?");
        // Not cancelable, so the prompt closes only through Ja or Nein.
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
