/*
 * Runs a listening quiz step: two buttons each play one audio clip, three text fields take the
 * answers, and the next button scores them and opens level2_speak. Both play buttons share one
 * play counter, cek, which drains the three heart images and locks both buttons after the sixth
 * play. playSound keeps a single MediaPlayer in the player field, replaces it on each play, and
 * disables the other button until the clip completes. onPause, onResume and onDestroy all act on
 * that same player. Each exact answer adds 5 to the score.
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

/**
 * Third fill-in-the-blank screen of level 2. It has two audio clips and three typed answers, and
 * the running score comes in and goes out in the "nilai" extra.
 */
public class level2_filltheblank3 extends AppCompatActivity {
    EditText txt1,txt2,txt3;
    ImageView play1,play2,h1,h2,h3,next;
    MediaPlayer player;
    /**
     * Counts plays across both buttons, from 0 to 6. It is never reset on this screen, and the
     * completion listeners read it to decide whether to turn the other button back on.
     */
    int cek=0;
    String temp;
    /**
     * bener is the running score. Three correct answers add 15, so 20 coming in becomes 35 going
     * out.
     */
    int cek2=0,res,bener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level2_filltheblank3);
        Bundle extras=getIntent().getExtras();
        // Without extras, no views are looked up and no listener is set, so the buttons do nothing
        // and player stays null.
        if(extras!=null) {
            bener=extras.getInt("nilai");
            txt1=findViewById(R.id.isi1);
            txt2=findViewById(R.id.isi2);
            txt3=findViewById(R.id.isi3);
            play1=findViewById(R.id.play1ftb);
            play2=findViewById(R.id.play2ftb);
            next=findViewById(R.id.nextftb);
            h1=findViewById(R.id.heart1);
            h2=findViewById(R.id.heart2);
            h3=findViewById(R.id.heart3);
            play1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // every play uses up part of the hearts; after six plays both buttons are locked
                    cek++;
                    // The counter is raised before the clip plays, so the first tap makes cek 1
                    // and the sixth makes it 6.
                    playSound(1);
                    // Odd counts swap the next heart to hearts2 and even counts hide it. Counts 1
                    // and 2 use up h1, 3 and 4 use up h2, and 5 and 6 use up h3.
                    if(cek==1){
                        h1.setImageResource(R.drawable.hearts2);
                        h2.setImageResource(R.drawable.hearts);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==2){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setImageResource(R.drawable.hearts);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==3){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setImageResource(R.drawable.hearts2);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==4){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setVisibility(View.INVISIBLE);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==5){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setVisibility(View.INVISIBLE);
                        h3.setImageResource(R.drawable.hearts2);
                    }
                    else if(cek==6){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setVisibility(View.INVISIBLE);
                        h3.setVisibility(View.INVISIBLE);
                        // The sixth play disables both buttons, but the clip it started plays to
                        // the end. Its completion listener then sees cek==6 and keeps the other
                        // button off.
                        play1.setEnabled(false);
                        play2.setEnabled(false);
                    }
                }
            });
            play2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // every play uses up part of the hearts; after six plays both buttons are locked
                    cek++;
                    // Both handlers raise the same cek, so plays on either button count toward the
                    // six.
                    playSound(2);
                    if(cek==1){
                        h1.setImageResource(R.drawable.hearts2);
                        h2.setImageResource(R.drawable.hearts);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==2){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setImageResource(R.drawable.hearts);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==3){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setImageResource(R.drawable.hearts2);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==4){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setVisibility(View.INVISIBLE);
                        h3.setImageResource(R.drawable.hearts);
                    }
                    else if(cek==5){
                        h1.setVisibility(View.INVISIBLE);
                        h2.setVisibility(View.INVISIBLE);
                        h3.setImageResource(R.drawable.hearts2);
                    }
                    else if(cek==6){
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
                public void onClick(View view) {
                    // Blank fields only open the dialog. No score is added and the quiz does not
                    // move on.
                    if(txt1.getText().toString().isEmpty() || txt2.getText().toString().isEmpty() || txt3.getText().toString().isEmpty()){
                        AlertDialog.Builder alert= new AlertDialog.Builder(level2_filltheblank3.this);
                        alert.setMessage("you havent answer the question");
                        // The dialog cannot be cancelled, so tapping outside it or pressing Back
                        // cannot dismiss it; one of the two buttons must be chosen.
                        alert.setCancelable(false);
                        // Leave ends this screen without starting level2_speak, so the score
                        // earned so far is not passed on.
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
                    }
                    else{
                        //check txt berisi jawaban. jika benar +5 atau dst
                        if(txt1.getText().toString().equals("Cafe") || txt1.getText().toString().equals("Caf\u00e9")){
                            // Matching is exact and case-sensitive with no trimming. "Café" or
                            // "Cafe" earns 5, but "cafe" or "Cafe " earns 0.
                            bener=bener+5;
                        }
                        else{
                            bener=bener+0;
                        }

                        if(txt2.getText().toString().equals("Post")){
                            bener=bener+5;
                        }
                        else{
                            bener=bener+0;
                        }
                        // Only the lower-case "links" counts; "Links" earns nothing.
                        if(txt3.getText().toString().equals("links")){
                            bener=bener+5;
                        }
                        else{
                            bener=bener+0;
                        }
                        Intent i = new Intent(level2_filltheblank3.this, level2_speak.class);
                        i.putExtra("nilai", bener);
                        startActivity(i);
                        // finish() removes this screen from the back stack, so Back on
                        // level2_speak cannot return here.
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void onPause(){
        // super.onPause also runs inside the try. When no clip has been played yet, player is
        // null, and the resulting NullPointerException is caught and ignored.
        try{
            super.onPause();
            player.pause();
        }
        catch (Exception ex){}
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
        // Frees the one MediaPlayer still held; playSound released each earlier one when it
        // replaced it.
        if (player != null) player.release();
    }


    /**
     * arg picks the clip: 1 plays the first dialog from play1, and 2 plays the second from play2.
     */
    private void playSound(int arg){

        // Only a clip that is still playing is stopped; the old player is released before being
        // replaced. On the first call player is null and the exception is swallowed.
        try{
            if(player.isPlaying()){
                player.stop();
            }
            player.release();
        }
        catch (Exception ex){}


        if(arg==1){

            // The tapped button shows the pause image while its clip runs but stays enabled.
            // Tapping it again stops and replaces the same clip and counts as another play.
            play1.setImageResource(R.drawable.btn_pause_red);
            player = MediaPlayer.create(this, R.raw.level23dialog1);

            player.setLooping(false);
            // Disabling the other button keeps the two clips from overlapping. This one-button-off
            // state is also what onResume checks before restarting a clip.
            play2.setEnabled(false);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    play1.setImageResource(R.drawable.btn_speaker_red);
                    // At cek 6 both buttons must stay off, so the other button is not restored.
                    if(cek==6){
                        play2.setEnabled(false);
                    }
                    else{
                        play2.setEnabled(true);
                    }
                }
            });

        }
        else if(arg==2){
            // Same sequence as clip 1, with the roles of the two buttons swapped.
            play2.setImageResource(R.drawable.btn_pause_light_blue);
            player = MediaPlayer.create(this, R.raw.level23dialog2);

            player.setLooping(false);
            play1.setEnabled(false);
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    play2.setImageResource(R.drawable.btn_speaker_light_blue);
                    if(cek==6){
                        play1.setEnabled(false);
                    }
                    else{
                        play1.setEnabled(true);
                    }
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Back asks for confirmation first. Ja finishes the screen and drops the score, while Nein
        // only closes the dialog.
        AlertDialog.Builder alert= new AlertDialog.Builder(this);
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
