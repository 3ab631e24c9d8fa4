package app.quiz;

import app.data.SoundStore;

/**
 * What the screens ask of the activity: ads, sounds, the upgrade and the listeners told of it.
 */
public interface QuizView {
    boolean areAdsInitialized();
    void deRegisterProVersionListener(Refreshable refreshable);
    void playRandomBirdSound(SoundStore.VolumeLevel volume);
    void setBannerAdVisible(boolean visible);
    void initializeAds();
    void upgradeApp();
    void registerProVersionListener(Refreshable refreshable);
    void playSound(SoundStore.SoundEffect sound, SoundStore.VolumeLevel volume);
    void showWatchAdDialog();
    void showInterstitialAd();
}
