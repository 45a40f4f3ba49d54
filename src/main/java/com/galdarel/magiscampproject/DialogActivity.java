/*
 * Steps through an eight-line spoken dialogue between two characters, one screen per line. The
 * field cek is the line index. Back and next move it by one, and setImage redraws the text,
 * picture, speaker name and arrow visibility for it and stores the raw audio id in res. The
 * speaker button plays res with a fresh MediaPlayer and disables both arrows until the clip ends,
 * so the line cannot change during playback. onPause, onResume and onDestroy pause, resume and
 * release that player.
 */
package com.galdarel.magiscampproject;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogActivity extends Activity implements View.OnClickListener {
	ImageView speakerdi,backdi,nextdi,gambardi;
	TextView dialogdi,namahans,namaana;
	MediaPlayer player;
	/**
	 * cek starts at 0, the first line; once setImage has run, res holds the audio for the line on
	 * screen.
	 */
	int cek = 0, res;
	String name;
	private final int REQ_CODE_SPEECH_INPUT = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_layout);
		speakerdi=findViewById(R.id.playdi);
		backdi=findViewById(R.id.backdi);
		nextdi=findViewById(R.id.nextdi);
		gambardi=findViewById(R.id.gambardi);
		dialogdi=findViewById(R.id.dialogdi);
		namahans=findViewById(R.id.namahans);
		namaana=findViewById(R.id.namaana);

		namahans.setVisibility(View.INVISIBLE);
		namaana.setVisibility(View.INVISIBLE);

		// Called here so that res is already set when the speaker is first pressed.
		setImage();

		//click
		speakerdi.setOnClickListener(this);
		backdi.setOnClickListener(this);
		nextdi.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.playdi:
			// Any previous player is stopped and released before a new one is made; on the first
			// press player is still null, the resulting exception is swallowed, and playback still
			// starts.
			try{		
				if(player.isPlaying()) {  
					player.stop();
				}
				player.release();

			}catch(Exception e){ }

			player = MediaPlayer.create(this, res);
			speakerdi.setImageResource(R.drawable.btn_pause_outline);
			player.setLooping(false); // Set looping 
			player.start();
            // The arrows stay disabled while the clip runs; the completion listener below turns
            // them back on and resets the speaker icon, and onResume relies on this disabled
            // state.
            nextdi.setEnabled(false);
            backdi.setEnabled(false);


			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				public void onCompletion(MediaPlayer mediaPlayer) {
					speakerdi.setImageResource(R.drawable.btn_speaker_outline);
                    nextdi.setEnabled(true);
                    backdi.setEnabled(true);

				}
			});
			break;

		case R.id.backdi:
			cek=cek-1;
			setImage();
			break;

		case R.id.nextdi:
			cek=cek+1;
			setImage();
			break;
		}

	}

	protected void setImage() {
		// Each case shows one line, and the portrait and visible name alternate between the two
		// speakers; case 7 hides next because it is the last line.
		switch(cek){
		case 0:
			dialogdi.setText(R.string.dialog1);
			gambardi.setImageResource(R.drawable.fotohans);
			namahans.setVisibility(View.VISIBLE);
			namaana.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.INVISIBLE);
			res=(R.raw.dialog1);
			break;

		case 1:
			dialogdi.setText(this.getResources().getString(R.string.dialog2));
			gambardi.setImageResource(R.drawable.fotoana);
			namaana.setVisibility(View.VISIBLE);
			namahans.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.VISIBLE);
			nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog2);
			break;

		case 2:
			dialogdi.setText(this.getResources().getString(R.string.dialog3));
			gambardi.setImageResource(R.drawable.fotohans);
			namahans.setVisibility(View.VISIBLE);
			namaana.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.VISIBLE);
			nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog3);
			break;

		case 3:
			dialogdi.setText(this.getResources().getString(R.string.dialog4));
			gambardi.setImageResource(R.drawable.fotoana);
			namaana.setVisibility(View.VISIBLE);
			namahans.setVisibility(View.INVISIBLE);
            backdi.setVisibility(View.VISIBLE);
            nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog4);
			break;

		case 4:
			dialogdi.setText(this.getResources().getString(R.string.dialog5));
			gambardi.setImageResource(R.drawable.fotohans);
			namahans.setVisibility(View.VISIBLE);
			namaana.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.VISIBLE);
			nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog5);
			break;

		case 5:
			dialogdi.setText(this.getResources().getString(R.string.dialog6));
			gambardi.setImageResource(R.drawable.fotoana);
			namahans.setVisibility(View.VISIBLE);
			namaana.setVisibility(View.VISIBLE);
			namahans.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.VISIBLE);
			nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog6);
			break;

		case 6:
			dialogdi.setText(this.getResources().getString(R.string.dialog7));
			gambardi.setImageResource(R.drawable.fotohans);
			namahans.setVisibility(View.VISIBLE);
			namaana.setVisibility(View.INVISIBLE);
			backdi.setVisibility(View.VISIBLE);
			nextdi.setVisibility(View.VISIBLE);
			res=(R.raw.dialog7);
			break;

		case 7:
			dialogdi.setText(this.getResources().getString(R.string.dialog8));
			gambardi.setImageResource(R.drawable.fotoana);
			namaana.setVisibility(View.VISIBLE);
			namahans.setVisibility(View.INVISIBLE);
            backdi.setVisibility(View.VISIBLE);
            nextdi.setVisibility(View.INVISIBLE);
			res=(R.raw.dialog8);
			break;
		}
	}

    @Override
    public void onPause(){
        try{
            super.onPause();
            // Before anything has been played, player is null, so this call throws and the catch
            // absorbs it.
            player.pause();
        }catch(Exception e){}
    }

    @Override
    public void onResume(){
        super.onResume();
        // A clip that onPause paused plays on; its completion turns next and back on again.
        if (player != null && !nextdi.isEnabled())
            player.start();
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // The null check covers leaving the screen without ever pressing play.
        if (player != null) player.release();
    }

}
