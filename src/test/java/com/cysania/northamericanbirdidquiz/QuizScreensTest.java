/*
 * Robolectric tests of the two quiz screens and the big-picture screen, driven through AppTestCase
 * clicks and repository state. After a tap on an answer, the tests check the colours and texts of
 * the answer buttons, the score in the toolbar title, and the repository's counts and missed list.
 * They then wait out the pause after the answer to see the next screen. Some tests change the
 * current index or question fields and navigate again, so the screen is rebuilt from that state.
 */
package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.data.Bird;
import app.data.Question;
import app.data.QuizType;
import com.cysania.northamericanbirdidquiz.ui.bigpicture.BigPictureFragment;

/**
 * Native graphics gives bitmaps real pixels, which getPixel and sameAs below depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizScreensTest extends AppTestCase {
    /**
     * Each array is indexed by slot 0 to 3, the same numbers answerSlot returns.
     */
    private static final int[] NAME_BUTTONS = {R.id.buttonQuizMultiAnswer_1, R.id.buttonQuizMultiAnswer_2,
            R.id.buttonQuizMultiAnswer_3, R.id.buttonQuizMultiAnswer_4};
    private static final int[] PICTURE_BUTTONS = {R.id.buttonQuizPicture_1, R.id.buttonQuizPicture_2,
            R.id.buttonQuizPicture_3, R.id.buttonQuizPicture_4};
    private static final int[] PICTURES = {R.id.imageViewQuizPictureImge_1, R.id.imageViewQuizPictureImge_2,
            R.id.imageViewQuizPictureImge_3, R.id.imageViewQuizPictureImge_4};

    private String title() {
        return ((Toolbar) view(R.id.birdQuizToolbar)).getTitle().toString();
    }

    private String text(int viewId) {
        return ((TextView) view(viewId)).getText().toString();
    }

    private int color(int viewId) {
        // The marked colour is read as the default colour of the button's GradientDrawable
        // background.
        return ((GradientDrawable) view(viewId).getBackground()).getColor().getDefaultColor();
    }

    private Bitmap picture(int viewId) {
        return ((BitmapDrawable) ((ImageView) view(viewId)).getDrawable()).getBitmap();
    }

    @Test
    public void nameFromPictureMarksAnswersScoresAndMovesOnToTheResults() throws Exception {
        startQuiz(R.id.radioButtonGameMode_BirdFromPicture);
        Question question = repository.getCurrentQuestion();
        // The title shows position and score as "Question: n of total" then the score after two
        // tabs.
        assertEquals("Question: 1 of 10\t\t Score: 0", title());
        assertNotNull(((ImageView) view(R.id.imageViewquizMulti)).getDrawable());
        int right = answerSlot(true);
        assertEquals(question.answerBird.name, text(NAME_BUTTONS[right]));

        // A right answer turns its button green, raises the score and answeredCount to 1, and
        // after the pause moves to question 2 on the same screen.
        click(NAME_BUTTONS[right]);
        assertEquals(activity.getColor(R.color.birdquiz_green), color(NAME_BUTTONS[right]));
        assertEquals("Question: 1 of 10\t\t Score: 1", title());
        assertEquals(1, repository.answeredCount);
        waitForAnswerPause();
        assertEquals(R.id.quizGetNameFromPictureMultiChoiceFragment, screen());
        assertEquals("Question: 2 of 10\t\t Score: 1", title());

        // a wrong answer on the last question
        repository.currentIndex = 9;
        // With the index moved to 9, navigating again loads the last question. A wrong answer
        // there turns red, the right one green, and the question joins the missed list; after the
        // pause the results screen opens.
        activity.navController.navigate(R.id.action_global_quizGetNameFromPictureMultiChoiceFragment);
        idle(0);
        int wrong = answerSlot(false);
        right = answerSlot(true);
        click(NAME_BUTTONS[wrong]);
        assertEquals(activity.getColor(R.color.birdquiz_red), color(NAME_BUTTONS[wrong]));
        assertEquals(activity.getColor(R.color.birdquiz_green), color(NAME_BUTTONS[right]));
        assertEquals(1, repository.incorrectQuestions.size());
        assertSame(repository.questions.get(9), repository.incorrectQuestions.get(0));
        waitForAnswerPause();
        assertEquals(R.id.resultsFragment, screen());
    }

    @Test
    public void thePictureOpensBigMirroredAsOnTheQuestionAndReturns() {
        startQuiz(R.id.radioButtonGameMode_BirdFromPicture);
        Question question = repository.getCurrentQuestion();
        // The answer position and picture flag are changed, then the screen is rebuilt from them
        // by navigating again.
        question.answerPosition = 2;
        question.showPicture = true;
        activity.navController.navigate(R.id.action_global_quizGetNameFromPictureMultiChoiceFragment);
        idle(0);
        // the second picture points right; mirrored, its upper left corner is background
        Bitmap shown = picture(R.id.imageViewquizMulti);
        // The point at three quarters across and half down counts as bird colour. In the mirrored
        // picture the upper-left point at one fifth must differ from it, while the upper-right
        // point at four fifths must match.
        int birdColor = shown.getPixel(shown.getWidth() * 3 / 4, shown.getHeight() / 2);
        assertNotEquals(birdColor, shown.getPixel(shown.getWidth() / 5, shown.getHeight() / 5));
        assertEquals(birdColor, shown.getPixel(shown.getWidth() * 4 / 5, shown.getHeight() / 5));

        // Tapping the picture opens the big picture with the alternate image, flipped, and with
        // the same pixels as shown on the question.
        click(R.id.imageViewquizMulti);
        assertEquals(R.id.bigPictureFragment, screen());
        BigPictureFragment big = fragment();
        assertEquals(question.answerBird.alternateImageResId, big.pictureResource);
        assertTrue(big.pictureFlipped);
        assertTrue(picture(R.id.imageViewBigPictureMain).sameAs(shown));

        // Closing returns to the same question with its answer still in its slot.
        click(R.id.buttonBigPictureClose);
        assertEquals(R.id.quizGetNameFromPictureMultiChoiceFragment, screen());
        assertSame(question, repository.getCurrentQuestion());
        assertEquals(question.answerBird.name, text(NAME_BUTTONS[answerSlot(true)]));
    }

    @Test
    public void pictureFromNameMarksAnswersWithTheirTextsAndOpensPicturesBig() throws Exception {
        startQuiz(R.id.radioButtonGameMode_PictureFromName);
        Question question = repository.getCurrentQuestion();
        assertEquals(question.answerBird.name, text(R.id.textViewQuizPhotoSpeciesName));
        for (int picture : PICTURES) {
            assertNotNull(((ImageView) view(picture)).getDrawable());
        }

        // Tapping a picture opens it big, and tapping the big image returns to the same question.
        click(PICTURES[2]);
        assertEquals(R.id.bigPictureFragment, screen());
        click(R.id.imageViewBigPictureMain);
        assertEquals(R.id.quizGetPictureFromNameFragment, screen());
        assertSame(question, repository.getCurrentQuestion());

        // On this screen answers are marked by text as well as colour: "Wrong" in red and
        // "Correct!" in green. A wrong answer leaves answeredCount at 0 and adds the question to
        // the missed list.
        int wrong = answerSlot(false);
        int right = answerSlot(true);
        click(PICTURE_BUTTONS[wrong]);
        assertEquals("Wrong", text(PICTURE_BUTTONS[wrong]));
        assertEquals(activity.getColor(R.color.birdquiz_red), color(PICTURE_BUTTONS[wrong]));
        assertEquals("Correct!", text(PICTURE_BUTTONS[right]));
        assertEquals(activity.getColor(R.color.birdquiz_green), color(PICTURE_BUTTONS[right]));
        assertEquals(0, repository.answeredCount);
        assertEquals(1, repository.incorrectQuestions.size());

        // back is ignored during the pause
        activity.onBackPressed();
        idle(0);
        // Back pressed during the pause leaves the screen unchanged. After the pause, question 2
        // shows on the same screen with the score still 0.
        assertEquals(R.id.quizGetPictureFromNameFragment, screen());
        waitForAnswerPause();
        assertEquals(R.id.quizGetPictureFromNameFragment, screen());
        assertEquals("Question: 2 of 10\t\t Score: 0", title());
        // Answering question 2 correctly raises answeredCount to 1.
        click(PICTURE_BUTTONS[answerSlot(true)]);
        assertEquals(1, repository.answeredCount);
    }

    @Test
    public void scientificNamesChosenInTheMenuNameTheBirdsAndSoundOffSilencesAnswers() {
        // A TRIAL with tokens is needed because the free version locks the scientific-name
        // checkbox.
        repository.quizType = QuizType.TRIAL;
        repository.freeTokens = 2;
        click(R.id.buttonIntroGoToMenu);
        click(R.id.checkBoxMenuUseScientificNames);
        shadowOf(activity).clickMenuItem(R.id.menuSoundOff);
        click(R.id.radioButtonGameMode_BirdFromPicture);
        click(R.id.buttonMenuStartGame_1);

        Question question = repository.getCurrentQuestion();
        Bird[] birds = {question.answerBird, question.otherBird1, question.otherBird2, question.otherBird3};
        for (int i = 0; i < 4; i++) {
            // positions.get(i) is the slot of the i-th bird in the array, so each button must show
            // that bird's scientific name.
            assertEquals(birds[i].scientificName, text(NAME_BUTTONS[question.positions.get(i).ordinal()]));
        }
        click(NAME_BUTTONS[answerSlot(true)]);
        // Sound was turned off from the menu, so a right answer plays no correct-answer sound.
        assertFalse(shadowOf(activity.soundStore.soundPool).wasResourcePlayed(R.raw.correct_answer_marimba_01));

        // Returning to index 0 and opening the picture-from-name screen shows the name label in
        // scientific form too.
        repository.currentIndex = 0;
        activity.navController.navigate(R.id.action_global_quizGetPictureFromNameFragment);
        idle(0);
        assertEquals(repository.getCurrentQuestion().answerBird.scientificName, text(R.id.textViewQuizPhotoSpeciesName));
    }

    @Test
    public void exitingDuringThePauseAfterAnAnswerStaysOnTheMenu() throws Exception {
        int[] gameModes = {R.id.radioButtonGameMode_BirdFromPicture, R.id.radioButtonGameMode_PictureFromName};
        int[][] answerButtons = {NAME_BUTTONS, PICTURE_BUTTONS};
        click(R.id.buttonIntroGoToMenu);
        for (int i = 0; i < 2; i++) {
            click(gameModes[i]);
            click(R.id.buttonMenuStartGame_1);
            // Exit is pressed right after an answer, inside the pause. Waiting the pause out must
            // not move away from the menu and must leave back enabled, for both game modes.
            click(answerButtons[i][answerSlot(true)]);
            shadowOf(activity).clickMenuItem(R.id.menuExitQuiz);
            idle(0);
            waitForAnswerPause();
            assertEquals(R.id.menuFragment, screen());
            assertFalse(activity.backButtonDisabled);
        }
    }
}
