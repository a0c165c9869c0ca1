package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Activity driving 15 levels, each with a learning pass and a training pass of five items. Levels
 * 1 to 5 use plain numbers, 6 to 10 two-number exercises (Exercise2) and 11 to 15 three-number
 * exercises (Exercise3).
 */
public class Soroban extends Activity {

    /**
     * One list per level group and pass. Only the list of the group being played is filled, so the
     * others can still be null.
     */
    ArrayList<Integer> setOfLearningNumber;
    ArrayList<Exercise2> setOfLearningNumber2;
    ArrayList<Exercise3> setOfLearningNumber3;
    ArrayList<Integer> setOfTrainingNumber;
    ArrayList<Exercise2> setOfTrainingNumber2;
    ArrayList<Exercise3> setOfTrainingNumber3;
    /**
     * Boxed counters stay null until startLearning or startTraining sets them. The "< 5" checks
     * and the "++" unbox them, so those methods must run first.
     */
    Integer learningCounter;
    Integer correctAnswers;
    Integer trainingCounter;
    /**
     * Level being played. showNextLearningQuestion picks its branch from this field, not from the
     * argument of startLearning, so the two must agree or the branch reads a list that was never
     * filled.
     */
    int level;
    /**
     * Reset to false before each exercise is shown.
     */
    boolean firstNumberShown;
    boolean secondNumberShown;

    TextView requiredNumber;
    TextView score;
    TextView tvScore;

    MediaPlayer mpToTraining;
    ImageView click_to_training;
    ImageView skip_level;
    /**
     * Level the user has reached. Finishing the learning pass calls finishLearning only when level
     * equals it, so replaying an earlier level does not call it.
     */
    int userLevel;


    /**
     * Fills the learning list for trainingLevel and shows its first item. A level outside 1 to 15
     * matches no case, so nothing is filled or shown.
     */
    void startLearning(int trainingLevel) {
        // Reset before the switch so every level starts from its first item, even when a previous
        // pass left the counter at 5.
        learningCounter = 0;
        switch (trainingLevel) {

            case 1:
                // Each learning list holds exactly five entries to match the "learningCounter < 5"
                // checks. A sixth entry would never be shown, and fewer would make get() throw
                // before the counter reaches 5.
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(1); //adding 1 to array
                setOfLearningNumber.add(2); //adding 2 to array
                setOfLearningNumber.add(3); //adding 3 to array
                setOfLearningNumber.add(4); //adding 4 to array
                // Keep 0 at index 4. The level 1 branch shows "0" when the counter is 4 and never
                // reads this entry.
                setOfLearningNumber.add(0); //adding 0 to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;

            case 2:
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(5); //adding 5 to array
                setOfLearningNumber.add(6); //adding 6 to array
                setOfLearningNumber.add(7); //adding 7 to array
                setOfLearningNumber.add(8); //adding 8 to array
                setOfLearningNumber.add(9); //adding 9 to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 3:
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(10); //adding 10 to array
                setOfLearningNumber.add(20); //adding 20 to array
                setOfLearningNumber.add(30); //adding 30 to array
                setOfLearningNumber.add(40); //adding 40 to array
                setOfLearningNumber.add(50); //adding 50 to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;

            case 4:
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(60); //adding 60 to array
                setOfLearningNumber.add(70); //adding 70 to array
                setOfLearningNumber.add(80); //adding 80 to array
                setOfLearningNumber.add(90); //adding 90 to array
                setOfLearningNumber.add(100); //adding 100 to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;

            case 5:
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(23); //adding 23 to array
                setOfLearningNumber.add(58); //adding 58 to array
                setOfLearningNumber.add(19); //adding 19 to array
                setOfLearningNumber.add(79); //adding 79 to array
                setOfLearningNumber.add(99); //adding 99 to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 6:
                // Each running total in the exercise levels stays between 0 and 99. For example,
                // level 10 gives 97 - 41 = 56, and level 15 gives 60 + 20 = 80, then 80 - 70 = 10.
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber2.add(new Exercise2(1, 1, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(1, 2, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(1, 3, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(3, 1, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(2, 2, '+')); //adding one-step exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 7:
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber2.add(new Exercise2(3, 1, '-')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(4, 1, '-')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(4, 2, '-')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(2, 2, '-')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(3, 2, '-')); //adding one-step exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 8:
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber2.add(new Exercise2(5, 2, '+')); //adding two-step exercise to array
                setOfLearningNumber2.add(new Exercise2(6, 3, '+')); //adding two-step exercise to array
                setOfLearningNumber2.add(new Exercise2(7, 5, '-')); //adding two-step exercise to array
                setOfLearningNumber2.add(new Exercise2(9, 4, '-')); //adding two-step exercise to array
                setOfLearningNumber2.add(new Exercise2(8, 6, '-')); //adding two-step exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 9:
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber2.add(new Exercise2(10, 9, '+')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(16, 2, '+')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(25, 4, '+')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(14, 35, '+')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(11, 87, '+')); //adding two digit number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 10:
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber2.add(new Exercise2(23, 1, '-')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(37, 5, '-')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(75, 10, '-')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(88, 12, '-')); //adding two digit number exercise to array
                setOfLearningNumber2.add(new Exercise2(97, 41, '-')); //adding two digit number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 11:
                setOfLearningNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber3.add(new Exercise3(1, 1, 1, '+', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(5, 2, 1, '+', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(3, 1, 5, '+', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(2, 5, 2, '+', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(6, 1, 1, '+', '+')); //adding three-number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 12:
                setOfLearningNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber3.add(new Exercise3(3, 1, 1, '-', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(4, 2, 2, '-', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(7, 1, 1, '-', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(8, 5, 2, '-', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(9, 2, 5, '-', '-')); //adding three-number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 13:
                setOfLearningNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber3.add(new Exercise3(5, 3, 2, '+', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(7, 2, 1, '+', '-')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(7, 1, 2, '-', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(8, 5, 1, '-', '+')); //adding three-number exercise to array
                setOfLearningNumber3.add(new Exercise3(8, 1, 6, '+', '-')); //adding three-number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 14:
                setOfLearningNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber3.add(new Exercise3(60, 20, 10, '+', '+')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(13, 55, 21, '+', '+')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(58, 31, 10, '+', '+')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(38, 17, 1, '-', '-')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(49, 22, 16, '-', '-')); //adding two digit number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            case 15:
                setOfLearningNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber3.add(new Exercise3(60, 20, 70, '+', '-')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(76, 13, 67, '+', '-')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(81, 6, 32, '+', '-')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(32, 21, 76, '-', '+')); //adding two digit number exercise to array
                setOfLearningNumber3.add(new Exercise3(98, 67, 13, '-', '+')); //adding two digit number exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;
        }
    }

    /**
     * Fills five training items for trainingLevel and shows the first. Unlike learning, it also
     * shows the score views and the skip button. A level outside 1 to 15 builds nothing.
     */
    void startTraining(int trainingLevel) {
        // Both are reset together so a retried level starts with a fresh score.
        trainingCounter = 0;
        correctAnswers = 0;
        switch (trainingLevel) {

            case 1:
                setOfTrainingNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber.add(1); //adding 1 to array
                setOfTrainingNumber.add(2); //adding 2 to array
                setOfTrainingNumber.add(3); //adding 3 to array
                setOfTrainingNumber.add(4); //adding 4 to array
                setOfTrainingNumber.add(0); //adding 0 to array
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;

            case 2:
                setOfTrainingNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber.add(5); //adding 5 to array
                setOfTrainingNumber.add(6); //adding 6 to array
                setOfTrainingNumber.add(7); //adding 7 to array
                setOfTrainingNumber.add(8); //adding 8 to array
                setOfTrainingNumber.add(9); //adding 9 to array
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;


            case 3:
                setOfTrainingNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber.add(10); //adding 10 to array
                setOfTrainingNumber.add(20); //adding 20 to array
                setOfTrainingNumber.add(30); //adding 30 to array
                setOfTrainingNumber.add(40); //adding 40 to array
                setOfTrainingNumber.add(50); //adding 50 to array
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;

            case 4:
                setOfTrainingNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber.add(60); //adding 60 to array
                setOfTrainingNumber.add(70); //adding 70 to array
                setOfTrainingNumber.add(80); //adding 80 to array
                setOfTrainingNumber.add(90); //adding 90 to array
                setOfTrainingNumber.add(100); //adding 100 to array
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;

            case 5:
                setOfTrainingNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be trained
                // Unlike levels 1 to 4, level 5 training gets new values on every start, all from
                // getRandom(2).
                setOfTrainingNumber.add(getRandom(2)); //adding 2 digit random number
                setOfTrainingNumber.add(getRandom(2)); //adding 2 digit random number
                setOfTrainingNumber.add(getRandom(2)); //adding 2 digit random number
                setOfTrainingNumber.add(getRandom(2)); //adding 2 digit random number
                setOfTrainingNumber.add(getRandom(2)); //adding 2 digit random number
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;


            // Levels 6 to 10 share one generator, so their training items do not depend on which
            // of these levels is played. Levels 11 to 15 share one the same way.
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:

                setOfTrainingNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber2.add(getRandomExercise2()); //adding random one-step exercise
                setOfTrainingNumber2.add(getRandomExercise2()); //adding random one-step exercise
                setOfTrainingNumber2.add(getRandomExercise2()); //adding random one-step exercise
                setOfTrainingNumber2.add(getRandomExercise2()); //adding random one-step exercise
                setOfTrainingNumber2.add(getRandomExercise2()); //adding random one-step exercise
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;


            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                setOfTrainingNumber3 = new ArrayList<Exercise3>(); //array will conatain numbers that needs to be trained
                setOfTrainingNumber3.add(getRandomExercise3()); //adding random three-step exercise
                setOfTrainingNumber3.add(getRandomExercise3()); //adding random three-step exercise
                setOfTrainingNumber3.add(getRandomExercise3()); //adding random three-step exercise
                setOfTrainingNumber3.add(getRandomExercise3()); //adding random three-step exercise
                setOfTrainingNumber3.add(getRandomExercise3()); //adding random three-step exercise
                requiredNumber.setVisibility(View.VISIBLE);
                score.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                skip_level.setVisibility(View.VISIBLE);
                showNextTrainingQuestion();
                break;
        }
    }

    /**
     * Shows the current learning item for the field level. Once five items are done, it ends the
     * pass and offers training. For levels 1 to 5 it also advances learningCounter.
     */
    void showNextLearningQuestion() {

        // Runs first so beads from the previous item do not stay on the soroban.
        resetSoroban(); //reset soroban i.e. all beads are update

        if (level == 1) {   // ones column learning
            if (learningCounter < 5) { //total 5 numbers
                // Index 4 of level 1 is zero. It is drawn with writeSoroban(1) and
                // showArrowDown(1, 1) instead of makeHelp, so the list entry there is not used.
                if (learningCounter == 4) { // means it is zero
                    writeSoroban(1);
                    showArrowDown(1, 1);
                    requiredNumber.setText("0");
                    learningCounter++;
                } else {
                    // The post-increment on the next line lets both lines read the same index.
                    // Example: at level 1 with the counter at 2, the text and help are for 3, and
                    // the counter becomes 3.
                    requiredNumber.setText(setOfLearningNumber.get(learningCounter).toString());
                    makeHelp(setOfLearningNumber.get(learningCounter++)); //set help as well
                }
            } else { // when all numbers are displayed


                // The end-of-pass steps below are the same in every branch. finishLearning runs
                // only when this level is the user's current one.
                if (userLevel == 1) {
                    finishLearning();
                }
                // Ends the learning pass: plays the sound, shows the training button and hides the
                // prompt. These steps run even when finishLearning was skipped.
                resetListener();
                mpToTraining.start(); //display training button
                click_to_training.setVisibility(View.VISIBLE);
                requiredNumber.setVisibility(View.INVISIBLE);
            }
        } else if (level == 2 || level == 3 || level == 4 || level == 5) { // for the other parts of learning numbers
            if (learningCounter < 5) {
                requiredNumber.setText(setOfLearningNumber.get(learningCounter).toString());
                makeHelp(setOfLearningNumber.get(learningCounter++));
            } else {
                // This chain is the same as checking level == userLevel within levels 2 to 5.
                if (level == 2 && userLevel == 2) {
                    finishLearning();
                } else if (level == 3 && userLevel == 3) {
                    finishLearning();
                } else if (level == 4 && userLevel == 4) {
                    finishLearning();
                } else if (level == 5 && userLevel == 5) {
                    finishLearning();
                }
                resetListener();
                mpToTraining.start(); //display training button
                click_to_training.setVisibility(View.VISIBLE);
                requiredNumber.setVisibility(View.INVISIBLE);
            }
        } else if (level == 6 || level == 7 || level == 8 || level == 9 || level == 10) {
            if (learningCounter < 5) { //total 5 exercises
                // Cleared before the exercise is shown so state from the previous exercise does
                // not carry over.
                firstNumberShown = false;
                // This branch leaves learningCounter unchanged, so calling again without advancing
                // it shows the same exercise again.
                showExercise(setOfLearningNumber2.get(learningCounter));
                // Help covers only the first operand.
                makeHelp(setOfLearningNumber2.get(learningCounter).firstNumber); //make help only for first number
            } else { // when all numbers are displayed

                if (level == 6 && userLevel == 6) {
                    finishLearning();
                } else if (level == 7 && userLevel == 7) {
                    finishLearning();
                } else if (level == 8 && userLevel == 8) {
                    finishLearning();
                } else if (level == 9 && userLevel == 9) {
                    finishLearning();
                } else if (level == 10 && userLevel == 10) {
                    finishLearning();
                }

                resetListener();
                mpToTraining.start(); //display training button
                click_to_training.setVisibility(View.VISIBLE);
                requiredNumber.setVisibility(View.INVISIBLE);
            }
        } else if (level == 11 || level == 12 || level == 13 || level == 14 || level == 15) {
            if (learningCounter < 5) { //total 5 numbers
                // Both flags are cleared because three-number exercises track the first and the
                // second operand separately.
                firstNumberShown = false;
                secondNumberShown = false;
                showExercise(setOfLearningNumber3.get(learningCounter));
                makeHelp(setOfLearningNumber3.get(learningCounter).firstNumber); //make help for the first number
            } else { // when all numbers are displayed


                if (level == 11 && userLevel == 11) {
                    finishLearning();
                } else if (level == 12 && userLevel == 12) {
                    finishLearning();
                } else if (level == 13 && userLevel == 13) {
                    finishLearning();
                } else if (level == 14 && userLevel == 14) {
                    finishLearning();
                } else if (level == 15 && userLevel == 15) {
                    finishLearning();
                }

                resetListener();
                mpToTraining.start(); //display training button
                click_to_training.setVisibility(View.VISIBLE);
                requiredNumber.setVisibility(View.INVISIBLE);
            }
        }
    }

}
