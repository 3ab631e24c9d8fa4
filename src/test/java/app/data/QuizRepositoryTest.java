/*
 * Robolectric tests for how QuizRepository builds quizzes and how QuizUtils.getOtherBirds picks
 * the wrong-answer birds. They call startQuiz for every mix of difficulty, bird lists and question
 * count and check the questions it builds. They also check the fallback rules of getOtherBirds,
 * the replay of missed questions, the use of free tokens and peekQuestionType at the last
 * question. Each test makes its own QuizRepository and sets its public fields before calling
 * startQuiz, so results depend only on those fields and the bird data from QuizUtils.getBirds.
 */
package app.data;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import app.quiz.QuizUtils;

@RunWith(RobolectricTestRunner.class)
public class QuizRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aNewQuizHasTheAskedSizeFromTheAllowedListsWithoutRepeats() {
        // Every QuizDifficulty is crossed with every BirdListUsed and counts 10, 20 and 30, and a
        // fresh repository per case keeps one quiz's state out of the next.
        for (QuizDifficulty difficulty : QuizDifficulty.values()) {
            for (BirdListUsed lists : BirdListUsed.values()) {
                for (int count : new int[]{10, 20, 30}) {
                    QuizRepository repository = new QuizRepository();
                    repository.difficulty = difficulty;
                    repository.birdListsUsed = lists;
                    repository.defaultQuestionCount = count;
                    repository.startQuiz(QuizMode.NEW, context);

                    // allowed rebuilds the expected bird lists from the settings. BEGINNER
                    // difficulty allows only the BEGINNER list; CHALLENGING with LIST_1 allows
                    // only BIRD_LIST_1; any difficulty other than these two with BOTH allows all
                    // three lists.
                    EnumSet<BirdList> allowed = EnumSet.noneOf(BirdList.class);
                    if (difficulty != QuizDifficulty.CHALLENGING) {
                        allowed.add(BirdList.BEGINNER);
                    }
                    if (difficulty != QuizDifficulty.BEGINNER) {
                        if (lists != BirdListUsed.LIST_2) {
                            allowed.add(BirdList.BIRD_LIST_1);
                        }
                        if (lists != BirdListUsed.LIST_1) {
                            allowed.add(BirdList.BIRD_LIST_2);
                        }
                    }
                    // This labels every failure message with the case's difficulty, lists and
                    // count, so a failing combination can be told apart.
                    String quiz = difficulty + " " + lists + " " + count;
                    assertEquals(quiz, count, repository.questions.size());
                    assertEquals(quiz, count, repository.questionCount);
                    HashSet<String> answerBirds = new HashSet<>();
                    for (Question question : repository.questions) {
                        List<Bird> shown = Arrays.asList(question.answerBird, question.otherBird1, question.otherBird2, question.otherBird3);
                        // HashSet.add returns false on a repeat, so an answer bird whose name
                        // appears twice in one quiz fails here; the four shown birds and their
                        // four positions must also be distinct.
                        assertTrue(quiz, answerBirds.add(question.answerBird.name));
                        assertEquals(quiz, 4, new HashSet<>(shown).size());
                        assertEquals(quiz, 4, new HashSet<>(question.positions).size());
                        for (Bird bird : shown) {
                            assertTrue(quiz + " " + bird, allowed.contains(bird.birdList));
                            // Only on BEGINNER must each wrong answer come from a category other
                            // than the answer bird's.
                            if (difficulty == QuizDifficulty.BEGINNER && bird != question.answerBird) {
                                assertNotEquals(quiz, question.answerBird.category, bird.category);
                            }
                        }
                    }
                }
            }
        }
    }

    @Test
    public void otherBirdsFollowTheirLevelAndFallBackToTheNextWiderPool() {
        ArrayList<Bird> birds = QuizUtils.getBirds();
        // The test relies on the first bird being the robin and on at least three other birds
        // sharing its species, so level 3 can be filled from the species alone.
        Bird robin = birds.get(0);
        assertEquals("American Robin", robin.name);
        ArrayList<Bird> thrushes = new ArrayList<>();
        ArrayList<Bird> sameCategory = new ArrayList<>();
        for (Bird bird : birds) {
            if (bird.species == robin.species) {
                thrushes.add(bird);
            } else if (bird.category == robin.category) {
                sameCategory.add(bird);
            }
        }
        assertTrue(thrushes.size() >= 4);
        // The picks are random, so each level is tried twenty times: level 3 keeps the species but
        // never the robin itself, level 2 keeps the category, and level 0 leaves the category.
        for (int i = 0; i < 20; i++) {
            for (Bird bird : QuizUtils.getOtherBirds(robin, 3, birds)) {
                assertEquals(robin.species, bird.species);
                assertNotSame(robin, bird);
            }
            for (Bird bird : QuizUtils.getOtherBirds(robin, 2, birds)) {
                assertEquals(robin.category, bird.category);
            }
            for (Bird bird : QuizUtils.getOtherBirds(robin, 0, birds)) {
                assertNotEquals(robin.category, bird.category);
            }
        }

        // one other thrush: it comes first, then two of the category
        ArrayList<Bird> candidates = new ArrayList<>(Arrays.asList(robin, thrushes.get(1)));
        candidates.addAll(sameCategory);
        // With only one other bird of the species, level 3 cannot fill three from it. That thrush
        // comes first, and the third pick is taken from the same category.
        ArrayList<Bird> others = QuizUtils.getOtherBirds(robin, 3, candidates);
        assertEquals(thrushes.get(1), others.get(0));
        assertEquals(robin.category, others.get(2).category);

        // no bird of another category: level 0 takes any birds
        candidates = new ArrayList<>(thrushes);
        // With only thrushes as candidates no bird of another category exists, so level 0 must
        // still return three distinct birds other than the robin.
        others = QuizUtils.getOtherBirds(robin, 0, candidates);
        assertEquals(3, new HashSet<>(others).size());
        assertFalse(others.contains(robin));
    }

    @Test
    public void missedQuestionsReplayAloneAndFreeQuizzesAreUsedUp() {
        QuizRepository repository = new QuizRepository();
        repository.startQuiz(QuizMode.NEW, context);
        Question first = repository.questions.get(0);
        Question third = repository.questions.get(2);
        // Questions 1 and 3 are marked missed and answeredCount is set to 8. INCORRECT_ANSWERS
        // must replay exactly those two in order, set questionCount to 2, reset answeredCount and
        // empty the missed list.
        repository.addIncorrectQuestion(first);
        repository.addIncorrectQuestion(third);
        repository.answeredCount = 8;
        repository.startQuiz(QuizMode.INCORRECT_ANSWERS, context);
        assertEquals(Arrays.asList(first, third), repository.questions);
        assertEquals(2, repository.questionCount);
        assertEquals(0, repository.answeredCount);
        assertTrue(repository.incorrectQuestions.isEmpty());

        // A NEW quiz started with one free token uses it up, leaving 0, and still builds the
        // default 10 questions.
        repository.freeTokens = 1;
        repository.startQuiz(QuizMode.NEW, context);
        assertEquals(0, repository.freeTokens);
        assertEquals(10, repository.questions.size());
    }

    @Test
    public void peekingFromTheLastQuestionGivesNoNextType() {
        QuizRepository repository = new QuizRepository();
        repository.startQuiz(QuizMode.NEW, context);
        // peekQuestionType(0) gives the type of the question after index 0. At index 9 of a
        // 10-question quiz there is no next question, so it gives null.
        assertEquals(repository.questions.get(1).questionType, repository.peekQuestionType(0));
        repository.currentIndex = 9;
        assertNull(repository.peekQuestionType(9));
    }
}
