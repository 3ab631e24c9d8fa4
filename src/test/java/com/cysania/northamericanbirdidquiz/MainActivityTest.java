/*
 * Robolectric tests of MainActivity: the toolbar menu, settings kept across pause and resume,
 * sound volume, the upgrade and ad-token paths, and the rate dialog. The helpers read the toolbar
 * menu and press a button on the latest alert dialog. result builds the objects passed to J with a
 * chosen response code.
 */
package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.data.QuizDifficulty;
import app.data.QuizType;
import app.data.SoundStore;
import c.a.a.a.g;
import c.a.a.a.r;
import com.android.billingclient.api.Purchase;

public class MainActivityTest extends AppTestCase {

    private Menu menu() {
        return ((Toolbar) view(R.id.birdQuizToolbar)).getMenu();
    }

    /**
     * which is one of DialogInterface's BUTTON constants; idling afterwards lets work posted by
     * the click run.
     */
    private void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    private g result(int responseCode) {
        // Only field a is set, to the code given.
        g result = new g();
        result.a = responseCode;
        return result;
    }

    @Test
    public void toolbarMenuSwitchesSoundExitsOpensBirdsAndHidesPaidItemsForPro() {
        // Sound off clears repository.active and swaps which of the two sound items is visible;
        // sound on reverses both.
        shadowOf(activity).clickMenuItem(R.id.menuSoundOff);
        assertFalse(repository.active);
        assertTrue(menu().findItem(R.id.menuSoundOn).isVisible());
        assertFalse(menu().findItem(R.id.menuSoundOff).isVisible());
        shadowOf(activity).clickMenuItem(R.id.menuSoundOn);
        assertTrue(repository.active);
        assertFalse(menu().findItem(R.id.menuSoundOn).isVisible());

        shadowOf(activity).clickMenuItem(R.id.menuBirds);
        Intent birds = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, birds.getAction());
        assertEquals("https://www.activewild.com/birds/", birds.getDataString());

        // Exit quiz from a running quiz returns to the menu screen.
        startQuiz(R.id.radioButtonGameMode_PictureFromName);
        shadowOf(activity).clickMenuItem(R.id.menuExitQuiz);
        idle(0);
        assertEquals(R.id.menuFragment, screen());

        assertTrue(menu().findItem(R.id.menuUpgrade).isVisible());
        // Once upgraded, rebuilding the menu hides both the upgrade and watch-ad items.
        repository.upgraded = true;
        activity.invalidateOptionsMenu();
        idle(0);
        assertFalse(menu().findItem(R.id.menuUpgrade).isVisible());
        assertFalse(menu().findItem(R.id.menuWatchAd).isVisible());
    }

    @Test
    public void difficultyAndSoundAreKeptWhenPausedAndReadBackOnResume() {
        // Values changed between pause and resume are overwritten on resume by those held at
        // pause, so CHALLENGING and sound off come back.
        repository.difficulty = QuizDifficulty.CHALLENGING;
        repository.active = false;
        controller.pause();
        repository.difficulty = QuizDifficulty.BEGINNER;
        repository.active = true;
        controller.resume();
        assertEquals(QuizDifficulty.CHALLENGING, repository.difficulty);
        assertFalse(repository.active);
    }

    @Test
    public void soundsPlayAtTheMediaVolumeTimesTheirLevel() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Integer division may leave the volume short of an exact half. If the maximum were 15 it
        // would be 7, giving media 7/15, so the test reads the volume back instead of assuming
        // 0.5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        float media = (float) audio.getStreamVolume(AudioManager.STREAM_MUSIC) / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        ShadowSoundPool sounds = shadowOf(activity.soundStore.soundPool);
        activity.playSound(SoundStore.SoundEffect.WRONG_ANSWER_1, SoundStore.VolumeLevel.FULL);
        activity.playSound(SoundStore.SoundEffect.WRONG_ANSWER_1, SoundStore.VolumeLevel.MEDIUM);
        activity.playSound(SoundStore.SoundEffect.WRONG_ANSWER_1, SoundStore.VolumeLevel.VERY_LOW);
        // The three plays must have left volumes of media times 1, 0.5 and 0.2 in the order FULL,
        // MEDIUM, VERY_LOW. For example, media 0.5 with MEDIUM gives 0.25, and the right volume
        // must equal the left.
        float[] levels = {1f, 0.5f, 0.2f};
        for (int i = 0; i < 3; i++) {
            ShadowSoundPool.Playback playback = sounds.getResourcePlaybacks(R.raw.wrong_answer_marimba_01).get(i);
            assertEquals(media * levels[i], playback.leftVolume, 0.001f);
            assertEquals(playback.leftVolume, playback.rightVolume, 0f);
        }
        // Only the wrong-answer resource was played, so the correct-answer sound must not show up.
        assertFalse(sounds.wasResourcePlayed(R.raw.correct_answer_marimba_01));
    }

    @Test
    public void withoutAStoreTheUpgradeIsUnavailableButAPurchaseMakesTheAppPro() throws Exception {
        // With no store in the test, the upgrade button only shows the unavailable toast and
        // upgraded stays false.
        click(R.id.buttonIntroUpgrade);
        assertEquals(activity.getString(R.string.upgrade_currently_unavailable_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(repository.upgraded);

        // Response codes 1 and 6 are expected to give the cancelled and unsuccessful toasts,
        // respectively.
        activity.J(result(1), null);
        assertEquals(activity.getString(R.string.transaction_cancelled), ShadowToast.getTextOfLatestToast());
        activity.J(result(6), null);
        assertEquals(activity.getString(R.string.transaction_unsuccessful), ShadowToast.getTextOfLatestToast());

        // The purchase carries the upgrade product id with purchaseState 1. After J, the app is
        // pro: the upgrade button is gone, the enabled toast shows, and after idling the menu
        // shows the full-version title with the ad view hidden.
        Purchase purchase = new Purchase("{\"productId\":\"upgrade_to_full_version\",\"purchaseState\":1,"
                + "\"acknowledged\":false,\"purchaseToken\":\"token\"}", "");
        activity.J(r.k, Collections.singletonList(purchase));
        assertTrue(repository.upgraded);
        assertEquals(View.GONE, view(R.id.buttonIntroUpgrade).getVisibility());
        assertEquals(activity.getString(R.string.upgrade_enabled), ShadowToast.getTextOfLatestToast());
        idle(0);
        assertEquals(R.id.menuFragment, screen());
        assertEquals("Bird Quiz: full version", ((TextView) view(R.id.textViewMenuTitle)).getText().toString());
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
    }

    @Test
    public void aWatchedAdGivesFreeQuizzesThatTheNextQuizzesUseUp() {
        click(R.id.buttonIntroWatchAd);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Before setLoaded is called, accepting the watch-ad dialog gives only the not-loaded
        // toast.
        assertEquals(activity.getString(R.string.rewarded_ad_not_loaded), ShadowToast.getTextOfLatestToast());

        activity.rewardedAd.a.a.setLoaded(2);
        click(R.id.buttonIntroWatchAd);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // After setLoaded(2), accepting gives two free tokens, switches the type to TRIAL and
        // hides the upgrade button. A further tap is refused with the already-earned toast.
        assertEquals(2, repository.freeTokens);
        assertEquals(QuizType.TRIAL, repository.quizType);
        assertEquals(View.GONE, view(R.id.buttonIntroUpgrade).getVisibility());
        click(R.id.buttonIntroWatchAd);
        assertEquals(activity.getString(R.string.rewarded_ad_tokens_already_earned), ShadowToast.getTextOfLatestToast());

        click(R.id.buttonIntroGoToMenu);
        assertEquals("Bird Quiz: full version (2 free quizzes)", ((TextView) view(R.id.textViewMenuTitle)).getText().toString());
        // Each start from the menu uses one token and toasts the number left, 1 then 0, and
        // exiting returns to the menu for the next start.
        for (int left = 1; left >= 0; left--) {
            click(R.id.buttonMenuStartGame_1);
            assertEquals(left, repository.freeTokens);
            assertEquals("Free quizzes remaining: " + left, ShadowToast.getTextOfLatestToast());
            shadowOf(activity).clickMenuItem(R.id.menuExitQuiz);
            idle(0);
        }
        // With both tokens used the type falls back to FREE, the title says standard, and the ad
        // view shows again.
        assertEquals(QuizType.FREE, repository.quizType);
        assertEquals("Bird Quiz: standard version", ((TextView) view(R.id.textViewMenuTitle)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
    }

    @Test
    public void theRateDialogOpensTheStorePage() {
        // The rate item opens a dialog whose positive button starts an ACTION_VIEW intent for the
        // store page built from the package name.
        shadowOf(activity).clickMenuItem(R.id.menuRate);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.cysania.northamericanbirdidquiz", store.getDataString());
    }
}
