package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

/**
 * Activity that draws arrow hints over the soroban's bead views and hands out exercises from a
 * pool without repeats.
 */
public class Soroban extends Activity {

    /**
     * Parent layout for the arrows. The bead views must be its direct children, because
     * RelativeLayout resolves alignment rules only against sibling ids and ignores any anchor it
     * cannot find.
     */
    RelativeLayout rl;
    /**
     * Every arrow created by showArrowUp or showArrowDown is added here as well as to rl. Code
     * that clears the hints must remove each view from rl as well as from this list.
     */
    ArrayList<ImageView> Arrows;
    /**
     * Pool for getRandomExercise2. Each call removes one entry, so the pool shrinks by one per
     * exercise drawn.
     */
    ArrayList<Exercise2> generalSetOfTrainingNumber2;
    
    /**
     * Adds one upward arrow anchored to a bead. type picks the place-value row (1 to 9) and column
     * picks the bead in that row (1 to 5). The id is column times 10 to the power (type - 1): type
     * 3, column 4 gives bead400. rl and Arrows must be set before this is called, and like any
     * view change it has to run on the UI thread.
     */
    void showArrowUp(int column, int type) {
        ImageView arrowImage = new ImageView(getApplicationContext());
        arrowImage.setImageResource(R.drawable.arrow);

        // Sizes are in dp and converted to pixels with the screen density, and the int cast
        // truncates. At density 2.0 this gives 80 x 120 px. At density 1.33 the 40 dp width
        // becomes 53.2, which is cut to 53.
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        this.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        this.getResources().getDisplayMetrics()));

        // A new view is already VISIBLE, so this only makes the default explicit. showArrowDown
        // leaves it out and behaves the same.
        arrowImage.setVisibility(View.VISIBLE);
        // Type 1 uses the bead1 to bead5 row. Each later type moves one place value up, ending
        // with type 9 on bead100000000 to bead500000000.
        if (type == 1) {
            // If column is outside 1 to 5, or type is outside 1 to 9, no case matches and the
            // arrow never gets these layout params. It is still added below, with the default
            // params rl generates, and lands at the top-left corner of rl.
            switch (column) {
                case 1:
                    // With both ALIGN_LEFT and ALIGN_RIGHT set, RelativeLayout stretches the arrow
                    // between the bead's left and right edges. The arrow therefore takes the
                    // bead's width, and the 40 dp width counts only if one of these two rules is
                    // dropped.
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1);
                    // The arrow's bottom edge sits on the bead's bottom edge, so the 60 dp image
                    // reaches upward from there and covers the bead.
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead1);
                    // The params are attached only inside a matching case. The out-of-range path
                    // above depends on this.
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead2);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead3);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead4);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead5);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 2) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead10);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead20);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead30);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead40);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead50);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 3) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead100);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead200);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead300);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead400);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead500);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 4) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead1000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead2000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead3000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead4000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead5000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 5) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead10000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead20000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead30000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead40000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead50000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 6) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead100000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead200000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead300000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead400000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead500000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 7) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead1000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead2000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead3000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead4000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead5000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 8) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead10000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead20000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead30000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead40000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead50000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 9) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead100000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead200000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead300000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead400000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead500000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        }
        // This runs for every call, matched or not, so each call adds exactly one new view.
        // Repeated calls with the same column and type stack identical arrows on top of each
        // other.
        rl.addView(arrowImage);
        // The list keeps the same order as the calls, which is also the order the views were added
        // to rl.
        Arrows.add(arrowImage);
    }

    /**
     * Adds one downward arrow for the same type and column pairs as showArrowUp, resolving to the
     * same bead ids (type 2, column 1 gives bead10). Only the image and the vertical anchor
     * differ. It has the same preconditions on rl and Arrows and the same fallback to the top-left
     * corner for values outside 1 to 9 or 1 to 5.
     */
    void showArrowDown(int column, int type) {
        ImageView arrowImage = new ImageView(getApplicationContext());
        arrowImage.setImageResource(R.drawable.arrow_down);
        // The size matches the up arrow, 40 x 60 dp. The width is again overridden by the left and
        // right alignment rules, so only the 60 dp height takes effect.
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        this.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        this.getResources().getDisplayMetrics()));
        if (type == 1) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1);
                    // The arrow's top edge sits on the bead's top edge, so the image reaches
                    // downward from there. This mirrors the ALIGN_BOTTOM rule in showArrowUp.
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead1);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead2);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead3);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead4);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead5);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 2) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead10);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead20);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead30);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead40);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead50);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 3) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead100);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead200);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead300);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead400);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead500);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 4) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead1000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead2000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead3000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead4000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead5000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 5) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead10000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead20000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead30000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead40000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead50000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 6) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead100000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead200000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead300000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead400000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead500000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 7) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead1000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead2000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead2000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead2000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead3000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead3000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead3000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead4000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead4000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead4000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead5000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead5000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead5000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 8) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead10000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead10000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead10000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead20000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead20000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead20000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead30000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead30000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead30000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead40000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead40000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead40000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead50000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead50000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead50000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        } else if (type == 9) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead100000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead100000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead100000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 2:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead200000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead200000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead200000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 3:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead300000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead300000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead300000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 4:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead400000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead400000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead400000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
                case 5:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead500000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead500000000);
                    arrowParams.addRule(RelativeLayout.ALIGN_TOP, R.id.bead500000000);
                    arrowImage.setLayoutParams(arrowParams);
                    break;
            }
        }
        // The view is added even when no case matched, just as in showArrowUp.
        rl.addView(arrowImage);
        // Down arrows go into the same list as up arrows, so the list does not record which
        // direction each entry points.
        Arrows.add(arrowImage);
    }
    
    /**
     * Draws one exercise at random and takes it out of the pool, so no exercise is returned twice
     * until the pool is refilled. The pool must not be empty: Random.nextInt throws
     * IllegalArgumentException for a bound of 0.
     */
    public Exercise2 getRandomExercise2() {
        // A fresh Random is created on every call. The draw needs no state from earlier calls.
        Random rand = new Random();
        // The bound is exclusive, so with 3 exercises left the index is 0, 1 or 2, each equally
        // likely.
        int index = rand.nextInt(generalSetOfTrainingNumber2.size());
        // Removing by index shifts every later element down by one. The returned exercise is no
        // longer referenced by the pool.
        return generalSetOfTrainingNumber2.remove(index);
    }
}
