/*
 * Plays the transition animation on the splash image, then after about two seconds opens
 * WelcomeActivity without a transition and closes itself.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class splashscreen extends AppCompatActivity {

	ImageView iv;
	private AnimationDrawable animationDrawable;
	private RelativeLayout relatif;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);
		iv = findViewById(R.id.splashimage);
        Animation myanim = AnimationUtils.loadAnimation(this, R.anim.transition);
        myanim.reset();
        iv.clearAnimation();
        iv.startAnimation(myanim);

		final Intent i = new Intent(this, WelcomeActivity.class);
		// The waiting runs on a separate thread so the UI thread stays free to run the animation.
		Thread timer = new Thread() {

			@Override
			public void run() {
				try {
					int waited = 0;

					// Splash screen pause time

					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}

					i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();

				} catch (InterruptedException e) {
					// do nothing
				} finally {
					// This also runs when the thread is interrupted, in which case the splash
					// closes without opening WelcomeActivity.
					finish();
				}
			}
		};
		timer.start();
	}
}
