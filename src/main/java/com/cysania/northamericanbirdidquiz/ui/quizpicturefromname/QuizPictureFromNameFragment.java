/*
 * Shows one quiz question in which a species name is given and the player picks the matching
 * picture out of four. onCreate gets the view model, onCreateView binds the views, onViewCreated
 * wires the taps and decodes the four bitmaps, and onResume puts the bitmaps, the name and the
 * title on screen. A picture tap opens that picture full size. A button tap goes to handleAnswer,
 * which updates the shared repository's counters, marks the buttons and starts AnswerDelayTask,
 * which after a pause moves on to the next question's screen or to the results.
 */
package com.cysania.northamericanbirdidquiz.ui.quizpicturefromname;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import androidx.lifecycle.ViewModelProvider;

import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.MainActivity;
import com.cysania.northamericanbirdidquiz.R;

import app.quiz.QuizView;
import app.data.Question;
import app.data.SoundStore;
import app.ui.quizpicture.QuizPictureFromNameViewModel;

import java.util.ArrayList;

public class QuizPictureFromNameFragment extends Fragment {

    /**
     * One holder per option, in button order: list index 0 to 3 matches button index 1 to 4, which
     * handleAnswer relies on when it compares i + 1 with the tapped button.
     */
    public ArrayList<ChoiceHolder> choiceHolders;
    public ImageView optionImageView1;
    public ImageView optionImageView2;
    public ImageView optionImageView3;
    public ImageView optionImageView4;
    public Button optionButton1;
    public Button optionButton2;
    public Button optionButton3;
    public Button optionButton4;
    public TextView speciesNameView;
    public Animation fadeOutAnimation;

    /**
     * Decoded once each time the view is created in onViewCreated, then set on the image views on
     * each onResume.
     */
    public Bitmap optionBitmap1;
    public Bitmap optionBitmap2;
    public Bitmap optionBitmap3;
    public Bitmap optionBitmap4;

    public QuizPictureFromNameViewModel viewModel;
    public NavController navController;

    /**
     * Set only when the hosting activity implements QuizView, yet onResume, handleAnswer and
     * onViewCreated call it without a null check, so the host must implement it.
     */
    public QuizView callbacks;
    public Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(getActivity() instanceof QuizView) {
            Log.d("QuizPictureFromNameFrag", "onAttach: Activity is a Listener!");
            callbacks = (QuizView) getActivity();
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentLayout;
        fragmentLayout = inflater.inflate(R.layout.fragment_quiz_picture_from_name, container, false);
        // Lets this fragment take part in the activity's options menu.
        setHasOptionsMenu(true);
        optionImageView1 = fragmentLayout.findViewById(R.id.imageViewQuizPictureImge_1);
        optionImageView2 = fragmentLayout.findViewById(R.id.imageViewQuizPictureImge_2);
        optionImageView3 = fragmentLayout.findViewById(R.id.imageViewQuizPictureImge_3);
        optionImageView4 = fragmentLayout.findViewById(R.id.imageViewQuizPictureImge_4);
        optionButton1 = fragmentLayout.findViewById(R.id.buttonQuizPicture_1);
        optionButton2 = fragmentLayout.findViewById(R.id.buttonQuizPicture_2);
        optionButton3 = fragmentLayout.findViewById(R.id.buttonQuizPicture_3);
        optionButton4 = fragmentLayout.findViewById(R.id.buttonQuizPicture_4);
        speciesNameView = fragmentLayout.findViewById(R.id.textViewQuizPhotoSpeciesName);
        // One Animation object is shared: handleAnswer starts it on up to three image views and
        // three buttons at once, so all of them fade together over the 750 ms set below.
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.fade_out_full);
        fadeOutAnimation.setDuration(750);
        return fragmentLayout;
    }
    @Override
    public void onResume() {
        super.onResume();
        // On every resume Re-Set the ImageBitmaps
        optionImageView1.setImageBitmap(optionBitmap1);
        optionImageView2.setImageBitmap(optionBitmap2);
        optionImageView3.setImageBitmap(optionBitmap3);
        optionImageView4.setImageBitmap(optionBitmap4);
        TextView speciesNameView = this.speciesNameView;
        QuizPictureFromNameViewModel viewModel = this.viewModel;
        // The common name is shown, or the scientific name when useScientificNames is set
        // in the menu.
        speciesNameView.setText(!viewModel.repository.useScientificNames
                ? viewModel.quizData.answerBird.name : viewModel.quizData.answerBird.scientificName);
        Toolbar toolbar = this.toolbar;
        QuizPictureFromNameViewModel viewModel2 = this.viewModel;
        // currentIndex is zero-based, hence the + 1; with currentIndex 2, questionCount 10 and
        // answeredCount 1 the title reads "Question: 3 of 10" and then two tabs and " Score: 1".
        toolbar.setTitle(new StringBuilder("Question: ")
                .append(viewModel2.repository.currentIndex + 1)
                .append(" of ")
                .append(viewModel2.repository.questionCount)
                .append("\t\t Score: ")
                .append(viewModel2.repository.answeredCount)
                .toString());
        // Outside trial mode, ads are started on first need and the banner is shown; in trial mode
        // the banner is hidden.
        if (!viewModel.repository.isTrialMode()) {
            if (!callbacks.areAdsInitialized()) {
                callbacks.initializeAds();
            }

            callbacks.setBannerAdVisible(true);
        } else {
            callbacks.setBannerAdVisible(false);
        }
    }
    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        // Kept for both the picture taps and the delayed navigation after an answer.
        NavController navController = Navigation.findNavController(itemView);
        this.navController = navController;
        // The toolbar belongs to the activity, not to this layout, so it is looked up through
        // getActivity().
        toolbar = getActivity().findViewById(R.id.birdQuizToolbar);
        // Picture taps pass their option number 1 to 4, which selects the resource id and flip
        // flag to show full size.
        optionImageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.fragmentBoilerPlateQuizPictureFromName(QuizPictureFromNameFragment.this, 1);
            }
        });
        optionImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.fragmentBoilerPlateQuizPictureFromName(QuizPictureFromNameFragment.this, 2);
            }
        });
        optionImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.fragmentBoilerPlateQuizPictureFromName(QuizPictureFromNameFragment.this, 3);
            }
        });
        optionImageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.fragmentBoilerPlateQuizPictureFromName(QuizPictureFromNameFragment.this, 4);
            }
        });
        // Each button passes its option's slot flag as the answer and its number as the tapped
        // index; the flag is read from the view model at click time.
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.handleAnswer(QuizPictureFromNameFragment.this, viewModel.firstSlotUsed, 1);
            }
        });
        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.handleAnswer(QuizPictureFromNameFragment.this, viewModel.secondSlotUsed, 2);
            }
        });
        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.handleAnswer(QuizPictureFromNameFragment.this, viewModel.thirdSlotUsed, 3);
            }
        });
        optionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizPictureFromNameFragment.handleAnswer(QuizPictureFromNameFragment.this, viewModel.fourthSlotUsed, 4);
            }
        });
        // Each holder copies the slot flag's current boolean value, so it reflects the view model
        // as it is now; the list is rebuilt each time the view is created.
        choiceHolders = new ArrayList<>();
        choiceHolders.add(new ChoiceHolder(optionImageView1, optionButton1, viewModel.firstSlotUsed));
        choiceHolders.add(new ChoiceHolder(optionImageView2, optionButton2, viewModel.secondSlotUsed));
        choiceHolders.add(new ChoiceHolder(optionImageView3, optionButton3, viewModel.thirdSlotUsed));
        choiceHolders.add(new ChoiceHolder(optionImageView4, optionButton4, viewModel.fourthSlotUsed));
        // Only one branch runs, so each resource is decoded once; when the option's flip flag is
        // set the decoded bitmap is passed through QuizUtils.flipBitmap.
        optionBitmap1 = viewModel.firstAnswerFlipped ? QuizUtils.flipBitmap(BitmapFactory.decodeResource(getResources(), viewModel.firstAnswerResId)) :
                BitmapFactory.decodeResource(getResources(), viewModel.firstAnswerResId);
        optionBitmap2 = viewModel.secondAnswerFlipped ? QuizUtils.flipBitmap(BitmapFactory.decodeResource(getResources(), viewModel.secondAnswerResId)) :
                BitmapFactory.decodeResource(getResources(), viewModel.secondAnswerResId);
        optionBitmap3 = viewModel.thirdAnswerFlipped ? QuizUtils.flipBitmap(BitmapFactory.decodeResource(getResources(), viewModel.thirdAnswerResId)) :
                BitmapFactory.decodeResource(getResources(), viewModel.thirdAnswerResId);
        optionBitmap4 = viewModel.fourthAnswerFlipped ? QuizUtils.flipBitmap(BitmapFactory.decodeResource(getResources(), viewModel.fourthAnswerResId)) :
                BitmapFactory.decodeResource(getResources(), viewModel.fourthAnswerResId);
        // Past the first question, started is cleared. The interstitial check below only applies at
        // index 0 when started is false, outside trial mode.
        if (viewModel.repository.currentIndex > 0) {
            viewModel.repository.started = false;
        }
        if (!viewModel.repository.isTrialMode()) {
            if (viewModel.repository.currentIndex == 0
                    && !viewModel.repository.started) {
                // The interstitial appears only when the value from QuizUtils.randomInt(1, 100) is
                // 33 or less.
                if (QuizUtils.randomInt(1, 100) <= 33) {
                    callbacks.showInterstitialAd();
                }
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model outlives configuration changes; it is fetched
        // here because onViewCreated and the listeners read it.
        viewModel = new ViewModelProvider(this).get(QuizPictureFromNameViewModel.class);
    }
    /**
     * Scores a tapped button: answer is the tapped option's correctness flag and buttonIndex its
     * number 1 to 4, which picks the button to mark red on a miss.
     */
    public static void handleAnswer(QuizPictureFromNameFragment fragment, boolean answer, int buttonIndex) {
        if (answer) {
            // Sounds play only while the repository is active.
            if (fragment.viewModel.repository.active) {
                fragment.callbacks.playSound(SoundStore.SoundEffect.CORRECT_ANSWER_1,
                        SoundStore.VolumeLevel.FULL);
            }
            // answeredCount is raised only after this, so + 1 shows the new score now; with
            // currentIndex 4 and answeredCount 3 the title shows question 5 and score 4.
            fragment.toolbar.setTitle(new StringBuilder("Question: ")
                    .append(fragment.viewModel.repository.currentIndex + 1)
                    .append(" of ")
                    .append(fragment.viewModel.repository.questionCount)
                    .append("\t\t Score: ")
                    .append(fragment.viewModel.repository.answeredCount + 1)
                    .toString());
        } else {
            if (fragment.viewModel.repository.active) {
                fragment.callbacks.playSound(SoundStore.SoundEffect.WRONG_ANSWER_1,
                        SoundStore.VolumeLevel.FULL);
            }
        }
        // Advanced before the delay so that peekQuestionType and the next screen see the following
        // question.
        fragment.viewModel.repository.currentIndex++;
        if (answer) {
            fragment.viewModel.repository.answeredCount++;
        } else {
            // Wrong answers record this question in the repository's incorrect list.
            fragment.viewModel.repository.addIncorrectQuestion(fragment.viewModel.quizData);
        }
        // Removing every listener stops a second answer, or a picture opening, during the delay.
        fragment.optionImageView1.setOnClickListener(null);
        fragment.optionImageView2.setOnClickListener(null);
        fragment.optionImageView3.setOnClickListener(null);
        fragment.optionImageView4.setOnClickListener(null);
        fragment.optionButton1.setOnClickListener(null);
        fragment.optionButton2.setOnClickListener(null);
        fragment.optionButton3.setOnClickListener(null);
        fragment.optionButton4.setOnClickListener(null);
        // Example: button 2 tapped while option 4 is correct gives holder 3 green with the correct
        // text, holder 1 red with the x text, and holders 0 and 2 fade out; when the tapped option
        // is correct, the other three all fade.
        for (int i = 0; i < 4; i++) {
            ChoiceHolder choiceHolder = fragment.choiceHolders.get(i);
            if (choiceHolder.correct) {
                choiceHolder.button.setBackgroundResource(R.drawable.button_green);
                choiceHolder.button.setText(R.string.picture_from_name_fragment_correct);
            } else if (i + 1 == buttonIndex) {
                choiceHolder.button.setBackgroundResource(R.drawable.button_oystercatcher_red);
                choiceHolder.button.setText(R.string.picture_from_name_fragment_x);
            } else {
                choiceHolder.imageView.startAnimation(fragment.fadeOutAnimation);
                choiceHolder.button.startAnimation(fragment.fadeOutAnimation);
            }
        }
            // onPreExecute raises the activity's backButtonDisabled flag, and onPostExecute lowers
            // it just before navigating.
            fragment.new AnswerDelayTask().execute();
    }
    /**
     * Keeps the answer result on screen for a moment, then moves on to the next question
     * or to the results.
     */
    public class AnswerDelayTask extends AsyncTask<Void, Void, Void> {
        // kept so that the flag is lowered even after this fragment has left its activity
        private MainActivity activity;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The hosting activity must be MainActivity; this runs on the main thread before the
            // wait starts.
            activity = (MainActivity)getActivity();
            activity.backButtonDisabled = true;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Sleeps off the main thread for 1750 ms; an interruption or other exception is
                // only printed, and onPostExecute still runs on the main thread afterwards.
                Thread.sleep(1750);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            activity.backButtonDisabled = false;
            // A fragment that was left during the wait no longer moves the quiz on.
            if (isAdded()) {
                // A null type means no question is left, which leads to the results; a
                // picture-question type opens the multiple-choice name screen, and any other type
                // reloads this screen through its self action.
                if (viewModel.repository.peekQuestionType(viewModel.totalQuestions) != null) {
                    if (viewModel.repository.peekQuestionType(viewModel.totalQuestions) == Question.QuestionType.SELECT_ANSWER_FROM_PICTURE) {
                        navController.navigate(R.id.action_quizGetPictureFromNameFragment_to_quizGetNameFromPictureMultiChoiceFragment, null);
                    } else {
                        navController.navigate(R.id.action_quizGetPictureFromNameFragment_self, null);
                    }
                } else {
                    navController.navigate(R.id.action_quizGetPictureFromNameFragment_to_resultsFragment, null);
                }
            }
        }
    }
    /**
     * Groups one option's picture, button and correctness flag for the marking loop in
     * handleAnswer.
     */
    public static class ChoiceHolder {
        public ImageView imageView;
        public Button button;
        public boolean correct;

        public ChoiceHolder(ImageView imageView, Button button, boolean correct) {
            this.imageView = imageView;
            this.button = button;
            this.correct = correct;
        }
    }
    /**
     * Opens the tapped picture in the full-size picture screen.
     */
    public static void fragmentBoilerPlateQuizPictureFromName(QuizPictureFromNameFragment fragment, int buttonIndex) {
        boolean flippedImage = false;
        // Stays -1 and is sent as is if buttonIndex is outside 1 to 4; the listeners only pass 1
        // to 4.
        int imageResourceInt = -1;
        Bundle args = new Bundle();
        switch (buttonIndex) {
            case 1: {
                imageResourceInt = fragment.viewModel.firstAnswerResId;
                flippedImage = fragment.viewModel.firstAnswerFlipped;
                break;
            }
            case 2: {
                imageResourceInt = fragment.viewModel.secondAnswerResId;
                flippedImage = fragment.viewModel.secondAnswerFlipped;
                break;
            }
            case 3: {
                imageResourceInt = fragment.viewModel.thirdAnswerResId;
                flippedImage = fragment.viewModel.thirdAnswerFlipped;
                break;
            }
            case 4: {
                imageResourceInt = fragment.viewModel.fourthAnswerResId;
                flippedImage = fragment.viewModel.fourthAnswerFlipped;
                break;
            }
        }
        // The resource id, flip flag and a fixed "photoquestion" return tag go in one bundle with
        // the global big-picture action.
        args.putInt("pictureResourceInt", imageResourceInt);
        args.putBoolean("pictureFlippedBoolean", flippedImage);
        args.putString("questionTypeReturn", "photoquestion");
        fragment.navController.navigate(R.id.action_global_bigPictureFragment, args);
    }
}
