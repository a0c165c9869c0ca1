/*
 * Tests that the Categories screen, reached by tapping a level in Levels, starts Soroban with the
 * right Type and Level extras, keeps its training image locked until saved progress allows it, and
 * returns to Levels by its back image or the Back key. Each test writes saved progress first,
 * because the screens read it when they open. A locked image shows alpha below 1 and starts
 * nothing.
 */
package com.obsalix.sorobanmaster;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    @Test
    public void learningOpensSorobanInLearningModeForTheLevel() {
        // Level 4 must be saved, or its Levels button would be locked and Screens.categoriesFor
        // would find no Categories intent to follow.
        Screens.saveProgress(4, 0);
        Categories categories = Screens.categoriesFor(4);

        categories.findViewById(R.id.learningImageView).performClick();

        Intent soroban = Screens.started(categories);
        assertEquals(Soroban.class.getName(), soroban.getComponent().getClassName());
        assertEquals(Constants.Learning, soroban.getIntExtra("Type", 0));
        assertEquals(4, soroban.getIntExtra("Level", 0));
    }

    @Test
    public void trainingOpensOnceTheLevelIsPassed() {
        // A saved level of 5 marks level 4 as passed, which unlocks its training even though
        // finishLearning is 0.
        Screens.saveProgress(5, 0);
        Categories categories = Screens.categoriesFor(4);
        View training = categories.findViewById(R.id.trainingImageView);

        training.performClick();

        assertEquals(1f, training.getAlpha(), 0f);
        Intent soroban = Screens.started(categories);
        assertEquals(Constants.Training, soroban.getIntExtra("Type", 0));
        assertEquals(4, soroban.getIntExtra("Level", 0));
    }

    @Test
    public void everyLevelsTrainingWaitsForTheNextLevel() {
        for (int level = 1; level <= 15; level++) {
            Screens.saveProgress(level, 0);
            Categories locked = Screens.categoriesFor(level);
            View training = locked.findViewById(R.id.trainingImageView);
            training.performClick();
            assertTrue("level " + level, training.getAlpha() < 1f);
            assertNull("level " + level, Screens.started(locked));

            // For level 15 this saves 16, which Levels still treats as all fifteen levels open.
            Screens.saveProgress(level + 1, 0);
            Categories passed = Screens.categoriesFor(level);
            passed.findViewById(R.id.trainingImageView).performClick();
            assertEquals("level " + level, level, Screens.started(passed).getIntExtra("Level", 0));
        }
    }

    @Test
    public void finishedLearningOpensTrainingOnTheCurrentLevel() {
        // finishLearning 1 unlocks training on the saved level itself, without that level being
        // passed.
        Screens.saveProgress(9, 1);
        Categories categories = Screens.categoriesFor(9);
        View training = categories.findViewById(R.id.trainingImageView);

        training.performClick();

        assertEquals(1f, training.getAlpha(), 0f);
        assertEquals(Constants.Training, Screens.started(categories).getIntExtra("Type", 0));
    }

    @Test
    public void backImageAndBackKeyOpenLevels() {
        Categories categories = Screens.categoriesFor(1);
        categories.findViewById(R.id.back).performClick();
        assertEquals(Levels.class.getName(), Screens.started(categories).getComponent().getClassName());
        assertTrue(categories.isFinishing());

        // A fresh Categories is needed because the first one is finishing and its queued intent
        // was already taken by Screens.started.
        Categories again = Screens.categoriesFor(1);
        Screens.pressBack(again);
        assertEquals(Levels.class.getName(), Screens.started(again).getComponent().getClassName());
    }
}
