/*
 * Shows a popup-sized activity that steps through seven German direction phrases, each with a sign
 * image and a spoken clip, and checks the learner's spoken attempt against the phrase. The step
 * index cek drives setImage, which sets the text, image, audio resource res and which arrow
 * buttons show. onClick moves cek, plays res, or launches speech recognition. The recognition
 * reply returns in onActivityResult, which compares it with questionArray[cek] and gives feedback
 * through a dialog and a sound in player2. player holds the phrase clip and player2 the feedback
 * sound, and onDestroy releases both.
 */
package com.galdarel.magiscampproject;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Locale;

public class pop_dir extends Activity implements View.OnClickListener {
    /**
     * player plays the clip for the current step and player2 the correct or incorrect feedback
     * sound, so each can be replaced without stopping the other.
     */
    MediaPlayer player,player2;
    /**
     * Passed to startActivityForResult and matched in onActivityResult to pick out the speech
     * recogniser's reply.
     */
    private  final int REQ_CODE_SPEECH_INPUT = 100;
    ImageView speakerdir,recordir,next,back,gambar;
    TextView direct;
    /**
     * Raw audio resource for the current step, written by setImage and read when the speaker is
     * tapped.
     */
    int res;
    /**
     * Last recognised text, set in onActivityResult and shown as the content of the feedback
     * dialog.
     */
    String name;
    /**
     * Entry i is the phrase for step i. Cases 0 to 6 of setImage pair each entry with its image
     * and clip, and the recognised speech must equal the entry exactly.
     */
    String[] questionArray = {
            "geradeaus", "rechts","links","die Kreuzung","die erste Straße","die zweite Straße","die dritte Straße"
    };
    /**
     * Current step, from 0 to 6. It stays in range because setImage hides back at 0 and next at 6,
     * and invisible views receive no clicks.
     */
    int cek = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_direction);
        speakerdir = findViewById(R.id.speakerdir);
        recordir = findViewById(R.id.recorddir);
        next = findViewById(R.id.nextdir);
        back = findViewById(R.id.backdir);
        direct = findViewById(R.id.direct);
        gambar = findViewById(R.id.gambardir);
        // Runs only after the views are looked up, since it writes to direct, gambar, back and
        // next. With cek at 0 it shows the first phrase and hides back.
        setImage();

        next.setOnClickListener(this);
        back.setOnClickListener(this);
        speakerdir.setOnClickListener(this);
        recordir.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes the window to 80% of the screen width and 60% of its height. For example, a 1080
        // by 1920 display gives 864 by 1152 pixels.
        getWindow().setLayout((int) (width * .8),(int) (height * .6));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each arrow moves one step and redraws through setImage, which also updates res so
            // the speaker plays the new step's clip.
            case R.id.backdir:
                cek--;
                setImage();
                break;
            case R.id.nextdir:
                cek++;
                setImage();
                break;
            case R.id.recorddir:
                inputSpeechDialog();
                break;
            case R.id.speakerdir:
                // Stops and releases any earlier clip before a new one is made. On the first tap
                // player is null, and the empty catch swallows the thrown exception.
                try
                {
                    if(player.isPlaying())
                    {
                        player.stop();
                    }
                    player.release();
                }
                catch (Exception e)
                {}

                // res is the clip chosen by the most recent setImage call.
                player = MediaPlayer.create(pop_dir.this, res);
                speakerdir.setImageResource(R.drawable.btn_pause_orange);
                player.setLooping(false); // Set looping
                player.start();
                // Navigation and recording stay disabled while the clip plays, so cek and res
                // cannot change under it. The completion listener below turns them back on and
                // restores the speaker icon.
                next.setEnabled(false);
                back.setEnabled(false);
                recordir.setEnabled(false);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        speakerdir.setImageResource(R.drawable.btn_speaker_orange);
                        recordir.setEnabled(true);
                        next.setEnabled(true);
                        back.setEnabled(true);
                    }
                });
                break;
        }
    }

    /**
     * Maps cek to its phrase, sign image and clip. Only cases 0 and 6 hide an arrow, and the
     * middle cases make both visible again, so stepping in from an end brings the hidden arrow
     * back. A value outside 0 to 6 matches no case and leaves the screen as it was.
     */
    protected void setImage()
    {
        switch(cek)
        {
            case 0:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.sign_straight);
                back.setVisibility(View.INVISIBLE);
                res = R.raw.straight;
                break;
            case 1:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.sign_turn_right);
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                res = R.raw.right;
                break;
            case 2:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.sign_turn_left);
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                res = R.raw.left;
                break;
            case 3:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.sign_road);
                res = R.raw.kreuzung;
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
            case 4:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.jalan1);
                res = R.raw.jalan1;
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                break;
            case 5:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.jalan2);
                next.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                res = R.raw.jalan2;
                break;
            case 6:
                direct.setText(questionArray[cek]);
                gambar.setImageResource(R.drawable.jalan3);
                next.setVisibility(View.INVISIBLE);
                res = R.raw.jalan3;
                break;
        }
    }
    @Override
    public void onPause() {// On Pause Activity
        // super.onPause comes first so it always runs. player is null until the speaker is first
        // tapped, and the catch absorbs the exception that pause throws in that case.
        try {
            super.onPause();
            player.pause();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A clip that onPause paused plays on; its completion turns the buttons back on.
        if (player != null && !recordir.isEnabled())
            player.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either player may still be null if the speaker was never tapped or no answer was
        // checked.
        if (player != null) player.release();
        if (player2 != null) player2.release();
    }

    private void inputSpeechDialog() {
        // Launches the system speech recogniser in free-form mode for German, with the current
        // phrase as the prompt. The reply arrives in onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // A later putExtra with the same key replaces the earlier value, so EXTRA_LANGUAGE ends as
        // "de-DE".
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMANY);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMAN);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, questionArray[cek]);
        try
        {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a)
        {
            // Reached when no activity handles the recognise-speech action. Nothing is recorded
            // and name keeps its last value.
            Toast.makeText(getApplicationContext(),
                    "Your Device doesnt support", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Shows the recognised text in a success dialog and plays the correct sound; player2 is
     * released and replaced on each answer.
     */
    public void trueAnswer()
    {
        new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Gut!")
                .setContentText(name)
                .show();
        if (player2 != null) player2.release();
        player2=MediaPlayer.create(pop_dir.this, R.raw.soundcorrect);
        player2.setLooping(false); // Set looping
        player2.start();
    }
    /**
     * Works like trueAnswer but shows an error dialog and plays the incorrect sound, again
     * releasing any earlier player2 first.
     */
    public void falseAnswer()
    {
        new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Oops...")
                .setContentText(name)
                .show();
        if (player2 != null) player2.release();
        player2=MediaPlayer.create(pop_dir.this, R.raw.soundincorrect);
        player2.setLooping(false); // Set looping
        player2.start();
    }
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            case REQ_CODE_SPEECH_INPUT:
            {
                // A cancelled recognition or a reply without data leaves name and the screen
                // unchanged.
                if (resultCode == RESULT_OK && null != data)
                {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first candidate in the result list is judged.
                    name = (result.get(0));
                    // The comparison is exact and case-sensitive. For example, at step 1 a reply
                    // of "Rechts" counts as wrong, because the entry is "rechts".
                    if(name.equals(questionArray[cek])){
                        trueAnswer();
                    }
                    else
                    {
                        falseAnswer();
                    }
                }
                break;
            }
        }
    }

}
