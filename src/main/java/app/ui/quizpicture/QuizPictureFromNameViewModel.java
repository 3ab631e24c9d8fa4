/*
 * Picks the image and the flipped state for each of the four picture buttons from the repository's
 * current question. Entries 0 to 3 of positions place the answer bird and then otherBird1 to
 * otherBird3 into slots. Each bird shows its imageResId when its position number is 1 and its
 * alternateImageResId otherwise. Each bird takes its flipped state from a different Question flag:
 * showPicture, showName, showFamily and showSize, in that order. Only the answer bird's slot is
 * flagged as used. All values are read once in the constructor, so a later change to the current
 * question needs a new instance.
 */
package app.ui.quizpicture;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import app.data.Question;
import app.data.QuizRepository;

/**
 * Fills the four picture slots with the images of the current question's birds.
 */
public class QuizPictureFromNameViewModel extends AndroidViewModel {

    /**
     * The current question, captured once at construction.
     */
    public Question quizData;


    // whether a slot holds the answer bird

    public boolean firstSlotUsed;
    public boolean secondSlotUsed;
    public boolean thirdSlotUsed;
    public boolean fourthSlotUsed;


    // - - - resource ids of the images shown in the four slots

    public int firstAnswerResId;
    public int secondAnswerResId;
    public int thirdAnswerResId;
    public int fourthAnswerResId;



    /**
     * These flags take their value from whichever bird lands in the slot, so the same slot can
     * copy a different Question flag from one question to the next.
     */
    public boolean firstAnswerFlipped;
    public boolean secondAnswerFlipped;
    public boolean thirdAnswerFlipped;
    public boolean fourthAnswerFlipped;

    public QuizRepository repository;
    /**
     * Copied from the repository's currentIndex, not counted from a list of questions.
     */
    public int totalQuestions;

    public QuizPictureFromNameViewModel(Application application) {
        super(application);

        repository = QuizRepository.getInstance();
        quizData = repository.getCurrentQuestion();
        totalQuestions = repository.currentIndex;

        // Only the answer bird's switch below sets one of these flags to true.
        this.firstSlotUsed = false;
        this.secondSlotUsed = false;
        this.thirdSlotUsed = false;
        this.fourthSlotUsed = false;

        // - - - OptionButton #0
        switch (this.quizData.positions.get(0)) {
            case TOP_LEFT:
                // Any answerPosition other than 1, such as 0 or 2, selects alternateImageResId.
                // For example, answerPosition 2 with positions[0] = TOP_LEFT puts the answer
                // bird's alternate image in the first slot, flipped as showPicture says.
                this.firstAnswerResId = this.quizData.answerPosition == 1 ?
                        this.quizData.answerBird.imageResId : this.quizData.answerBird.alternateImageResId;
                this.firstAnswerFlipped = this.quizData.showPicture;
                this.firstSlotUsed = true;
                break;
            case TOP_RIGHT:
                this.secondAnswerResId = this.quizData.answerPosition == 1 ?
                        this.quizData.answerBird.imageResId : this.quizData.answerBird.alternateImageResId;
                this.secondAnswerFlipped = this.quizData.showPicture;
                this.secondSlotUsed = true;
                break;
            case LOWER_LEFT:
                this.thirdAnswerResId = this.quizData.answerPosition == 1 ?
                        this.quizData.answerBird.imageResId : this.quizData.answerBird.alternateImageResId;
                this.thirdAnswerFlipped = this.quizData.showPicture;
                this.thirdSlotUsed = true;
                break;
            case LOWER_RIGHT:
                this.fourthAnswerResId = this.quizData.answerPosition == 1 ?
                        this.quizData.answerBird.imageResId : this.quizData.answerBird.alternateImageResId;
                this.fourthAnswerFlipped = this.quizData.showPicture;
                this.fourthSlotUsed = true;
                break;
        }

        // - - - OptionButton #1
        switch (this.quizData.positions.get(1)) {
            // otherBird1's image follows otherPosition1 by the same rule, and its slot copies
            // showName.
            case TOP_LEFT:
                this.firstAnswerResId = this.quizData.otherPosition1 == 1 ?
                        this.quizData.otherBird1.imageResId : this.quizData.otherBird1.alternateImageResId;
                this.firstAnswerFlipped = this.quizData.showName;
                break;
            case TOP_RIGHT:
                this.secondAnswerResId = this.quizData.otherPosition1 == 1 ?
                        this.quizData.otherBird1.imageResId : this.quizData.otherBird1.alternateImageResId;
                this.secondAnswerFlipped = this.quizData.showName;
                break;
            case LOWER_LEFT:
                this.thirdAnswerResId = this.quizData.otherPosition1 == 1 ?
                        this.quizData.otherBird1.imageResId : this.quizData.otherBird1.alternateImageResId;
                this.thirdAnswerFlipped = this.quizData.showName;
                break;
            case LOWER_RIGHT:
                this.fourthAnswerResId = this.quizData.otherPosition1 == 1 ?
                        this.quizData.otherBird1.imageResId : this.quizData.otherBird1.alternateImageResId;
                this.fourthAnswerFlipped = this.quizData.showName;
                break;
        }

        // - - - OptionButton #2
        switch (this.quizData.positions.get(2)) {
            // otherBird2's image follows otherPosition2, and its slot copies showFamily.
            case TOP_LEFT:
                this.firstAnswerResId = this.quizData.otherPosition2 == 1 ?
                        this.quizData.otherBird2.imageResId : this.quizData.otherBird2.alternateImageResId;
                this.firstAnswerFlipped = this.quizData.showFamily;
                break;
            case TOP_RIGHT:
                this.secondAnswerResId = this.quizData.otherPosition2 == 1 ?
                        this.quizData.otherBird2.imageResId : this.quizData.otherBird2.alternateImageResId;
                this.secondAnswerFlipped = this.quizData.showFamily;
                break;
            case LOWER_LEFT:
                this.thirdAnswerResId = this.quizData.otherPosition2 == 1 ?
                        this.quizData.otherBird2.imageResId : this.quizData.otherBird2.alternateImageResId;
                this.thirdAnswerFlipped = this.quizData.showFamily;
                break;
            case LOWER_RIGHT:
                this.fourthAnswerResId = this.quizData.otherPosition2 == 1 ?
                        this.quizData.otherBird2.imageResId : this.quizData.otherBird2.alternateImageResId;
                this.fourthAnswerFlipped = this.quizData.showFamily;
                break;
        }

        // - - - OptionButton #3
        switch (this.quizData.positions.get(3)) {
            // otherBird3's image follows otherPosition3, and its slot copies showSize.
            case TOP_LEFT:
                this.firstAnswerResId = this.quizData.otherPosition3 == 1 ?
                        this.quizData.otherBird3.imageResId : this.quizData.otherBird3.alternateImageResId;
                this.firstAnswerFlipped = this.quizData.showSize;
                break;
            case TOP_RIGHT:
                this.secondAnswerResId = this.quizData.otherPosition3 == 1 ?
                        this.quizData.otherBird3.imageResId : this.quizData.otherBird3.alternateImageResId;
                this.secondAnswerFlipped = this.quizData.showSize;
                break;
            case LOWER_LEFT:
                this.thirdAnswerResId = this.quizData.otherPosition3 == 1 ?
                        this.quizData.otherBird3.imageResId : this.quizData.otherBird3.alternateImageResId;
                this.thirdAnswerFlipped = this.quizData.showSize;
                break;
            case LOWER_RIGHT:
                this.fourthAnswerResId = this.quizData.otherPosition3 == 1 ?
                        this.quizData.otherBird3.imageResId : this.quizData.otherBird3.alternateImageResId;
                this.fourthAnswerFlipped = this.quizData.showSize;
                break;
        }

        // Logs showPicture, the flag copied into whichever slot holds the answer bird.
        Log.d("QuizPictureFromNameView", "QuizPictureFromNameViewModel: is answerBird flipped:"
                + this.quizData.showPicture);

    }

}
