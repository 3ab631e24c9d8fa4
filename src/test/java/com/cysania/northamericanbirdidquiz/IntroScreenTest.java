/*
 * Robolectric tests of the intro screen: the buttons appearing after the logo animation, its
 * links, the credits screen and the way to the menu. Most tests use the AppTestCase setup, which
 * starts the activity and idles three seconds. The first test builds its own activity without
 * setup to see the screen before the animation has run.
 */
package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

import app.data.Bird;
import app.quiz.QuizUtils;

public class IntroScreenTest extends AppTestCase {

    @Test
    public void opensOnTheIntroWhoseButtonsShowAfterTheLogoFadesIn() {
        // a fresh start, before the animation has run
        app.data.QuizRepository.instance = null;
        // Create, start and resume without visible leaves the animation unrun, so the buttons are
        // still invisible and the menu button is disabled.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
        assertEquals(R.id.introScreenFragment, screen());
        assertEquals("Bird Quiz", ((Toolbar) view(R.id.birdQuizToolbar)).getTitle().toString());
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.introLinearLayoutButtons).getVisibility());
        assertFalse(view(R.id.buttonIntroGoToMenu).isEnabled());

        // Making the activity visible and idling two seconds lets the fade-in end, after which all
        // three intro buttons are enabled.
        controller.visible();
        idle(2);
        assertEquals(View.VISIBLE, view(R.id.introLinearLayoutButtons).getVisibility());
        for (int button : new int[]{R.id.buttonIntroGoToMenu, R.id.buttonIntroUpgrade, R.id.buttonIntroWatchAd}) {
            assertTrue(view(button).isEnabled());
        }

        // a later visit shows them at once
        click(R.id.buttonIntroGoToMenu);
        // Coming back from the menu must show the buttons at once, with no second wait for the
        // animation.
        activity.onBackPressed();
        idle(0);
        assertEquals(R.id.introScreenFragment, screen());
        assertEquals(View.VISIBLE, view(R.id.introLinearLayoutButtons).getVisibility());
        assertTrue(view(R.id.buttonIntroGoToMenu).isEnabled());
    }

    @Test
    public void linksOpenTheirPagesTheCreditsAndTheMenu() {
        // The privacy and site links each start an ACTION_VIEW intent for their page rather than
        // changing screen.
        click(R.id.textViewIntroPrivacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://www.birdguide.example/app-privacy-policy/", privacy.getDataString());
        click(R.id.textViewIntroVisitActiveWild);
        assertEquals("https://www.birdguide.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        // The credits text opens the credits screen, and back returns to the intro, where the menu
        // button still works.
        click(R.id.textViewIntroCredits);
        assertEquals(R.id.creditsFragment, screen());
        activity.onBackPressed();
        idle(0);
        click(R.id.buttonIntroGoToMenu);
        assertEquals(R.id.menuFragment, screen());
    }

    @Test
    public void creditsListEveryBirdAfterTheMainTextSortedByName() {
        click(R.id.textViewIntroCredits);
        String credits = ((TextView) view(R.id.textViewCreditsMainCredits)).getText().toString();
        // The credits must start with the main credits string followed by a newline.
        assertTrue(credits.startsWith(activity.getString(R.string.credits_main) + "\n"));

        ArrayList<Bird> birds = QuizUtils.getBirds();
        // Birds are sorted by their own natural ordering, and their blocks must appear in that
        // order after the main text.
        Collections.sort(birds);
        int from = 0;
        for (Bird bird : birds) {
            String block = "\n\n" + bird.scientificName + "\nPicture: " + bird.imageFile + "\nSource: " + bird.pictureUrl + "\n";
            // The search starts at from, so a block found only before the previous one counts as
            // missing.
            int at = credits.indexOf(block, from);
            assertTrue(bird.name, at >= from);
            // from lands on the block's trailing newline, because the next block's leading "\n\n"
            // shares that character with the end of this one.
            from = at + block.length() - 1;
        }
    }
}
