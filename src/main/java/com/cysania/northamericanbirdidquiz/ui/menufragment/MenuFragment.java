/*
 * Shows the quiz menu screen, where the player picks difficulty, question count, game mode, bird
 * list and scientific names before starting a quiz. Each widget listener writes the choice into
 * the QuizRepository held by MenuViewModel, and updateViews reads the repository back into the
 * widgets, locking pro-only options when isProVersion is false. The host activity, reached through
 * QuizView, supplies sound, ads, upgrade and pro-version notifications. The lifecycle sets the
 * order: onAttach gets the host, onCreate gets the view model, onViewCreated binds widgets, and
 * onResume redraws them. The start buttons call startQuiz, which builds the questions and
 * navigates by the first question's type.
 */
package com.cysania.northamericanbirdidquiz.ui.menufragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import androidx.lifecycle.ViewModelProvider;

import com.cysania.northamericanbirdidquiz.R;

import app.quiz.QuizView;
import app.quiz.Refreshable;
import app.data.QuizRepository;
import app.data.Question;
import app.data.BirdListUsed;
import app.data.QuizType;
import app.data.QuizDifficulty;
import app.data.QuizMode;
import app.data.SoundStore;
import app.ui.menu.MenuViewModel;

/**
 * Implements Refreshable so the host can call refresh while the fragment is registered, which
 * happens between onResume and onPause.
 */
public class MenuFragment extends Fragment implements Refreshable {

    private static final String TAG = "MenuFragment";
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    // declare menu objects for switching views as required
    public TextView titleText;
    public TextView standardInfoText;
    public TextView proInfoText;
    /**
     * Each action has a Primary and a Secondary button, and both get the same handler, so the two
     * rows behave identically.
     */
    public Button startGameButtonPrimary;
    public Button watchAdButtonPrimary;
    public Button upgradeButtonPrimary;
    public Button startGameButtonSecondary;
    public Button watchAdButtonSecondary;
    public Button upgradeButtonSecondary;

    /**
     * The groups are kept as fields because updateViews checks them from repository values; the
     * difficulty, count and mode buttons are only looked up locally in onViewCreated.
     */
    public RadioGroup difficultyGroup;
    public RadioGroup questionCountGroup;
    public RadioGroup gameModeGroup;
    public CheckBox scientificNamesCheckBox;
    public RadioGroup birdListGroup;
    /**
     * The bird list buttons are fields because updateViews enables, disables and relabels them by
     * version.
     */
    public RadioButton bothListsButton;
    public RadioButton list1Button;
    public RadioButton list2Button;

    /**
     * Set in onViewCreated; startQuiz uses it to leave the menu.
     */
    public NavController navController;

    public MenuViewModel viewModel;

    // reference to object providing call back methods
    public QuizView menuCallbacks;

    //===================================================================
    // basic object lifecycle methods
    //===================================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // menuCallbacks is assigned only here. Every later use of it, in the button handlers,
        // onPause, onResume and showOrHideAds, assumes the host activity implements QuizView.
        if (getActivity() instanceof QuizView) {
            Log.d(TAG, "onAttach: Activity is a Listener!");
            menuCallbacks =  (QuizView) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment keeps the same MenuViewModel, and its repository,
        // across configuration changes of this fragment.
        viewModel = new ViewModelProvider(this).get(MenuViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_menu, container, false);
    }

    //===================================================================
    // Method providing the public interface to the menu
    //===================================================================

    @Override
    public void refresh() {
        // Called by the host when pro status may have changed, so the title, the locked options
        // and the selections are redrawn from the repository.
        updateViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // get reference to navController for navigation operations
        navController = Navigation.findNavController(view);

        // menu objects
        ImageView mainImage = view.findViewById(R.id.imageViewMenuMain);
        titleText = view.findViewById(R.id.textViewMenuTitle);
        standardInfoText = view.findViewById(R.id.textViewMenuGameInfoStandard);
        proInfoText = view.findViewById(R.id.textViewMenuGameInfoPro);
        startGameButtonPrimary = view.findViewById(R.id.buttonMenuStartGame_1);
        watchAdButtonPrimary = view.findViewById(R.id.buttonMenuWatchAd_1);
        upgradeButtonPrimary = view.findViewById(R.id.buttonMenuUpgrade_1);
        startGameButtonSecondary = view.findViewById(R.id.buttonMenuStartGame_2);
        watchAdButtonSecondary = view.findViewById(R.id.buttonMenuWatchAd_2);
        upgradeButtonSecondary = view.findViewById(R.id.buttonMenuUpgrade_2);

        difficultyGroup = view.findViewById(R.id.menuRadioGroupDifficulty);
        RadioButton beginnerButton = view.findViewById(R.id.radioButtonMenuBeginner);
        RadioButton improverButton = view.findViewById(R.id.radioButtonMenuImprover);
        RadioButton normalButton = view.findViewById(R.id.radioButtonMenuNormal);
        RadioButton challengingButton = view.findViewById(R.id.radioButtonMenuChallenging);
        questionCountGroup = view.findViewById(R.id.menuRadioGroupNoOfQuestions);
        RadioButton questions10Button = view.findViewById(R.id.radioButtonMenuQuestions_10);
        RadioButton questions20Button = view.findViewById(R.id.radioButtonMenuQuestions_20);
        RadioButton questions30Button = view.findViewById(R.id.radioButtonMenuQuestions_30);
        gameModeGroup = view.findViewById(R.id.RadioGroupMenuGameMode);
        RadioButton randomModeButton = view.findViewById(R.id.radioButtonGameMode_Random);
        RadioButton birdFromPictureButton = view.findViewById(R.id.radioButtonGameMode_BirdFromPicture);
        RadioButton pictureFromNameButton = view.findViewById(R.id.radioButtonGameMode_PictureFromName);
        scientificNamesCheckBox = view.findViewById(R.id.checkBoxMenuUseScientificNames);
        birdListGroup = view.findViewById(R.id.menuRadioGroupBirdList);
        bothListsButton = view.findViewById(R.id.radioButtonMenuBirdList_Both);
        list1Button = view.findViewById(R.id.radioButtonMenuBirdList_1);
        list2Button = view.findViewById(R.id.radioButtonMenuBirdList_2);

        // Calling setChecked from code also fires this listener when the state changes, so
        // updateViews's setChecked calls write back into useScientificNames too.
        scientificNamesCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                viewModel.repository.useScientificNames = b;
            }
        });

        // listen for start button being clicked
        startGameButtonPrimary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The start sound plays only when repository.active is true. The quiz starts
                // either way.
                if (viewModel.repository.active) {
                    menuCallbacks.playSound(SoundStore.SoundEffect.QUIZ_START, SoundStore.VolumeLevel.FULL);
                }
                startQuiz(MenuFragment.this);
            }
        });

        watchAdButtonPrimary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ad button calls showWatchAdDialog on the host, in both rows.
                menuCallbacks.showWatchAdDialog();
            }
        });

        upgradeButtonPrimary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The upgrade button calls upgradeApp on the host, in both rows.
                menuCallbacks.upgradeApp();
            }
        });

        // listen for start button being clicked
        startGameButtonSecondary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the primary start button: sound only when active, then startQuiz.
                if (viewModel.repository.active) {
                    menuCallbacks.playSound(SoundStore.SoundEffect.QUIZ_START, SoundStore.VolumeLevel.FULL);
                }
                startQuiz(MenuFragment.this);
            }
        });

        watchAdButtonSecondary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuCallbacks.showWatchAdDialog();
            }
        });

        upgradeButtonSecondary.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuCallbacks.upgradeApp();
            }
        });

        //change values when radio object checked
        difficultyGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)  {

                // A RadioGroup reports -1 when its check is cleared, and that falls to default,
                // leaving the stored difficulty unchanged.
                switch (checkedId) {
                    case R.id.radioButtonMenuBeginner:
                        viewModel.repository.setQuizDifficulty(QuizDifficulty.BEGINNER);
                        break;
                    case R.id.radioButtonMenuImprover:
                        viewModel.repository.setQuizDifficulty(QuizDifficulty.IMPROVER);
                        break;
                    case R.id.radioButtonMenuNormal:
                        viewModel.repository.setQuizDifficulty(QuizDifficulty.NORMAL);
                        break;
                    case R.id.radioButtonMenuChallenging:
                        viewModel.repository.setQuizDifficulty(QuizDifficulty.CHALLENGING);
                        break;
                    default:
                        break;
                }
            }
        });

        questionCountGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)  {

                // The count goes through the view model rather than straight to the repository.
                // Only 10, 20 and 30 are offered, matching the cases updateViews accepts.
                switch (checkedId) {
                    case R.id.radioButtonMenuQuestions_10:
                        viewModel.setNoOfQuestions(10);
                        break;
                    case R.id.radioButtonMenuQuestions_20:
                        viewModel.setNoOfQuestions(20);
                        break;
                    case R.id.radioButtonMenuQuestions_30:
                        viewModel.setNoOfQuestions(30);
                        break;
                    default:
                        break;
                }

            }
        });

        birdListGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // RadioGroup.check in updateViews also fires this listener, so a programmatic
                // selection stores the same list again through setBirdListsUsed.
                switch (checkedId) {
                    case R.id.radioButtonMenuBirdList_Both:
                        viewModel.repository.setBirdListsUsed(BirdListUsed.BOTH);
                        break;
                    case R.id.radioButtonMenuBirdList_1:
                        viewModel.repository.setBirdListsUsed(BirdListUsed.LIST_1);
                        break;
                    case R.id.radioButtonMenuBirdList_2:
                        viewModel.repository.setBirdListsUsed(BirdListUsed.LIST_2);
                        break;
                    default:
                        break;
                }
            }
        });

        gameModeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.radioButtonGameMode_Random:
                        // The Random mode stores BOTH, so each question may be of either type.
                        viewModel.repository.questionTypeUsed = Question.QuestionType.BOTH;
                        break;
                    case R.id.radioButtonGameMode_PictureFromName:
                        viewModel.repository.questionTypeUsed = Question.QuestionType.SELECT_PICTURE_FROM_ANSWER;
                        break;
                    case R.id.radioButtonGameMode_BirdFromPicture:
                        viewModel.repository.questionTypeUsed = Question.QuestionType.SELECT_ANSWER_FROM_PICTURE;
                        break;
                    default:
                        break;
                }
            }
        });

    }

    //===================================================================
    // Major internal methods referenced by lifecycle and other
    // methods
    //===================================================================

    public final void updateViews() {
        // title depends on full version, remaining credits or standard version
        if (viewModel.repository.upgraded) {
            // upgraded is tested before isProVersion, so a user who is both upgraded and pro gets
            // the plain full-version title.
            titleText.setText(R.string.menu_title_full_version);
        } else if (viewModel.isProVersion()) {
            // Example: with 3 free tokens the title is the full version title followed by " (3
            // credits)"; with exactly 1 the singular string is used. upgraded is tested first,
            // so a full version never shows a credit count.
            titleText.setText(getString(R.string.menu_title_full_version) + " (" + viewModel.repository.freeTokens + " " + getString(viewModel.repository.freeTokens > 1 ? R.string.menu_credits : R.string.menu_credit) + ")");
        } else {
            titleText.setText(R.string.menu_title_standard);
        }

        // load UI Designed for proVersion if upgraded
        if (viewModel.isProVersion()) {
            // hide ad and upgrade buttons
            watchAdButtonPrimary.setVisibility(View.GONE);
            // Both rows' ad buttons are hidden because ads do not apply to the pro version.
            watchAdButtonSecondary.setVisibility(View.GONE);

            upgradeButtonPrimary.setVisibility(View.GONE);
            upgradeButtonSecondary.setVisibility(View.GONE);

            // The standard info text is reused for the purchased message while the pro info text
            // is hidden.
            standardInfoText.setText(R.string.pro_version_text_purchased);
            proInfoText.setVisibility(View.GONE);

            scientificNamesCheckBox.setEnabled(true);

            bothListsButton.setEnabled(true);
            list1Button.setEnabled(true);
            list2Button.setEnabled(true);
            bothListsButton.setText(R.string.menu_core_both_lists_purchased);
            list2Button.setText(R.string.menu_core_bird_list_2_purchased);
        }
        else { // reset to the free version settings
            // setChecked(false) fires the checkbox listener, which already clears
            // useScientificNames when the box was ticked. The explicit assignment below also
            // covers the case where the box was unticked but the flag was true.
            scientificNamesCheckBox.setChecked(false);
            scientificNamesCheckBox.setEnabled(false);
            viewModel.repository.useScientificNames = false;

            bothListsButton.setEnabled(false);
            bothListsButton.setText(R.string.menu_core_both_lists);
            list1Button.setEnabled(true);
            list2Button.setEnabled(false);
            list2Button.setText(R.string.menu_core_bird_list_2);
            // check fires the bird list listener, which stores LIST_1, and the next line stores it
            // again directly. A free user is forced to list 1 because the other two buttons are
            // disabled.
            birdListGroup.check(R.id.radioButtonMenuBirdList_1);
            viewModel.repository.setBirdListsUsed(BirdListUsed.LIST_1);
        }
        // In the pro branch this restores the stored choice. In the free branch the flag was just
        // cleared, so the box stays unticked.
        scientificNamesCheckBox.setChecked(viewModel.repository.useScientificNames);

        // set values of objects on the page depending on current
        // values of game variables

        // difficulty
        switch (viewModel.repository.difficulty) {
            case BEGINNER:
                // Each check call here runs the difficulty listener, which stores the same value
                // back, so reading and writing agree.
                difficultyGroup.check(R.id.radioButtonMenuBeginner);
                break;
            case IMPROVER:
                difficultyGroup.check(R.id.radioButtonMenuImprover);
                break;
            case NORMAL:
                difficultyGroup.check(R.id.radioButtonMenuNormal);
                break;
            case CHALLENGING:
                difficultyGroup.check(R.id.radioButtonMenuChallenging);
                break;
            default:
                break;
        }

        // bird lists
        switch (viewModel.repository.birdListsUsed) {
            case BOTH:
                // In the free branch birdListsUsed is LIST_1 by this point, so only the pro path
                // can reach BOTH or LIST_2.
                birdListGroup.check(R.id.radioButtonMenuBirdList_Both);
                break;
            case LIST_1:
                birdListGroup.check(R.id.radioButtonMenuBirdList_1);
                break;
            case LIST_2:
                birdListGroup.check(R.id.radioButtonMenuBirdList_2);
                break;
            default:
                break;
        }

        //number of questions
        Log.d(TAG, "getGUIValues: noOfQuestions = " + viewModel.repository.questionCount);
        // Example: a stored questionCount of 15 matches no case. The default sets it to 10 and
        // checks the 10 button, and the second log then shows 10.
        switch (viewModel.repository.questionCount) {
            case 10:
                questionCountGroup.check(R.id.radioButtonMenuQuestions_10);
                break;
            case 20:
                questionCountGroup.check(R.id.radioButtonMenuQuestions_20);
                break;
            case 30:
                questionCountGroup.check(R.id.radioButtonMenuQuestions_30);
                break;
            default:
                // any other value is reset to 10
                viewModel.setNoOfQuestions(10);
                // setNoOfQuestions runs first so the repository holds 10 before check fires the
                // count listener, which sets 10 again.
                questionCountGroup.check(R.id.radioButtonMenuQuestions_10);
        }
        Log.d(TAG, "getGUIValues: new noOfQuestions = " + viewModel.repository.questionCount);

        // game mode
        switch (viewModel.repository.questionTypeUsed) {
            // There is no default here, so a questionTypeUsed outside these three values leaves
            // the mode group unchanged.
            case SELECT_ANSWER_FROM_PICTURE:
                gameModeGroup.check(R.id.radioButtonGameMode_BirdFromPicture);
                break;
            case SELECT_PICTURE_FROM_ANSWER:
                gameModeGroup.check(R.id.radioButtonGameMode_PictureFromName);
                break;
            case BOTH:
                gameModeGroup.check(R.id.radioButtonGameMode_Random);
                break;
        }
    }

    //===================================================================
    // Listener interface
    //===================================================================

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so the host notifies this fragment only while
        // it is resumed and its views exist.
        menuCallbacks.deRegisterProVersionListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered before updateViews, so a pro-version change reported from now on triggers
        // refresh.
        menuCallbacks.registerProVersionListener(this);

        // no tokens left, fall back to the free quiz
        if (viewModel.repository.freeTokens < 1) viewModel.repository.quizType = QuizType.FREE;

        // onViewCreated has already run, so the widget fields are set. This runs after the token
        // fallback, so the views are drawn from the adjusted quiz type.
        updateViews();

        //at each start make sure toolbar displayed and has a title
        Toolbar toolbar = getActivity().findViewById(R.id.birdQuizToolbar);
        // The toolbar lives in the activity layout, not this fragment's layout, so it is looked up
        // through getActivity and given the activity's title each time the menu resumes.
        toolbar.setTitle(getActivity().getTitle());

        // The ad state is set after updateViews, both from the same isProVersion check.
        showOrHideAds();
    }

    //===================================================================
    // Helper methods
    //===================================================================

    private void showOrHideAds(){

        //Sort Adds
        boolean showAds = false;
        // showAds starts false, so a pro user gets the banner hidden without any ad setup.
        boolean isProVersion = viewModel.isProVersion();
        Log.d(TAG, "showHideAds: isProVersion = " + isProVersion);
        if (!isProVersion) {
            // set up ads if not done yet, then show them
            Log.d(TAG, "showHideAds: are ads set up = " + menuCallbacks.areAdsInitialized());
            // initializeAds runs only while areAdsInitialized is false, so repeated visits to the
            // menu do not repeat it.
            if (!menuCallbacks.areAdsInitialized()) {
                menuCallbacks.initializeAds();
            }
            showAds = true;
        }
        // Called in both cases, so the banner is hidden again when a user becomes pro between
        // visits.
        menuCallbacks.setBannerAdVisible(showAds);
    }

    // startQuiz() does all the set up for a quiz
    public static void startQuiz(MenuFragment fragment){
        Context context = fragment.getContext();
        QuizRepository repository = fragment.viewModel.repository;
        // listAnswered is cleared before the repository builds the new quiz with QuizMode.NEW.
        repository.listAnswered = false;
        repository.startQuiz(QuizMode.NEW, context);
        // get(0) requires startQuiz to have produced at least one question. Only the first
        // question's type picks the screen: SELECT_ANSWER_FROM_PICTURE opens the name-from-picture
        // quiz, and any other type opens the picture-from-name quiz. In Random mode the screen
        // depends on which type came first.
        if (fragment.viewModel.repository.questions.get(0).questionType == Question.QuestionType.SELECT_ANSWER_FROM_PICTURE) {
            fragment.navController.navigate(R.id.action_menuFragment_to_quizGetNameFromPictureMultiChoiceFragment, null);
        } else {
            fragment.navController.navigate(R.id.action_menuFragment_to_quizGetPictureFromNameFragment, null);
        }

    }
}
