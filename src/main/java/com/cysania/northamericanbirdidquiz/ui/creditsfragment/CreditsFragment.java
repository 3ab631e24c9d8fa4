/*
 * Builds and shows the photo credits text: the main credits string followed by one block per bird,
 * giving its scientific name, image file and picture link. onViewCreated also sets the shared
 * toolbar title to the activity title. onAttach keeps the host as a QuizView when it implements
 * that interface.
 */
package com.cysania.northamericanbirdidquiz.ui.creditsfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.data.Bird;
import app.data.QuizRepository;
import app.quiz.QuizView;
import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.R;

import java.util.ArrayList;
import java.util.Collections;

public class CreditsFragment extends Fragment {

    public QuizView listener;
    public TextView creditsView;

    public CreditsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The returned repository is not kept; nothing else in this class reads it.
        QuizRepository.getInstance();
    }


    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState)
    {
        Activity activity = getActivity();
        Toolbar toolbar = activity.findViewById(R.id.birdQuizToolbar);
        toolbar.setTitle(activity.getTitle());

        creditsView = v.findViewById(R.id.textViewCreditsMainCredits);

        StringBuilder creditsString = new StringBuilder(getString(R.string.credits_main));
        ArrayList<Bird> birds = QuizUtils.getBirds();
        // Sorts the list returned by QuizUtils.getBirds in place, using Bird's natural ordering.
        Collections.sort(birds);
        // Each bird block starts with its own newline, and this extra one comes before the first.
        // For main text M and one bird B, the result is "M\n\nB\n…", with a blank line before
        // every name.
        creditsString.append("\n");

        for (Bird bird: birds)
        {
            creditsString.append("\n").append(bird.scientificName).append("\n");
            // Produces two lines per bird, "<photo_1 text> <imageFile>" and "<photo_2 text>
            // <pictureUrl>", each ending in a newline.
            creditsString.append(getString(R.string.credits_photo_1)).append(" ");
            creditsString.append(bird.imageFile).append("\n");
            creditsString.append(getString(R.string.credits_photo_2)).append(" ");
            creditsString.append(bird.pictureUrl).append("\n");
        }

        creditsView.setText(creditsString.toString());
    }



    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        if (getActivity() instanceof QuizView)
        {
            listener = (QuizView) getActivity();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_credits, container, false);
    }
}
