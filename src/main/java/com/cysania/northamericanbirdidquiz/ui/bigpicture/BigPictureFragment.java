/*
 * Shows one quiz picture at full size and returns to a quiz screen when it is tapped. The picture
 * comes from a drawable resource named in the fragment arguments and is mirrored first when the
 * flip flag is set. onCreate reads the arguments and the shared QuizRepository. onViewCreated
 * decodes the image and attaches one close listener to both the picture and the button, and that
 * listener picks its destination from the stored question type. onResume shows or hides the banner
 * ad through the host captured in onAttach, depending on the repository's trial mode.
 */
package com.cysania.northamericanbirdidquiz.ui.bigpicture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.data.QuizRepository;
import app.quiz.QuizView;
import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.R;

public class BigPictureFragment extends Fragment
{
    /**
     * Shared repository, fetched only when arguments are present; the close listener and onResume
     * both read it.
     */
    public QuizRepository quizState;
    /**
     * Host activity, set in onAttach only when it implements QuizView.
     */
    public QuizView listener;
    public NavController navController;
    public int pictureResource;
    public String questionType;
    public boolean pictureFlipped;
    public ImageView pictureView;
    public Button closeButton;

    public BigPictureFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Bundle getters fall back to 0, false and null when a key is absent, so the caller must
        // supply all three keys.
        if (getArguments() != null)
        {
            pictureResource = getArguments().getInt("pictureResourceInt");
            pictureFlipped = getArguments().getBoolean("pictureFlippedBoolean");
            questionType = getArguments().getString("questionTypeReturn");
            quizState = QuizRepository.getInstance();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        navController = Navigation.findNavController(view);

        pictureView = view.findViewById(R.id.imageViewBigPictureMain);
        closeButton = view.findViewById(R.id.buttonBigPictureClose);

        Bitmap quizImage;
        // The flipped and plain branches decode the same resource; only the flipped one passes the
        // result through QuizUtils.flipBitmap.
        if (pictureFlipped)
        {
            quizImage = QuizUtils.flipBitmap(BitmapFactory.decodeResource(getResources(), pictureResource));
        }
        else
        {
            quizImage = BitmapFactory.decodeResource(getResources(), pictureResource);
        }

        pictureView.setImageBitmap(quizImage);

        // One listener serves both views, so tapping the picture and pressing close behave the
        // same.
        View.OnClickListener closeListener = v1 -> {

            // Both listeners are removed before navigating, so a second tap during the transition
            // finds no handler and cannot call navigate again.
            closeButton.setOnClickListener(null);
            pictureView.setOnClickListener(null);

            quizState.started = true;

            int destinationID;

            // Only the exact string "photoquestion" leads to the pick-the-picture screen; any
            // other type returns to the multiple-choice name screen.
            boolean isPhotoQuestion = questionType.equals("photoquestion");

            if (isPhotoQuestion)
            {
                destinationID = R.id.action_global_quizGetPictureFromNameFragment;
            }
            else
            {
                destinationID = R.id.action_global_quizGetNameFromPictureMultiChoiceFragment;
            }

            navController.navigate(destinationID, null);

        };

        pictureView.setOnClickListener(closeListener);
        closeButton.setOnClickListener(closeListener);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Outside trial mode, ads are initialised if needed and the banner shown. In trial mode it
        // stays hidden.
        if (!quizState.isTrialMode())
        {
            if (!listener.areAdsInitialized())
            {
                listener.initializeAds();
            }
            listener.setBannerAdVisible(true);
        }
        else
        {
            listener.setBannerAdVisible(false);
        }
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
        return inflater.inflate(R.layout.fragment_big_picture, container, false);
    }

}
