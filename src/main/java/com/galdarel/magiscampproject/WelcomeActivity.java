/*
 * Shows the welcome layout and moves on to inputname when start is tapped.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Welcome screen after the splash; its start button opens the name form.
 */
public class WelcomeActivity extends AppCompatActivity {
    Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        start = findViewById(R.id.start);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(WelcomeActivity.this, inputname.class);
                startActivity(i);
                // Finishing takes this screen off the back stack, so Back from the name form does
                // not return here.
                finish();
            }
        });
    }
}
