/*
 * Tests the results screen without playing a quiz: showResults writes the score, question count
 * and missed questions straight into the repository, then navigates to the results fragment. The
 * tests check the score text, rank label and trophy image, and what each button does to the
 * repository and the current screen. Each test first starts a bird-from-picture quiz so the
 * repository holds questions to draw misses from. The repository and activity are shared across
 * every call in a test, so later steps see what earlier clicks left behind.
 */
package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;

import app.data.Question;
import app.data.QuizMode;

public class ResultsFragmentTest extends AppTestCase {

    private String text(int viewId) {
        return ((TextView) view(viewId)).getText().toString();
    }

    /** Plays a quiz of questionCount questions to the results with the given score. */
    private void showResults(int questionCount, int score, int missed) {
        repository.questionCount = questionCount;
        repository.answeredCount = score;
        // Clearing first keeps misses from an earlier call in the same test from piling up.
        repository.incorrectQuestions.clear();
        for (int i = 0; i < missed; i++) {
            // The index wraps with i % size, so missed may exceed the list's size: with 4
            // questions and missed 9 the indices run 0,1,2,3,0,1,2,3,0. The missed questions are
            // always taken from the front of the list.
            repository.incorrectQuestions.add(repository.questions.get(i % repository.questions.size()));
        }
        activity.navController.navigate(R.id.resultsFragment);
        idle(2);
    }

    @Test
    public void theScoreSetsRankAndTrophyAndWrongBirdsReplaysTheMissedOnes() {
        startQuiz(R.id.radioButtonGameMode_BirdFromPicture);
        // A copy is taken because the wrong-birds click replaces repository.questions, and the
        // original order is needed for the subList check below.
        ArrayList<Question> quiz = new ArrayList<>(repository.questions);
        ShadowSoundPool sounds = shadowOf(activity.soundStore.soundPool);
        // Clearing the record means only sounds played from the results screen can satisfy the
        // check below.
        sounds.clearPlayed();
        showResults(10, 8, 2);
        assertEquals("You scored 8 out of 10", text(R.id.textViewResultsScore));
        assertEquals("Rank: Expert", text(R.id.textViewResultsRank));
        assertEquals(R.drawable.trophy_silver, shadowOf(((ImageView) view(R.id.imageViewResultsAward)).getDrawable()).getCreatedFromResId());
        assertTrue(sounds.wasResourcePlayed(R.raw.sfx_geese) || sounds.wasResourcePlayed(R.raw.sfx_indigo_bunting)
                || sounds.wasResourcePlayed(R.raw.sfx_little_blue_heron_hunting_1) || sounds.wasResourcePlayed(R.raw.sfx_little_blue_heron_hunting_2));

        click(R.id.buttonResultsSameWrongBirds);
        assertEquals(QuizMode.INCORRECT_ANSWERS, repository.listMode);
        // The two misses were questions 0 and 1, so the replay must hold exactly those, in order.
        assertEquals(quiz.subList(0, 2), repository.questions);
        assertEquals(2, repository.questionCount);
        assertEquals(R.id.quizGetNameFromPictureMultiChoiceFragment, screen());
    }

    @Test
    public void rankAndTrophyBandsDiffer() {
        startQuiz(R.id.radioButtonGameMode_BirdFromPicture);
        // Each row holds question count, score, missed, expected rank text, and the expected
        // trophy drawable, with 0 meaning the trophy is hidden.
        Object[][] bands = {
                {100, 99, 1, "Rank: Ace", R.drawable.trophy_elite},
                {10, 7, 3, "Rank: Very Good", R.drawable.trophy_bronze},
                {10, 1, 9, "Rank: Poor", 0},
        };
        for (Object[] band : bands) {
            showResults((int) band[0], (int) band[1], (int) band[2]);
            assertEquals(band[3], text(R.id.textViewResultsRank));
            ImageView award = view(R.id.imageViewResultsAward);
            if ((int) band[4] == 0) {
                assertEquals(View.GONE, award.getVisibility());
            } else {
                assertEquals(band[4], shadowOf(award.getDrawable()).getCreatedFromResId());
            }
            // Going back before the next row makes each band navigate to the results screen anew.
            activity.onBackPressed();
            idle(0);
        }

        // a quiz left unfinished shows no score
        showResults(10, 5, 2);
        // Score 5 plus 2 missed covers only 7 of 10 questions, and the wrong-birds button stays
        // disabled even though 2 were missed.
        assertEquals(View.GONE, view(R.id.textViewResultsScore).getVisibility());
        assertFalse(view(R.id.buttonResultsSameWrongBirds).isEnabled());
    }

    @Test
    public void aPerfectScoreDisablesWrongBirdsAndTheOtherButtonsReplayOrLeave() {
        startQuiz(R.id.radioButtonGameMode_BirdFromPicture);
        // No copy is made: assertSame below checks that same-birds keeps this very list object.
        ArrayList<Question> quiz = repository.questions;
        showResults(10, 10, 0);
        assertEquals("Rank: Elite", text(R.id.textViewResultsRank));
        assertFalse(view(R.id.buttonResultsSameWrongBirds).isEnabled());

        click(R.id.buttonResultsSameSameBirds);
        assertSame(quiz, repository.questions);
        assertEquals(0, repository.answeredCount);
        assertEquals(R.id.quizGetNameFromPictureMultiChoiceFragment, screen());

        showResults(10, 10, 0);
        // A copy is needed because assertNotEquals compares contents after new-birds may refill
        // the list.
        ArrayList<Question> replayed = new ArrayList<>(repository.questions);
        click(R.id.buttonResultsSameNewBirds);
        assertNotEquals(replayed, repository.questions);
        assertEquals(10, repository.questions.size());

        showResults(3, 3, 0);
        click(R.id.buttonResultsMenu);
        assertEquals(R.id.menuFragment, screen());
        // questionCount reads 10 after Menu, although showResults had just set it to 3.
        assertEquals(10, repository.questionCount);
    }
}
