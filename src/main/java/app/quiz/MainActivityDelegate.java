package app.quiz;

import app.data.QuizType;

import com.cysania.northamericanbirdidquiz.MainActivity;

/**
 * Adds the activity reference to its superclass, and hands the reward to the quiz.
 */
public class MainActivityDelegate  extends c.b.b.a.a.b0.b_2 {
    public final MainActivity activity;    // reference to the main activity

    public MainActivityDelegate (MainActivity activity) {
        super();

        this.activity = activity;

        return;
    }

    @Override
    public void onUserEarnedReward(int amount) {
        // the reward's amount is the number of free quizzes of the full version
        activity.settings.freeTokens = amount;
        activity.settings.quizType = QuizType.TRIAL;
        for (Refreshable listener : activity.proVersionListeners) {
            listener.refresh();
        }
    }
}
