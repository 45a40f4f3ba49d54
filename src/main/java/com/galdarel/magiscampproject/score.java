/*
 * Reads the two extras once and shows them. It derives the level name from which badge drawable
 * was passed and writes one result row through Connector. The back button returns to MainActivity.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a finished level's points ("nilai") and badge ("gambar") and saves them under the level
 * that the badge names, as QuizFragment and BadgeFragment read them.
 */
public class score extends AppCompatActivity {
    TextView nilai;
    ImageView badge;
    Button kembali;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score);
        nilai = findViewById(R.id.nilaiscore);
        badge = findViewById(R.id.badgescore);
        kembali = findViewById(R.id.kembali);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key reads as 0, so a missing badge falls through to the schwer level.
            int res = extras.getInt("nilai");
            int gambar = extras.getInt("gambar");
            nilai.setText(res + " PTS");
            badge.setImageResource(gambar);
            // Any badge other than badge1 or badge2, including badge3, is stored as schwer. For
            // example, gambar = badge2 with res = 60 saves ("mittel", 60).
            String level = "schwer";
            if (gambar == R.drawable.badge1) {
                level = "leicht";
            } else if (gambar == R.drawable.badge2) {
                level = "mittel";
            }
            // Saved only on the first start, not when the screen is recreated.
            if (savedInstanceState == null) {
                Connector con = new Connector(this);
                con.insertDatanilai(level, res);
            }
        }

        kembali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(score.this, MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity is brought forward with every activity
                // above it removed, instead of a second copy being stacked.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }
}
