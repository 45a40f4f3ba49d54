/*
 * Collects the user's name and avatar on first use and moves straight on when a profile already
 * exists. onCreate builds the same animated input_name screen, then checks the profil table for a
 * row with _id 1; if one is found, it opens MainActivity and finishes. Otherwise jk starts as "p"
 * and the avatar images toggle it, and the button saves the name and jk through Connector and
 * opens MainActivity. Back asks before ending the process, and the background animation runs only
 * between onResume and onPause.
 */
package com.galdarel.magiscampproject;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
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

public class inputname extends AppCompatActivity implements View.OnClickListener {
    EditText inputname;
    Button btn;
    ImageView iv,l,p;
    AnimationDrawable animationDrawable;
    RelativeLayout relativeLayout;
    String jk;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_name);
        relativeLayout = findViewById(R.id.relatifin);
        animationDrawable = (AnimationDrawable) relativeLayout.getBackground();
        animationDrawable.setEnterFadeDuration(5000);
        animationDrawable.setExitFadeDuration(2000);
        inputname = findViewById(R.id.name);
        btn = findViewById(R.id.button);
        iv = findViewById(R.id.input);
        p = findViewById(R.id.p);
        l = findViewById(R.id.l);

        Animation myanim = AnimationUtils.loadAnimation(this,R.anim.transition_input);
        myanim.reset();
        iv.clearAnimation();
        iv.startAnimation(myanim);
        inputname.startAnimation(myanim);
        btn.startAnimation(myanim);

        //cek user
        Connector con = new Connector(this);
        // con.database is queried directly after open(); the cursor is closed before the
        // connection.
        con.open();
        String sql =  "SELECT * FROM profil WHERE _id = 1";
        Cursor rs = con.database.rawQuery(sql, null);
        // finish() does not return from onCreate, so the listener setup below still runs before
        // the activity goes away.
        if (rs.moveToFirst()) {
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
            finish();
        }
        rs.close();
        con.close();

        // Starting at "p" means jk already holds a value when the button is pressed, even if no
        // avatar was tapped.
        jk = "p";
        btn.setOnClickListener(this);
        p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // Only the name is checked here, because jk is never empty by the time the button can be
        // pressed.
        if (inputname.getText().toString().equals("")){
            Toast.makeText(getApplicationContext(), "Der Benutzername darf nicht leer sein", Toast.LENGTH_SHORT).show();
        }else{
            Connector con = new Connector(inputname.this);
            // Same two-step save as the edit screen: an insert with an empty name, then an update
            // with the typed name and jk.
            con.insertDataprofil("",jk);
            con.update_profil(inputname.getText().toString(),jk);
            // MainActivity follows, and finish() keeps this form off the back stack.
            Intent i = new Intent(inputname.this, MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    @Override
    public void onBackPressed() {


        AlertDialog.Builder alert = new AlertDialog.Builder(inputname.this);

        alert.setMessage("Ende? Bist du dir sicher?");
        // Only Ja or Nein closes this dialog; Ja calls System.exit(0), which ends the whole
        // process.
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

        // The animation starts here only if it is stopped, and onPause stops it, so it runs only
        // while the screen is in the foreground.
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
