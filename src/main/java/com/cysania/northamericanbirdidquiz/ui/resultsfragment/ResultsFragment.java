/*
 * Shows the end-of-quiz results screen and lets the player start another quiz. It works out a
 * score percentage from the quiz repository's counts, then picks a rank label and trophy image
 * from it and fades them in. Each replay button starts a quiz in the repository in a chosen mode
 * and then navigates to the quiz screen. All state is shared through the view model's repository
 * and the host activity's QuizView. The lifecycle order matters: onAttach sets listener, onCreate
 * sets viewModel, and onViewCreated and onResume then depend on both.
 */
package com.cysania.northamericanbirdidquiz.ui.resultsfragment;

import android.content.Context;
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

import com.cysania.northamericanbirdidquiz.R;

import app.quiz.Refreshable;
import app.quiz.QuizView;
import app.data.Question;
import app.data.QuizType;
import app.data.QuizMode;
import app.data.SoundStore;
import app.ui.quizstatus.QuizStatusViewModel;

public class ResultsFragment extends Fragment implements Refreshable {

    private static final String TAG = "ResultsFragment";
    public NavController navController;
    public QuizStatusViewModel viewModel;
    /**
     * The host activity, set in onAttach only when it implements QuizView; sounds, ads, upgrades
     * and pro-version registration all go through it.
     */
    public QuizView listener;

    public TextView scoreText;
    public TextView rankText;
    public TextView upgradeSpielText;
    public TextView scrollInstructionsText;
    public Button sameSameBirdsButton;
    public Button newBirdsButton;
    public Button wrongBirdsButton;
    public ImageView awardImage;
    public Button menuButton;
    public Button upgradeButton;
    public Button watchAdButton;

    public Animation fadeInAnimation;
    /**
     * Share of questions answered, from 0 to 100, set once in onViewCreated and read only there.
     */
    public double percentage;

    public ResultsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        navController = Navigation.findNavController(v);

        // Both counts are cast to double so the division keeps its fraction; for example, 7 of 10
        // gives 70.0 rather than integer 0.
        percentage = (((double) viewModel.repository.answeredCount / (double) viewModel.repository.questionCount) * 100);

        final ImageView imageViewResultsLogo = v.findViewById(R.id.imageViewResultsLogo); // the app logo
        awardImage = v.findViewById(R.id.imageViewResultsAward);
        scoreText = v.findViewById(R.id.textViewResultsScore);
        rankText = v.findViewById(R.id.textViewResultsRank);
        upgradeSpielText = v.findViewById(R.id.textViewResultsUpgradeSpiel);
        scrollInstructionsText = v.findViewById(R.id.textViewResultsScrollInstructions);
        sameSameBirdsButton = v.findViewById(R.id.buttonResultsSameSameBirds); // play the same quiz
        newBirdsButton = v.findViewById(R.id.buttonResultsSameNewBirds); // play a new quiz
        wrongBirdsButton = v.findViewById(R.id.buttonResultsSameWrongBirds); // play a quiz with just the incorrect answers
        menuButton = v.findViewById(R.id.buttonResultsMenu);
        upgradeButton = v.findViewById(R.id.buttonResultsUpgrade);
        watchAdButton = v.findViewById(R.id.buttonResultsWatchAd);

        if (viewModel.repository.active) {
            listener.playRandomBirdSound(SoundStore.VolumeLevel.VERY_LOW);
        }

        boolean showAward = false;
        boolean showRank = false;


        scoreText.setText(String.format(getString(R.string.results_score_text), viewModel.repository.answeredCount, viewModel.repository.questionCount));
        // "Elite" is left only when no bound matches, which means a percentage of 100 or more; 95
        // gives "Ace" and 70 gives "Very Good".
        String rank = "Elite";
        if (percentage < 20) {
            rank = "Poor";
        } else if (percentage < 40) {
            rank = "Improver";
        } else if (percentage < 51) {
            rank = "Average";
        } else if (percentage < 60) {
            rank = "Above Average";
        } else if (percentage < 70) {
            rank = "Good";
        } else if (percentage < 80) {
            rank = "Very Good";
        } else if (percentage < 90) {
            rank = "Expert";
        } else if (percentage < 100) {
            rank = "Ace";
        }
        rankText.setText(String.format(getString(R.string.results_rank), rank));
        // In wrong-answer replays the rank, award and scroll hint stay hidden, and showRank and
        // showAward stay false, so nothing fades in.
        if (viewModel.repository.listMode == QuizMode.INCORRECT_ANSWERS) {
            rankText.setVisibility(View.GONE);
            awardImage.setVisibility(View.GONE);
            scrollInstructionsText.setVisibility(View.GONE);
        } else {
            showRank = true;
            showAward = true;
        }
        // The trophy thresholds are checked even when the award was hidden above, but they only
        // set an image and never make it visible again. The top trophy starts at 99, not 100, so
        // 99.5 shows the elite trophy beside the rank "Ace".
        if (percentage < 70) {
            awardImage.setVisibility(View.GONE);
            showAward = false;
        } else if (percentage < 80) {
            awardImage.setImageResource(R.drawable.trophy_bronze);
        } else if (percentage < 90) {
            awardImage.setImageResource(R.drawable.trophy_silver);
        } else if (percentage < 99) {
            awardImage.setImageResource(R.drawable.trophy_gold);
        } else {
            awardImage.setImageResource(R.drawable.trophy_elite);
        }

        // Each replay button plays the start sound first, then has the repository set up the quiz
        // before navigating. The quiz screen therefore opens on the new quiz state.
        sameSameBirdsButton.setOnClickListener((view) -> {
            notifyQuizStarted();
            viewModel.repository.startQuiz(QuizMode.REPLAY, getContext());
            navigateToQuiz(viewModel.getDifficulty());
        });
        newBirdsButton.setOnClickListener((view) -> {
            notifyQuizStarted();
            viewModel.repository.startQuiz(QuizMode.NEW, getContext());
            navigateToQuiz(viewModel.getDifficulty());
        });

        wrongBirdsButton.setOnClickListener((view) -> {
            notifyQuizStarted();
            viewModel.repository.startQuiz(QuizMode.INCORRECT_ANSWERS, getContext());
            navigateToQuiz(viewModel.getDifficulty());
        });

        menuButton.setOnClickListener((view) -> {
            // Resets the question count to the default before leaving, so a shortened quiz, such
            // as a wrong-answer replay, does not carry its size into the next one.
            viewModel.repository.questionCount = viewModel.repository.defaultQuestionCount;
            navController.navigate(R.id.action_global_menuFragment, null);
        });

        watchAdButton.setOnClickListener((view) -> {
            listener.showWatchAdDialog();
        });

        upgradeButton.setOnClickListener((button) -> {
            listener.upgradeApp();
        });

        // When every question was answered, there are no wrong birds to replay, so the button is
        // greyed and disabled.
        if (viewModel.repository.answeredCount == viewModel.repository.questionCount) {
            wrongBirdsButton.setBackgroundResource(R.drawable.button_style_1_grey_light);
            wrongBirdsButton.setEnabled(false);
        }

        // Only a fully played quiz shows its score and rank
        if (viewModel.repository.questionCount != (viewModel.repository.incorrectQuestions.size() + viewModel.repository.answeredCount)) {
            wrongBirdsButton.setBackgroundResource(R.drawable.button_style_1_grey_light);
            wrongBirdsButton.setEnabled(false);
            scoreText.setVisibility(View.GONE);
            rankText.setVisibility(View.GONE);
            awardImage.setVisibility(View.GONE);
            showRank = false;
            showAward = false;
        }
        // The animation is loaded only when something will fade in, and one instance is shared by
        // the rank and the award so they fade together over 1250 ms.
        if (showRank || showAward) {
            fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_full);
            fadeInAnimation.setDuration(1250);
        }

        if (showRank) {
            rankText.startAnimation(fadeInAnimation);
        }
        if (showAward) {
            awardImage.startAnimation(fadeInAnimation);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Listen for any QuizView activity
        if (getActivity() instanceof QuizView) {
            Log.d(TAG, "onAttach: Activity is a Listener!");
            this.listener = (QuizView) getActivity();
        }
    }

    /**
     * SELECT_ANSWER_FROM_PICTURE opens the name-from-picture quiz, and every other difficulty
     * opens the picture-from-name quiz.
     */
    private void navigateToQuiz(Question.QuestionType difficulty) {
        navController.navigate(difficulty == Question.QuestionType.SELECT_ANSWER_FROM_PICTURE ? R.id.action_resultsFragment_to_quizGetNameFromPictureMultiChoiceFragment : R.id.action_resultsFragment_to_quizGetPictureFromNameFragment, null);
    }

    private void notifyQuizStarted() {
        if (viewModel.repository.active) {
            // Play the quiz start sound
            listener.playSound(SoundStore.SoundEffect.QUIZ_START, SoundStore.VolumeLevel.FULL);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the registration made in onResume, so this fragment is registered only while it
        // is in the foreground.
        listener.deRegisterProVersionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // notify activity we are now on this page
        listener.registerProVersionListener(this);
        // The buttons are updated on every resume, since payment state may have changed while the
        // fragment was paused.
        updateButtons();

        boolean isPaymentMade = viewModel.isPaymentMade();

        if (!isPaymentMade) {
            // Ads are initialized at most once, and only for players who have not paid; paying
            // players get the banner hidden instead.
            if (!listener.areAdsInitialized()) {
                listener.initializeAds();
            }
            listener.setBannerAdVisible(true);
        } else {
            listener.setBannerAdVisible(false);
        }

        // The toolbar is looked up through the activity, so this relies on the fragment being
        // attached when it resumes.
        Toolbar toolbar = getActivity().findViewById(R.id.birdQuizToolbar);
        toolbar.setTitle(getActivity().getTitle());
    }

    @Override
    public void refresh() {
        updateButtons();
    }

    public final void updateButtons() {
        // Once payment is made, the upgrade pitch, upgrade button and watch-ad button are hidden;
        // this method never makes them visible again.
        if (viewModel.isPaymentMade()) {
            upgradeSpielText.setVisibility(View.GONE);
            upgradeButton.setVisibility(View.GONE);
            watchAdButton.setVisibility(View.GONE);
        }

        // The plain label is used when the repository is upgraded or no payment is made. Otherwise
        // the remaining tokens are appended: 3 tokens gives "(3 credits)", while 1 or 0 uses the
        // singular string, since only counts above 1 take the plural.
        if (viewModel.repository.upgraded || !viewModel.isPaymentMade()) {
            newBirdsButton.setText(R.string.results_button_play_new_quiz);
        } else {
            newBirdsButton.setText(new StringBuilder(getString(R.string.results_button_play_new_quiz))
                    .append(" (")
                    .append(viewModel.repository.freeTokens)
                    .append(" ")
                    .append(getString(viewModel.repository.freeTokens > 1 ? R.string.menu_credits : R.string.menu_credit))
                    .append(")")
                    .toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_results, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment. It must be set here,
        // before onViewCreated reads its repository.
        viewModel = new ViewModelProvider(this).get(QuizStatusViewModel.class);
        // With no free tokens left, the quiz type is forced to FREE before any result is shown.
        if (viewModel.repository.freeTokens < 1) {
            viewModel.repository.quizType = QuizType.FREE;
        }


    }
}
