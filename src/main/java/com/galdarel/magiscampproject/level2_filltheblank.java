/*
 * Runs the first fill-in-the-blank screen of level 2: two audio clips can be played, and three
 * typed answers are scored before moving to level2_filltheblank2. Taps on either play button raise
 * one shared counter, cek, which moves the three hearts down a step per tap and turns both buttons
 * off at the sixth tap. playSound keeps one MediaPlayer alive at a time and disables the other
 * button while a clip runs. The lifecycle methods pause, resume and release that same player. Next
 * either scores the answers and passes the total on as the int extra nilai, or shows an alert when
 * a field is empty.
 */
package com.galdarel.magiscampproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class level2_filltheblank extends AppCompatActivity{
    EditText txt1,txt2,txt3;
    ImageView play1, play2, next,h1,h2,h3;
    /**
     * The one player shared by both buttons; it stays null until the first tap, which onPause,
     * onResume and onDestroy each allow for.
     */
    MediaPlayer player;
    /**
     * bener is the score, 5 per exactly matching answer; cek counts taps on either play button
     * combined and drives both the heart display and the cutoff at six.
     */
    int bener=0,cek=0,cek2 = 0;
    int res;
    String temp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level2_filltheblank);

        // Shown once on creation with only a title, before any view is bound; it does not block
        // the listeners set below.
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.setTitleText("Ergänzen Sie!");
        pDialog.show();

        txt1 = findViewById(R.id.isi1);
        txt2 =findViewById(R.id.isi2);
        txt3 =findViewById(R.id.isi3);
        play1 = findViewById(R.id.play1ftb);
        play2 = findViewById(R.id.play2ftb);
        next = findViewById(R.id.nextftb);
        h1 = findViewById(R.id.heart1);
        h2 = findViewById(R.id.heart2);
        h3 = findViewById(R.id.heart3);

        // Both play listeners share cek, so listening to either clip uses the same six plays; the
        // heart branch runs after playSound, so the sixth tap still plays its clip before both
        // buttons are turned off.
        play1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cek++;
                playSound(1);
                // Odd counts switch the next heart to hearts2 and even counts hide it: 1 tap makes
                // h1 hearts2, 2 hides h1, 3 makes h2 hearts2, and so on until 6 hides all three.
                if (cek == 1) {
                    h1.setImageResource(R.drawable.hearts2);
                    h2.setImageResource(R.drawable.hearts);
                    h3.setImageResource(R.drawable.hearts);
                } else if (cek == 2) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setImageResource(R.drawable.hearts);
                    h3.setImageResource(R.drawable.hearts);
                } else if (cek == 3) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setImageResource(R.drawable.hearts2);
                    h3.setImageResource(R.drawable.hearts);
                } else if (cek == 4) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setImageResource(R.drawable.hearts);
                } else if (cek == 5) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setImageResource(R.drawable.hearts2);
                }
                else if (cek == 6) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setVisibility(View.INVISIBLE);
                    // Turning both buttons off ends listening; the completion listeners in
                    // playSound check cek == 6 so a clip that finishes afterwards does not turn
                    // the other button back on.
                    play1.setEnabled(false);
                    play2.setEnabled(false);
                }
            }
        });
        // Same steps as play1's handler, on the same counter; only the clip passed to playSound
        // differs.
        play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cek++;
                playSound(2);
                if (cek==1){
                    h1.setImageResource(R.drawable.hearts2);
                    h2.setImageResource(R.drawable.hearts);
                    h3.setImageResource(R.drawable.hearts);
                }
                else if (cek==2) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setImageResource(R.drawable.hearts);
                    h3.setImageResource(R.drawable.hearts);
                }
                else if (cek==3) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setImageResource(R.drawable.hearts2);
                    h3.setImageResource(R.drawable.hearts);
                }
                else if (cek==4){
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setImageResource(R.drawable.hearts);
                }
                else if (cek==5){
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setImageResource(R.drawable.hearts2);
                }
                else if (cek==6) {
                    h1.setVisibility(View.INVISIBLE);
                    h2.setVisibility(View.INVISIBLE);
                    h3.setVisibility(View.INVISIBLE);
                    play1.setEnabled(false);
                    play2.setEnabled(false);
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must hold text; if any is empty the alert below appears and
                // nothing is scored.
                if(!txt1.getText().toString().isEmpty() && !txt2.getText().toString().isEmpty() && !txt3.getText().toString().isEmpty()) {
                    // Matches are exact and case-sensitive with no trimming. Example: Polizei,
                    // Geradeaus, links scores 5 + 0 + 5 = 10, because Geradeaus is capitalised.
                    if (txt1.getText().toString().equals("Polizei")) {
                        bener += 5;
                    } else {
                        bener += 0;
                    }
                    if (txt2.getText().toString().equals("geradeaus")) {
                        bener += 5;
                    } else {
                        bener += 0;
                    }
                    if (txt3.getText().toString().equals("links")) {
                        bener += 5;
                    } else {
                        bener += 0;
                    }
                    // The score travels as the int extra nilai, which the next screen reads as its
                    // starting total; finish() removes this screen so going back from the next one
                    // does not return here.
                    Intent i = new Intent(level2_filltheblank.this, level2_filltheblank2.class);
                    i.putExtra("nilai", bener);
                    startActivity(i);
                    finish();
                }
                else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(level2_filltheblank.this);
                    alert.setMessage("you havent answer the question");
                    alert.setCancelable(false);

                    // Leave closes the activity without passing any score on.
                    alert.setPositiveButton("Leave", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    alert.setNegativeButton("stay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    alert.show();
                }
            }
        });
    }
    /**
     * Pausing the activity pauses any clip; before the first tap player is null, and the catch
     * absorbs the exception that follows.
     */
    public void onPause() {
        try{
            super.onPause();
            player.pause();
        }catch(Exception e){

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Exactly one play button is off only while a clip plays (before the sixth tap), so a clip
        // that onPause paused plays on and its completion turns the other button back on.
        if (player != null && play1.isEnabled() != play2.isEnabled())
            player.start();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity that closes before any clip was played.
        super.onDestroy();
        if (player != null) player.release();
    }

    /**
     * Only one MediaPlayer is kept. A clip that is still playing is stopped and both icons are reset;
     * the old player is released before a new one is created. On the first call player is null, and
     * the catch covers that.
     */
    private void playSound (int soundId)
    {
        try {
            if (player.isPlaying()) {
                play1.setImageResource(R.drawable.btn_speaker_red);
                play2.setImageResource(R.drawable.btn_speaker_light_blue);
                player.stop();
            }
            player.release();
        }catch (Exception e){}
        // A new player is built on every tap, so a clip always starts from its beginning.
        if (soundId ==1){
            play1.setImageResource(R.drawable.btn_pause_red);
            player = MediaPlayer.create(this,R.raw.level2dialog1);
            player.setLooping(false);
            // The other button stays off while this clip plays, so the two clips never overlap;
            // the completion listener turns it back on unless cek has reached 6.
            play2.setEnabled(false);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play1.setImageResource(R.drawable.btn_speaker_red);
                    if (cek==6)
                        play2.setEnabled(false);
                    else
                        play2.setEnabled(true);
                }
            });
        }
        else if (soundId == 2){
            play2.setImageResource(R.drawable.btn_pause_light_blue);
            player = MediaPlayer.create(this,R.raw.level2dialog2);
            player.setLooping(false);
            play1.setEnabled(false);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play2.setImageResource(R.drawable.btn_speaker_light_blue);
                    if (cek==6)
                        play1.setEnabled(false);
                    else
                        play1.setEnabled(true);
                }
            });
        }
    }
    /**
     * Back asks for confirmation; the dialog cannot be cancelled, so only Ja or Nein closes it,
     * and Ja finishes the screen without passing the score on.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Quiz beenden? Wirklich?");
        alert.setCancelable(false);

        alert.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        alert.setNegativeButton("Nein", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        alert.show();
    }
}
