/*
 * Robolectric tests of the menu screen. The radio buttons and checkbox write the chosen
 * difficulty, question count, game mode, lists and name style into QuizRepository. refresh shows
 * the repository's values back, the title reflects the version and tokens left, and the Start
 * buttons build the quiz and open the screen for the game mode. Options for the full version are
 * locked and reset while the app is free.
 */
package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;

import app.data.BirdListUsed;
import app.data.Question;
import app.data.QuizDifficulty;
import app.data.QuizType;
import com.cysania.northamericanbirdidquiz.ui.menufragment.MenuFragment;

public class MenuFragmentTest extends AppTestCase {

    private String title() {
        return ((TextView) view(R.id.textViewMenuTitle)).getText().toString();
    }

    @Test
    public void choicesGoIntoTheRepositoryAndStartBuildsTheQuiz() {
        // These values are not allowed in the free version, so opening the menu must reset them to
        // LIST_1 and common names and disable the controls.
        repository.useScientificNames = true;
        repository.birdListsUsed = BirdListUsed.BOTH;
        click(R.id.buttonIntroGoToMenu);
        assertEquals("Bird Quiz: standard version", title());
        // the free version keeps list 1 and common names
        assertEquals(BirdListUsed.LIST_1, repository.birdListsUsed);
        assertFalse(repository.useScientificNames);
        assertFalse(view(R.id.checkBoxMenuUseScientificNames).isEnabled());
        assertFalse(view(R.id.radioButtonMenuBirdList_Both).isEnabled());
        assertFalse(view(R.id.radioButtonMenuBirdList_2).isEnabled());
        assertEquals(R.id.radioButtonMenuBirdList_1, ((RadioGroup) view(R.id.menuRadioGroupBirdList)).getCheckedRadioButtonId());

        // Each click writes straight into the repository; the test checks the values without
        // pressing Start.
        click(R.id.radioButtonMenuChallenging);
        click(R.id.radioButtonMenuQuestions_20);
        click(R.id.radioButtonGameMode_BirdFromPicture);
        assertEquals(QuizDifficulty.CHALLENGING, repository.difficulty);
        assertEquals(20, repository.defaultQuestionCount);
        assertEquals(Question.QuestionType.SELECT_ANSWER_FROM_PICTURE, repository.questionTypeUsed);

        // the repository's values are shown back
        repository.difficulty = QuizDifficulty.BEGINNER;
        // The count set here is questionCount, not defaultQuestionCount, and refresh is expected
        // to check the 30 button from it.
        repository.questionCount = 30;
        this.<MenuFragment>fragment().refresh();
        assertEquals(R.id.radioButtonMenuBeginner, ((RadioGroup) view(R.id.menuRadioGroupDifficulty)).getCheckedRadioButtonId());
        assertEquals(R.id.radioButtonMenuQuestions_30, ((RadioGroup) view(R.id.menuRadioGroupNoOfQuestions)).getCheckedRadioButtonId());

        // 20 is chosen again because refresh showed 30. The second Start button builds 20
        // questions, opens the name-from-picture screen and plays the button sound.
        click(R.id.radioButtonMenuQuestions_20);
        click(R.id.buttonMenuStartGame_2);
        assertEquals(20, repository.questions.size());
        assertEquals(R.id.quizGetNameFromPictureMultiChoiceFragment, screen());
        assertTrue(shadowOf(activity.soundStore.soundPool).wasResourcePlayed(R.raw.button_press_hi_01));
    }

    @Test
    public void startOpensThePictureScreenForPictureQuestionsSilentlyWithSoundOff() {
        // With sound off the Start button still opens the picture screen, but the button sound is
        // not played.
        repository.active = false;
        startQuiz(R.id.radioButtonGameMode_PictureFromName);
        assertEquals(R.id.quizGetPictureFromNameFragment, screen());
        assertFalse(shadowOf(activity.soundStore.soundPool).wasResourcePlayed(R.raw.button_press_hi_01));
    }

    @Test
    public void fullVersionOpensEveryOptionAndTitlesTheTokens() {
        // A TRIAL with tokens gives the full-version title with the count in brackets and hides
        // the watch-ad button.
        repository.quizType = QuizType.TRIAL;
        repository.freeTokens = 3;
        click(R.id.buttonIntroGoToMenu);
        assertEquals("Bird Quiz: full version (3 free quizzes)", title());
        assertEquals(View.GONE, view(R.id.buttonMenuWatchAd_1).getVisibility());

        // In the full version the list 2 radio button and scientific-name checkbox are enabled,
        // and their clicks reach the repository.
        click(R.id.radioButtonMenuBirdList_2);
        click(R.id.checkBoxMenuUseScientificNames);
        assertEquals(BirdListUsed.LIST_2, repository.birdListsUsed);
        assertTrue(repository.useScientificNames);

        // One token gives the singular "1 free quiz", and the checkbox stays checked after
        // refresh.
        repository.freeTokens = 1;
        this.<MenuFragment>fragment().refresh();
        assertEquals("Bird Quiz: full version (1 free quiz)", title());
        assertTrue(((CheckBox) view(R.id.checkBoxMenuUseScientificNames)).isChecked());

        // Once upgraded, the title drops the token count entirely.
        repository.upgraded = true;
        this.<MenuFragment>fragment().refresh();
        assertEquals("Bird Quiz: full version", title());
    }
}
