package app.quiz.core;

import android.content.DialogInterface;

import app.quiz.QuizUtils;

import com.cysania.northamericanbirdidquiz.MainActivity;

/**
 * The rate dialog's positive button: opens the app's page in the store.
 */
public class RateAppListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateAppListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuizUtils.openUrl(activity, "market://details?id=" + activity.getPackageName());
    }
}
