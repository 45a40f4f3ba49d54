/*
 * Lets the user change their profile name and avatar. onCreate binds the input_name layout,
 * animates the input widgets, and wires the two avatar images as a toggle that records the choice
 * in jk as "p" or "l". The button handler saves through Connector and moves on to setting_Page,
 * while back asks for confirmation before ending the process. The background animation runs only
 * between onResume and onPause.
 */
package com.galdarel.magiscampproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class editprofile extends AppCompatActivity implements View.OnClickListener {
    EditText inputname;
    Button btn;
    ImageView iv,l,p;
    AnimationDrawable animationDrawable;
    RelativeLayout relativeLayout;
    /**
     * Holds "p" or "l", the avatar code saved together with the name.
     */
    String jk;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_name);
        relativeLayout = findViewById(R.id.relatifin);
        // The layout's background must be an AnimationDrawable or this cast throws; the fade times
        // are in milliseconds and make frames blend instead of switching.
        animationDrawable = (AnimationDrawable) relativeLayout.getBackground();
        animationDrawable.setEnterFadeDuration(5000);
        animationDrawable.setExitFadeDuration(2000);
        inputname = findViewById(R.id.name);
        btn = findViewById(R.id.button);
        iv = findViewById(R.id.input);
        p = findViewById(R.id.p);
        l = findViewById(R.id.l);

        Animation myanim = AnimationUtils.loadAnimation(this,R.anim.transition_input);
        // One Animation instance is started on the image, the text field and the button, so all
        // three play it together.
        myanim.reset();
        iv.clearAnimation();
        iv.startAnimation(myanim);
        inputname.startAnimation(myanim);
        btn.startAnimation(myanim);
        btn.setOnClickListener(this);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an avatar shows it with its checked image and the other with its plain
                // image, so at most one looks selected.
                p.setImageResource(R.drawable.avatar_female_cek);
                l.setImageResource(R.drawable.avatar_male);
                jk = "p";
            }
        });
        l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l.setImageResource(R.drawable.avatar_male_cek);
                p.setImageResource(R.drawable.avatar_female);
                jk = "l";
            }
        });
    }

    @Override
    public void onClick(View view) {

        // jk stays null until an avatar has been picked
        if ((inputname.getText().toString().equals("")) && (jk == null || jk.equals(""))) {
            Toast.makeText(getApplicationContext(), "Der Benutzername darf nicht leer sein", Toast.LENGTH_SHORT).show();
        } else {
            Connector con = new Connector(editprofile.this);
            // insertDataprofil runs first with an empty name, then update_profil writes the typed
            // name and jk through the same Connector.
            con.insertDataprofil("",jk);
            con.update_profil(inputname.getText().toString(),jk);
            Intent i = new Intent(editprofile.this, setting_Page.class);
            startActivity(i);
            // finish() removes this form from the back stack, so going back does not reopen it.
            finish();
        }

    }

    @Override
    public void onBackPressed() {


        AlertDialog.Builder alert = new AlertDialog.Builder(editprofile.this);

        alert.setMessage("Ende? Bist du dir sicher?");
        // Not cancelable, so only Ja or Nein closes the dialog; Ja ends the whole process, not
        // just this activity.
        alert.setCancelable(false);
        alert.setPositiveButton("Ja",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        System.exit(0);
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
    @Override
    public void onResume() {
        super.onResume();

        // animationDrawable is null only if the cast got no background; starting only when stopped
        // avoids restarting the cycle.
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
    }

}
