/*
 * Drives the Soroban screen in free, learning and training modes, reached by tapping through
 * Levels and Categories, and moves its beads with the Abacus touch helpers. Tests check the number
 * shown, the hint arrows, the tick and its two-second pause, and the n/5 training score with its
 * pass mark of three. They also check the progress saved on passing, on finishing learning or on
 * failing, and where each exit leads. Some tests reach into Soroban fields and methods directly:
 * bead layout params, the training draw lists, writeSoroban, readSoroban, calc and getRandom.
 */
package com.obsalix.sorobanmaster;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SorobanTest {

    @Before
    public void hostKnowsTheSounds() {
        // Every sound source is given a 500 ms duration so the screen's MediaPlayers can prepare
        // and play under Robolectric, which the mpTrue.isPlaying check relies on.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private static Soroban freeAbacus() {
        Levels levels = Screens.launch();
        levels.findViewById(R.id.soroban).performClick();
        return (Soroban) Screens.follow(levels);
    }

    private static int beadHeight(Soroban soroban) {
        // One bead height is the drag distance that moves a bead by one slot.
        return Abacus.bead(soroban, 1, 1).getLayoutParams().height;
    }

    /**
     * Answers every question until the pass ends, each as "asked [hints]", and each tick as
     * "= shown result".
     */
    private static List<String> playThrough(Soroban soroban) {
        List<String> seen = new ArrayList<>();
        // The loop ends when learning offers training or training shows victory; the cap of 40
        // entries stops a screen that never ends its pass from hanging the test.
        while (soroban.click_to_training.getVisibility() != View.VISIBLE
                && soroban.victory.getVisibility() != View.VISIBLE && seen.size() < 40) {
            // Recorded before answering, so the hints listed are those for this question.
            seen.add(soroban.requiredNumber.getText() + " " + Abacus.hints(soroban));
            Abacus.answer(soroban);
            // The tick shows only after an exercise's last step; middle steps just change
            // requiredNumber, so the loop answers again.
            if (soroban.true_sign.getVisibility() == View.VISIBLE) {
                seen.add("= " + soroban.requiredNumber.getText());
                // Waiting out the two-second tick brings up the next question.
                Abacus.waitMillis(2000);
            }
        }
        return seen;
    }

    /**
     * Answers the first ones of the five training questions, each in its steps and with no hint
     * on the screen, skips the others, and returns each question as "asked n/5".
     */
    private static List<String> answerThenSkip(Soroban soroban, int answered, int steps) {
        List<String> asked = new ArrayList<>();
        for (int question = 1; question <= 5; question++) {
            asked.add(soroban.requiredNumber.getText() + " " + soroban.tvScore.getText());
            if (question <= answered) {
                for (int step = 0; step < steps; step++) {
                    // Training must show no arrow before any step.
                    assertEquals(Arrays.asList(), Abacus.hints(soroban));
                    Abacus.answer(soroban);
                }
                assertEquals(View.VISIBLE, soroban.true_sign.getVisibility());
                Abacus.waitMillis(2000);
            } else {
                // A skip moves to the next question and counts as wrong.
                soroban.skip_level.performClick();
            }
        }
        return asked;
    }

    private static void assertBeadsStopped(Soroban soroban) {
        // A stopped abacus neither moves the dragged tens heaven bead nor changes the shown
        // number.
        int before = Abacus.shown(soroban);
        View bead = Abacus.bead(soroban, 10, 5);
        int top = ((RelativeLayout.LayoutParams) bead.getLayoutParams()).topMargin;
        Abacus.drag(bead, beadHeight(soroban));
        assertEquals(top, ((RelativeLayout.LayoutParams) bead.getLayoutParams()).topMargin);
        assertEquals(before, Abacus.shown(soroban));
    }

    @Test
    public void freeAbacusShowsWhatTheBeadsReadAndCloseOpensLevels() {
        Soroban soroban = freeAbacus();
        int height = beadHeight(soroban);

        // Lowering the units heaven bead gives 5, raising units bead 2 brings bead 1 with it for
        // 7, and raising hundreds bead 3 gives 300, so the reading is 307.
        Abacus.drag(Abacus.bead(soroban, 1, 5), height);
        Abacus.drag(Abacus.bead(soroban, 1, 2), -height);
        Abacus.drag(Abacus.bead(soroban, 100, 3), -height);

        // In free mode requiredNumber shows the read number rather than a question.
        assertEquals(View.VISIBLE, soroban.requiredNumber.getVisibility());
        assertEquals("307", soroban.requiredNumber.getText().toString());
        assertEquals(7, Abacus.digit(soroban, 1));
        assertEquals(0, Abacus.digit(soroban, 10));
        assertEquals(3, Abacus.digit(soroban, 100));

        soroban.findViewById(R.id.close).performClick();
        assertEquals(Levels.class.getName(), Screens.started(soroban).getComponent().getClassName());
        Soroban again = freeAbacus();
        Screens.pressBack(again);
        assertEquals(Levels.class.getName(), Screens.started(again).getComponent().getClassName());
    }

    @Test
    public void learningLevelOneTeachesFiveNumbersThenOffersTraining() {
        Soroban soroban = Abacus.open(1, R.id.learningImageView);
        assertEquals("1", soroban.requiredNumber.getText().toString());

        // Level 1 first asks 1. Setting 2 gets no tick; setting 1 gets the tick and the success
        // sound, and the tick hides after 2000 ms.
        Abacus.set(soroban, 2);
        assertEquals(View.INVISIBLE, soroban.true_sign.getVisibility());
        Abacus.set(soroban, 1);
        assertEquals(View.VISIBLE, soroban.true_sign.getVisibility());
        assertTrue(soroban.mpTrue.isPlaying());
        Abacus.waitMillis(2000);
        assertEquals(View.INVISIBLE, soroban.true_sign.getVisibility());

        // After the first question, learning level 1 asks 2, 3, 4 and 0 in order. Each arrow names
        // the one bead to move, so going from 4 to 0 shows "down bead1", which pulls beads 2 to 4
        // down with it.
        assertEquals(Arrays.asList("2 [up bead2]", "= 2", "3 [up bead3]", "= 3", "4 [up bead4]", "= 4",
                "0 [down bead1]", "= 0"), playThrough(soroban));
        // finishLearning is saved because level 1 is the current level when no progress is stored.
        assertEquals(1, Screens.prefs().getInt("finishLearning", 0));
        assertEquals(View.INVISIBLE, soroban.requiredNumber.getVisibility());
        assertBeadsStopped(soroban);

        soroban.click_to_training.performClick();
        Intent categories = Screens.started(soroban);
        assertEquals(Categories.class.getName(), categories.getComponent().getClassName());
        assertEquals(1, categories.getIntExtra("Level", 0));
    }

    @Test
    public void learningLevelSixShowsEachTwoNumberExerciseStepByStep() {
        Screens.saveProgress(6, 0);
        Soroban soroban = Abacus.open(6, R.id.learningImageView);

        // Each level 6 exercise asks a start number, then a "+n" step whose arrow names the earth
        // bead to raise; "= n" is the result shown with the tick.
        assertEquals(Arrays.asList(
                "1 [up bead1]", "+1 [up bead2]", "= 2", "1 [up bead1]", "+2 [up bead3]", "= 3",
                "1 [up bead1]", "+3 [up bead4]", "= 4", "3 [up bead3]", "+1 [up bead4]", "= 4",
                "2 [up bead2]", "+2 [up bead4]", "= 4"), playThrough(soroban));
        assertEquals(View.VISIBLE, soroban.click_to_training.getVisibility());
        assertEquals(1, Screens.prefs().getInt("finishLearning", 0));
    }

    @Test
    public void learningLevelElevenShowsEachThreeNumberExerciseStepByStep() {
        Screens.saveProgress(11, 0);
        Soroban soroban = Abacus.open(11, R.id.learningImageView);

        // Level 11 exercises have three numbers. Adding 5 is hinted as lowering the heaven bead,
        // and starting at 6 shows two arrows, one for each bead.
        assertEquals(Arrays.asList(
                "1 [up bead1]", "+1 [up bead2]", "+1 [up bead3]", "= 3",
                "5 [down bead5]", "+2 [up bead2]", "+1 [up bead3]", "= 8",
                "3 [up bead3]", "+1 [up bead4]", "+5 [down bead5]", "= 9",
                "2 [up bead2]", "+5 [down bead5]", "+2 [up bead4]", "= 9",
                "6 [down bead5, up bead1]", "+1 [up bead2]", "+1 [up bead3]", "= 8"), playThrough(soroban));
        assertEquals(View.VISIBLE, soroban.click_to_training.getVisibility());
        assertEquals(1, Screens.prefs().getInt("finishLearning", 0));
    }

    @Test
    public void trainingLevelOnePassesWithThreeOfFiveAndUnlocksLevelTwo() {
        Screens.saveProgress(1, 1);
        Soroban soroban = Abacus.open(1, R.id.trainingImageView);
        // Three questions are answered in one step each and two are skipped.
        List<String> asked = answerThenSkip(soroban, 3, 1);

        Set<String> targets = new HashSet<>();
        for (int question = 1; question <= 5; question++) {
            String[] shown = asked.get(question - 1).split(" ");
            assertEquals(question + "/5", shown[1]);
            targets.add(shown[0]);
        }
        // The five level 1 questions are 0 to 4, each once, in an order the test does not fix.
        assertEquals(new HashSet<>(Arrays.asList("0", "1", "2", "3", "4")), targets);
        assertEquals("Score: ", soroban.score.getText().toString());
        assertEquals("3/5", soroban.tvScore.getText().toString());
        // Passing saves the next level and resets finishLearning to 0 for it.
        assertEquals(2, Screens.prefs().getInt("level", 1));
        assertEquals(0, Screens.prefs().getInt("finishLearning", 1));
        assertEquals(View.VISIBLE, soroban.victory.getVisibility());
        assertEquals(View.VISIBLE, soroban.tvNextVic.getVisibility());
        assertEquals(View.INVISIBLE, soroban.skip_level.getVisibility());
        soroban.victory.performClick();
        assertEquals(Levels.class.getName(), Screens.started(soroban).getComponent().getClassName());
    }

    @Test
    public void trainingLevelOneFailsWithTwoOfFiveAndReturnsToCategories() {
        Screens.saveProgress(1, 1);
        Soroban soroban = Abacus.open(1, R.id.trainingImageView);

        answerThenSkip(soroban, 2, 1);

        assertEquals("2/5", soroban.tvScore.getText().toString());
        assertEquals("Oops you failed, Try Again!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, soroban.victory.getVisibility());
        assertEquals(1, Screens.prefs().getInt("level", 1));
        assertBeadsStopped(soroban);
        // Categories opens between 2400 and 2500 ms after the failing skip: nothing has started at
        // 2400 ms, and it is there 100 ms later.
        Abacus.waitMillis(2400);
        assertNull(Screens.started(soroban));
        Abacus.waitMillis(100);
        Intent categories = Screens.started(soroban);
        assertEquals(Categories.class.getName(), categories.getComponent().getClassName());
        assertEquals(1, categories.getIntExtra("Level", 0));
    }

    @Test
    public void trainingLevelSixGivesFiveDifferentExercisesWithoutHints() {
        Screens.saveProgress(6, 1);
        Soroban soroban = Abacus.open(6, R.id.trainingImageView);

        List<String> seen = playThrough(soroban);

        // The 15 entries are five exercises of three entries each: start number, "+n" step and "=
        // result".
        assertEquals(15, seen.size());
        Set<String> exercises = new HashSet<>();
        // Entries i and i+1 are one exercise's two steps, and both must have no arrows. Their text
        // together identifies the exercise, so five distinct keys means no exercise repeats.
        for (int i = 0; i < 15; i += 3) {
            assertTrue(seen.get(i), seen.get(i).endsWith(" []") && seen.get(i + 1).endsWith(" []"));
            exercises.add(seen.get(i) + seen.get(i + 1));
        }
        assertEquals(5, exercises.size());
        assertEquals("5/5", soroban.tvScore.getText().toString());
        // Passing level 6 training with 5/5 saves level 7.
        assertEquals(7, Screens.prefs().getInt("level", 1));
        soroban.tvNextVic.performClick();
        assertEquals(Levels.class.getName(), Screens.started(soroban).getComponent().getClassName());
    }

    @Test
    public void trainingLevelElevenCountsSkippedExercisesAsWrong() {
        Screens.saveProgress(11, 1);
        Soroban soroban = Abacus.open(11, R.id.trainingImageView);

        // Each of the three answered questions takes three steps, the start number and two
        // operations. The two skipped ones still lower the score to 3/5, which passes.
        answerThenSkip(soroban, 3, 3);

        assertEquals("Score: ", soroban.score.getText().toString());
        assertEquals("3/5", soroban.tvScore.getText().toString());
        assertEquals(12, Screens.prefs().getInt("level", 1));
        assertEquals(View.VISIBLE, soroban.victory.getVisibility());
    }

    @Test
    public void beadMovedInThePauseAfterTheFifthExerciseLeavesTheEndAsItWas() {
        Screens.saveProgress(11, 1);
        // Both screens exist at once. Learning level 6 is below the saved level 11, so it saves
        // nothing, and the level checked at the end comes from training.
        Soroban learning = Abacus.open(6, R.id.learningImageView);
        Soroban training = Abacus.open(11, R.id.trainingImageView);
        for (Soroban soroban : new Soroban[]{learning, training}) {
            int ticks = 0;
            while (ticks < 5) {
                Abacus.answer(soroban);
                // No wait follows the fifth tick, so the drag below lands inside the pause before
                // the screen shows its end.
                if (soroban.true_sign.getVisibility() == View.VISIBLE && ++ticks < 5) {
                    Abacus.waitMillis(2000);
                }
            }
            Abacus.drag(Abacus.bead(soroban, 10, 5), beadHeight(soroban));
            // The 2000 ms lets the pause run out; the asserts then expect the end as it would be
            // without the drag.
            Abacus.waitMillis(2000);
        }

        assertEquals(View.VISIBLE, learning.click_to_training.getVisibility());
        assertEquals("5/5", training.tvScore.getText().toString());
        assertEquals(View.VISIBLE, training.victory.getVisibility());
        assertEquals(12, Screens.prefs().getInt("level", 1));
    }

    @Test
    public void backOnLearningAndTrainingOpensCategoriesOfTheLevel() {
        Screens.saveProgress(8, 1);
        // Back must lead to Categories of the same level from either mode.
        for (int category : new int[]{R.id.learningImageView, R.id.trainingImageView}) {
            Soroban soroban = Abacus.open(8, category);
            Screens.pressBack(soroban);
            Intent categories = Screens.started(soroban);
            assertEquals(Categories.class.getName(), categories.getComponent().getClassName());
            assertEquals(8, categories.getIntExtra("Level", 0));
        }
    }

    @Test
    public void withNoAdLoadedEveryTapGoesStraightOn() {
        Screens.saveProgress(2, 1);
        Soroban training = Abacus.open(2, R.id.trainingImageView);
        playThrough(training);

        // With a pass shown, tvNextVic and victory each open Levels on the first tap.
        training.tvNextVic.performClick();
        assertEquals(Levels.class.getName(), Screens.started(training).getComponent().getClassName());
        training.victory.performClick();
        assertEquals(Levels.class.getName(), Screens.started(training).getComponent().getClassName());

        Soroban learning = Abacus.open(2, R.id.learningImageView);
        playThrough(learning);
        // Both taps on click_to_training start an intent with Level 2.
        learning.click_to_training.performClick();
        assertEquals(2, Screens.started(learning).getIntExtra("Level", 0));
        learning.click_to_training.performClick();
        assertEquals(2, Screens.started(learning).getIntExtra("Level", 0));
    }

    @Test
    public void writtenNumbersReadBackFromAllNineColumns() {
        Soroban soroban = freeAbacus();

        // writeSoroban and readSoroban must round-trip 907, numbers using every digit in both
        // orders, and 0. Abacus.shown confirms that the digit labels follow.
        for (int number : new int[]{907, 123456789, 987654321, 0}) {
            soroban.writeSoroban(number);
            assertEquals(number, soroban.readSoroban());
            assertEquals(number, Abacus.shown(soroban));
        }
        soroban.writeSoroban(907);
        int height = beadHeight(soroban);
        // For 907, the hundreds heaven bead sits one height down, counting 5, and its four earth
        // beads are raised to 0, h, 2h and 3h for 9. The tens earth beads rest at h to 4h and
        // their heaven bead at 0, which reads as 0.
        assertEquals(height, soroban.bead500Params.topMargin);
        assertEquals(Arrays.asList(0, height, height * 2, height * 3),
                Arrays.asList(soroban.bead100Params.topMargin, soroban.bead200Params.topMargin,
                        soroban.bead300Params.topMargin, soroban.bead400Params.topMargin));
        assertEquals(Arrays.asList(height, height * 2, height * 3, height * 4, 0),
                Arrays.asList(soroban.bead10Params.topMargin, soroban.bead20Params.topMargin,
                        soroban.bead30Params.topMargin, soroban.bead40Params.topMargin,
                        soroban.bead50Params.topMargin));
    }

    @Test
    public void draggedBeadPushesAndPullsTheBeadsInItsWay() {
        Soroban soroban = freeAbacus();
        int height = beadHeight(soroban);

        // Raising thousands bead 4 pushes beads 1 to 3 up ahead of it, giving 4000 with bead 1 at
        // margin 0.
        Abacus.drag(Abacus.bead(soroban, 1000, 4), -height);
        assertEquals("4000", soroban.requiredNumber.getText().toString());
        assertEquals(0, soroban.bead1000Params.topMargin);

        // Lowering bead 2 pulls beads 3 and 4 down with it, leaving only bead 1 up: 1000, with
        // bead 4 back at four heights.
        Abacus.drag(Abacus.bead(soroban, 1000, 2), height);
        assertEquals("1000", soroban.requiredNumber.getText().toString());
        assertEquals(height * 4, soroban.bead4000Params.topMargin);

        Abacus.drag(Abacus.bead(soroban, 1000, 1), height);
        assertEquals("0", soroban.requiredNumber.getText().toString());

        Abacus.drag(Abacus.bead(soroban, 1000, 3), -height);
        assertEquals("3000", soroban.requiredNumber.getText().toString());
        // Lowering then raising the heaven bead adds and then removes 5, so the number returns to
        // 3000.
        Abacus.drag(Abacus.bead(soroban, 1000, 5), height);
        Abacus.drag(Abacus.bead(soroban, 1000, 5), -height);
        assertEquals("3000", soroban.requiredNumber.getText().toString());
    }

    @Test
    public void exerciseStepsCountOnlyInTheirOrder() {
        Screens.saveProgress(7, 0);
        Soroban two = Abacus.open(7, R.id.learningImageView);
        // Level 7 learning moves to the next step only once the beads equal the current one; 1 is
        // not 3 − 1, so "-1" stays and no tick shows.
        Abacus.set(two, 2);
        assertEquals("3", two.requiredNumber.getText().toString());
        Abacus.set(two, 3);
        assertEquals("-1", two.requiredNumber.getText().toString());
        Abacus.set(two, 1);
        assertEquals("-1", two.requiredNumber.getText().toString());
        assertEquals(View.INVISIBLE, two.true_sign.getVisibility());

        Screens.saveProgress(13, 0);
        Soroban three = Abacus.open(13, R.id.learningImageView);
        // At level 13, 6 is not 5 + 3, so "+3" stays. 8 is, and then 8 − 2 = 6 ends the exercise
        // with a tick and the result 6 shown.
        Abacus.set(three, 5);
        assertEquals("+3", three.requiredNumber.getText().toString());
        Abacus.set(three, 6);
        assertEquals("+3", three.requiredNumber.getText().toString());
        Abacus.set(three, 8);
        assertEquals("-2", three.requiredNumber.getText().toString());
        assertEquals(View.INVISIBLE, three.true_sign.getVisibility());
        Abacus.set(three, 6);
        assertEquals(View.VISIBLE, three.true_sign.getVisibility());
        assertEquals("6", three.requiredNumber.getText().toString());
    }

    @Test
    public void calcWorksLeftToRight() {
        Soroban soroban = freeAbacus();

        // The test expects left-to-right evaluation, for example 7 − 5 + 2 = 4 and 7 − 5 − 2 = 0,
        // and it expects 0 wherever '*' is the operator.
        assertEquals(12, soroban.calc(new Exercise2(7, 5, '+')));
        assertEquals(2, soroban.calc(new Exercise2(7, 5, '-')));
        assertEquals(0, soroban.calc(new Exercise2(7, 5, '*')));
        assertEquals(14, soroban.calc(new Exercise3(7, 5, 2, '+', '+')));
        assertEquals(10, soroban.calc(new Exercise3(7, 5, 2, '+', '-')));
        assertEquals(4, soroban.calc(new Exercise3(7, 5, 2, '-', '+')));
        assertEquals(0, soroban.calc(new Exercise3(7, 5, 2, '-', '-')));
        assertEquals(0, soroban.calc(new Exercise3(7, 5, 2, '-', '*')));
    }

    @Test
    public void failingALaterLevelReturnsToItsCategories() {
        Screens.saveProgress(12, 1);
        Soroban soroban = Abacus.open(12, R.id.trainingImageView);

        // Two of five answered fails level 12 too.
        answerThenSkip(soroban, 2, 3);

        assertEquals("2/5", soroban.tvScore.getText().toString());
        assertEquals("Oops you failed, Try Again!", ShadowToast.getTextOfLatestToast());
        assertEquals(12, Screens.prefs().getInt("level", 1));
        // After 2500 ms the failure opens Categories for level 12.
        Abacus.waitMillis(2500);
        assertEquals(12, Screens.started(soroban).getIntExtra("Level", 0));
    }

    @Test
    public void progressIsSavedOnlyWhenTheCurrentLevelIsPlayed() {
        // Playing a level below the saved one leaves the stored progress unchanged in both modes:
        // level 1 under saved 3, and level 6 under saved 9.
        Screens.saveProgress(3, 0);
        playThrough(Abacus.open(1, R.id.learningImageView));
        assertEquals(0, Screens.prefs().getInt("finishLearning", 0));
        playThrough(Abacus.open(1, R.id.trainingImageView));
        assertEquals(3, Screens.prefs().getInt("level", 1));

        Screens.saveProgress(9, 0);
        playThrough(Abacus.open(6, R.id.learningImageView));
        playThrough(Abacus.open(6, R.id.trainingImageView));
        assertEquals(9, Screens.prefs().getInt("level", 1));
        assertEquals(0, Screens.prefs().getInt("finishLearning", 0));
    }

    @Test
    public void trainingDrawsNoNumberOrExerciseTwice() {
        Screens.saveProgress(5, 1);
        Soroban numbers = Abacus.open(5, R.id.trainingImageView);
        for (int draw = 0; draw < 5; draw++) {
            // The list is refilled with 10 to 98 before each draw, so 99 is the only two-digit
            // number left and getRandom(2) must return it. Five draws guard against a random pass.
            numbers.setOfTrainingNumber = new ArrayList<>();
            for (int taken = 10; taken < 99; taken++) {
                numbers.setOfTrainingNumber.add(taken);
            }
            assertEquals(Integer.valueOf(99), numbers.getRandom(2));
        }

        Screens.saveProgress(6, 1);
        Soroban exercises = Abacus.open(6, R.id.trainingImageView);
        // The test expects exactly one entry in generalSetOfTrainingNumber2 at level 6.
        assertEquals(1, exercises.generalSetOfTrainingNumber2.size());
        Set<String> drawn = new HashSet<>();
        // Each exercise is keyed as first number, operator and second number; five distinct keys
        // means no exercise was drawn twice.
        for (Exercise2 exercise : exercises.setOfTrainingNumber2) {
            drawn.add(exercise.firstNumber + "" + exercise.operation + exercise.secondNumber);
        }
        assertEquals(5, drawn.size());
    }
}
