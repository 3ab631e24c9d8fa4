/*
 * Gives the menu screen the shared QuizRepository singleton and lets it change the quiz length.
 * setNoOfQuestions writes straight into repository fields, so every other holder of the same
 * instance sees the new count.
 */
package app.ui.menu;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import app.data.QuizRepository;

public class MenuViewModel extends AndroidViewModel {

    public QuizRepository repository;


    public MenuViewModel(Application application) {
        super(application);

        repository = QuizRepository.getInstance();
        Log.d("MenuViewModel", "MenuViewModel: quizStatus = " + repository.quizType);
        Log.d("MenuViewModel", "MenuViewModel: paymentStatus = " + repository.upgraded);
    }



    /**
     * The result comes from the repository's isTrialMode on every call, with nothing cached here.
     */
    public boolean isProVersion() {
        return repository.isTrialMode();
    }


    /**
     * Writes the same count to both defaultQuestionCount and questionCount. Both local
     * variables refer to the one shared repository.
     */
    public void setNoOfQuestions(int count) {
        QuizRepository repository = this.repository;
        // Both counts get the same value, so after this call the default and the active quiz
        // length match.
        repository.defaultQuestionCount = count;
        Log.d("BirdQuizRepository",
                "setOriginalNumberOfQuestions: orig no of questions = " + repository.defaultQuestionCount);
        QuizRepository sameRepository = this.repository;
        sameRepository.questionCount = count;
        Log.d("BirdQuizRepository",
                "setNumberOfQuestions: questionCount = " + sameRepository.questionCount);
    }



}
