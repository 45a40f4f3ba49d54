/*
 * Learning tab that offers two entries: one card opens the vocabulary screen and the other opens
 * the DialogActivity dialogue. onCreateView inflates the layout and attaches a click listener to
 * each card. Each listener starts the matching activity from the hosting activity, passes nothing
 * in the intent and waits for no result.
 */
package com.galdarel.magiscampproject;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class LearnFragment extends Fragment {
    private RelativeLayout mRelativeLayout;
    private MediaPlayer player;
    private Button direct;
    ImageView cd, cd2;

    public static LearnFragment newInstance(){
        return new LearnFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_learn, container, false);

        cd = view.findViewById(R.id.vocab);
        cd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
               // The intent carries no extras, so VocabActivity receives no data from here.
               Intent i = new Intent(getActivity(), VocabActivity.class);
                startActivity(i);
            }
        });

        cd2 = view.findViewById(R.id.dialog);
        cd2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), DialogActivity.class);
                startActivity(i);
            }
        });
        return view;
    }
}
