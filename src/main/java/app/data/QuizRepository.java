/*
 * Keeps a single shared quiz state: the settings, the current question list, the questions
 * answered wrongly, and the counters. startQuiz must run before getCurrentQuestion or
 * peekQuestionType, because questions starts out null. A NEW quiz builds its list through
 * getNewBirdQuestionList, which filters the birds by the lists the difficulty allows, asks
 * QuizUtils for answer and other birds, and randomises the positions and question types.
 * INCORRECT_ANSWERS replays the collected misses, and REPLAY reuses the existing list. Each start
 * resets the counters and empties the collection of misses.
 */
package app.data;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class QuizRepository {

    // singleton used for storing the overall quiz information
    public static QuizRepository instance;

    // list of questions, incorrect questions
    public ArrayList<Question> questions;
    /**
     * Filled by addIncorrectQuestion during a quiz, copied into questions by an INCORRECT_ANSWERS
     * start, and then cleared at the end of every startQuiz.
     */
    public ArrayList<Question> incorrectQuestions = new ArrayList<>();

    /**
     * Number of questions a NEW build creates; startQuiz then overwrites it with the size of the
     * list that was actually loaded.
     */
    public int questionCount = 10;
    /**
     * Index into questions read by getCurrentQuestion and peekQuestionType; startQuiz resets it to
     * 0.
     */
    public int currentIndex = 0;
    public int defaultQuestionCount = 10;
    public int answeredCount = 0;

    public boolean listAnswered = false;

    // the type of questions
    public Question.QuestionType questionTypeUsed = Question.QuestionType.BOTH;

    // quiz information
    public QuizDifficulty difficulty = QuizDifficulty.IMPROVER;
    public QuizMode listMode = QuizMode.NEW;
    public QuizType quizType = QuizType.FREE;
    /**
     * Together with quizType, this decides isTrialMode.
     */
    public boolean upgraded = false;
    /**
     * A NEW start decrements this only while it is above zero, so it never goes negative through
     * startQuiz.
     */
    public int freeTokens = 0;
    public boolean enabled = true;
    public BirdListUsed birdListsUsed = BirdListUsed.LIST_1;
    public boolean started = false;
    public boolean upgradeAvailable = false;
    public boolean active = true;
    public boolean useScientificNames = false;

    /**
     * The log line dereferences question.answerBird, so the question and its answer bird must both
     * be non-null.
     */
    public void addIncorrectQuestion(Question question) {

        incorrectQuestions.add(question);
        Log.d("BirdQuizRepository", "addIncorrectQuestionToList: adding question: " + question.answerBird.scientificName);
        Log.d("BirdQuizRepository", "addIncorrectQuestionToList: number of incorrect answers: " + incorrectQuestions.size());
    }

    /**
     * Returns the type of the question after index, or null once currentIndex has reached
     * questionCount or index is the last position. For example, with 10 questions, index 9 gives
     * 10 < 10 false and returns null.
     */
    public Question.QuestionType peekQuestionType(int index) {

        // The next screen reads the question at currentIndex, and this reads the one after index.
        if (currentIndex < this.questionCount && index + 1 < questions.size()) {
            return questions.get(index + 1).questionType;
        } else {
            return null;
        }
    }

    /**
     * The list must already exist for INCORRECT_ANSWERS and REPLAY, since those modes use
     * questions without building a new list.
     */
    public void startQuiz(QuizMode mode, Context context) {

        switch (mode) {
            case NEW:
                listMode = QuizMode.NEW;
                questionCount = defaultQuestionCount;
                // Fixes the builder's selectPictureType to SELECT_PICTURE_FROM_ANSWER and the
                // beginner list to BirdList.BEGINNER.
                questions = getNewBirdQuestionList(Question.QuestionType.SELECT_PICTURE_FROM_ANSWER, BirdList.BEGINNER);

                ///////////////////////////////using a free token //////////////////////////////////////////////////////////////////////
                if (freeTokens > 0) {
                    // The toast shows the count after the decrement; for example, 3 tokens become
                    // 2 and "2" is shown.
                    freeTokens -= 1;
                    Toast.makeText(context, context.getString(R.string.free_quiz_tokens_remaining) + " " + freeTokens, Toast.LENGTH_SHORT).show();
                }
                Log.d("BirdQuizRepository", "useAFreeQuizToken: no of tokens = " + freeTokens);
                break;
            case INCORRECT_ANSWERS:
                listMode = QuizMode.INCORRECT_ANSWERS;
                // The list is cleared and refilled in place with the same Question objects, so the
                // replayed questions keep their earlier positions and show flags.
                questions.clear();
                questions.addAll(incorrectQuestions);
                break;
            case REPLAY:
                break;
        }

        // For NEW this equals the count that was built; for INCORRECT_ANSWERS it becomes the
        // number of misses, for example 3.
        questionCount = questions.size();
        currentIndex = 0;
        answeredCount = 0;
        // This must come after the copy at the INCORRECT_ANSWERS step, otherwise the replayed list
        // would be empty.
        incorrectQuestions.clear();
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static QuizRepository getInstance() {

        if (instance == null) {
            instance = new QuizRepository();
        }
        return instance;
    }

    private ArrayList<Question> getNewBirdQuestionList(Question.QuestionType selectPictureType, BirdList beginnerList) {

        // Builds questionCount questions: answer birds are drawn from the bird lists allowed by the
        // difficulty and the lists used, and the other birds are chosen with a difficulty-dependent level.

        Random random = new Random();
        Log.d("QuestionListBuilder", "buildNewQuestionList: IN");
        Log.d("QuestionListBuilder", "buildNewQuestionList: Difficulty: " + difficulty);
        Log.d("QuestionListBuilder", "buildNewQuestionList: No of questions: " + questionCount);
        QuizDifficulty quizDifficulty = difficulty;
        BirdListUsed listsUsed = birdListsUsed;

        // choose which bird lists to take the birds from
        ArrayList<BirdList> birdListsToUse = new ArrayList<>();
        // BEGINNER uses only the beginner list and CHALLENGING only the numbered lists; IMPROVER
        // and NORMAL use both. For example, NORMAL with LIST_2 gives [BEGINNER, BIRD_LIST_2].
        if (quizDifficulty != QuizDifficulty.CHALLENGING) {
            birdListsToUse.add(beginnerList);
        }
        if (quizDifficulty != QuizDifficulty.BEGINNER) {
            switch (listsUsed) {
                case BOTH:
                    birdListsToUse.add(BirdList.BIRD_LIST_1);
                    birdListsToUse.add(BirdList.BIRD_LIST_2);
                    break;
                case LIST_1:
                    birdListsToUse.add(BirdList.BIRD_LIST_1);
                    break;
                case LIST_2:
                    birdListsToUse.add(BirdList.BIRD_LIST_2);
                    break;
            }
        }
        Log.d("QuestionListBuilder", "buildNewQuestionList: listOfBirdListsToUse = " + birdListsToUse);

        ArrayList<Bird> allBirds = QuizUtils.getBirds();
        ArrayList<Bird> candidateBirds = new ArrayList<>();
        // Each bird has a single birdList, so it is added at most once, and the candidates come
        // grouped list by list in QuizUtils.getBirds order.
        if (birdListsToUse.contains(beginnerList)) {
            for (Bird bird : allBirds) {
                if (bird.birdList == beginnerList) {
                    candidateBirds.add(bird);
                }
            }
        }
        if (birdListsToUse.contains(BirdList.BIRD_LIST_1)) {
            for (Bird bird : allBirds) {
                if (bird.birdList == BirdList.BIRD_LIST_1) {
                    candidateBirds.add(bird);
                }
            }
        }
        if (birdListsToUse.contains(BirdList.BIRD_LIST_2)) {
            for (Bird bird : allBirds) {
                if (bird.birdList == BirdList.BIRD_LIST_2) {
                    candidateBirds.add(bird);
                }
            }
        }

        // The loop below reads answerBirds.get(i) for every i below questionCount, so this call
        // must return at least questionCount birds.
        ArrayList<Bird> answerBirds = QuizUtils.getAnswerBirds(candidateBirds, questionCount);
        Log.d("QuestionListBuilder", "buildNewQuestionList: Answer birds: " + answerBirds.toString());

        ArrayList<Question> questionList = new ArrayList<>();
        for (int i = 0; i < questionCount; i++) {
            // A value from 1 to 100 inclusive, used as a percentage roll for the other-bird level.
            int randomNumber = random.nextInt(100) + 1;
            Log.d("QuestionListBuilder", "buildNewQuestionList: ***************************************************************************");
            Log.d("QuestionListBuilder", "buildNewQuestionList: randomNumber = " + randomNumber);
            Question.QuestionType type = Question.QuestionType.SELECT_ANSWER_FROM_PICTURE;
            Bird answerBird = answerBirds.get(i);

            // pick the other birds, the level depends on the difficulty and the random number
            ArrayList<Bird> otherBirds = new ArrayList<>();
            // The levels split the roll as follows. IMPROVER gives level 2 on 66–100 (35%) and
            // level 1 otherwise. NORMAL gives level 1 on 1–33, level 2 on 34–66 and level 3 on
            // 67–100. CHALLENGING gives level 1 on 1–20, level 2 on 21–50 and level 3 on 51–100.
            // BEGINNER always gives level 0.
            switch (difficulty) {
                case BEGINNER:
                    otherBirds = QuizUtils.getOtherBirds(answerBird, 0, candidateBirds);
                    break;
                case IMPROVER:
                    if (randomNumber > 65) {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 2, candidateBirds);
                    } else {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 1, candidateBirds);
                    }
                    break;
                case NORMAL:
                    if (randomNumber < 34) {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 1, candidateBirds);
                    } else if (randomNumber < 67) {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 2, candidateBirds);
                    } else {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 3, candidateBirds);
                    }
                    break;
                case CHALLENGING:
                    if (randomNumber < 21) {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 1, candidateBirds);
                    } else if (randomNumber < 51) {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 2, candidateBirds);
                    } else {
                        otherBirds = QuizUtils.getOtherBirds(answerBird, 3, candidateBirds);
                    }
                    break;
            }
            // getOtherBirds must return at least three birds for these reads to succeed.
            Bird otherBird1 = otherBirds.get(0);
            Bird otherBird2 = otherBirds.get(1);
            Bird otherBird3 = otherBirds.get(2);

            int answerPosition;
            int otherPosition1;
            int otherPosition2;
            int otherPosition3;
            // In trial mode each position number is drawn as 1 or 2 independently; otherwise all
            // four are 1.
            if (isTrialMode()) {
                answerPosition = Math.random() <= 0.5 ? 1 : 2;
                otherPosition1 = Math.random() <= 0.5 ? 1 : 2;
                otherPosition2 = Math.random() <= 0.5 ? 1 : 2;
                otherPosition3 = Math.random() <= 0.5 ? 1 : 2;
            } else {
                answerPosition = 1;
                otherPosition1 = 1;
                otherPosition2 = 1;
                otherPosition3 = 1;
            }

            // A new list is shuffled for each question, so every question gets its own order of
            // the four slots.
            ArrayList<Question.Position> positions = new ArrayList<>();
            positions.add(Question.Position.TOP_LEFT);
            positions.add(Question.Position.TOP_RIGHT);
            positions.add(Question.Position.LOWER_LEFT);
            positions.add(Question.Position.LOWER_RIGHT);
            Collections.shuffle(positions);

            // SELECT_PICTURE_FROM_ANSWER always uses selectPictureType, and BOTH uses it on
            // roughly half the draws. Any other setting keeps the default
            // SELECT_ANSWER_FROM_PICTURE.
            switch (questionTypeUsed) {
                case SELECT_PICTURE_FROM_ANSWER:
                    type = selectPictureType;
                    break;
                case BOTH:
                    if (Math.random() > 0.5) {
                        type = selectPictureType;
                    }
                    break;
                default:
                    break;
            }
            questionList.add(new Question(type, answerBird, otherBird1, otherBird2, otherBird3, answerPosition, otherPosition1, otherPosition2, otherPosition3, positions));
        }

        // Logs each built question; the list is not changed here.
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            Log.d("QuestionListBuilder", "buildNewQuestionList: question " + i);
            Log.d("QuestionListBuilder", "buildNewQuestionList: answerBird: " + question.answerBird.scientificName);
            Log.d("QuestionListBuilder", "buildNewQuestionList: otherBird1: " + question.otherBird1.scientificName);
            Log.d("QuestionListBuilder", "buildNewQuestionList: otherBird2: " + question.otherBird2.scientificName);
            Log.d("QuestionListBuilder", "buildNewQuestionList: otherBird3: " + question.otherBird3.scientificName);
        }

        return questionList;
    }

    /**
     * Throws if no quiz has been started yet (questions is null) or if currentIndex is out of
     * range.
     */
    public Question getCurrentQuestion() {

        return questions.get(currentIndex);
    }

    /**
     * True for a TRIAL quiz type, or whenever upgraded is set.
     */
    public boolean isTrialMode() {

        return quizType == QuizType.TRIAL || upgraded;
    }

    /**
     * Takes effect only at the next NEW build; a list that has already been built is not changed.
     */
    public void setBirdListsUsed(BirdListUsed birdListsUsed) {

        this.birdListsUsed = birdListsUsed;
        Log.d("BirdQuizRepository", "setBirdListsUsed: " + this.birdListsUsed);
    }

    /**
     * Like the list setting, this is read only when a NEW question list is built.
     */
    public void setQuizDifficulty(QuizDifficulty quizDifficulty) {

        this.difficulty = quizDifficulty;
        Log.d("BirdQuizRepository", "setQuizDifficulty: quizDifficulty = " + this.difficulty);
    }

    /**
     * Only stores and logs the flag.
     */
    public void setUpgradeToFullVersionAvailable(boolean upgradeAvailable) {

        this.upgradeAvailable = upgradeAvailable;
        Log.d("BirdQuizRepository", "setUpgradeToFullVersionAvailable = " + this.upgradeAvailable);
    }
}
