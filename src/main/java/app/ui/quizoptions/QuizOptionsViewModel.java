/*
 * Builds the text for the four option buttons of a name-choice question from the repository's
 * current question. The constructor reads positions, whose entries 0 to 3 give the slot for the
 * answer bird and then for the three other birds, and writes that bird's name or scientific name
 * into the matching slot's text field. Only the answer bird's slot is flagged as used. A slot's
 * text is set only when some entry names that slot, so positions must name four different slots or
 * some texts stay null.
 */
package app.ui.quizoptions;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.Question;
import app.data.QuizRepository;

/**
 * Fills the four option slots with the names of the current question's birds.
 */
public class QuizOptionsViewModel extends AndroidViewModel {

    /**
     * Captured once at construction and never refreshed.
     */
    public Question quizData;


    // whether a slot holds the answer bird

    public boolean firstSlotUsed;
    public boolean secondSlotUsed;
    public boolean thirdSlotUsed;
    public boolean fourthSlotUsed;



    // texts shown in the four slots

    public String firstOptionText;
    public String secondOptionText;
    public String thirdOptionText;
    public String fourthOptionText;


    public QuizRepository repository;
    /**
     * Copied from the repository's currentIndex, not counted from a list of questions.
     */
    public int totalQuestions;


    /**
     * Everything is read once, at construction. Later changes to the current question or to
     * useScientificNames are not reflected until a new instance is created.
     */
    public QuizOptionsViewModel(Application application) {
        super(application);

        repository = QuizRepository.getInstance();
        quizData = repository.getCurrentQuestion();
        totalQuestions = repository.currentIndex;

        // Only the answer bird's switch sets one of these flags. For example, positions
        // [LOWER_RIGHT, TOP_LEFT, …] makes fourthSlotUsed true and puts otherBird1's name in
        // firstOptionText.
        this.firstSlotUsed = false;
        this.secondSlotUsed = false;
        this.thirdSlotUsed = false;
        this.fourthSlotUsed = false;

        // - - OptionButton #0
        switch (this.quizData.positions.get(0)) {
            case TOP_LEFT:
                // With useScientificNames set, every slot shows the scientific name
                // instead of name.
                this.firstOptionText = this.repository.useScientificNames ? this.quizData.answerBird.scientificName : this.quizData.answerBird.name;
                this.firstSlotUsed = true;
                break;
            case TOP_RIGHT:
                this.secondOptionText = this.repository.useScientificNames ? this.quizData.answerBird.scientificName : this.quizData.answerBird.name;
                this.secondSlotUsed = true;
                break;
            case LOWER_LEFT:
                this.thirdOptionText = this.repository.useScientificNames ? this.quizData.answerBird.scientificName : this.quizData.answerBird.name;
                this.thirdSlotUsed = true;
                break;
            case LOWER_RIGHT:
                this.fourthOptionText = this.repository.useScientificNames ? this.quizData.answerBird.scientificName : this.quizData.answerBird.name;
                this.fourthSlotUsed = true;
                break;
        }

        // - - - OptionButton #1
        switch (this.quizData.positions.get(1)) {
            case TOP_LEFT:
                this.firstOptionText = this.repository.useScientificNames ? this.quizData.otherBird1.scientificName : this.quizData.otherBird1.name;
                break;
            case TOP_RIGHT:
                this.secondOptionText = this.repository.useScientificNames ? this.quizData.otherBird1.scientificName : this.quizData.otherBird1.name;
                break;
            case LOWER_LEFT:
                this.thirdOptionText = this.repository.useScientificNames ? this.quizData.otherBird1.scientificName : this.quizData.otherBird1.name;
                break;
            case LOWER_RIGHT:
                this.fourthOptionText = this.repository.useScientificNames ? this.quizData.otherBird1.scientificName : this.quizData.otherBird1.name;
                break;
        }
        // - - - OptionButton #2
        switch (this.quizData.positions.get(2)) {
            case TOP_LEFT:
                this.firstOptionText = this.repository.useScientificNames ? this.quizData.otherBird2.scientificName : this.quizData.otherBird2.name;
                break;
            case TOP_RIGHT:
                this.secondOptionText = this.repository.useScientificNames ? this.quizData.otherBird2.scientificName : this.quizData.otherBird2.name;
                break;
            case LOWER_LEFT:
                this.thirdOptionText = this.repository.useScientificNames ? this.quizData.otherBird2.scientificName : this.quizData.otherBird2.name;
                break;
            case LOWER_RIGHT:
                this.fourthOptionText = this.repository.useScientificNames ? this.quizData.otherBird2.scientificName : this.quizData.otherBird2.name;
                break;
        }
        // - - - OptionButton #3
        switch (this.quizData.positions.get(3)) {
            case TOP_LEFT:
                this.firstOptionText = this.repository.useScientificNames ? this.quizData.otherBird3.scientificName : this.quizData.otherBird3.name;
                break;
            case TOP_RIGHT:
                this.secondOptionText = this.repository.useScientificNames ? this.quizData.otherBird3.scientificName : this.quizData.otherBird3.name;
                break;
            case LOWER_LEFT:
                this.thirdOptionText = this.repository.useScientificNames ? this.quizData.otherBird3.scientificName : this.quizData.otherBird3.name;
                break;
            case LOWER_RIGHT:
                this.fourthOptionText = this.repository.useScientificNames ? this.quizData.otherBird3.scientificName : this.quizData.otherBird3.name;
                break;
        }

    }

}
