/*
 * Holds one multiple-choice question: the answer bird, three other birds, a display position
 * number for each, a shuffled order of the four screen slots, and four show flags. The flags are
 * drawn at random when the question is built, so replaying the same Question object shows the same
 * choices.
 */
package app.data;

import java.util.ArrayList;

public class Question {

    // attributes
    public QuestionType questionType;
    public Bird answerBird;
    public Bird otherBird1;
    public Bird otherBird2;
    public Bird otherBird3;

    // display position indicator
    public int answerPosition;
    public int otherPosition1;
    public int otherPosition2;
    public int otherPosition3;

    // shuffled positions
    public ArrayList<Position> positions;

    // randomly set flags
    public boolean showPicture;
    public boolean showName;
    public boolean showFamily;
    public boolean showSize;

    public Question(QuestionType type, Bird answerBird, Bird other_1, Bird other_2, Bird other_3, int answerPosition, int otherPosition_1, int otherPosition_2, int otherPosition_3, ArrayList<Position> positions) {
        // set attributes
        this.questionType = type;
        this.answerBird = answerBird;
        this.otherBird1 = other_1;
        this.otherBird2 = other_2;
        this.otherBird3 = other_3;
        this.answerPosition = answerPosition;
        this.otherPosition1 = otherPosition_1;
        this.otherPosition2 = otherPosition_2;
        this.otherPosition3 = otherPosition_3;
        // The repository passes a freshly shuffled permutation of all four Position values for
        // each question.
        this.positions = positions;

        // each flag is set with a 50% chance
        this.showPicture = Math.random() > 0.5 ? false : true;
        this.showName = Math.random() > 0.5 ? false : true;
        this.showFamily = Math.random() > 0.5 ? false : true;
        this.showSize = Math.random() > 0.5 ? false : true;
    }

    /**
     * The four slots of a two-by-two answer grid.
     */
    public enum Position {
        TOP_LEFT,
        TOP_RIGHT,
        LOWER_LEFT,
        LOWER_RIGHT
    }

    /**
     * BOTH serves as a repository setting meaning that the type is picked per question; each built
     * question holds one of the other two values.
     */
    public enum QuestionType {
        SELECT_ANSWER_FROM_PICTURE,
        SELECT_PICTURE_FROM_ANSWER,
        BOTH
    }
}
