/*
 * Shows a popup-sized activity for one place passed in by the caller: its image, its written name
 * and a spoken clip, with a button to say the name aloud. The caller supplies the name as
 * "username", the image as "resourcesInt" and the clip as "play". Tapping the speaker replaces
 * player with that clip and disables recording until it ends. Tapping record launches German
 * speech recognition, and onActivityResult checks the first result against the name, giving
 * feedback through a dialog and a sound in player2.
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

public class pop_places extends Activity {
	/**
	 * player plays the place clip and player2 the feedback sound, and onDestroy releases both.
	 */
	private MediaPlayer player, player2;
	private  final int REQ_CODE_SPEECH_INPUT = 100;
	ImageView speaker,record;
	/**
	 * tempat is the place name from the extras and serves as label, prompt and expected answer.
	 * name is the last recognised reply.
	 */
	String tempat,name;
	TextView nama;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_window);
		Bundle extras = getIntent().getExtras();
		// Views and listeners are set up only when extras are present. Without them the layout
		// shows with no buttons wired.
		if (extras != null) {
			tempat = extras.getString("username");
			// getInt yields 0 when a key is missing.
			final int res = extras.getInt("resourcesInt");
			final int playy = extras.getInt("play");
			ImageView gambar = findViewById(R.id.gambar_pop);
			speaker = findViewById(R.id.speaker_pop);
			nama = findViewById(R.id.tempatt);
			record = findViewById(R.id.record_pop);
			gambar.setImageResource(res);
			nama.setText(tempat);
			speaker.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Stops and releases any earlier clip. On the first tap player is null, and
					// the empty catch absorbs the exception.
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

					player = MediaPlayer.create(pop_places.this, playy);
					speaker.setImageResource(R.drawable.btn_pause_orange);
					player.setLooping(false); // Set looping
					player.start();
					// Recording stays off until the clip ends, when the completion listener turns
					// it back on and restores the speaker icon.
					record.setEnabled(false);
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){
						@Override
						public void onCompletion(MediaPlayer mp) {
							speaker.setImageResource(R.drawable.btn_speaker_orange);
							record.setEnabled(true);
						}
					});
				}
			});
			record.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					inputSpeechDialog();
				}
			});

			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			int width = dm.widthPixels;
			int height = dm.heightPixels;

			// 80% of the width and 60% of the height, so a 720 by 1280 display gives 576 by 768
			// pixels.
			getWindow().setLayout((int) (width * .8),(int) (height * .6));
		}
	}

	@Override
	public void onPause() {// On Pause Activity
		try {
			super.onPause();
			// The catch covers the case where no clip has been played yet and player is null.
			player.pause();
		} catch (Exception e) {
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A clip that onPause paused plays on; its completion turns recording back on.
		if (player != null && !record.isEnabled())
			player.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (player != null) player.release();
		if (player2 != null) player2.release();
	}

	private void inputSpeechDialog() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMANY);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMAN);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "de-DE");
		// The place name is shown as the prompt. EXTRA_LANGUAGE ends as "de-DE", since each
		// putExtra with the same key replaces the last value.
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, tempat);
		try
		{
			startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
		} catch (ActivityNotFoundException a)
		{
			Toast.makeText(getApplicationContext(),
					"Your Device doesnt support", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Shows the reply in a success dialog and plays the correct sound, releasing any earlier
	 * player2 first.
	 */
	public void trueAnswer()
	{
		new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE)
				.setTitleText("Gut!")
				.setContentText(name)
				.show();
		if (player2 != null) player2.release();
		player2=MediaPlayer.create(pop_places.this, R.raw.soundcorrect);
		player2.setLooping(false); // Set looping
		player2.start();
	}
	/**
	 * Shows the reply in an error dialog and plays the incorrect sound, again releasing any
	 * earlier player2.
	 */
	public void falseAnswer()
	{
		new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE)
				.setTitleText("Oops...")
				.setContentText(name)
				.show();
		if (player2 != null) player2.release();
		player2=MediaPlayer.create(pop_places.this, R.raw.soundincorrect);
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
				if (resultCode == RESULT_OK && null != data)
				{
					ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					name = (result.get(0));
					// Exact, case-sensitive match of the first result against the place name. Any
					// other reply, including one that differs only in letter case, is marked
					// wrong.
					if(name.equals(tempat)){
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
