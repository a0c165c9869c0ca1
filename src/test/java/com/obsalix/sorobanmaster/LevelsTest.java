/*
 * Tests the Levels screen opened from the launcher intent. It checks which level buttons are open
 * for a saved level, the Categories and free-abacus intents that taps start, and the two ways to
 * leave the app: a confirm dialog on the close image, and a second Back press within three
 * seconds. An open button has alpha 1 and starts an intent carrying its Level; a locked one is
 * dimmed and starts nothing, so Screens.started returns null. Leaving is checked as a started home
 * intent plus isFinishing.
 */
package com.obsalix.sorobanmaster;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void launcherIntentOpensLevelsWithOnlyLevelOneOpen() {
        // No progress is saved in this test, so only level 1 is expected open.
        Levels levels = Screens.launch();

        assertEquals(1f, levels.findViewById(R.id.level1).getAlpha(), 0f);
        View level2 = levels.findViewById(R.id.level2);
        assertTrue(level2.getAlpha() < 1f);
        level2.performClick();
        assertNull(Screens.started(levels));
        levels.findViewById(R.id.level1).performClick();
        assertEquals(1, Screens.started(levels).getIntExtra("Level", 0));
    }

    @Test
    public void unlockedLevelOpensCategoriesForIt() {
        Screens.saveProgress(3, 0);
        Levels levels = Screens.launch();

        levels.findViewById(R.id.level3).performClick();

        Intent categories = Screens.started(levels);
        assertEquals(Categories.class.getName(), categories.getComponent().getClassName());
        assertEquals(3, categories.getIntExtra("Level", 0));
        // The Categories intent must carry FLAG_ACTIVITY_CLEAR_TASK; no other flag is checked.
        assertTrue((categories.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void savedLevelOpensEveryLevelUpToItAndNoneAbove() {
        Screens.saveProgress(7, 0);
        Levels levels = Screens.launch();

        // Each click is read back before the next one, so a locked button's null cannot be hidden
        // by an intent queued from an earlier open button.
        for (int n = 1; n <= 15; n++) {
            View level = Screens.levelButton(levels, n);
            level.performClick();
            Intent started = Screens.started(levels);
            if (n <= 7) {
                assertEquals("level " + n, 1f, level.getAlpha(), 0f);
                assertEquals("level " + n, n, started.getIntExtra("Level", 0));
            } else {
                assertTrue("level " + n, level.getAlpha() < 1f);
                assertNull("level " + n, started);
            }
        }
    }

    @Test
    public void levelsAboveFifteenOpenAllFifteen() {
        // 16 is above the last button; level 15 still opens, and with Level 15 rather than
        // anything higher.
        Screens.saveProgress(16, 0);
        Levels levels = Screens.launch();

        levels.findViewById(R.id.level15).performClick();

        assertEquals(1f, levels.findViewById(R.id.level15).getAlpha(), 0f);
        assertEquals(15, Screens.started(levels).getIntExtra("Level", 0));
    }

    @Test
    public void sorobanImageOpensFreeAbacusWithoutLevel() {
        Levels levels = Screens.launch();

        levels.findViewById(R.id.soroban).performClick();

        Intent soroban = Screens.started(levels);
        assertEquals(Soroban.class.getName(), soroban.getComponent().getClassName());
        assertEquals(Constants.Soroban, soroban.getIntExtra("Type", 0));
        assertFalse(soroban.hasExtra("Level"));
    }

    @Test
    public void closeAsksBeforeLeavingAndOnlyYesLeaves() {
        Levels levels = Screens.launch();

        levels.findViewById(R.id.close).performClick();
        // getLatestDialog returns the most recently shown dialog, so the same call after the
        // second close tap below picks up the new dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Are you sure you want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the posted dismissal before isShowing is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(Screens.started(levels));
        assertFalse(levels.isFinishing());

        levels.findViewById(R.id.close).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        // Yes sends the user home: the started intent carries CATEGORY_HOME and Levels finishes.
        assertTrue(Screens.started(levels).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(levels.isFinishing());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        Levels levels = Screens.launch();

        Screens.pressBack(levels);
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(levels.isFinishing());

        // 3100 ms passes the three-second window, so this press counts as a first press again: it
        // shows the toast anew and starts nothing. The toast is reset beforehand so an old toast
        // cannot satisfy the check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3100));
        ShadowToast.reset();
        Screens.pressBack(levels);
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.started(levels));

        // 2000 ms is inside the window opened by the press above, so this press leaves.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Screens.pressBack(levels);
        assertTrue(Screens.started(levels).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(levels.isFinishing());
    }
}
