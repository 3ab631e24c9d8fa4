/*
 * Runs one multiple-choice question: a bird picture with four text answers, scored through the
 * view model's repository. onAttach takes the host activity as the QuizView listener. onCreateView
 * finds the views, onViewCreated wires the click listeners and builds answerOptions, and onResume
 * fills in the picture, button texts, toolbar title and banner state. An answer click goes through
 * handleAnswer, which updates the repository, colours the buttons and starts AnswerCheckTask.
 * After that task's pause, navigateToNextQuestion picks the next screen from the type of the next
 * queued question.
 */
package com.cysania.northamericanbirdidquiz.ui.quizmultichoice;

import android.content.Context;
import android.content.res.Resources;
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.lifecycle.ViewModelProvider;

import com.cysania.northamericanbirdidquiz.MainActivity;
import com.cysania.northamericanbirdidquiz.R;
import app.quiz.QuizView;
import app.data.Question;
import app.data.SoundStore;
import app.ui.quizoptions.QuizOptionsViewModel;
import app.quiz.QuizUtils;

import java.util.ArrayList;

public class QuizMultiChoiceFragment extends Fragment {

    private static final String TAG = "QuizMultiChoiceFragment";
    public QuizOptionsViewModel quizViewModel;
    public NavController navController;
    public ImageView pictureView;
    public Button answerButton1;
    public Button answerButton2;
    public Button answerButton3;
    public Button answerButton4;
    public Animation fadeOutAnimation;
    public Toolbar toolbar;
    public QuizView answerListener;
    /**
     * Index i holds the button numbered i + 1, so handleAnswer can compare i + 1 with its 1-based
     * position; the list is null until onViewCreated builds it.
     */
    public ArrayList<AnswerOption> answerOptions;
    /**
     * Waits off the main thread so the player can see the coloured and fading buttons, keeping the
     * activity's back button disabled for that time.
     */
    public class AnswerCheckTask extends AsyncTask<Void, Void, Void> {
        // kept so that the flag is lowered even after this fragment has left its activity
        private MainActivity activity;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The cast requires the host activity to be a MainActivity; backButtonDisabled stays
            // true until onPostExecute lowers it.
            activity = (MainActivity)getActivity();
            activity.backButtonDisabled = true;

        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // 1750 ms is longer than the 750 ms fade set in onCreateView, so the fade ends
                // before the next screen loads.
                Thread.sleep(1750);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so the flag and the navigation are changed
            // there, not on the worker thread.
            activity.backButtonDisabled = false;
            // A fragment that was left during the wait no longer moves the quiz on.
            if (isAdded()) {
                navigateToNextQuestion();
            }
        }
    }
    /**
     * Peeks the question type at index totalQuestions. Null means none is left, so the quiz goes
     * to results. SELECT_ANSWER_FROM_PICTURE reloads this fragment through its self action, and
     * any other type opens the picture-from-name fragment. An IllegalArgumentException, which
     * NavController throws for an action unknown from the current destination, sends the user to
     * the menu.
     */
    private void navigateToNextQuestion(){
        try{
            if (quizViewModel.repository.peekQuestionType(quizViewModel.totalQuestions) != null){
                if (quizViewModel.repository.peekQuestionType(quizViewModel.totalQuestions) == Question.QuestionType.SELECT_ANSWER_FROM_PICTURE){
                    navController.navigate(R.id.action_quizGetNameFromPictureMultiChoiceFragment_self,null);
                } else {
                    navController.navigate(R.id.action_quizGetNameFromPictureMultiChoiceFragment_to_quizGetPictureFromNameFragment,null);
                }
            } else {
                navController.navigate(R.id.action_quizGetNameFromPictureMultiChoiceFragment_to_resultsFragment, null);
            }
        }catch (IllegalArgumentException e){
            Log.d(TAG, "navigateToNextQuestion: exception: " + e + "navigating to menu");
            navController.navigate(R.id.action_global_menuFragment,null);
        }
    }
    /**
     * Static and given the fragment explicitly. It reads toolbar, which onResume sets, and
     * answerOptions, which onViewCreated sets, so both must have run first. Sounds play only while
     * repository.active is true.
     */
    public static void handleAnswer(QuizMultiChoiceFragment fragment, boolean isCorrect, int position){
        if (isCorrect) {
            if (fragment.quizViewModel.repository.active) {
                fragment.answerListener.playSound(SoundStore.SoundEffect.CORRECT_ANSWER_1, SoundStore.VolumeLevel.FULL);
            }
            // The title is built before the counters change, so it adds 1 to answeredCount to
            // include this answer. Example: currentIndex 2, questionCount 10, answeredCount 4
            // gives "Question: 3 of 10 Score: 5". A wrong answer leaves the title as it was.
            fragment.toolbar.setTitle(new StringBuilder("Question: ").append(fragment.quizViewModel.repository.currentIndex + 1).append(" of ").append(fragment.quizViewModel.repository.questionCount).append("\t\t Score: ")
                    .append(fragment.quizViewModel.repository.answeredCount + 1).toString());
        } else{
            if (fragment.quizViewModel.repository.active) {
                fragment.answerListener.playSound(SoundStore.SoundEffect.WRONG_ANSWER_1, SoundStore.VolumeLevel.FULL);
            }
        }
        //regardless correct or wrong, increment current index; count a correct answer or store the missed question into repository.
        fragment.quizViewModel.repository.currentIndex++;
        // Only a correct answer raises the score; a wrong one records quizData as a missed
        // question instead.
        if (isCorrect) {
            fragment.quizViewModel.repository.answeredCount++;
        } else {
            fragment.quizViewModel.repository.addIncorrectQuestion(fragment.quizViewModel.quizData);
        }

        //disable onclick listeners
        fragment.pictureView.setOnClickListener(null);
        // Clearing every listener stops a second tap during the wait, which would count another
        // answer and start a second task.
        fragment.answerButton1.setOnClickListener(null);
        fragment.answerButton2.setOnClickListener(null);
        fragment.answerButton3.setOnClickListener(null);
        fragment.answerButton4.setOnClickListener(null);
        //set the color of buttons
        for (int i = 0; i < 4; i++) {
            // Expects exactly four options. Example: the correct option is at index 0 and the
            // player picked wrong button 2. Button 1 turns green, button 2 turns red, and buttons
            // 3 and 4 fade. When the correct button is picked, every other button fades.
            AnswerOption answerOption = fragment.answerOptions.get(i);
            if (answerOption.correct) {
                // correct answer is always green
                answerOption.button.setBackgroundResource(R.drawable.button_green);
            } else if (i + 1 != position) {
                // not the correct answer and not the wrong answer that was picked => all the rest fade
                answerOption.button.startAnimation(fragment.fadeOutAnimation);
            } else {
                //selected wrong answer.
                answerOption.button.setBackgroundResource(R.drawable.button_oystercatcher_red);
            }
        }
        //run task to wait, then navigate
        fragment.new AnswerCheckTask().execute();
    }
    /**
     * Looks up the views and loads the fade animation; the views are used by the listeners set up
     * in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quiz_multi_choice, container,false);
        // ViewModelProvider(this) scopes the view model to this fragment.
        quizViewModel = new ViewModelProvider(this).get(QuizOptionsViewModel.class);
        pictureView = view.findViewById(R.id.imageViewquizMulti);
        answerButton1 = view.findViewById(R.id.buttonQuizMultiAnswer_1);
        answerButton2 = view.findViewById(R.id.buttonQuizMultiAnswer_2);
        answerButton3 = view.findViewById(R.id.buttonQuizMultiAnswer_3);
        answerButton4 = view.findViewById(R.id.buttonQuizMultiAnswer_4);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_full);
        // This duration overrides whatever the animation resource sets, and AnswerCheckTask's
        // delay is longer.
        fadeOutAnimation.setDuration(750);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume()
    {
        Log.d(TAG, "onResume: multiChoice onResume IN");
        super.onResume();

        Bitmap bitmap;
        Resources res = getResources();
        // answerPosition 1 selects imageResId and any other value selects alternateImageResId; the
        // picture click listener makes the same choice, so the big picture matches.
        int resId = quizViewModel.quizData.answerPosition == 1 ? quizViewModel.quizData.answerBird.imageResId : quizViewModel.quizData.answerBird.alternateImageResId;
        bitmap = BitmapFactory.decodeResource(res, resId);
        // When showPicture is true the bitmap is shown flipped, and the picture listener passes
        // the same flag on as pictureFlippedBoolean.
        if (quizViewModel.repository.getCurrentQuestion().showPicture) {
            pictureView.setImageBitmap(QuizUtils.flipBitmap(bitmap));
        } else {
            pictureView.setImageBitmap(bitmap);
        }
        answerButton1.setText(quizViewModel.firstOptionText);
        answerButton2.setText(quizViewModel.secondOptionText);
        answerButton3.setText(quizViewModel.thirdOptionText);
        answerButton4.setText(quizViewModel.fourthOptionText);
        // The toolbar belongs to the activity; the stored reference is what handleAnswer retitles
        // after an answer.
        toolbar = getActivity().findViewById(R.id.birdQuizToolbar);
        toolbar.setTitle(new StringBuilder("Question: ").append(quizViewModel.repository.currentIndex + 1).append(" of ").append(quizViewModel.repository.questionCount).append("\t\t Score: ").append(quizViewModel.repository.answeredCount).toString());
        boolean enabled = true;

        // Outside trial mode ads are initialised once and the banner is shown; in trial mode the
        // banner is hidden.
        if (!quizViewModel.repository.isTrialMode()) {
            if (!answerListener.areAdsInitialized()) {
                answerListener.initializeAds();
            }
        } else {
            enabled = false;
        }
        answerListener.setBannerAdVisible(enabled);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        // The NavController is found from this view, so it is only available once the view exists.
        navController = Navigation.findNavController(view);
        pictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are cleared before leaving, so a second tap cannot navigate twice or
                // answer during the transition.
                pictureView.setOnClickListener(null);
                answerButton1.setOnClickListener(null);
                answerButton2.setOnClickListener(null);
                answerButton3.setOnClickListener(null);
                answerButton4.setOnClickListener(null);

                Bundle args = new Bundle();
                args.putInt("pictureResourceInt",
                        quizViewModel.quizData.answerPosition == 1 ? quizViewModel.quizData.answerBird.imageResId: quizViewModel.quizData.answerBird.alternateImageResId);
                args.putBoolean("pictureFlippedBoolean", quizViewModel.repository.getCurrentQuestion().showPicture);
                args.putString("questionTypeReturn", "multichoicequestion");
                navController.navigate(R.id.action_global_bigPictureFragment, args);
            }
        });
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot flag is passed both as isCorrect here and as AnswerOption.correct
                // below, so the same value decides the score, the sound and the colours.
                handleAnswer(QuizMultiChoiceFragment.this, quizViewModel.firstSlotUsed, 1);
            }
        });
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAnswer(QuizMultiChoiceFragment.this, quizViewModel.secondSlotUsed, 2);
            }
        });
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAnswer(QuizMultiChoiceFragment.this, quizViewModel.thirdSlotUsed, 3);
            }
        });
        answerButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleAnswer(QuizMultiChoiceFragment.this, quizViewModel.fourthSlotUsed, 4);
            }
        });
        // put buttons into a list now that we have them
        answerOptions = new ArrayList<>();
        // Options are added in button order 1 to 4, which the index arithmetic in handleAnswer
        // depends on.
        answerOptions.add(new AnswerOption(answerButton1, quizViewModel.firstSlotUsed));
        answerOptions.add(new AnswerOption(answerButton2, quizViewModel.secondSlotUsed));
        answerOptions.add(new AnswerOption(answerButton3, quizViewModel.thirdSlotUsed));
        answerOptions.add(new AnswerOption(answerButton4, quizViewModel.fourthSlotUsed));

        // Clearing started past the first question limits the chance of upgradeApp below to index
        // 0 only.
        if (quizViewModel.repository.currentIndex > 0){
            // The flag is cleared on every question after the first, which keeps the check below
            // from passing past index 0.
            quizViewModel.repository.started = false;
        }
        if (!quizViewModel.repository.isTrialMode()) {
            // Needs both a first question and a cleared started flag, so a quiz whose started flag
            // is still set at index 0 is not offered the upgrade.
            if (quizViewModel.repository.currentIndex == 0 && !quizViewModel.repository.started  ){
                // only at the very start of a quiz, with a one-in-three chance
                if (QuizUtils.randomInt(1, 100) <= 33) {
                    answerListener.upgradeApp();
                }
            }
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // answerListener is assigned only here, and only when getActivity() implements QuizView.
        if (getActivity() instanceof QuizView){
            Log.d(TAG, "onAttach: Activity is a Listener!");
            // When the activity is not a QuizView, answerListener stays null, and onResume calls
            // it without checking.
            answerListener = (QuizView)getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Pairs an answer button with whether it is the correct answer; onViewCreated fills both
     * fields and handleAnswer reads them to colour the buttons.
     */
    public static class AnswerOption {
        public Button button;
        public boolean correct;
        public AnswerOption(Button button, boolean correct) {
            this.button = button;
            this.correct = correct;
        }
    }

}
