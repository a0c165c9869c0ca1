package com.obsalix.sorobanmaster;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Works the Soroban screen with a finger: drags beads, reads the digit labels, and lists the
 * hint arrows that stand on the beads.
 */
final class Abacus {

    /** Opens learning or training of a level from Levels and Categories, as the user does. */
    static Soroban open(int level, int categoryId) {
        Categories categories = Screens.categoriesFor(level);
        categories.findViewById(categoryId).performClick();
        return (Soroban) Screens.follow(categories);
    }

    static ImageView bead(Soroban soroban, int place, int position) {
        return soroban.findViewById(soroban.getResources().getIdentifier(
                "bead" + place * position, "id", soroban.getPackageName()));
    }

    static void drag(View bead, int dy) {
        long now = SystemClock.uptimeMillis();
        bead.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 500, 0));
        bead.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 5, 500 + dy, 0));
        bead.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 5, 500 + dy, 0));
    }

    static int digit(Soroban soroban, int place) {
        TextView label = soroban.findViewById(soroban.getResources().getIdentifier(
                "singleTextView" + place, "id", soroban.getPackageName()));
        return Integer.parseInt(label.getText().toString());
    }

    /** The number that the digit labels under the nine columns show. */
    static int shown(Soroban soroban) {
        int number = 0;
        for (int place = 100000000; place >= 1; place /= 10) {
            number = number * 10 + digit(soroban, place);
        }
        return number;
    }

    /** Moves the fewest beads of each column that turn the shown number into the target. */
    static void set(Soroban soroban, int target) {
        for (int place = 1; place <= 100000000; place *= 10) {
            int from = digit(soroban, place), to = target / place % 10;
            int height = bead(soroban, place, 1).getLayoutParams().height;
            if (from >= 5 != to >= 5) {
                drag(bead(soroban, place, 5), to >= 5 ? height : -height);
            }
            if (to % 5 > from % 5) {
                drag(bead(soroban, place, to % 5), -height);
            } else if (to % 5 < from % 5) {
                drag(bead(soroban, place, to % 5 + 1), height);
            }
        }
    }

    /** Sets the abacus to what requiredNumber asks: a number, or an operation on the shown one. */
    static void answer(Soroban soroban) {
        String asked = soroban.requiredNumber.getText().toString();
        int operand = Integer.parseInt(asked.replaceFirst("^[+-]", ""));
        set(soroban, asked.startsWith("+") ? shown(soroban) + operand
                : asked.startsWith("-") ? shown(soroban) - operand : operand);
    }

    /** Each arrow on the screen as "up bead20" or "down bead5". */
    static List<String> hints(Soroban soroban) {
        List<String> hints = new ArrayList<>();
        for (int i = 0; i < soroban.rl.getChildCount(); i++) {
            View child = soroban.rl.getChildAt(i);
            int[] rules = ((RelativeLayout.LayoutParams) child.getLayoutParams()).getRules();
            int up = rules[RelativeLayout.ALIGN_BOTTOM], down = rules[RelativeLayout.ALIGN_TOP];
            if (child.getId() == View.NO_ID && (up != 0 || down != 0)) {
                hints.add((up != 0 ? "up " : "down ") + soroban.getResources().getResourceEntryName(up + down));
            }
        }
        return hints;
    }

    static void waitMillis(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
