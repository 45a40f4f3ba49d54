/*
 * Only inflates the aboutus layout; the screen has no listeners or logic of its own.
 */
package com.galdarel.magiscampproject;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * A short text about the app and its version.
 */
public class aboutus extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
    }
}
