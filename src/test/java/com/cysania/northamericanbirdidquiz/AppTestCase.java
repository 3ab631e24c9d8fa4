package com.cysania.northamericanbirdidquiz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.data.Question;
import app.data.QuizRepository;
import app.data.SoundStore;

/** Starts MainActivity as the app starts, with fresh quiz state, and helps move through it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected QuizRepository repository;

    @Before
    public void startApp() {
        QuizRepository.instance = null;
        SoundStore.instance = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        repository = QuizRepository.getInstance();
        idle(3);
    }

    protected void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle(0);
    }

    protected int screen() {
        return activity.navController.getCurrentDestination().getId();
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T fragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (T) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected <T extends View> T view(int viewId) {
        return activity.findViewById(viewId);
    }

    /** Goes to the menu, sets the game mode, and starts a quiz with the Start button. */
    protected void startQuiz(int gameModeButton) {
        click(R.id.buttonIntroGoToMenu);
        click(gameModeButton);
        click(R.id.buttonMenuStartGame_1);
    }

    /** The button of the current question that holds the right answer (0 to 3) or a wrong one. */
    protected int answerSlot(boolean right) {
        Question question = repository.getCurrentQuestion();
        for (int slot = 0; slot < 4; slot++) {
            if ((question.positions.get(0).ordinal() == slot) == right) {
                return slot;
            }
        }
        throw new AssertionError();
    }

    /** Waits for the pause after an answer to end and its navigation to run. */
    protected void waitForAnswerPause() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (activity.backButtonDisabled && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle(0);
        }
        idle(1);
    }
}
