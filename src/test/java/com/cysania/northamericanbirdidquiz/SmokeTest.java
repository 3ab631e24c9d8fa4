package com.cysania.northamericanbirdidquiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Toolbar toolbar = activity.findViewById(R.id.birdQuizToolbar);
        assertEquals("Bird Quiz", toolbar.getTitle().toString());
        Button menu = activity.findViewById(R.id.buttonIntroGoToMenu);
        assertTrue(menu.isEnabled());
        menu.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.menuFragment, activity.navController.getCurrentDestination().getId());
    }
}
