/*
 * Gives the intro screen access to the shared QuizRepository singleton, fetched once when the view
 * model is created.
 */
package app.ui.intro;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;

import app.data.QuizRepository;

public class IntroScreenViewModel extends AndroidViewModel {

    public QuizRepository repository;


    public IntroScreenViewModel(Application application) {
        super(application);

        Log.d("IntroScreenViewModel", "IntroScreenViewModel: IN");

        repository = QuizRepository.getInstance();

    }

}
