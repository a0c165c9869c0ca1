package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lays out a soroban in proportion to the screen. The screen is treated as 10 bead-heights tall
 * and 12 bead-widths wide, and every margin and size below is a multiple of those two units.
 */
public class Soroban extends Activity {

    View mainSeparator,
            point1, point2, point3,
            bottomBorder, rightBorder, leftBorder,
            border1, border2, border3,
            border4, border5, border6,
            border7, border8, border9;

    ImageView bead5, bead4, bead3, bead2, bead1,
            bead10, bead20, bead30, bead40, bead50, bead100, bead200, bead300, bead400, bead500,
            bead1000, bead2000, bead3000, bead4000,
            bead5000, bead10000, bead20000, bead30000, bead40000, bead50000, bead100000,
            bead200000, bead300000, bead400000,
            bead500000, bead1000000, bead2000000, bead3000000, bead4000000,
            bead5000000, bead10000000, bead20000000, bead30000000, bead40000000,
            bead50000000, bead100000000, bead200000000, bead300000000, bead400000000,
            bead500000000;

    RelativeLayout.LayoutParams mainSeparatorParams,
            point1Params, point2Params,
            border1Params, border2Params, border3Params,
            border4Params, border5Params, border6Params,
            border7Params, border8Params, border9Params,
            bottomBorderParams, leftBorderParams,
            bead5Params, bead4Params, bead3Params, bead2Params, bead1Params,
            bead10Params, bead20Params, bead30Params, bead40Params, bead50Params,
            bead100Params, bead200Params, bead300Params, bead400Params, bead500Params,
            bead1000Params, bead2000Params, bead3000Params, bead4000Params,
            bead5000Params, bead10000Params, bead20000Params, bead30000Params, bead40000Params,
            bead50000Params, bead100000Params, bead200000Params, bead300000Params, bead400000Params,
            bead500000Params, bead1000000Params, bead2000000Params, bead3000000Params, bead4000000Params,
            bead5000000Params, bead10000000Params, bead20000000Params, bead30000000Params, bead40000000Params,
            bead50000000Params, bead100000000Params, bead200000000Params, bead300000000Params, bead400000000Params,
            bead500000000Params;



    int heightOfBead, heightOfScreen;

    DisplayMetrics displaymetrics;

    /**
     * Every view and LayoutParams field used here must already be assigned, or the first
     * dereference throws. The singleTextView fields are assigned in initNumbers, so initNumbers
     * has to run before this.
     */
    void initAbacus() {

        displaymetrics = new DisplayMetrics();
        // getMetrics fills the passed object in place, so it must be created first.
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        heightOfScreen = displaymetrics.heightPixels;
        widthOfScreen = displaymetrics.widthPixels;


        // Integer division truncates. For example, 1920 x 1080 pixels gives heightOfBead 192 and
        // widthOfBead 90; an odd remainder of pixels is dropped.
        heightOfBead = heightOfScreen / 10;
        widthOfBead = widthOfScreen / 12;


        ((ImageView) findViewById(R.id.close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the view goes through the normal back handling.
                onBackPressed();
            }
        });


        // Horizontal lines sit at fixed bead-height rows: the main separator at row 2, the soroban
        // separator at row 4 and the bottom border at row 5.
        mainSeparatorParams.topMargin = (heightOfBead * 2);
        mainSeparator.setLayoutParams(mainSeparatorParams);

        sorobanSeparatorParams.topMargin = (heightOfBead * 4);
        sorobanSeparator.setLayoutParams(sorobanSeparatorParams);

        bottomBorderParams.topMargin = (heightOfBead * 5);
        bottomBorder.setLayoutParams(bottomBorderParams);


        //position big vertical border
        rightBorderParams.rightMargin = (widthOfBead / 2);
        // Each vertical line starts at row 2 and spans 7 bead-heights plus 6 pixels. With
        // heightOfBead 192 that is 1350 pixels, ending 6 pixels past row 9.
        rightBorderParams.height = (heightOfBead * 7) + 6;
        rightBorderParams.topMargin = (heightOfBead * 2);
        rightBorder.setLayoutParams(rightBorderParams);

        leftBorderParams.leftMargin = widthOfBead / 2;
        leftBorderParams.height = (heightOfBead * 7) + 6;
        leftBorderParams.topMargin = heightOfBead * 2;
        leftBorder.setLayoutParams(leftBorderParams);


        // Rods are spaced one bead-width apart and sit half a bead-width in from each column edge.
        // With widthOfBead 90, border1 is 135 pixels from the right, border2 is 225, and border9
        // is 855. Odd widths lose a pixel in widthOfBead / 2, e.g. 91 / 2 = 45.
        border1Params.rightMargin = (widthOfBead + (widthOfBead / 2));
        border1Params.height = (heightOfBead * 7) + 6;
        border1Params.topMargin = heightOfBead * 2;
        border1.setLayoutParams(border1Params);


        border2Params.rightMargin = ((widthOfBead * 2) + (widthOfBead / 2));
        border2Params.height = (heightOfBead * 7) + 6;
        border2Params.topMargin = heightOfBead * 2;
        border2.setLayoutParams(border2Params);


        border3Params.rightMargin = ((widthOfBead * 3) + (widthOfBead / 2));
        border3Params.height = (heightOfBead * 7) + 6;
        border3Params.topMargin = heightOfBead * 2;
        border3.setLayoutParams(border3Params);


        border4Params.rightMargin = ((widthOfBead * 4) + (widthOfBead / 2));
        border4Params.height = (heightOfBead * 7) + 6;
        border4Params.topMargin = heightOfBead * 2;
        border4.setLayoutParams(border4Params);


        border5Params.rightMargin = ((widthOfBead * 5) + (widthOfBead / 2));
        border5Params.height = (heightOfBead * 7) + 6;
        border5Params.topMargin = heightOfBead * 2;
        border5.setLayoutParams(border5Params);


        border6Params.rightMargin = ((widthOfBead * 6) + (widthOfBead / 2));
        border6Params.height = (heightOfBead * 7) + 6;
        border6Params.topMargin = heightOfBead * 2;
        border6.setLayoutParams(border6Params);


        border7Params.rightMargin = ((widthOfBead * 7) + (widthOfBead / 2));
        border7Params.height = (heightOfBead * 7) + 6;
        border7Params.topMargin = heightOfBead * 2;
        border7.setLayoutParams(border7Params);


        border8Params.rightMargin = ((widthOfBead * 8) + (widthOfBead / 2));
        border8Params.height = (heightOfBead * 7) + 6;
        border8Params.topMargin = heightOfBead * 2;
        border8.setLayoutParams(border8Params);


        border9Params.rightMargin = ((widthOfBead * 9) + (widthOfBead / 2));
        border9Params.height = (heightOfBead * 7) + 6;
        border9Params.topMargin = heightOfBead * 2;
        border9.setLayoutParams(border9Params);


        //position the points
        point1Params.rightMargin = (border1Params.rightMargin) - (point1Params.width / 2) + 1;
        // This reads sorobanSeparatorParams.topMargin and border1Params.rightMargin, so it must
        // stay after both are set. It centers the point vertically on the separator. That only
        // holds if the point's height is a fixed pixel value, not WRAP_CONTENT (-2) or
        // MATCH_PARENT (-1).
        point1Params.topMargin = sorobanSeparatorParams.topMargin - (point1Params.height / 2);
        point1.setLayoutParams(point1Params);

        // Points mark every third rod: border1, border4 and border7. Half the point width is
        // subtracted to center it on the rod, and the +1 moves it one pixel further from the right
        // edge.
        point2Params.rightMargin = (border4Params.rightMargin) - (point2Params.width / 2) + 1;
        point2Params.topMargin = sorobanSeparatorParams.topMargin - (point2Params.height / 2);
        point2.setLayoutParams(point2Params);

        point3Params.rightMargin = (border7Params.rightMargin) - (point3Params.width / 2) + 1;
        point3Params.topMargin = sorobanSeparatorParams.topMargin - (point3Params.height / 2);
        point3.setLayoutParams(point3Params);

        // The five ones-column beads all take the same right margin and width. That column spans
        // widthOfBead to 2 * widthOfBead from the right, so its center, 1.5 * widthOfBead, lines
        // up with border1.
        bead1Params.rightMargin = widthOfBead;
        bead1Params.height = heightOfBead;
        bead1Params.width = widthOfBead;
        bead1.setLayoutParams(bead1Params);

        bead2Params.rightMargin = widthOfBead;
        bead2Params.height = heightOfBead;
        bead2Params.width = widthOfBead;
        bead2.setLayoutParams(bead2Params);

        bead3Params.rightMargin = widthOfBead;
        bead3Params.height = heightOfBead;
        bead3Params.width = widthOfBead;
        bead3.setLayoutParams(bead3Params);

        bead4Params.rightMargin = widthOfBead;
        bead4Params.height = heightOfBead;
        bead4Params.width = widthOfBead;
        bead4.setLayoutParams(bead4Params);


        bead5Params.height = heightOfBead;
        bead5Params.rightMargin = widthOfBead;
        bead5Params.width = widthOfBead;
        bead5.setLayoutParams(bead5Params);


        // Beads for higher places get only their size here. Their right margins are whatever their
        // LayoutParams already hold.
        bead10Params.height = heightOfBead;
        bead10Params.width = widthOfBead;
        bead10.setLayoutParams(bead10Params);

        bead20Params.height = heightOfBead;
        bead20Params.width = widthOfBead;
        bead20.setLayoutParams(bead20Params);

        bead30Params.height = heightOfBead;
        bead30Params.width = widthOfBead;
        bead30.setLayoutParams(bead30Params);

        bead40Params.height = heightOfBead;
        bead40Params.width = widthOfBead;
        bead40.setLayoutParams(bead40Params);

        bead50Params.height = heightOfBead;
        bead50Params.width = widthOfBead;
        bead50.setLayoutParams(bead50Params);

        bead100Params.height = heightOfBead;
        bead100Params.width = widthOfBead;
        bead100.setLayoutParams(bead100Params);

        bead200Params.height = heightOfBead;
        bead200Params.width = widthOfBead;
        bead200.setLayoutParams(bead200Params);

        bead300Params.height = heightOfBead;
        bead300Params.width = widthOfBead;
        bead300.setLayoutParams(bead300Params);

        bead400Params.height = heightOfBead;
        bead400Params.width = widthOfBead;
        bead400.setLayoutParams(bead400Params);

        bead500Params.width = widthOfBead;
        bead500Params.height = heightOfBead;
        bead500.setLayoutParams(bead500Params);

        bead1000Params.height = heightOfBead;
        bead1000Params.width = widthOfBead;
        bead1000.setLayoutParams(bead1000Params);

        bead2000Params.height = heightOfBead;
        bead2000Params.width = widthOfBead;
        bead2000.setLayoutParams(bead2000Params);

        bead3000Params.height = heightOfBead;
        bead3000Params.width = widthOfBead;
        bead3000.setLayoutParams(bead3000Params);

        bead4000Params.height = heightOfBead;
        bead4000Params.width = widthOfBead;
        bead4000.setLayoutParams(bead4000Params);

        bead5000Params.width = widthOfBead;
        bead5000Params.height = heightOfBead;
        bead5000.setLayoutParams(bead5000Params);


        bead10000Params.height = heightOfBead;
        bead10000Params.width = widthOfBead;
        bead10000.setLayoutParams(bead10000Params);

        bead20000Params.height = heightOfBead;
        bead20000Params.width = widthOfBead;
        bead20000.setLayoutParams(bead20000Params);

        bead30000Params.height = heightOfBead;
        bead30000Params.width = widthOfBead;
        bead30000.setLayoutParams(bead30000Params);

        bead40000Params.height = heightOfBead;
        bead40000Params.width = widthOfBead;
        bead40000.setLayoutParams(bead40000Params);

        bead50000Params.width = widthOfBead;
        bead50000Params.height = heightOfBead;
        bead50000.setLayoutParams(bead50000Params);

        bead100000Params.height = heightOfBead;
        bead100000Params.width = widthOfBead;
        bead100000.setLayoutParams(bead100000Params);

        bead200000Params.height = heightOfBead;
        bead200000Params.width = widthOfBead;
        bead200000.setLayoutParams(bead200000Params);

        bead300000Params.height = heightOfBead;
        bead300000Params.width = widthOfBead;
        bead300000.setLayoutParams(bead300000Params);

        bead400000Params.height = heightOfBead;
        bead400000Params.width = widthOfBead;
        bead400000.setLayoutParams(bead400000Params);

        bead500000Params.width = widthOfBead;
        bead500000Params.height = heightOfBead;
        bead500000.setLayoutParams(bead500000Params);


        bead1000000Params.height = heightOfBead;
        bead1000000Params.width = widthOfBead;
        bead1000000.setLayoutParams(bead1000000Params);

        bead2000000Params.height = heightOfBead;
        bead2000000Params.width = widthOfBead;
        bead2000000.setLayoutParams(bead2000000Params);

        bead3000000Params.height = heightOfBead;
        bead3000000Params.width = widthOfBead;
        bead3000000.setLayoutParams(bead3000000Params);

        bead4000000Params.height = heightOfBead;
        bead4000000Params.width = widthOfBead;
        bead4000000.setLayoutParams(bead4000000Params);

        bead5000000Params.width = widthOfBead;
        bead5000000Params.height = heightOfBead;
        bead5000000.setLayoutParams(bead5000000Params);

        bead10000000Params.height = heightOfBead;
        bead10000000Params.width = widthOfBead;
        bead10000000.setLayoutParams(bead10000000Params);

        bead20000000Params.height = heightOfBead;
        bead20000000Params.width = widthOfBead;
        bead20000000.setLayoutParams(bead20000000Params);

        bead30000000Params.height = heightOfBead;
        bead30000000Params.width = widthOfBead;
        bead30000000.setLayoutParams(bead30000000Params);

        bead40000000Params.height = heightOfBead;
        bead40000000Params.width = widthOfBead;
        bead40000000.setLayoutParams(bead40000000Params);

        bead50000000Params.width = widthOfBead;
        bead50000000Params.height = heightOfBead;
        bead50000000.setLayoutParams(bead50000000Params);

        bead100000000Params.height = heightOfBead;
        bead100000000Params.width = widthOfBead;
        bead100000000.setLayoutParams(bead100000000Params);

        bead200000000Params.height = heightOfBead;
        bead200000000Params.width = widthOfBead;
        bead200000000.setLayoutParams(bead200000000Params);

        bead300000000Params.height = heightOfBead;
        bead300000000Params.width = widthOfBead;
        bead300000000.setLayoutParams(bead300000000Params);

        bead400000000Params.height = heightOfBead;
        bead400000000Params.width = widthOfBead;
        bead400000000.setLayoutParams(bead400000000Params);

        bead500000000Params.width = widthOfBead;
        bead500000000Params.height = heightOfBead;
        bead500000000.setLayoutParams(bead500000000Params);


        // center each number text view on its column
        singleTextViewParams1.rightMargin = widthOfBead + (widthOfBead / 2) - (singleTextViewParams1.width / 2);
        // The text view is centered on border1's rod. With widthOfBead 90 and a text width of 40,
        // the margin is 90 + 45 - 20 = 115. As with the points, the view's width must be a fixed
        // pixel value for this to center.
        singleTextView1.setLayoutParams(singleTextViewParams1);

        // Each higher place moves one bead-width left, tracking border2 through border9 in turn.
        singleTextViewParams10.rightMargin = (widthOfBead * 2) + (widthOfBead / 2) - (singleTextViewParams10.width / 2);
        singleTextView10.setLayoutParams(singleTextViewParams10);

        singleTextViewParams100.rightMargin = (widthOfBead * 3) + (widthOfBead / 2) - (singleTextViewParams100.width / 2);
        singleTextView100.setLayoutParams(singleTextViewParams100);

        singleTextViewParams1000.rightMargin = (widthOfBead * 4) + (widthOfBead / 2) - (singleTextViewParams1000.width / 2);
        singleTextView1000.setLayoutParams(singleTextViewParams1000);

        singleTextViewParams10000.rightMargin = (widthOfBead * 5) + (widthOfBead / 2) - (singleTextViewParams10000.width / 2);
        singleTextView10000.setLayoutParams(singleTextViewParams10000);

        singleTextViewParams100000.rightMargin = (widthOfBead * 6) + (widthOfBead / 2) - (singleTextViewParams100000.width / 2);
        singleTextView100000.setLayoutParams(singleTextViewParams100000);

        singleTextViewParams1000000.rightMargin = (widthOfBead * 7) + (widthOfBead / 2) - (singleTextViewParams1000000.width / 2);
        singleTextView1000000.setLayoutParams(singleTextViewParams1000000);

        singleTextViewParams10000000.rightMargin = (widthOfBead * 8) + (widthOfBead / 2) - (singleTextViewParams10000000.width / 2);
        singleTextView10000000.setLayoutParams(singleTextViewParams10000000);

        singleTextViewParams100000000.rightMargin = (widthOfBead * 9) + (widthOfBead / 2) - (singleTextViewParams100000000.width / 2);
        singleTextView100000000.setLayoutParams(singleTextViewParams100000000);

        // These run only after every bead, border and label has its final size and position.
        createOnClickListener();
        setClickListener();
        resetSoroban();
    }

    TextView score;

    /**
     * Looks up the digit labels and hides the quiz widgets. This must run before initAbacus, which
     * positions the singleTextView fields assigned here.
     */
    void initNumbers() {

        singleTextView1 = (TextView) findViewById(R.id.singleTextView1);
        singleTextView10 = (TextView) findViewById(R.id.singleTextView10);
        singleTextView100 = (TextView) findViewById(R.id.singleTextView100);
        singleTextView1000 = (TextView) findViewById(R.id.singleTextView1000);
        singleTextView10000 = (TextView) findViewById(R.id.singleTextView10000);
        singleTextView100000 = (TextView) findViewById(R.id.singleTextView100000);
        singleTextView1000000 = (TextView) findViewById(R.id.singleTextView1000000);
        singleTextView10000000 = (TextView) findViewById(R.id.singleTextView10000000);
        singleTextView100000000 = (TextView) findViewById(R.id.singleTextView100000000);

        requiredNumber = (TextView) findViewById(R.id.requiredNumber);
        // INVISIBLE, unlike GONE, keeps the view's space in the layout, so showing it later does
        // not shift its neighbours.
        requiredNumber.setVisibility(View.INVISIBLE);

        tvScore = (TextView) findViewById(R.id.tvScore);
        tvScore.setVisibility(View.INVISIBLE);

        skip_level = (ImageView) findViewById(R.id.skip);
        skip_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the call so that showNextTrainingQuestion already sees
                // the skip.
                skipButtonClicked = true;
                showNextTrainingQuestion();
            }
        });

        score = (TextView) findViewById(R.id.score);
        score.setVisibility(View.INVISIBLE);

        // createFromAsset throws at runtime if the font file is not in the assets folder.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "rayando.ttf");
        requiredNumber.setTypeface(myFont);
        score.setTypeface(myFont);
        tvScore.setTypeface(myFont);
        // tvNextVic is not looked up in this method, so it must already hold its view when
        // initNumbers runs.
        tvNextVic.setTypeface(myFont);

    }
}
