package com.obsalix.sorobanmaster;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the exercise pools for the current level. Set level before calling initGeneralArrayLists,
 * because that method reads it to choose what to load.
 */
public class Soroban extends Activity {
    ArrayList<Integer> setOfTrainingNumber;
    ArrayList<Exercise2> generalSetOfTrainingNumber2;
    ArrayList<Exercise3> generalSetOfTrainingNumber3;
    int level;

    /**
     * Replaces both pools on every call, so anything left over from an earlier level is dropped.
     * Levels 6 to 10 fill only the two-operand pool and levels 11 to 15 only the three-operand
     * pool. Any other level leaves both empty, and the draws below then throw.
     */
    void initGeneralArrayLists() {
        generalSetOfTrainingNumber2 = new ArrayList<>();
        generalSetOfTrainingNumber3 = new ArrayList<>();

        // Taken left to right, every entry keeps each step within 0..4 for level 6 and within 0..9
        // for levels 7, 8, 11 and 12. Levels 9 and 10 stay within 0..99. The subtraction levels
        // never go below zero, e.g. 9 - 7 - 2 = 0. New entries should keep to the same ranges.
        if (level == 6) { //6st
            //+
            generalSetOfTrainingNumber2.add(new Exercise2(1, 1, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(1, 2, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(1, 3, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(2, 1, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(3, 1, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(2, 2, '+'));
        } else if (level == 7) {
            //-
            generalSetOfTrainingNumber2.add(new Exercise2(3, 1, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(4, 1, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(4, 2, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(2, 2, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(4, 3, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(3, 2, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(2, 1, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(3, 3, '-'));
        } else if (level == 8) { //8st
            //+
            generalSetOfTrainingNumber2.add(new Exercise2(5, 2, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(6, 3, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(8, 1, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(7, 2, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(5, 3, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(5, 4, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(2, 6, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(7, 1, '+'));
            //-
            generalSetOfTrainingNumber2.add(new Exercise2(8, 3, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(9, 8, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(7, 5, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(9, 3, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(8, 6, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(9, 2, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(9, 4, '-'));
        } else if (level == 9) {//9st
            //+
            generalSetOfTrainingNumber2.add(new Exercise2(23, 21, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(31, 12, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(21, 7, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(64, 5, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(81, 15, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(58, 31, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(70, 23, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(73, 21, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(61, 22, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(92, 2, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(41, 3, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(55, 44, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(12, 61, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(6, 72, '+'));
            generalSetOfTrainingNumber2.add(new Exercise2(25, 63, '+'));
        } else if (level == 10) {//10st
            //-
            generalSetOfTrainingNumber2.add(new Exercise2(23, 13, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(41, 30, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(42, 32, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(34, 3, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(98, 32, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(99, 63, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(79, 25, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(95, 80, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(76, 15, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(19, 3, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(29, 8, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(55, 5, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(14, 13, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(78, 67, '-'));
            generalSetOfTrainingNumber2.add(new Exercise2(48, 25, '-'));
        } else if (level == 11) { //11st
            //+
            generalSetOfTrainingNumber3.add(new Exercise3(1, 1, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(2, 1, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(5, 3, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(5, 2, 2, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(6, 1, 2, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(1, 7, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(2, 5, 2, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(3, 5, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(1, 2, 6, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(7, 1, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(2, 1, 5, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(1, 5, 2, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(1, 2, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(6, 1, 1, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(1, 5, 1, '+', '+'));
        } else if (level == 12) { //12st
            //-
            generalSetOfTrainingNumber3.add(new Exercise3(4, 2, 2, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(3, 1, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(4, 2, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(6, 1, 5, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(7, 1, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(8, 1, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(8, 1, 2, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 1, 2, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 3, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 1, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 6, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 7, 2, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(8, 6, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(7, 5, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(7, 6, 1, '-', '-'));
        } else if (level == 13) {//13st
            // Signs are mixed, in either order, yet each intermediate value stays within 0..9,
            // e.g. 1 + 8 = 9, then 9 - 7 = 2.
            generalSetOfTrainingNumber3.add(new Exercise3(1, 8, 7, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(4, 1, 6, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(4, 3, 6, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(8, 1, 6, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(4, 2, 7, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(3, 6, 5, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(7, 2, 3, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(4, 4, 9, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(5, 4, 8, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(3, 5, 7, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 8, 3, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(8, 6, 1, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 7, 2, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(9, 9, 3, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(5, 3, 6, '+', '-'));
        } else if (level == 14) { //14st
            // Operands have two digits and each row repeats one sign. Every step stays within
            // 0..99, e.g. 99 - 37 = 62, then 62 - 51 = 11.
            generalSetOfTrainingNumber3.add(new Exercise3(10, 50, 20, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(99, 37, 51, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(11, 23, 50, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(97, 62, 10, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(71, 2, 11, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(84, 11, 52, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(32, 15, 51, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(44, 12, 22, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(66, 12, 21, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(38, 26, 12, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(85, 11, 2, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(40, 20, 10, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(36, 10, 52, '+', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(94, 83, 1, '-', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(22, 1, 60, '+', '+'));
        } else if (level == 15) {//15st
            // Mixed signs on two-digit operands, with every step within 0..99, e.g. 64 + 15 = 79,
            // then 79 - 66 = 13.
            generalSetOfTrainingNumber3.add(new Exercise3(99, 63, 11, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(76, 15, 33, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(63, 21, 32, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(64, 15, 66, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(68, 31, 42, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(73, 21, 13, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(98, 32, 21, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(89, 22, 31, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(81, 15, 31, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(95, 80, 52, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(70, 23, 51, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(95, 25, 4, '-', '+'));
            generalSetOfTrainingNumber3.add(new Exercise3(35, 53, 15, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(10, 24, 33, '+', '-'));
            generalSetOfTrainingNumber3.add(new Exercise3(11, 13, 14, '+', '-'));
        }


    }

    /**
     * Draws without replacement: the picked exercise is removed, so none repeats until the pool is
     * rebuilt. An empty pool makes nextInt throw IllegalArgumentException. The list is null until
     * initGeneralArrayLists has run.
     */
    public Exercise3 getRandomExercise3() {
        int ind = new Random().nextInt(generalSetOfTrainingNumber3.size());
        return generalSetOfTrainingNumber3.remove(ind);
    }

    /**
     * Also draws without replacement. When the drawn value is 0, writeSoroban(1) runs before the
     * value is removed and returned. An empty list makes nextInt throw.
     */
    Integer getRandom() {
        int ind = new Random().nextInt(setOfTrainingNumber.size());
        if (setOfTrainingNumber.get(ind) == 0) writeSoroban(1);
        return setOfTrainingNumber.remove(ind);
    }

    /**
     * D becomes 10 to the power Count, so the draw spans 10..D+9, and anything from 100 up is
     * moved down by 10. With Count 2 the draw is 10..109 and comes out as 10..99, with 90..99 each
     * twice as likely. Count 1 gives 10..19 and Count 0 draws only 10. From Count 10 on, D
     * overflows int.
     */
    Integer getRandom(int Count) {
        int D = 1;
        for (int i = 0; i < Count; i++) D = D * 10;
        Integer I = (new Random().nextInt(D) + 10);
        if (I >= 100) I = I - 10;
        if (!setOfTrainingNumber.contains(I)) return I;
        else getRandom(Count);
        return I;
    }

    // Shows bead-move arrows for the ones, tens and hundreds columns of the number
    void makeHelp(int I) {
        // Column 1 takes the ones digit. A digit of 5 or more first shows the five-bead arrow,
        // then the remainder (1..4) gets an up arrow, and 0 shows nothing. Example I = 372: the
        // ones digit 2 gives showArrowUp(2, 1).
        int last_number = (I % 10);
        int head_part = (I / 10);
        if (last_number >= 5) {
            showArrowDown(5, 1);
            last_number-=5;
        }
        if (last_number ==4)showArrowUp(4,1);
        else if (last_number ==3)showArrowUp(3,1);
        else if (last_number ==2)showArrowUp(2,1);
        else if (last_number ==1)showArrowUp(1,1);
        // Tens go to column 2. For 372 the 7 gives showArrowDown(5, 2), then showArrowUp(2, 2).
        last_number = (head_part%10);
        head_part=(head_part/10);

        if (last_number >= 5) {
            showArrowDown(5, 2);
            last_number-=5;
        }
        if (last_number ==4)showArrowUp(4,2);
        else if (last_number ==3)showArrowUp(3,2);
        else if (last_number ==2)showArrowUp(2,2);
        else if (last_number ==1)showArrowUp(1,2);
        last_number = (head_part%10);

        if (last_number >= 5) {
            showArrowDown(5, 3);
            last_number-=5;
        }
        if (last_number ==4)showArrowUp(4,3);
        else if (last_number ==3)showArrowUp(3,3);
        else if (last_number ==2)showArrowUp(2,3);
        else if (last_number ==1)showArrowUp(1,3);

    }
}
