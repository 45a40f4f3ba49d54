/*
 * Runs the second fill-in-the-blank screen of level 2, which continues the score from the first
 * screen and adds four typed answers to it. It reads nilai from the incoming intent, then binds
 * views and wires listeners, but only when the intent has extras. The play buttons share one
 * counter, cek, with the same six-tap heart countdown, and playSound keeps one MediaPlayer at a
 * time. Next scores each answer at 5 points and starts level2_filltheblank3 with the running total
 * and a drawable id. If all four fields are empty it shows an alert instead.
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

public class level2_filltheblank2 extends AppCompatActivity{
    EditText txt1,txt2,txt3,txt4;
    ImageView play1, play2, next,h1,h2,h3;
    MediaPlayer player;
    /**
     * bener starts from the score carried in; cek counts taps on both play buttons together.
     */
    int bener=0,cek=0,cek2 = 0;
    int res;
    String temp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level2_filltheblank2);
        Bundle extras = getIntent().getExtras();
        // Without extras nothing below runs: no view is bound and no listener is set, so the
        // layout shows but ignores taps. player then stays null, which the null check in onResume
        // and the catch in onPause tolerate.
        if (extras != null) {
            // getInt returns 0 when nilai is missing, so the carried score is the base that the
            // four answers add to.
            bener = extras.getInt("nilai");
            txt1 = findViewById(R.id.isi1);
            txt2 = findViewById(R.id.isi2);
            txt3 = findViewById(R.id.isi3);
            txt4 = findViewById(R.id.isi4);
            play1 = findViewById(R.id.play1ftb);
            play2 = findViewById(R.id.play2ftb);
            next = findViewById(R.id.nextftb);
            h1 = findViewById(R.id.heart1);
            h2 = findViewById(R.id.heart2);
            h3 = findViewById(R.id.heart3);

            // The play handlers share cek as on the first screen: six plays across both clips, one
            // heart step per tap, and both buttons off at the sixth.
            play1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cek++;
                    playSound(1);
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
                        play1.setEnabled(false);
                        play2.setEnabled(false);
                    }
                }
            });
            // Same heart steps as play1's handler, on the same counter; only the clip differs.
            play2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cek++;
                    playSound(2);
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
                        play1.setEnabled(false);
                        play2.setEnabled(false);
                    }

                }
            });
            next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The alert appears only when all four fields are empty; if any one has text,
                    // scoring goes ahead and empty fields simply earn nothing.
                    if(txt1.getText().toString().isEmpty() && txt2.getText().toString().isEmpty() && txt3.getText().toString().isEmpty() && txt4.getText().toString().isEmpty()) {
                        AlertDialog.Builder alert = new AlertDialog.Builder(level2_filltheblank2.this);
                        alert.setMessage("you havent answer the question");
                        alert.setCancelable(false);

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
                    else {
                        // Each exact, case-sensitive match adds 5, so four matches add 20; the
                        // first and fourth fields both expect Bahnhof. Example: arriving with 10
                        // and answering Bahnhof, Ampel, links, Bahnhof gives 10 + 5 + 5 + 0 + 5 =
                        // 25.
                        if (txt1.getText().toString().equals("Bahnhof")) {
                            bener += 5;
                        } else {
                            bener += 0;
                        }
                        if (txt2.getText().toString().equals("Ampel")) {
                            bener += 5;
                        } else {
                            bener += 0;
                        }
                        if (txt3.getText().toString().equals("rechts")) {
                            bener += 5;
                        } else {
                            bener += 0;
                        }
                        if (txt4.getText().toString().equals("Bahnhof")) {
                            bener += 5;
                        } else {
                            bener += 0;
                        }
                        // Passes the running total as nilai and a drawable resource id as gambar
                        // to the third screen, then finishes this one so back does not return
                        // here.
                        Intent i = new Intent(level2_filltheblank2.this, level2_filltheblank3.class);
                        i.putExtra("nilai", bener);
                        i.putExtra("gambar",R.drawable.badge2);
                        startActivity(i);
                        finish();
                    }
                }
            });
        }
    }
    /**
     * Pauses any clip while the activity is in the background; the catch absorbs the exception
     * when player is still null, either before the first tap or when the intent had no extras.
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
        super.onDestroy();
        // The null check covers leaving before any clip was played or when the views were never
        // wired.
        if (player != null) player.release();
    }

    /**
     * If a clip is playing it is stopped, and the old player is then released, with the catch
     * covering a null player before the first tap; a fresh player is then built for the chosen
     * clip. No icon is reset when a playing clip is cut off; only the new clip's button gets its
     * pause icon.
     */
    private void playSound (int soundId)
    {
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }catch (Exception e){}
        if (soundId ==1){
            play1.setImageResource(R.drawable.btn_pause_red);
            player = MediaPlayer.create(this,R.raw.level22dialog1);
            player.setLooping(false);
            // The other button stays off while this clip plays, so the two clips cannot overlap.
            play2.setEnabled(false);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    play1.setImageResource(R.drawable.btn_speaker_red);
                    // At cek == 6 both buttons were already turned off by the click handler, so
                    // finishing the last clip keeps them off; before that, finishing turns the
                    // other button back on.
                    if (cek==6)
                        play2.setEnabled(false);
                    else
                        play2.setEnabled(true);
                }
            });
        }
        else if (soundId == 2){
            // A clip id other than 1 or 2 skips both branches, so after a release no new player is
            // created.
            play2.setImageResource(R.drawable.btn_pause_light_blue);
            player = MediaPlayer.create(this,R.raw.level22dialog2);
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
     * Back asks for confirmation in a dialog that cannot be cancelled; Ja finishes without passing
     * the score on, and Nein keeps the screen open.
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
