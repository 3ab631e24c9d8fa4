package app.quiz;

import app.data.SoundStore;

/**
 * Screen operations the quiz drives; size and volume share the SoundStore.VolumeLevel type.
 */
public interface QuizView {
    boolean isPlaying();
    void selectSpecies(Refreshable refreshable);
    void setSize(SoundStore.VolumeLevel size);
    void setSoundEnabled(boolean soundEnabled);
    void showHelp();
    void showResults();
    void showSpecies(Refreshable refreshable);
    void setOptions(SoundStore.SoundEffect sound, SoundStore.VolumeLevel volume);
    void finishQuiz();
    void restartQuiz();
}
