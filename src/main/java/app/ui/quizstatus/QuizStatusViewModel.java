/*
 * Gives the quiz status screen the shared QuizRepository singleton and reads from it on each call.
 */
package app.ui.quizstatus;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.data.Question;
import app.data.QuizRepository;

public class QuizStatusViewModel extends AndroidViewModel {

    public QuizRepository repository;


    public QuizStatusViewModel(Application application) {
        super(application);

        repository = QuizRepository.getInstance();
    }



    public boolean isPaymentMade() {
        return repository.isTrialMode();
    }


    /**
     * Looks up the current question on every call, so the value follows the repository rather than
     * a snapshot.
     */
    public Question.QuestionType getDifficulty() {
        return  repository.getCurrentQuestion().questionType;
    }



}
