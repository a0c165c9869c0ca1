package com.obsalix.sorobanmaster;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    @Test
    public void launcherIntentOpensLevelsWithOnlyLevelOneOpen() {
        Levels levels = Screens.launch();

        assertEquals(1f, levels.findViewById(R.id.level1).getAlpha(), 0f);
        ImageView level2 = levels.findViewById(R.id.level2);
        assertEquals(0.4f, level2.getAlpha(), 0f);
        level2.performClick();
        assertNull(Screens.started(levels));
    }
}
