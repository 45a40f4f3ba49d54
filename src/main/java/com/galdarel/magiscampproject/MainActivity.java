/*
 * Hosts one fragment at a time in R.id.container and swaps it when a tab is tapped. Every tap
 * builds a new fragment through its newInstance factory, so nothing a tab showed is kept when the
 * user switches away. The settings button starts setting_Page on top of this screen without
 * finishing it.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Main screen: three tabs switch the container between learning, quiz and badges; the settings
 * button opens setting_Page.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Button learn, quiz, badge, setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        learn = findViewById(R.id.tablearn);
        quiz = findViewById(R.id.tabquiz);
        badge = findViewById(R.id.tabbadge);
        setting = findViewById(R.id.setting);
        learn.setOnClickListener(this);
        quiz.setOnClickListener(this);
        badge.setOnClickListener(this);
        setting.setOnClickListener(this);
        // On a recreation the fragment manager restores the fragment that was showing, and adding
        // the learning tab again here would replace it; so only a fresh start shows the learning
        // tab.
        if (savedInstanceState == null) {
            show(LearnFragment.newInstance());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tablearn:
                show(LearnFragment.newInstance());
                break;
            case R.id.tabquiz:
                show(QuizFragment.newInstance());
                break;
            case R.id.tabbadge:
                show(BadgeFragment.newInstance());
                break;
            case R.id.setting:
                Intent i = new Intent(MainActivity.this, setting_Page.class);
                startActivity(i);
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment the container holds, so at most one tab shows. The
        // transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous tab.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
