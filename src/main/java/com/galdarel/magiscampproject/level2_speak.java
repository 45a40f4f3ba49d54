/*
 * Runs the speaking step of level 2: five German prompts are shown one after another, and the user
 * speaks each through the platform speech recognizer. An exact match of the top result adds 10 to
 * the score. cek is the prompt index shared by setQuestion, onClick and onActivityResult. The mic
 * button starts recognition, onActivityResult scores the result and reveals the next button, and
 * next advances cek and redraws the prompt. After the fifth prompt, the score and a badge image go
 * to the score screen in the "nilai" and "gambar" extras.
 */
package com.galdarel.magiscampproject;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Locale;

public class level2_speak extends AppCompatActivity implements View.OnClickListener {
    TextView question, answer;
    ImageView mic, next, circle1, circle2, circle3, circle4, circle5;
    /**
     * Each entry is both the prompt shown and the expected spoken answer, indexed by cek from 0 to
     * 4.
     */
    String[] answerArray = {"die Straße", "die Kirche", "die Brücke", "An der Ampel fahren Sie nach rechts", "die Kreuzung"};
    /**
     * bener starts from the "nilai" extra and gains 10 per matched prompt, at most 50 over the
     * five prompts.
     */
    int cek = 0, bener = 0, res;
    String temp;
    /**
     * Tags the recognizer request so onActivityResult can recognise its result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;


    /**
     * Shows prompt cek and colours circles 1 through cek+1 orange to show progress; for cek 2 that
     * is circles 1 to 3. Values outside 0 to 4 change nothing.
     */
    protected void setQuestion() {
        switch (cek) {
            case 0:
                question.setText(answerArray[cek]);
                circle1.setImageResource(R.drawable.circle_orange);
                break;
            case 1:
                question.setText(answerArray[cek]);
                circle1.setImageResource(R.drawable.circle_orange);
                circle2.setImageResource(R.drawable.circle_orange);
                break;
            case 2:
                question.setText(answerArray[cek]);
                circle1.setImageResource(R.drawable.circle_orange);
                circle2.setImageResource(R.drawable.circle_orange);
                circle3.setImageResource(R.drawable.circle_orange);
                break;
            case 3:
                question.setText(answerArray[cek]);
                circle1.setImageResource(R.drawable.circle_orange);
                circle2.setImageResource(R.drawable.circle_orange);
                circle3.setImageResource(R.drawable.circle_orange);
                circle4.setImageResource(R.drawable.circle_orange);
                break;
            case 4:
                question.setText(answerArray[cek]);
                circle1.setImageResource(R.drawable.circle_orange);
                circle2.setImageResource(R.drawable.circle_orange);
                circle3.setImageResource(R.drawable.circle_orange);
                circle4.setImageResource(R.drawable.circle_orange);
                circle5.setImageResource(R.drawable.circle_orange);
                break;
        }
    }

    protected void visible(boolean status) {
        if (status) {
            next.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level2_speak);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is looked up or wired, so the screen stays inert.
        if (extras != null) {
            bener = extras.getInt("nilai");
            SweetAlertDialog pDialog = new SweetAlertDialog(this);
            pDialog.setTitleText("Berühren Sie den Mikrofon-Knopf, um die Aufnahme zu starten.")
                    .show();
            question = findViewById(R.id.questionspeak);
            mic = findViewById(R.id.mic);
            answer = findViewById(R.id.answer);
            next = findViewById(R.id.nextt);

            circle1 = findViewById(R.id.circle1speak);
            circle2 = findViewById(R.id.circle2speak);
            circle3 = findViewById(R.id.circle3speak);
            circle4 = findViewById(R.id.circle4speak);
            circle5 = findViewById(R.id.circle5speak);
            // next stays hidden until a recognition result arrives.
            invisible();
            setQuestion();
            mic.setOnClickListener(this);
            next.setOnClickListener(this);
        }
    }

    protected void invisible() {
        next.setVisibility(View.INVISIBLE);
    }

    protected void trueAnswer() {
    }

    protected void falseAnswer() {
        bener = bener + 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mic:
                inputSpeechDialog();
                break;
            case R.id.nextt:
                // For cek 4 this makes 5, so the fifth Next leaves for the score screen instead of
                // calling setQuestion.
                cek++;
                // Re-enabling mic allows one recognition for the new prompt.
                mic.setEnabled(true);
                visible(false);
                invisible();
                answer.setText("Antworten");
                if (cek > 4) {
                    cek = 0;
                    Intent i = new Intent(this, score.class);
                    i.putExtra("nilai", bener);
                    // The badge is passed as a drawable resource id.
                    i.putExtra("gambar", R.drawable.badge2);
                    startActivity(i);
                    finish();
                } else setQuestion();
                break;
        }
    }

    private void inputSpeechDialog() {
        Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        // A later putExtra with the same key replaces the earlier one. The request therefore
        // carries "de-DE" as language.
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMANY);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMAN);
        i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE");
        i.putExtra(RecognizerIntent.EXTRA_PROMPT, "sprich das Wort");
        try {
            // The result comes back in onActivityResult with this request code.
            startActivityForResult(i, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            // This is thrown when no activity handles speech recognition. The user only sees a
            // toast, and the mic stays usable.
            Toast.makeText(getApplicationContext(), "Your Device doesnt support", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:
                // A cancelled or failed recognition changes nothing: next stays hidden and mic
                // stays enabled for another try.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> hasil2 = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first result, the recognizer's most confident one, is compared.
                    temp = hasil2.get(0);
                    answer.setText(hasil2.get(0));
                    visible(true);
                    // Disabling mic after one result means each prompt is scored at most once.
                    mic.setEnabled(false);
                    // The match is exact and case-sensitive, so "die Strasse" does not match "die
                    // Straße" and earns nothing.
                    if (temp.equals(answerArray[cek])) {
                        bener = bener + 10;
                    } else {
                        bener = bener + 0;
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Ja ends this screen without reaching the score screen, so the score is not shown or
        // passed on.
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
