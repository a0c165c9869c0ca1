/*
 * Runs one screen of a nine-column soroban. It sizes the frame, rods and 45 bead views from the
 * display, lets the user drag beads through five shared touch listeners, and turns bead margins
 * back into a number with readSoroban. Intent extras choose one of three modes: Soroban mode with
 * a live readout, a learning pass with hint arrows, or a scored training round of five questions.
 * onCreate runs init, which wires the views and starts the chosen mode. In learning and training,
 * each bead release calls checkAbacus, and a correct answer schedules the next question two
 * seconds later. Progress is stored in the default SharedPreferences under "level" and
 * "finishLearning".
 */
package com.obsalix.sorobanmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

/**
 * The touch listeners below consume events without ever calling performClick, which the
 * ClickableViewAccessibility lint check reports; this annotation silences that check for every
 * listener in the class at once.
 */
@SuppressLint("ClickableViewAccessibility")
public class Soroban extends Activity {

    /**
     * t1..t5 are attached by position: tN goes to the N-th bead of every column, including the
     * five-bead for t5.
     *
     * t1 to t4 each serve one position in the four-bead group of all nine columns. t5 serves a
     * single bead outside the groups.
     */
    View.OnTouchListener t1, t2, t3, t4, t5;//t değişkenleri beadlere onTouchListener ekleyelecek

    // Touch offsets used while dragging the beads
    /**
     * tNYDeltaK is the offset that listener tN keeps for bead K of the touched column.
     */
    int t1YDelta1, t1YDelta2, t1YDelta3, t1YDelta4;	// 1. grup için
    /**
     * Each offset is the raw finger Y minus the bead's topMargin at ACTION_DOWN, so on a move the
     * code sets topMargin to raw Y minus the offset and the bead travels exactly as far as the
     * finger. Example: a finger at 600 on a bead with margin 192 gives 408, and moving the finger
     * to 650 puts the bead at 242.
     */
    int t2YDelta2, t2YDelta1, t2YDelta3, t2YDelta4;	// 2. grup için
    /**
     * These are written only on ACTION_DOWN. Every later move of the same gesture reads them back,
     * so they must stay untouched between the press and the release.
     */
    int t3YDelta3, t3YDelta1, t3YDelta2, t3YDelta4;	// 3. grup için
    /**
     * All nine columns share one listener per position, so these values describe whichever column
     * last received ACTION_DOWN for its fourth bead.
     */
    int t4YDelta4, t4YDelta1, t4YDelta2, t4YDelta3;
    /**
     * The five-bead listener needs only this one offset, because dragging a five-bead never moves
     * any other bead.
     */
    int t5YDelta5;
    // Sürüklenen tane aşağı doğru hareket ediyorsa true
    boolean movingDown;

    /**
     * This is the parent of the beads. Hint arrows are added to it and removed from it, and their
     * alignment rules name bead ids, which RelativeLayout resolves only among its own children.
     */
    RelativeLayout rl;
    /**
     * initAbacus fills this from the default display, and only its pixel width and height are used
     * afterwards.
     */
    DisplayMetrics displaymetrics;
    /**
     * The full display size in pixels, read once in initAbacus. heightOfBead is a tenth of the
     * height and widthOfBead a twelfth of the width, so the abacus keeps the size computed at
     * creation.
     */
    int heightOfScreen, widthOfScreen;
    /**
     * Pitch of one bead. Rest positions are multiples of it: bead k of a column is up at (k-1)
     * times this value and down at k times it.
     *
     * This is the step, in pixels, used for every topMargin, from 0 up to 4 * heightOfBead. It
     * must be set before writeSoroban. If it is 0, every bead gets margin 0 and all beads of a
     * column overlap.
     *
     * This is the unit for all bead thresholds, in the same units as the topMargin values it is
     * compared with.
     */
    //Boncukların yükseklik değişkeni
    int heightOfBead, widthOfBead;

    /**
     * A small marker centred on rod 1 at the height of sorobanSeparator. point2 and point3 sit on
     * rods 4 and 7, so there is one marker every three columns.
     */
    View point1;
    RelativeLayout.LayoutParams point1Params;
    View point2;
    RelativeLayout.LayoutParams point2Params;
    View point3;
    RelativeLayout.LayoutParams point3Params;

    /**
     * Shows progress as "n/5" while training and the final count of correct answers when the round
     * ends. It stays hidden until startTraining makes it visible.
     */
    TextView tvScore;

    /**
     * requiredNumber holds the number the user must set, or the value read live from the beads in
     * Soroban mode. For levels 1 to 5, checkAbacus parses its text, so there it must hold digits
     * only; score is the "Score: " label beside tvScore.
     */
    TextView requiredNumber, score;

    /**
     * One digit display per column, named by place value. readSoroban rewrites each of them on
     * every read, and resetNumbers sets all of them to "0".
     */
    TextView singleTextView10000000, singleTextView1000000, singleTextView100000, singleTextView10000, singleTextView1000,
            singleTextView100, singleTextView10, singleTextView1, singleTextView100000000;

    /**
     * Cached layout params of the digit displays. initAbacus changes only their rightMargin, which
     * centres each display on its rod.
     */
    RelativeLayout.LayoutParams singleTextViewParams10000000, singleTextViewParams1000000, singleTextViewParams100000,
            singleTextViewParams10000, singleTextViewParams1000, singleTextViewParams100, singleTextViewParams10,
            singleTextViewParams1, singleTextViewParams100000000;

    /**
     * Horizontal bar that initAbacus places two pitches of heightOfBead from the top.
     */
    View mainSeparator;
    RelativeLayout.LayoutParams mainSeparatorParams;

    /**
     * Horizontal bar at four pitches. The three marker points are centred vertically on its top
     * margin.
     */
    View sorobanSeparator;
    RelativeLayout.LayoutParams sorobanSeparatorParams;

    /**
     * Right edge of the frame, half a bead width in from the right, with the same height as the
     * rods.
     */
    View rightBorder;
    RelativeLayout.LayoutParams rightBorderParams;

    /**
     * Left edge of the frame, mirroring rightBorder on the other side.
     */
    View leftBorder;
    RelativeLayout.LayoutParams leftBorderParams;

    /**
     * Horizontal bar at five pitches from the top.
     */
    View bottomBorder;
    RelativeLayout.LayoutParams bottomBorderParams;

    /**
     * The nine rods. initAbacus puts rod n at n widths plus half a width from the right, and
     * column 1 holds the units.
     */
    View border1, border2, border3, border4, border5, border6, border7, border8, border9;
    /**
     * Params for the rods. initAbacus sets the right margin, height and top margin of each one in
     * place.
     */
    RelativeLayout.LayoutParams border1Params, border2Params, border3Params, border4Params, border5Params,
            border6Params, border7Params, border8Params, border9Params;

    // Her basamak için 5 ImageView ve 5 RelativeLayout.LayoutParams boncukları kontrol edecek değişkenler
    /**
     * Five beads per place value, named by value times 1 to 5. Units are bead1 to bead5, tens are
     * bead10 to bead50, and so on up to bead500000000. That makes 45 views in all.
     *
     * The suffix is the column's place value times the bead's position in that column, so bead300
     * is the third bead of the hundreds column and bead100 the first.
     */
    ImageView bead10000000, bead20000000, bead30000000, bead40000000, bead50000000,
            bead1000000, bead2000000, bead3000000, bead4000000, bead5000000,
            bead100000, bead200000, bead300000, bead400000, bead500000,
            bead10000, bead20000, bead30000, bead40000, bead50000,
            bead1000, bead2000, bead3000, bead4000, bead5000,
            bead100, bead200, bead300, bead400, bead500,
            bead10, bead20, bead30, bead40, bead50,
            bead1, bead2, bead3, bead4, bead5,
            bead100000000, bead200000000, bead300000000, bead400000000, bead500000000;

    /**
     * Each of these pairs with the bead of the same suffix and is filled by initBeadsParams.
     *
     * These are the ones-column beads. Bead 5 is the five-bead, and beads 1 to 4 are the
     * one-beads.
     */
    RelativeLayout.LayoutParams bead10000000Params, bead20000000Params, bead30000000Params, bead40000000Params, bead50000000Params,
            bead1000000Params, bead2000000Params, bead3000000Params, bead4000000Params, bead5000000Params,
            bead100000Params, bead200000Params, bead300000Params, bead400000Params, bead500000Params,
            bead10000Params, bead20000Params, bead30000Params, bead40000Params, bead50000Params,
            bead1000Params, bead2000Params, bead3000Params, bead4000Params, bead5000Params,
            bead100Params, bead200Params, bead300Params, bead400Params, bead500Params,
            bead10Params, bead20Params, bead30Params, bead40Params, bead50Params,
            bead1Params, bead2Params, bead3Params, bead4Params, bead5Params,
            bead100000000Params, bead200000000Params, bead300000000Params, bead400000000Params, bead500000000Params;


    /**
     * These flags record the exercise phase. checkAbacus sets them in this order, and both must be
     * false when an exercise starts, or its first phase is skipped.
     *
     * Reset to false before each exercise is shown.
     */
    boolean firstNumberShown = false;
    /**
     * Phase flag used only by levels 11 to 15, whose exercises have three numbers. checkAbacus
     * sets it once the value after the first operation is on the abacus.
     */
    boolean secondNumberShown = false;
    /**
     * Shared by click_to_training, tvNextVic and victory, so their clicks alternate. One click
     * offers the interstitial, and the next click navigates. The flag starts true, so the first
     * click on any of them tries the ad.
     */
    boolean isFirstClick = true;

    //For level and ad

    //general setting
    /**
     * Type 1 shows the read value live. Types 2 and 3 check the answer on release, and type 3 also
     * counts correct answers.
     *
     * Level being played. showNextLearningQuestion picks its branch from this field, not from the
     * argument of startLearning, so the two must agree or the branch reads a list that was never
     * filled.
     *
     * Level the user has reached. Finishing the learning pass calls finishLearning only when level
     * equals it, so replaying an earlier level does not call it.
     */
    int type, userLevel, level;
    /**
     * Text shown next to the victory image after a passed round. initNumbers sets its font, so
     * initMisc has to assign it before initNumbers runs.
     */
    TextView tvNextVic;
    /**
     * Tick shown for two seconds after a correct answer. The listeners test its visibility before
     * scheduling the next question.
     */
    ImageView true_sign;
    // Others
    MediaPlayer mpTrue;
    /**
     * Played when a training round ends with fewer than three correct answers.
     */
    MediaPlayer tryAgain;
    /**
     * Skip button shown during training. It moves on without a correct answer, and it is hidden
     * once a round passes.
     */
    ImageView skip_level;
    /**
     * The skip button sets this before calling showNextTrainingQuestion. For levels 6 to 15, that
     * method counts the skipped question and clears the flag.
     */
    boolean skipButtonClicked;
    /**
     * Button shown at the end of a learning pass. Clicking it leads to Categories with the current
     * level, with an interstitial on alternate clicks.
     */
    ImageView click_to_training;
    /**
     * Image shown when a training round passes. Clicking it leads to Levels, with the same
     * alternating interstitial as the other end buttons.
     */
    ImageView victory;

    //Level-1 setting
    ArrayList<Integer> setOfTrainingNumber, setOfLearningNumber;
    /**
     * The counters start at zero for each new instance of this activity.
     *
     * These index the learning and training exercise lists, and checkAbacus increments them after
     * each final answer.
     *
     * Incremented only in type 3, once per correct release.
     */
    Integer learningCounter = 0, trainingCounter = 0, correctAnswers = 0;
    /**
     * Sounds for the end of a learning pass and for a passed training round.
     */
    MediaPlayer mpToTraining, mpVictory;
    /**
     * May be null. When present, its views are removed from rl after a correct answer.
     *
     * Every arrow created by showArrowUp or showArrowDown is added here as well as to rl. Code
     * that clears the hints must remove each view from rl as well as from this list.
     */
    ArrayList<ImageView> Arrows;

    //Level-2 setting
    ArrayList<Exercise2> generalSetOfTrainingNumber2, setOfLearningNumber2, setOfTrainingNumber2;
    /**
     * Three-number exercises, in three lists. The first is the pool for levels 11 to 15, from
     * which training draws without replacement. The second holds the five fixed learning
     * exercises. The third holds the five drawn for the current round.
     */
    ArrayList<Exercise3> generalSetOfTrainingNumber3, setOfLearningNumber3, setOfTrainingNumber3;

    //Admob

    private InterstitialAd mInterstitialAd;

    /**
     * The layout must be inflated before init, because every lookup in init searches for views
     * inside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soroban);
        init();
    }


    /**
     * Reopens the screen this one was reached from, chosen by the "Type" extra. Soroban mode goes
     * back to Levels. Learning and training go back to Categories with the same "Level" extra.
     * NEW_TASK with CLEAR_TASK starts that screen in a fresh task with nothing behind it.
     */
    @Override
    public void onBackPressed() {
        Bundle extras = getIntent().getExtras();
        // Without extras no screen is started, and only the default back handling below runs.
        if(extras != null) {
            int type = extras.getInt("Type");
            if(type == Constants.Soroban) {
                Intent intent = new Intent(this, Levels.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } else if(type == Constants.Learning || type == Constants.Training) {
                Intent intent = new Intent(this, Categories.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("Level", extras.getInt("Level"));
                startActivity(intent);
            }
        }
        // This runs after the next activity has been started, so this screen still finishes the
        // way it does on an ordinary back press.
        super.onBackPressed();
    }


    ////////initialization functions////////

    void init() {
        // The steps depend on this order. initAds comes before initLevels, which may show the ad.
        // initMisc assigns tvNextVic before initNumbers sets its font. Each params step follows
        // its lookup step. initAbacus writes into those params. initLevel reads type and level
        // before initGeneralArrayLists fills the pools. initLevels needs those pools.
        initAds();
        initMisc();
        initNumbers();
        initNumbersParams();
        initBeads();
        initBeadsParams();
        initSeparators();
        initSeparatorsParams();
        initAbacus();
        initLevel();
        initGeneralArrayLists();
        initLevels();

    }



    /**
     * Lays out the whole abacus from the display size: frame, rods, marker points, all 45 beads
     * and the digit displays. It then attaches the touch listeners and clears the beads. It edits
     * the cached params objects, so the init steps that fetch them must already have run.
     */
    void initAbacus() {

        displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        heightOfScreen = displaymetrics.heightPixels;
        widthOfScreen = displaymetrics.widthPixels;


        // Example: a 1920 by 1080 portrait display gives heightOfBead 192 and widthOfBead 90. The
        // rods are then 7 * 192 + 6 = 1350 pixels tall, and rod 3 sits 3 * 90 + 45 = 315 pixels
        // from the right edge. Integer division drops any remainder.
        heightOfBead = heightOfScreen / 10;
        widthOfBead = widthOfScreen / 12;


        // The close button reuses the back-press navigation, so both leave the screen the same
        // way.
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The bars are stacked in whole pitches: 2, 4 and 5 heightOfBead from the top.
        mainSeparatorParams.topMargin = (heightOfBead * 2);
        mainSeparator.setLayoutParams(mainSeparatorParams);

        sorobanSeparatorParams.topMargin = (heightOfBead * 4);
        sorobanSeparator.setLayoutParams(sorobanSeparatorParams);

        bottomBorderParams.topMargin = (heightOfBead * 5);
        bottomBorder.setLayoutParams(bottomBorderParams);


        //position big vertical border
        rightBorderParams.rightMargin = (widthOfBead / 2);
        // Seven pitches plus six pixels, starting two pitches down, which is the same span as
        // every rod below.
        rightBorderParams.height = (heightOfBead * 7) + 6;
        rightBorderParams.topMargin = (heightOfBead * 2);
        rightBorder.setLayoutParams(rightBorderParams);

        leftBorderParams.leftMargin = widthOfBead / 2;
        leftBorderParams.height = (heightOfBead * 7) + 6;
        leftBorderParams.topMargin = heightOfBead * 2;
        leftBorder.setLayoutParams(leftBorderParams);


        // Rod n sits at n * widthOfBead + widthOfBead / 2 from the right. For n = 1 that is 1.5
        // widths, the centre of the units beads, whose right margin is set to one width further
        // down.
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
        point1Params.topMargin = sorobanSeparatorParams.topMargin - (point1Params.height / 2);
        point1.setLayoutParams(point1Params);

        point2Params.rightMargin = (border4Params.rightMargin) - (point2Params.width / 2) + 1;
        point2Params.topMargin = sorobanSeparatorParams.topMargin - (point2Params.height / 2);
        point2.setLayoutParams(point2Params);

        point3Params.rightMargin = (border7Params.rightMargin) - (point3Params.width / 2) + 1;
        point3Params.topMargin = sorobanSeparatorParams.topMargin - (point3Params.height / 2);
        point3.setLayoutParams(point3Params);

        // The units beads also get a right margin of one bead width, which places them between one
        // and two widths from the right edge, around rod 1.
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


        // From the tens column on, only the bead size is set here. Their horizontal placement
        // stays as their params already hold it.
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
        singleTextView1.setLayoutParams(singleTextViewParams1);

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

        // The listeners must exist before they are attached. resetSoroban comes last because
        // writeSoroban needs heightOfBead and the bead params set above.
        createTouchListeners();
        setTouchListeners();
        resetSoroban();
    }

    /**
     * Finds the digit displays, the prompt and score views and the skip button. It hides the three
     * texts until a mode shows them and gives them the rayando.ttf font from the assets.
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
        requiredNumber.setVisibility(View.INVISIBLE);

        tvScore = (TextView) findViewById(R.id.tvScore);
        tvScore.setVisibility(View.INVISIBLE);

        skip_level = (ImageView) findViewById(R.id.skip);
        // Skipping sets the flag first, so that showNextTrainingQuestion counts the skipped
        // question for levels 6 to 15. For levels 1 to 5, that method advances its counter on
        // every call anyway.
        skip_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipButtonClicked = true;
                showNextTrainingQuestion();
            }
        });

        score = (TextView) findViewById(R.id.score);
        score.setVisibility(View.INVISIBLE);

        // The font is loaded once and shared by the four texts. tvNextVic must already be assigned
        // by initMisc, or the last call fails.
        Typeface myFont = Typeface.createFromAsset(getAssets(), "rayando.ttf");
        requiredNumber.setTypeface(myFont);
        score.setTypeface(myFont);
        tvScore.setTypeface(myFont);
        tvNextVic.setTypeface(myFont);

    }


    /**
     * Caches the params objects of the nine digit displays. The casts assume the parent is a
     * RelativeLayout and throw ClassCastException otherwise. initAbacus edits these same objects
     * and applies them again with setLayoutParams.
     */
    void initNumbersParams() {
        singleTextViewParams1 = (RelativeLayout.LayoutParams) singleTextView1.getLayoutParams();
        singleTextViewParams10 = (RelativeLayout.LayoutParams) singleTextView10.getLayoutParams();
        singleTextViewParams100 = (RelativeLayout.LayoutParams) singleTextView100.getLayoutParams();
        singleTextViewParams1000 = (RelativeLayout.LayoutParams) singleTextView1000.getLayoutParams();
        singleTextViewParams10000 = (RelativeLayout.LayoutParams) singleTextView10000.getLayoutParams();
        singleTextViewParams100000 = (RelativeLayout.LayoutParams) singleTextView100000.getLayoutParams();
        singleTextViewParams1000000 = (RelativeLayout.LayoutParams) singleTextView1000000.getLayoutParams();
        singleTextViewParams10000000 = (RelativeLayout.LayoutParams) singleTextView10000000.getLayoutParams();
        singleTextViewParams100000000 = (RelativeLayout.LayoutParams) singleTextView100000000.getLayoutParams();
    }

    /**
     * Looks up the 45 bead views by id. Every other bead routine reaches the beads through these
     * fields, so a missing id would only surface later, as a null field being used.
     */
    void initBeads() {
        bead1 = (ImageView) findViewById(R.id.bead1);
        bead2 = (ImageView) findViewById(R.id.bead2);
        bead3 = (ImageView) findViewById(R.id.bead3);
        bead4 = (ImageView) findViewById(R.id.bead4);
        bead5 = (ImageView) findViewById(R.id.bead5);
        bead10 = (ImageView) findViewById(R.id.bead10);
        bead20 = (ImageView) findViewById(R.id.bead20);
        bead30 = (ImageView) findViewById(R.id.bead30);
        bead40 = (ImageView) findViewById(R.id.bead40);
        bead50 = (ImageView) findViewById(R.id.bead50);
        bead100 = (ImageView) findViewById(R.id.bead100);
        bead200 = (ImageView) findViewById(R.id.bead200);
        bead300 = (ImageView) findViewById(R.id.bead300);
        bead400 = (ImageView) findViewById(R.id.bead400);
        bead500 = (ImageView) findViewById(R.id.bead500);
        bead1000 = (ImageView) findViewById(R.id.bead1000);
        bead2000 = (ImageView) findViewById(R.id.bead2000);
        bead3000 = (ImageView) findViewById(R.id.bead3000);
        bead4000 = (ImageView) findViewById(R.id.bead4000);
        bead5000 = (ImageView) findViewById(R.id.bead5000);
        bead10000 = (ImageView) findViewById(R.id.bead10000);
        bead20000 = (ImageView) findViewById(R.id.bead20000);
        bead30000 = (ImageView) findViewById(R.id.bead30000);
        bead40000 = (ImageView) findViewById(R.id.bead40000);
        bead50000 = (ImageView) findViewById(R.id.bead50000);
        bead100000 = (ImageView) findViewById(R.id.bead100000);
        bead200000 = (ImageView) findViewById(R.id.bead200000);
        bead300000 = (ImageView) findViewById(R.id.bead300000);
        bead400000 = (ImageView) findViewById(R.id.bead400000);
        bead500000 = (ImageView) findViewById(R.id.bead500000);
        bead1000000 = (ImageView) findViewById(R.id.bead1000000);
        bead2000000 = (ImageView) findViewById(R.id.bead2000000);
        bead3000000 = (ImageView) findViewById(R.id.bead3000000);
        bead4000000 = (ImageView) findViewById(R.id.bead4000000);
        bead5000000 = (ImageView) findViewById(R.id.bead5000000);
        bead10000000 = (ImageView) findViewById(R.id.bead10000000);
        bead20000000 = (ImageView) findViewById(R.id.bead20000000);
        bead30000000 = (ImageView) findViewById(R.id.bead30000000);
        bead40000000 = (ImageView) findViewById(R.id.bead40000000);
        bead50000000 = (ImageView) findViewById(R.id.bead50000000);
        bead100000000 = (ImageView) findViewById(R.id.bead100000000);
        bead200000000 = (ImageView) findViewById(R.id.bead200000000);
        bead300000000 = (ImageView) findViewById(R.id.bead300000000);
        bead400000000 = (ImageView) findViewById(R.id.bead400000000);
        bead500000000 = (ImageView) findViewById(R.id.bead500000000);
    }

    /**
     * Caches each bead's params. writeSoroban and readSoroban work on these objects, and the touch
     * listeners reach the same objects through getLayoutParams, so all three share one position
     * per bead. Giving a bead a new params object elsewhere would break that sharing.
     */
    void initBeadsParams() {
        bead1Params = (RelativeLayout.LayoutParams) bead1.getLayoutParams();
        bead2Params = (RelativeLayout.LayoutParams) bead2.getLayoutParams();
        bead3Params = (RelativeLayout.LayoutParams) bead3.getLayoutParams();
        bead4Params = (RelativeLayout.LayoutParams) bead4.getLayoutParams();
        bead5Params = (RelativeLayout.LayoutParams) bead5.getLayoutParams();
        bead10Params = (RelativeLayout.LayoutParams) bead10.getLayoutParams();
        bead20Params = (RelativeLayout.LayoutParams) bead20.getLayoutParams();
        bead30Params = (RelativeLayout.LayoutParams) bead30.getLayoutParams();
        bead40Params = (RelativeLayout.LayoutParams) bead40.getLayoutParams();
        bead50Params = (RelativeLayout.LayoutParams) bead50.getLayoutParams();
        bead100Params = (RelativeLayout.LayoutParams) bead100.getLayoutParams();
        bead200Params = (RelativeLayout.LayoutParams) bead200.getLayoutParams();
        bead300Params = (RelativeLayout.LayoutParams) bead300.getLayoutParams();
        bead400Params = (RelativeLayout.LayoutParams) bead400.getLayoutParams();
        bead500Params = (RelativeLayout.LayoutParams) bead500.getLayoutParams();
        bead1000Params = (RelativeLayout.LayoutParams) bead1000.getLayoutParams();
        bead2000Params = (RelativeLayout.LayoutParams) bead2000.getLayoutParams();
        bead3000Params = (RelativeLayout.LayoutParams) bead3000.getLayoutParams();
        bead4000Params = (RelativeLayout.LayoutParams) bead4000.getLayoutParams();
        bead5000Params = (RelativeLayout.LayoutParams) bead5000.getLayoutParams();
        bead10000Params = (RelativeLayout.LayoutParams) bead10000.getLayoutParams();
        bead20000Params = (RelativeLayout.LayoutParams) bead20000.getLayoutParams();
        bead30000Params = (RelativeLayout.LayoutParams) bead30000.getLayoutParams();
        bead40000Params = (RelativeLayout.LayoutParams) bead40000.getLayoutParams();
        bead50000Params = (RelativeLayout.LayoutParams) bead50000.getLayoutParams();
        bead100000Params = (RelativeLayout.LayoutParams) bead100000.getLayoutParams();
        bead200000Params = (RelativeLayout.LayoutParams) bead200000.getLayoutParams();
        bead300000Params = (RelativeLayout.LayoutParams) bead300000.getLayoutParams();
        bead400000Params = (RelativeLayout.LayoutParams) bead400000.getLayoutParams();
        bead500000Params = (RelativeLayout.LayoutParams) bead500000.getLayoutParams();
        bead1000000Params = (RelativeLayout.LayoutParams) bead1000000.getLayoutParams();
        bead2000000Params = (RelativeLayout.LayoutParams) bead2000000.getLayoutParams();
        bead3000000Params = (RelativeLayout.LayoutParams) bead3000000.getLayoutParams();
        bead4000000Params = (RelativeLayout.LayoutParams) bead4000000.getLayoutParams();
        bead5000000Params = (RelativeLayout.LayoutParams) bead5000000.getLayoutParams();
        bead10000000Params = (RelativeLayout.LayoutParams) bead10000000.getLayoutParams();
        bead20000000Params = (RelativeLayout.LayoutParams) bead20000000.getLayoutParams();
        bead30000000Params = (RelativeLayout.LayoutParams) bead30000000.getLayoutParams();
        bead40000000Params = (RelativeLayout.LayoutParams) bead40000000.getLayoutParams();
        bead50000000Params = (RelativeLayout.LayoutParams) bead50000000.getLayoutParams();
        bead100000000Params = (RelativeLayout.LayoutParams) bead100000000.getLayoutParams();
        bead200000000Params = (RelativeLayout.LayoutParams) bead200000000.getLayoutParams();
        bead300000000Params = (RelativeLayout.LayoutParams) bead300000000.getLayoutParams();
        bead400000000Params = (RelativeLayout.LayoutParams) bead400000000.getLayoutParams();
        bead500000000Params = (RelativeLayout.LayoutParams) bead500000000.getLayoutParams();
    }

    /**
     * Finds the frame bars, the nine rods and the three marker points, which initAbacus then
     * positions.
     */
    void initSeparators() {
        mainSeparator = findViewById(R.id.mainSeparator);
        sorobanSeparator = findViewById(R.id.sorobanSeparator);
        bottomBorder = findViewById(R.id.bottomBorder);
        rightBorder = findViewById(R.id.rightBorder);
        leftBorder = findViewById(R.id.leftBorder);

        border1 = findViewById(R.id.border1);
        border2 = findViewById(R.id.border2);
        border3 = findViewById(R.id.border3);
        border4 = findViewById(R.id.border4);
        border5 = findViewById(R.id.border5);
        border6 = findViewById(R.id.border6);
        border7 = findViewById(R.id.border7);
        border8 = findViewById(R.id.border8);
        border9 = findViewById(R.id.border9);

        point1 = findViewById(R.id.point1);
        point2 = findViewById(R.id.point2);
        point3 = findViewById(R.id.point3);
    }

    /**
     * Caches the separator, rod and point params for initAbacus, which changes their margins and
     * heights in place.
     */
    void initSeparatorsParams() {
        mainSeparatorParams = (RelativeLayout.LayoutParams) mainSeparator.getLayoutParams();
        sorobanSeparatorParams = (RelativeLayout.LayoutParams) sorobanSeparator.getLayoutParams();
        bottomBorderParams = (RelativeLayout.LayoutParams) bottomBorder.getLayoutParams();
        rightBorderParams = (RelativeLayout.LayoutParams) rightBorder.getLayoutParams();
        leftBorderParams = (RelativeLayout.LayoutParams) leftBorder.getLayoutParams();

        border1Params = (RelativeLayout.LayoutParams) border1.getLayoutParams();
        border2Params = (RelativeLayout.LayoutParams) border2.getLayoutParams();
        border3Params = (RelativeLayout.LayoutParams) border3.getLayoutParams();
        border4Params = (RelativeLayout.LayoutParams) border4.getLayoutParams();
        border5Params = (RelativeLayout.LayoutParams) border5.getLayoutParams();
        border6Params = (RelativeLayout.LayoutParams) border6.getLayoutParams();
        border7Params = (RelativeLayout.LayoutParams) border7.getLayoutParams();
        border8Params = (RelativeLayout.LayoutParams) border8.getLayoutParams();
        border9Params = (RelativeLayout.LayoutParams) border9.getLayoutParams();

        point1Params = (RelativeLayout.LayoutParams) point1.getLayoutParams();
        point2Params = (RelativeLayout.LayoutParams) point2.getLayoutParams();
        point3Params = (RelativeLayout.LayoutParams) point3.getLayoutParams();
    }

    /**
     * Creates the arrow list, the four sound players and the end-of-round views, and wires the
     * button that leads from learning to training.
     */
    void initMisc() {
        rl = (RelativeLayout) findViewById(R.id.rl);
        Arrows = new ArrayList<ImageView>();
        // Each sound is prepared once here and played with start whenever its moment comes.
        mpTrue = MediaPlayer.create(this, R.raw.success);
        tryAgain = MediaPlayer.create(this, R.raw.try_again);
        mpToTraining = MediaPlayer.create(this, R.raw.training);
        mpVictory = MediaPlayer.create(this, R.raw.victory);
        true_sign = (ImageView) findViewById(R.id.true_sign);
        click_to_training = (ImageView) findViewById(R.id.click_to_training);

        // When the ad is loaded, this click only shows it. The user reaches Categories on the next
        // click, because isFirstClick is false by then.
        click_to_training.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every other click tries to show the interstitial before going to the categories
                if (isFirstClick) {
                    isFirstClick = false;
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");

                        Intent intent = new Intent(Soroban.this, Categories.class);
                        // The level is passed along so that Categories can offer the same level
                        // again.
                        intent.putExtra("Level", level);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else {
                    isFirstClick = true;
                    Intent intent = new Intent(Soroban.this, Categories.class);
                    intent.putExtra("Level", level);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });

        victory = (ImageView) findViewById(R.id.victory);
        tvNextVic = (TextView) findViewById(R.id.tvNextVic);
    }

    /**
     * Reads the mode and level from the intent. Without extras, type and level keep their default
     * of 0.
     */
    void initLevel() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("Type");
            level = extras.getInt("Level");
        }
    }

    /**
     * Starts the mode named by type. In Soroban mode it offers the interstitial only if it is
     * already loaded, then shows requiredNumber, which the touch listeners fill with the live
     * value.
     */
    void initLevels() {
        if (type == Constants.Learning) {
            startLearning(level);
        } else if (type == Constants.Training) {
            startTraining(level);
        } else if (type == Constants.Soroban) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            requiredNumber.setVisibility(View.VISIBLE);
        }
        // userLevel is read after the first question is shown. That is enough, because the
        // branches that compare it run only after all five learning items.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        userLevel = prefs.getInt("level", 1);

    }

    /**
     * Creates the interstitial and requests its first ad. The request completes later, so isLoaded
     * may still be false when initLevels checks it.
     */
    void initAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Builds the five drag listeners. t1 to t4 each move one bead of the four-bead group and push
     * or pull neighbours that would otherwise overlap it; t5 moves the five-bead alone. Each
     * listener records finger offsets on press, follows the finger with clamping on move, snaps to
     * a rest on release, then checks the answer.
     */
    void createTouchListeners() {
        // Gruptaki ilk tane
        t1 = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Raw screen Y is used instead of view-relative Y, because the bead moves under
                // the finger during the drag and relative coordinates would shift with it.
                final int Y = (int) event.getRawY();
                // Params of the touched bead, which for t1 is the top bead of its group.
                final RelativeLayout.LayoutParams lParams1 = (RelativeLayout.LayoutParams) view.getLayoutParams();
                // Hareket yapmamız gereken diğer beadleri görsel olarak tutan
                // imageview
                // grubunun ilk ögesini
                // (birinci indexli tane) belirliyoruz.
                ImageView ImageViewToMove2 = bead2;
                // Şu an tıklanan bead ne olursa olsun diğerlerini yine de
                // hesaplayıp konumlandırmak istiyoruz. daha iyi bir yol bulmak
                // gerekli.
                if (view.getId() == R.id.bead1)
                    ImageViewToMove2 = bead2;
                else if (view.getId() == R.id.bead10)
                    ImageViewToMove2 = bead20;
                else if (view.getId() == R.id.bead100)
                    ImageViewToMove2 = bead200;
                else if (view.getId() == R.id.bead1000)
                    ImageViewToMove2 = bead2000;
                else if (view.getId() == R.id.bead10000)
                    ImageViewToMove2 = bead20000;
                else if (view.getId() == R.id.bead100000)
                    ImageViewToMove2 = bead200000;
                else if (view.getId() == R.id.bead1000000)
                    ImageViewToMove2 = bead2000000;
                else if (view.getId() == R.id.bead10000000)
                    ImageViewToMove2 = bead20000000;
                else if (view.getId() == R.id.bead100000000)
                    ImageViewToMove2 = bead200000000;

                // Like the second bead above, the third is found by matching the touched id. If no
                // id matched, the units beads would be used, but setTouchListeners attaches t1
                // only to position-1 beads.
                ImageView ImageViewToMove3 = bead3;
                if (view.getId() == R.id.bead1)
                    ImageViewToMove3 = bead3;
                else if (view.getId() == R.id.bead10)
                    ImageViewToMove3 = bead30;
                else if (view.getId() == R.id.bead100)
                    ImageViewToMove3 = bead300;
                else if (view.getId() == R.id.bead1000)
                    ImageViewToMove3 = bead3000;
                else if (view.getId() == R.id.bead10000)
                    ImageViewToMove3 = bead30000;
                else if (view.getId() == R.id.bead100000)
                    ImageViewToMove3 = bead300000;
                else if (view.getId() == R.id.bead1000000)
                    ImageViewToMove3 = bead3000000;
                else if (view.getId() == R.id.bead10000000)
                    ImageViewToMove3 = bead30000000;
                else if (view.getId() == R.id.bead100000000)
                    ImageViewToMove3 = bead300000000;

                ImageView ImageViewToMove4 = bead4;
                if (view.getId() == R.id.bead1)
                    ImageViewToMove4 = bead4;
                else if (view.getId() == R.id.bead10)
                    ImageViewToMove4 = bead40;
                else if (view.getId() == R.id.bead100)
                    ImageViewToMove4 = bead400;
                else if (view.getId() == R.id.bead1000)
                    ImageViewToMove4 = bead4000;
                else if (view.getId() == R.id.bead10000)
                    ImageViewToMove4 = bead40000;
                else if (view.getId() == R.id.bead100000)
                    ImageViewToMove4 = bead400000;
                else if (view.getId() == R.id.bead1000000)
                    ImageViewToMove4 = bead4000000;
                else if (view.getId() == R.id.bead10000000)
                    ImageViewToMove4 = bead40000000;
                else if (view.getId() == R.id.bead100000000)
                    ImageViewToMove4 = bead400000000;

                // These are the same params objects the cached fields hold, so readSoroban sees
                // every change made here at once.
                final RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) ImageViewToMove2.getLayoutParams();
                final RelativeLayout.LayoutParams lParams3 = (RelativeLayout.LayoutParams) ImageViewToMove3.getLayoutParams();
                final RelativeLayout.LayoutParams lParams4 = (RelativeLayout.LayoutParams) ImageViewToMove4.getLayoutParams();

                // ACTION_MASK strips the pointer index bits, so the switch compares plain action
                // codes.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // Offsets for all four beads are taken at once. A neighbour that starts
                        // following part way through the drag then lands at its starting margin
                        // plus the finger's total travel.
                        t1YDelta1 = Y - lParams1.topMargin;
                        t1YDelta2 = Y - lParams2.topMargin;
                        t1YDelta3 = Y - lParams3.topMargin;
                        t1YDelta4 = Y - lParams4.topMargin;

                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // The range test uses the margin from before this move, so one fast move
                        // can carry the bead past 0 or heightOfBead. The clamps below pull it
                        // back.
                        if (lParams1.topMargin >= 0 && lParams1.topMargin <= heightOfBead) {

                            // Direction is judged by comparing the current margin with the target
                            // the finger now implies: a larger target means moving down.
                            if (lParams1.topMargin < Y - t1YDelta1) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams1.topMargin = Y - t1YDelta1;
                            view.setLayoutParams(lParams1);

                            // Bead 2 follows only while it is not already resting down at two
                            // pitches and is within one pitch below bead 1. Example with h = 192:
                            // bead 1 dragged from 0 to 50 with bead 2 up at 192 gives 192 <= 242,
                            // so bead 2 moves to 242 too.
                            if (movingDown && lParams2.topMargin != heightOfBead * 2 && lParams2.topMargin <= lParams1.topMargin + heightOfBead) {
                                lParams2.topMargin = Y - t1YDelta2;
                                ImageViewToMove2.setLayoutParams(lParams2);
                            }
                            // Bead 3 uses the same rule, allowing two pitches between it and bead
                            // 1, since bead 2 fills the space between them.
                            if (movingDown && lParams3.topMargin != heightOfBead * 3 && lParams3.topMargin <= lParams1.topMargin + heightOfBead * 2) {
                                lParams3.topMargin = Y - t1YDelta3;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                            // Bead 4 uses the same rule with three pitches, unless it already
                            // rests down at four.
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams1.topMargin + heightOfBead * 3) {
                                lParams4.topMargin = Y - t1YDelta4;
                                ImageViewToMove4.setLayoutParams(lParams4);
                            }
                        }

                        // Clamp at the upper rest of bead 1.
                        if (lParams1.topMargin <= 0) {
                            lParams1.topMargin = 0;
                            view.setLayoutParams(lParams1);
                        }
                        // Reaching the lower rest forces the whole group down, because no bead
                        // below bead 1 can sit above it.
                        if (lParams1.topMargin >= heightOfBead) {
                            lParams1.topMargin = heightOfBead;
                            view.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead * 2;
                            ImageViewToMove2.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);
                        }

                        // Reading on every move also refreshes the digit displays. Only Soroban
                        // mode copies the total into requiredNumber, because in the other modes
                        // that view holds the target.
                        Integer abacusValue = readSoroban();
                        if (type == Constants.Soroban)
                            requiredNumber.setText(abacusValue.toString());
                        break;

                    // On release the bead snaps to the nearer rest, with half a pitch as the cut.
                    // Example with h = 192: a release at margin 90 goes up to 0, and one at 100
                    // goes down to 192.
                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        if (lParams1.topMargin <= heightOfBead / 2) {
                            lParams1.topMargin = 0;
                            view.setLayoutParams(lParams1);

                            // With bead 1 up, each lower bead snaps on its own to the nearer of
                            // its two rests, so beads pushed part way settle independently.
                            if (lParams2.topMargin <= heightOfBead + heightOfBead / 2) {
                                lParams2.topMargin = heightOfBead;
                            } else {
                                lParams2.topMargin = heightOfBead * 2;
                            }
                            ImageViewToMove2.setLayoutParams(lParams2);

                            if (lParams3.topMargin <= heightOfBead * 2 + heightOfBead / 2) {
                                lParams3.topMargin = heightOfBead * 2;
                            } else {
                                lParams3.topMargin = heightOfBead * 3;
                            }
                            ImageViewToMove3.setLayoutParams(lParams3);

                            if (lParams4.topMargin <= heightOfBead * 3 + heightOfBead / 2) {
                                lParams4.topMargin = heightOfBead * 3;
                            } else {
                                lParams4.topMargin = heightOfBead * 4;
                            }
                            ImageViewToMove4.setLayoutParams(lParams4);

                        } else if (lParams1.topMargin > heightOfBead / 2) {

                            // Bead 1 down means every bead below it is down as well.
                            lParams1.topMargin = heightOfBead;
                            view.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead * 2;
                            ImageViewToMove2.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);
                        }

                        // The answer is checked only in learning and training. A visible true_sign
                        // means a correct answer is already being handled, so nothing further is
                        // scheduled.
                        if (type == Constants.Learning && checkAbacus() == true) {
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                // The hint arrows come off the screen before the tick appears.
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                // A Handler created on the UI thread posts to that thread's
                                // looper, so the next question is built there after 2000 ms. The
                                // tick is hidden only after that, so releases during the wait
                                // still find it visible.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == Constants.Training && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                // Only training counts correct answers. finishLevel and the end
                                // branch of showNextTrainingQuestion compare this count with 3.
                                correctAnswers++;
                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextTrainingQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        }
                }
                // Returning true claims the gesture, which is what lets this view receive the
                // following MOVE and UP events.
                return true;
            }
        };

        // Listener for the second bead of each group. Unlike t1, it can pull bead 1 upward as well
        // as push beads 3 and 4 down.
        t2 = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int Y = (int) event.getRawY();
                final RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // Hareket yapmamız gereken diğer beadleri görsel olarak tutan imageview
                // grubunun ilk ögesini (birinci indexli tane) belirliyoruz.
                ImageView ImageViewToMove1 = bead1;
                // Şu an tıklanan bead ne olursa olsun diğerlerini yine de hesaplayıp konumlandırmak istiyoruz.
                // daha iyi bir yol bulmak gerekli.

                if (view.getId() == R.id.bead2)
                    ImageViewToMove1 = bead1;
                else if (view.getId() == R.id.bead20)
                    ImageViewToMove1 = bead10;
                else if (view.getId() == R.id.bead200)
                    ImageViewToMove1 = bead100;
                else if (view.getId() == R.id.bead2000)
                    ImageViewToMove1 = bead1000;
                else if (view.getId() == R.id.bead20000)
                    ImageViewToMove1 = bead10000;
                else if (view.getId() == R.id.bead200000)
                    ImageViewToMove1 = bead100000;
                else if (view.getId() == R.id.bead2000000)
                    ImageViewToMove1 = bead1000000;
                else if (view.getId() == R.id.bead20000000)
                    ImageViewToMove1 = bead10000000;
                else if (view.getId() == R.id.bead200000000)
                    ImageViewToMove1 = bead100000000;

                ImageView ImageViewToMove3 = bead3;
                if (view.getId() == R.id.bead2)
                    ImageViewToMove3 = bead3;
                else if (view.getId() == R.id.bead20)
                    ImageViewToMove3 = bead30;
                else if (view.getId() == R.id.bead200)
                    ImageViewToMove3 = bead300;
                else if (view.getId() == R.id.bead2000)
                    ImageViewToMove3 = bead3000;
                else if (view.getId() == R.id.bead20000)
                    ImageViewToMove3 = bead30000;
                else if (view.getId() == R.id.bead200000)
                    ImageViewToMove3 = bead300000;
                else if (view.getId() == R.id.bead2000000)
                    ImageViewToMove3 = bead3000000;
                else if (view.getId() == R.id.bead20000000)
                    ImageViewToMove3 = bead30000000;
                else if (view.getId() == R.id.bead200000000)
                    ImageViewToMove3 = bead300000000;

                ImageView MovedView = bead4;
                if (view.getId() == R.id.bead2)
                    MovedView = bead4;
                else if (view.getId() == R.id.bead20)
                    MovedView = bead40;
                else if (view.getId() == R.id.bead200)
                    MovedView = bead400;
                else if (view.getId() == R.id.bead2000)
                    MovedView = bead4000;
                else if (view.getId() == R.id.bead20000)
                    MovedView = bead40000;
                else if (view.getId() == R.id.bead200000)
                    MovedView = bead400000;
                else if (view.getId() == R.id.bead2000000)
                    MovedView = bead4000000;
                else if (view.getId() == R.id.bead20000000)
                    MovedView = bead40000000;
                else if (view.getId() == R.id.bead200000000)
                    MovedView = bead400000000;

                final RelativeLayout.LayoutParams lParams1 = (RelativeLayout.LayoutParams) ImageViewToMove1.getLayoutParams();
                final RelativeLayout.LayoutParams lParams3 = (RelativeLayout.LayoutParams) ImageViewToMove3.getLayoutParams();
                final RelativeLayout.LayoutParams lParams4 = (RelativeLayout.LayoutParams) MovedView.getLayoutParams();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // The same four offsets as in t1, taken from the second bead's point of
                        // view.
                        t2YDelta2 = Y - lParams2.topMargin;
                        t2YDelta1 = Y - lParams1.topMargin;
                        t2YDelta3 = Y - lParams3.topMargin;
                        t2YDelta4 = Y - lParams4.topMargin;
                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 2 travels between one pitch, which is up, and two pitches, which is
                        // down.
                        if (lParams2.topMargin >= heightOfBead && lParams2.topMargin <= heightOfBead * 2) {
                            if (lParams2.topMargin < Y - t2YDelta2) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams2.topMargin = Y - t2YDelta2;
                            view.setLayoutParams(lParams2);
                            // Moving up pulls bead 1 along once bead 2 comes within one pitch of
                            // it, unless bead 1 already rests up at 0. Example with h = 192: bead
                            // 1 down at 192 and bead 2 dragged up to 380 gives 380 <= 384, so bead
                            // 1 moves too.
                            if (!movingDown && lParams1.topMargin != 0 && lParams2.topMargin <= lParams1.topMargin + heightOfBead) {
                                lParams1.topMargin = Y - t2YDelta1;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            // Moving down pushes beads 3 and 4 with the same rule as in t1,
                            // measured from bead 2.
                            if (movingDown && lParams3.topMargin != heightOfBead * 3 && lParams3.topMargin <= lParams2.topMargin + heightOfBead) {
                                lParams3.topMargin = Y - t2YDelta3;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams2.topMargin + heightOfBead * 2) {
                                lParams4.topMargin = Y - t2YDelta4;
                                MovedView.setLayoutParams(lParams4);
                            }
                        }

                        // At the upper rest, bead 1 must be up too, so it is snapped to 0.
                        if (lParams2.topMargin <= heightOfBead) {
                            lParams2.topMargin = heightOfBead;
                            view.setLayoutParams(lParams2);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);

                        }
                        // At the lower rest, beads 3 and 4 are forced down.
                        if (lParams2.topMargin >= heightOfBead * 2) {
                            lParams2.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            MovedView.setLayoutParams(lParams4);
                        }

                        Integer abacusValue = readSoroban();
                        if (type == Constants.Soroban)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // A release at or above 1.5 pitches puts bead 2 up together with bead 1.
                        // Beads 3 and 4 then snap on their own.
                        if (lParams2.topMargin <= heightOfBead + heightOfBead / 2) {

                            lParams2.topMargin = heightOfBead;
                            view.setLayoutParams(lParams2);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);

                            if (lParams3.topMargin <= heightOfBead * 2 + heightOfBead / 2) {

                                lParams3.topMargin = heightOfBead * 2;
                            } else {
                                lParams3.topMargin = heightOfBead * 3;
                            }
                            ImageViewToMove3.setLayoutParams(lParams3);

                            if (lParams4.topMargin <= heightOfBead * 3 + heightOfBead / 2) {
                                lParams4.topMargin = heightOfBead * 3;

                            } else {
                                lParams4.topMargin = heightOfBead * 4;
                            }
                            MovedView.setLayoutParams(lParams4);

                        } else if (lParams2.topMargin > heightOfBead + heightOfBead / 2) {
                            // Bead 2 down forces beads 3 and 4 down. Bead 1 keeps whichever rest
                            // it is nearer, since it may stay up alone.
                            lParams2.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams2);
                            if (lParams1.topMargin > heightOfBead / 2) {
                                lParams1.topMargin = heightOfBead;

                            } else {
                                lParams1.topMargin = 0;
                            }
                            ImageViewToMove1.setLayoutParams(lParams1);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            MovedView.setLayoutParams(lParams4);
                        }

                        // Same answer check as in t1: hints are removed, the tick shows, and the
                        // next question follows after two seconds.
                        if (type == Constants.Learning && checkAbacus() == true) {
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == Constants.Training && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                // A correct training answer, counted once per scheduled question
                                // because of the tick test above.
                                correctAnswers++;
                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextTrainingQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        }
                }
                return true;
            }
        };

        // Listener for the third bead. Moving up may pull beads 1 and 2, and moving down may push
        // bead 4.
        t3 = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int Y = (int) event.getRawY();
                final RelativeLayout.LayoutParams lParams3 = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // Hareket yapmamız gereken diğer beadleri görsel olarak tutan imageview
                // grubunun ilk ögesini (birinci indexli tane) belirliyoruz.
                ImageView ImageViewToMove1 = bead1;
                // Şu an tıklanan bead ne olursa olsun diğerlerini yine de hesaplayıp konumlandırmak istiyoruz.
                // daha iyi bir yol bulmak gerekli.

                if (view.getId() == R.id.bead3)
                    ImageViewToMove1 = bead1;
                else if (view.getId() == R.id.bead30)
                    ImageViewToMove1 = bead10;
                else if (view.getId() == R.id.bead300)
                    ImageViewToMove1 = bead100;
                else if (view.getId() == R.id.bead3000)
                    ImageViewToMove1 = bead1000;
                else if (view.getId() == R.id.bead30000)
                    ImageViewToMove1 = bead10000;
                else if (view.getId() == R.id.bead300000)
                    ImageViewToMove1 = bead100000;
                else if (view.getId() == R.id.bead3000000)
                    ImageViewToMove1 = bead1000000;
                else if (view.getId() == R.id.bead30000000)
                    ImageViewToMove1 = bead10000000;
                else if (view.getId() == R.id.bead300000000)
                    ImageViewToMove1 = bead100000000;

                ImageView MovedView = bead2;
                if (view.getId() == R.id.bead3)
                    MovedView = bead2;
                else if (view.getId() == R.id.bead30)
                    MovedView = bead20;
                else if (view.getId() == R.id.bead300)
                    MovedView = bead200;
                else if (view.getId() == R.id.bead3000)
                    MovedView = bead2000;
                else if (view.getId() == R.id.bead30000)
                    MovedView = bead20000;
                else if (view.getId() == R.id.bead300000)
                    MovedView = bead200000;
                else if (view.getId() == R.id.bead3000000)
                    MovedView = bead2000000;
                else if (view.getId() == R.id.bead30000000)
                    MovedView = bead20000000;
                else if (view.getId() == R.id.bead300000000)
                    MovedView = bead200000000;

                ImageView ImageViewToMove4 = bead4;
                if (view.getId() == R.id.bead3)
                    ImageViewToMove4 = bead4;
                else if (view.getId() == R.id.bead30)
                    ImageViewToMove4 = bead40;
                else if (view.getId() == R.id.bead300)
                    ImageViewToMove4 = bead400;
                else if (view.getId() == R.id.bead3000)
                    ImageViewToMove4 = bead4000;
                else if (view.getId() == R.id.bead30000)
                    ImageViewToMove4 = bead40000;
                else if (view.getId() == R.id.bead300000)
                    ImageViewToMove4 = bead400000;
                else if (view.getId() == R.id.bead3000000)
                    ImageViewToMove4 = bead4000000;
                else if (view.getId() == R.id.bead30000000)
                    ImageViewToMove4 = bead40000000;
                else if (view.getId() == R.id.bead300000000)
                    ImageViewToMove4 = bead400000000;

                final RelativeLayout.LayoutParams lParams1 = (RelativeLayout.LayoutParams) ImageViewToMove1.getLayoutParams();
                final RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) MovedView.getLayoutParams();
                final RelativeLayout.LayoutParams lParams4 = (RelativeLayout.LayoutParams) ImageViewToMove4.getLayoutParams();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:

                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        t3YDelta3 = Y - lParams3.topMargin;
                        t3YDelta1 = Y - lParams1.topMargin;
                        t3YDelta2 = Y - lParams2.topMargin;
                        t3YDelta4 = Y - lParams4.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 3 travels between two and three pitches.
                        if (lParams3.topMargin >= heightOfBead * 2 && lParams3.topMargin <= heightOfBead * 3) {
                            if (lParams3.topMargin < Y - t3YDelta3) {

                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams3.topMargin = Y - t3YDelta3;
                            view.setLayoutParams(lParams3);
                            // Bead 1 follows once bead 3 comes within two pitches of it, the space
                            // bead 2 fills between them, unless bead 1 already rests up.
                            if (!movingDown && lParams1.topMargin != 0 && lParams3.topMargin <= lParams1.topMargin + heightOfBead * 2) {
                                lParams1.topMargin = Y - t3YDelta1;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            // Bead 2 follows within one pitch, unless it already rests up at one
                            // pitch.
                            if (!movingDown && lParams2.topMargin != heightOfBead && lParams3.topMargin <= lParams2.topMargin + heightOfBead) {
                                lParams2.topMargin = Y - t3YDelta2;
                                MovedView.setLayoutParams(lParams2);
                            }
                            // Bead 4 is pushed with the usual one-pitch rule while moving down.
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams3.topMargin + heightOfBead) {
                                lParams4.topMargin = Y - t3YDelta4;
                                ImageViewToMove4.setLayoutParams(lParams4);
                            }
                        }

                        // At the upper rest, beads 1 and 2 must be up as well.
                        if (lParams3.topMargin <= heightOfBead * 2) {
                            lParams3.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams3);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead;
                            MovedView.setLayoutParams(lParams2);
                        }

                        // At the lower rest, bead 4 must be down as well.
                        if (lParams3.topMargin >= heightOfBead * 3) {

                            lParams3.topMargin = heightOfBead * 3;
                            view.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);

                        }

                        Integer abacusValue = readSoroban();
                        if (type == Constants.Soroban)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The cut is at 2.5 pitches. Example with h = 192: a release at 470 <= 480
                        // snaps up to 384 and takes beads 1 and 2 up, while bead 4 snaps on its
                        // own.
                        if (lParams3.topMargin <= heightOfBead * 2 + heightOfBead / 2) {
                            lParams3.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams3);

                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);

                            lParams2.topMargin = heightOfBead;
                            MovedView.setLayoutParams(lParams2);

                            if (lParams4.topMargin <= heightOfBead * 3 + heightOfBead / 2) {
                                lParams4.topMargin = heightOfBead * 3;
                            } else {
                                lParams4.topMargin = heightOfBead * 4;
                            }
                            ImageViewToMove4.setLayoutParams(lParams4);


                        } else if (lParams3.topMargin > heightOfBead * 2 + heightOfBead / 2) {
                            // Bead 3 down forces bead 4 down, while beads 1 and 2 each keep their
                            // nearer rest.
                            lParams3.topMargin = heightOfBead * 3;
                            view.setLayoutParams(lParams3);

                            if (lParams1.topMargin > heightOfBead / 2) {
                                lParams1.topMargin = heightOfBead;
                            } else {
                                lParams1.topMargin = 0;
                            }
                            ImageViewToMove1.setLayoutParams(lParams1);

                            if (lParams2.topMargin > heightOfBead + heightOfBead / 2) {
                                lParams2.topMargin = heightOfBead * 2;
                            } else {
                                lParams2.topMargin = heightOfBead;
                            }
                            MovedView.setLayoutParams(lParams2);

                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);
                        }

                        // Same answer check as the other listeners.
                        if (type == Constants.Learning && checkAbacus() == true) {
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == Constants.Training && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                correctAnswers++;
                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextTrainingQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        }
                }
                return true;
            }
        };

        // Gruptaki dördüncü tane
        t4 = new View.OnTouchListener() {

            // Bottom bead of the group. Moving it can only pull the three beads above it, never
            // push anything.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int Y = (int) event.getRawY();

                final RelativeLayout.LayoutParams lParams4 = (RelativeLayout.LayoutParams) view.getLayoutParams();

                // Hareket yapmamız gereken diğer beadleri görsel olarak tutan imageview
                // grubunun ilk ögesini (birinci indexli tane) belirliyoruz.
                ImageView ImageViewToMove1 = bead1;
                // Şu an tıklanan bead ne olursa olsun diğerlerini yine de hesaplayıp konumlandırmak istiyoruz.
                // daha iyi bir yol bulmak gerekli.
                if (view.getId() == R.id.bead4)
                    ImageViewToMove1 = bead1;
                else if (view.getId() == R.id.bead40)
                    ImageViewToMove1 = bead10;
                else if (view.getId() == R.id.bead400)
                    ImageViewToMove1 = bead100;
                else if (view.getId() == R.id.bead4000)
                    ImageViewToMove1 = bead1000;
                else if (view.getId() == R.id.bead40000)
                    ImageViewToMove1 = bead10000;
                else if (view.getId() == R.id.bead400000)
                    ImageViewToMove1 = bead100000;
                else if (view.getId() == R.id.bead4000000)
                    ImageViewToMove1 = bead1000000;
                else if (view.getId() == R.id.bead40000000)
                    ImageViewToMove1 = bead10000000;
                else if (view.getId() == R.id.bead400000000)
                    ImageViewToMove1 = bead100000000;

                ImageView ImageViewToMove2 = bead2;
                if (view.getId() == R.id.bead4)
                    ImageViewToMove2 = bead2;
                else if (view.getId() == R.id.bead40)
                    ImageViewToMove2 = bead20;
                else if (view.getId() == R.id.bead400)
                    ImageViewToMove2 = bead200;
                else if (view.getId() == R.id.bead4000)
                    ImageViewToMove2 = bead2000;
                else if (view.getId() == R.id.bead40000)
                    ImageViewToMove2 = bead20000;
                else if (view.getId() == R.id.bead400000)
                    ImageViewToMove2 = bead200000;
                else if (view.getId() == R.id.bead4000000)
                    ImageViewToMove2 = bead2000000;
                else if (view.getId() == R.id.bead40000000)
                    ImageViewToMove2 = bead20000000;
                else if (view.getId() == R.id.bead400000000)
                    ImageViewToMove2 = bead200000000;

                ImageView ImageViewToMove3 = bead3;
                if (view.getId() == R.id.bead4)
                    ImageViewToMove3 = bead3;
                else if (view.getId() == R.id.bead40)
                    ImageViewToMove3 = bead30;
                else if (view.getId() == R.id.bead400)
                    ImageViewToMove3 = bead300;
                else if (view.getId() == R.id.bead4000)
                    ImageViewToMove3 = bead3000;
                else if (view.getId() == R.id.bead40000)
                    ImageViewToMove3 = bead30000;
                else if (view.getId() == R.id.bead400000)
                    ImageViewToMove3 = bead300000;
                else if (view.getId() == R.id.bead4000000)
                    ImageViewToMove3 = bead3000000;
                else if (view.getId() == R.id.bead40000000)
                    ImageViewToMove3 = bead30000000;
                else if (view.getId() == R.id.bead400000000)
                    ImageViewToMove3 = bead300000000;

                final RelativeLayout.LayoutParams lParams1 = (RelativeLayout.LayoutParams) ImageViewToMove1.getLayoutParams();
                final RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) ImageViewToMove2.getLayoutParams();
                final RelativeLayout.LayoutParams lParams3 = (RelativeLayout.LayoutParams) ImageViewToMove3.getLayoutParams();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        // Offsets for bead 4 and the three beads above it, taken at the press.
                        t4YDelta4 = Y - lParams4.topMargin;
                        t4YDelta1 = Y - lParams1.topMargin;
                        t4YDelta2 = Y - lParams2.topMargin;
                        t4YDelta3 = Y - lParams3.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 4 travels between three and four pitches.
                        if (lParams4.topMargin >= heightOfBead * 3 && lParams4.topMargin <= heightOfBead * 4) {
                            if (lParams4.topMargin < Y - t4YDelta4) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams4.topMargin = Y - t4YDelta4;
                            view.setLayoutParams(lParams4);

                            // Each bead above follows once bead 4 comes within the pitches that
                            // separate them, unless that bead already rests up: three pitches for
                            // bead 1, two for bead 2 and one for bead 3.
                            if (!movingDown && lParams1.topMargin != 0 && lParams4.topMargin <= lParams1.topMargin + heightOfBead * 3) {
                                lParams1.topMargin = Y - t4YDelta1;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            if (!movingDown && lParams2.topMargin != heightOfBead && lParams4.topMargin <= lParams2.topMargin + heightOfBead * 2) {
                                lParams2.topMargin = Y - t4YDelta2;
                                ImageViewToMove2.setLayoutParams(lParams2);
                            }
                            if (!movingDown && lParams3.topMargin != heightOfBead * 2 && lParams4.topMargin <= lParams3.topMargin + heightOfBead) {
                                lParams3.topMargin = Y - t4YDelta3;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                        }

                        // Reaching the upper rest raises the whole group, because bead 4 up means
                        // all four are up.
                        if (lParams4.topMargin <= heightOfBead * 3) {
                            lParams4.topMargin = heightOfBead * 3;
                            view.setLayoutParams(lParams4);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead;
                            ImageViewToMove2.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 2;
                            ImageViewToMove3.setLayoutParams(lParams3);
                        }

                        // Nothing lies below bead 4, so only it is clamped.
                        if (lParams4.topMargin >= heightOfBead * 4) {
                            lParams4.topMargin = heightOfBead * 4;
                            view.setLayoutParams(lParams4);
                        }

                        Integer abacusValue = readSoroban();
                        if (type == Constants.Soroban)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:

                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The cut is at 3.5 pitches, and up means all four beads are up.
                        if (lParams4.topMargin <= heightOfBead * 3 + heightOfBead / 2) {

                            lParams4.topMargin = heightOfBead * 3;
                            view.setLayoutParams(lParams4);

                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead;
                            ImageViewToMove2.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 2;
                            ImageViewToMove3.setLayoutParams(lParams3);


                        } else if (lParams4.topMargin > heightOfBead * 3 + heightOfBead / 2) {

                            // Bead 4 down: beads 1 to 3 each keep their nearer rest.
                            lParams4.topMargin = heightOfBead * 4;
                            view.setLayoutParams(lParams4);

                            if (lParams1.topMargin > heightOfBead / 2) {
                                lParams1.topMargin = heightOfBead;
                            } else {
                                lParams1.topMargin = 0;
                            }
                            ImageViewToMove1.setLayoutParams(lParams1);

                            if (lParams2.topMargin > heightOfBead + heightOfBead / 2) {
                                lParams2.topMargin = heightOfBead * 2;
                            } else {
                                lParams2.topMargin = heightOfBead;
                            }
                            ImageViewToMove2.setLayoutParams(lParams2);

                            if (lParams3.topMargin > heightOfBead * 2 + heightOfBead / 2) {
                                lParams3.topMargin = heightOfBead * 3;
                            } else {
                                lParams3.topMargin = heightOfBead * 2;
                            }
                            ImageViewToMove3.setLayoutParams(lParams3);
                        }

                        // Same answer check as the other listeners.
                        if (type == Constants.Learning && checkAbacus() == true) {
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == Constants.Training && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                correctAnswers++;
                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextTrainingQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        }
                        break;
                }
                return true;
            }
        };

        // Gruptan bağımsız tek tane
        t5 = new View.OnTouchListener() {

            // Five-bead listener: one bead between 0 and one pitch, with no neighbours to move and
            // no direction to track.
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int Y = (int) event.getRawY();

                final RelativeLayout.LayoutParams lParams5 = (RelativeLayout.LayoutParams) view.getLayoutParams();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        // The only offset this listener needs.
                        t5YDelta5 = Y - lParams5.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // The same pattern as the group beads: a range test on the old margin,
                        // then the move, then the clamps.
                        if (lParams5.topMargin >= 0 && lParams5.topMargin <= heightOfBead) {
                            lParams5.topMargin = Y - t5YDelta5;

                            view.setLayoutParams(lParams5);
                        }

                        if (lParams5.topMargin <= 0) {
                            lParams5.topMargin = 0;
                            view.setLayoutParams(lParams5);
                        }
                        if (lParams5.topMargin >= heightOfBead) {
                            lParams5.topMargin = heightOfBead;
                            view.setLayoutParams(lParams5);
                        }

                        Integer abacusValue = readSoroban();
                        if (type == Constants.Soroban)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:

                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The release cut is half a pitch, as for bead 1. readSoroban counts a
                        // five-bead at or past that cut as 5.
                        if (lParams5.topMargin <= heightOfBead / 2) {

                            lParams5.topMargin = 0;
                            view.setLayoutParams(lParams5);

                        } else if (lParams5.topMargin > heightOfBead / 2) {
                            lParams5.topMargin = heightOfBead;
                            view.setLayoutParams(lParams5);

                        }

                        // Same answer check as the other listeners.
                        if (type == Constants.Learning && checkAbacus() == true) {
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == Constants.Training && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                correctAnswers++;
                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNextTrainingQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        }
                        break;
                }
                return true;
            }
        };
    }


    /**
     * t1..t5 dinleyicilerini her basamaktaki aynı sıradaki boncuklara bağlar.
     */
    void setTouchListeners() {
        // The current field values are attached here. After the fields are replaced, this method
        // must run again before the views use the new listeners.
        bead1.setOnTouchListener(t1);
        bead10.setOnTouchListener(t1);
        bead100.setOnTouchListener(t1);
        bead1000.setOnTouchListener(t1);
        bead10000.setOnTouchListener(t1);
        bead100000.setOnTouchListener(t1);
        bead1000000.setOnTouchListener(t1);
        bead10000000.setOnTouchListener(t1);
        bead100000000.setOnTouchListener(t1);

        bead2.setOnTouchListener(t2);
        bead20.setOnTouchListener(t2);
        bead200.setOnTouchListener(t2);
        bead2000.setOnTouchListener(t2);
        bead20000.setOnTouchListener(t2);
        bead200000.setOnTouchListener(t2);
        bead2000000.setOnTouchListener(t2);
        bead20000000.setOnTouchListener(t2);
        bead200000000.setOnTouchListener(t2);

        bead3.setOnTouchListener(t3);
        bead30.setOnTouchListener(t3);
        bead300.setOnTouchListener(t3);
        bead3000.setOnTouchListener(t3);
        bead30000.setOnTouchListener(t3);
        bead300000.setOnTouchListener(t3);
        bead3000000.setOnTouchListener(t3);
        bead30000000.setOnTouchListener(t3);
        bead300000000.setOnTouchListener(t3);

        bead4.setOnTouchListener(t4);
        bead40.setOnTouchListener(t4);
        bead400.setOnTouchListener(t4);
        bead4000.setOnTouchListener(t4);
        bead40000.setOnTouchListener(t4);
        bead400000.setOnTouchListener(t4);
        bead4000000.setOnTouchListener(t4);
        bead40000000.setOnTouchListener(t4);
        bead400000000.setOnTouchListener(t4);

        // Position 5 of each column is the five-bead, so it gets t5.
        bead5.setOnTouchListener(t5);
        bead50.setOnTouchListener(t5);
        bead500.setOnTouchListener(t5);
        bead5000.setOnTouchListener(t5);
        bead50000.setOnTouchListener(t5);
        bead500000.setOnTouchListener(t5);
        bead5000000.setOnTouchListener(t5);
        bead50000000.setOnTouchListener(t5);
        bead500000000.setOnTouchListener(t5);
    }

    // Boncuklara dokunmayı işlemeyen dinleyiciler atar
    void resetListener() {
        // Each replacement returns false, so a view leaves the touch unconsumed, gets no MOVE or
        // UP, and its bead stays put.
        t1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        t2 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        t3 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        t4 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        t5 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        };
        // Replacing the fields alone would leave the old listeners on the views, so they are
        // attached again here.
        setTouchListeners();
    }

    /**
     * Verilen sayıyı basamak basamak soroban boncuklarına yansıtır, ardından readSoroban çağrılır.
     *
     * @param x gösterilecek sayı
     */
    void writeSoroban(int x) {//x :sayı
        // Units digit. Example with x = 372: 372 % 10 = 2, so the five-bead goes to 0 and beads 1
        // and 2 rise to margins 0 and h, while beads 3 and 4 stay down at 3h and 4h.
        int q = x % 10;
        // A digit of 5 or more moves the five-bead to heightOfBead, which readSoroban counts as 5,
        // and leaves the rest of the digit for the group.
        if (q >= 5)// up 5 bead tryin to raise up
        {
            bead5Params.topMargin = heightOfBead;//1
            q -= 5;
        }
        else
        {
            bead5Params.topMargin = 0;
        }
        // The remainder 0 to 4 is the number of raised beads, counted from the top of the group.
        // For a negative x, % gives a negative remainder: the five-bead goes to 0, none of these
        // branches match, and beads 1 to 4 stay where they were.
        if (q == 4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead4Params.topMargin = heightOfBead * 3;//3
            bead3Params.topMargin = heightOfBead * 2;//2
            bead2Params.topMargin = heightOfBead;//1
            bead1Params.topMargin = 0;//0
        }
        else if (q == 3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead4Params.topMargin = heightOfBead * 4;//4
            bead3Params.topMargin = heightOfBead * 2;//2
            bead2Params.topMargin = heightOfBead;//1
            bead1Params.topMargin = 0;//0
        }
        else if (q == 2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead4Params.topMargin = heightOfBead * 4;//4
            bead3Params.topMargin = heightOfBead * 3;//3
            bead2Params.topMargin = heightOfBead;//1
            bead1Params.topMargin = 0;//0
        }
        else if (q == 1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead4Params.topMargin = heightOfBead * 4;//4
            bead3Params.topMargin = heightOfBead * 3;//3
            bead2Params.topMargin = heightOfBead * 2;//2
            bead1Params.topMargin = 0;//0
        }
        else if (q == 0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead4Params.topMargin = heightOfBead * 4;//4
            bead3Params.topMargin = heightOfBead * 3;//3
            bead2Params.topMargin = heightOfBead * 2;//2
            bead1Params.topMargin = heightOfBead;//1
        }
        // The params were changed in place. setLayoutParams is what makes the views lay out again
        // with the new margins.
        bead1.setLayoutParams(bead1Params);
        bead2.setLayoutParams(bead2Params);
        bead3.setLayoutParams(bead3Params);
        bead4.setLayoutParams(bead4Params);
        bead5.setLayoutParams(bead5Params);
        // bead2
        q= x/10%10;
        // Tens column, from x / 10 % 10. Example with x = 372: that gives 7, so the five-bead goes
        // down and q drops to 2, raising beads 10 and 20.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead50Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead50Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead40Params.topMargin=heightOfBead*3;//3
            bead30Params.topMargin=heightOfBead*2;//2
            bead20Params.topMargin=heightOfBead;//1
            bead10Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead40Params.topMargin=heightOfBead*4;//4
            bead30Params.topMargin=heightOfBead*2;//2
            bead20Params.topMargin=heightOfBead;//1
            bead10Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead40Params.topMargin=heightOfBead*4;//4
            bead30Params.topMargin=heightOfBead*3;//3
            bead20Params.topMargin=heightOfBead;//1
            bead10Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead40Params.topMargin=heightOfBead*4;//4
            bead30Params.topMargin=heightOfBead*3;//3
            bead20Params.topMargin=heightOfBead*2;//2
            bead10Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead40Params.topMargin=heightOfBead*4;//4
            bead30Params.topMargin=heightOfBead*3;//3
            bead20Params.topMargin=heightOfBead*2;//2
            bead10Params.topMargin=heightOfBead;//1
        }
        bead10.setLayoutParams(bead10Params);
        bead20.setLayoutParams(bead20Params);
        bead30.setLayoutParams(bead30Params);
        bead40.setLayoutParams(bead40Params);
        bead50.setLayoutParams(bead50Params);
        // bead3
        q=x/100%10;
        // Hundreds column, from x / 100 % 10. For x = 372 that is 3, so beads 100 to 300 rise and
        // the five-bead stays at 0.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead500Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead500Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead400Params.topMargin=heightOfBead*3;//3
            bead300Params.topMargin=heightOfBead*2;//2
            bead200Params.topMargin=heightOfBead;//1
            bead100Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead400Params.topMargin=heightOfBead*4;//4
            bead300Params.topMargin=heightOfBead*2;//2
            bead200Params.topMargin=heightOfBead;//1
            bead100Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead400Params.topMargin=heightOfBead*4;//4
            bead300Params.topMargin=heightOfBead*3;//3
            bead200Params.topMargin=heightOfBead;//1
            bead100Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead400Params.topMargin=heightOfBead*4;//4
            bead300Params.topMargin=heightOfBead*3;//3
            bead200Params.topMargin=heightOfBead*2;//2
            bead100Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead400Params.topMargin=heightOfBead*4;//4
            bead300Params.topMargin=heightOfBead*3;//3
            bead200Params.topMargin=heightOfBead*2;//2
            bead100Params.topMargin=heightOfBead;//1
        }
        bead100.setLayoutParams(bead100Params);
        bead200.setLayoutParams(bead200Params);
        bead300.setLayoutParams(bead300Params);
        bead400.setLayoutParams(bead400Params);
        bead500.setLayoutParams(bead500Params);
        // bead 4
        q=x/1000%10;
        // Thousands column. Integer division makes the higher digits 0 for small x, which leaves
        // their beads at the rest that counts nothing.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead5000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead5000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead4000Params.topMargin=heightOfBead*3;//3
            bead3000Params.topMargin=heightOfBead*2;//2
            bead2000Params.topMargin=heightOfBead;//1
            bead1000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead4000Params.topMargin=heightOfBead*4;//4
            bead3000Params.topMargin=heightOfBead*2;//2
            bead2000Params.topMargin=heightOfBead;//1
            bead1000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead4000Params.topMargin=heightOfBead*4;//4
            bead3000Params.topMargin=heightOfBead*3;//3
            bead2000Params.topMargin=heightOfBead;//1
            bead1000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead4000Params.topMargin=heightOfBead*4;//4
            bead3000Params.topMargin=heightOfBead*3;//3
            bead2000Params.topMargin=heightOfBead*2;//2
            bead1000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead4000Params.topMargin=heightOfBead*4;//4
            bead3000Params.topMargin=heightOfBead*3;//3
            bead2000Params.topMargin=heightOfBead*2;//2
            bead1000Params.topMargin=heightOfBead;//1
        }
        bead1000.setLayoutParams(bead1000Params);
        bead2000.setLayoutParams(bead2000Params);
        bead3000.setLayoutParams(bead3000Params);
        bead4000.setLayoutParams(bead4000Params);
        bead5000.setLayoutParams(bead5000Params);
        // bead 5
        q=x/10000%10;
        // Ten-thousands column. The block is repeated for each column, so a change to bead
        // positions has to be made in all nine.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead50000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead50000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead40000Params.topMargin=heightOfBead*3;//3
            bead30000Params.topMargin=heightOfBead*2;//2
            bead20000Params.topMargin=heightOfBead;//1
            bead10000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead40000Params.topMargin=heightOfBead*4;//4
            bead30000Params.topMargin=heightOfBead*2;//2
            bead20000Params.topMargin=heightOfBead;//1
            bead10000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead40000Params.topMargin=heightOfBead*4;//4
            bead30000Params.topMargin=heightOfBead*3;//3
            bead20000Params.topMargin=heightOfBead;//1
            bead10000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead40000Params.topMargin=heightOfBead*4;//4
            bead30000Params.topMargin=heightOfBead*3;//3
            bead20000Params.topMargin=heightOfBead*2;//2
            bead10000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead40000Params.topMargin=heightOfBead*4;//4
            bead30000Params.topMargin=heightOfBead*3;//3
            bead20000Params.topMargin=heightOfBead*2;//2
            bead10000Params.topMargin=heightOfBead;//1
        }
        bead10000.setLayoutParams(bead10000Params);
        bead20000.setLayoutParams(bead20000Params);
        bead30000.setLayoutParams(bead30000Params);
        bead40000.setLayoutParams(bead40000Params);
        bead50000.setLayoutParams(bead50000Params);
        //bead 6
        q=x/100000%10;
        // Hundred-thousands column, built the same way.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead500000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead500000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead400000Params.topMargin=heightOfBead*3;//3
            bead300000Params.topMargin=heightOfBead*2;//2
            bead200000Params.topMargin=heightOfBead;//1
            bead100000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead400000Params.topMargin=heightOfBead*4;//4
            bead300000Params.topMargin=heightOfBead*2;//2
            bead200000Params.topMargin=heightOfBead;//1
            bead100000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead400000Params.topMargin=heightOfBead*4;//4
            bead300000Params.topMargin=heightOfBead*3;//3
            bead200000Params.topMargin=heightOfBead;//1
            bead100000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead400000Params.topMargin=heightOfBead*4;//4
            bead300000Params.topMargin=heightOfBead*3;//3
            bead200000Params.topMargin=heightOfBead*2;//2
            bead100000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead400000Params.topMargin=heightOfBead*4;//4
            bead300000Params.topMargin=heightOfBead*3;//3
            bead200000Params.topMargin=heightOfBead*2;//2
            bead100000Params.topMargin=heightOfBead;//1
        }
        bead100000.setLayoutParams(bead100000Params);
        bead200000.setLayoutParams(bead200000Params);
        bead300000.setLayoutParams(bead300000Params);
        bead400000.setLayoutParams(bead400000Params);
        bead500000.setLayoutParams(bead500000Params);
        // 6 bead bitti . bead 7
        q=x/1000000%10;
        // Millions column, built the same way.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead5000000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead5000000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead4000000Params.topMargin=heightOfBead*3;//3
            bead3000000Params.topMargin=heightOfBead*2;//2
            bead2000000Params.topMargin=heightOfBead;//1
            bead1000000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead4000000Params.topMargin=heightOfBead*4;//4
            bead3000000Params.topMargin=heightOfBead*2;//2
            bead2000000Params.topMargin=heightOfBead;//1
            bead1000000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead4000000Params.topMargin=heightOfBead*4;//4
            bead3000000Params.topMargin=heightOfBead*3;//3
            bead2000000Params.topMargin=heightOfBead;//1
            bead1000000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead4000000Params.topMargin=heightOfBead*4;//4
            bead3000000Params.topMargin=heightOfBead*3;//3
            bead2000000Params.topMargin=heightOfBead*2;//2
            bead1000000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead4000000Params.topMargin=heightOfBead*4;//4
            bead3000000Params.topMargin=heightOfBead*3;//3
            bead2000000Params.topMargin=heightOfBead*2;//2
            bead1000000Params.topMargin=heightOfBead;//1
        }
        bead1000000.setLayoutParams(bead1000000Params);
        bead2000000.setLayoutParams(bead2000000Params);
        bead3000000.setLayoutParams(bead3000000Params);
        bead4000000.setLayoutParams(bead4000000Params);
        bead5000000.setLayoutParams(bead5000000Params);
        // bead 8
        q=x/10000000%10;
        // Ten-millions column, built the same way.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead50000000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead50000000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead40000000Params.topMargin=heightOfBead*3;//3
            bead30000000Params.topMargin=heightOfBead*2;//2
            bead20000000Params.topMargin=heightOfBead;//1
            bead10000000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead40000000Params.topMargin=heightOfBead*4;//4
            bead30000000Params.topMargin=heightOfBead*2;//2
            bead20000000Params.topMargin=heightOfBead;//1
            bead10000000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead40000000Params.topMargin=heightOfBead*4;//4
            bead30000000Params.topMargin=heightOfBead*3;//3
            bead20000000Params.topMargin=heightOfBead;//1
            bead10000000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead40000000Params.topMargin=heightOfBead*4;//4
            bead30000000Params.topMargin=heightOfBead*3;//3
            bead20000000Params.topMargin=heightOfBead*2;//2
            bead10000000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead40000000Params.topMargin=heightOfBead*4;//4
            bead30000000Params.topMargin=heightOfBead*3;//3
            bead20000000Params.topMargin=heightOfBead*2;//2
            bead10000000Params.topMargin=heightOfBead;//1
        }
        bead10000000.setLayoutParams(bead10000000Params);
        bead20000000.setLayoutParams(bead20000000Params);
        bead30000000.setLayoutParams(bead30000000Params);
        bead40000000.setLayoutParams(bead40000000Params);
        bead50000000.setLayoutParams(bead50000000Params);
        //bead 9
        q=x/100000000%10;
        // Hundred-millions column, the last one, so higher digits are dropped. Example: for x =
        // 1234567890, x / 100000000 % 10 is 2, and the leading 1 never appears.
        if (q>=5)// up 5 bead tryin to raise up
        {
            bead500000000Params.topMargin= heightOfBead;//1
            q-=5;
        }
        else
        {
            bead500000000Params.topMargin= 0;
        }
        if (q==4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            bead400000000Params.topMargin=heightOfBead*3;//3
            bead300000000Params.topMargin=heightOfBead*2;//2
            bead200000000Params.topMargin=heightOfBead;//1
            bead100000000Params.topMargin=0;//0
        }
        else if (q==3)//donwside tryin to raise up to up  upsideDownBeads=>3
        {
            bead400000000Params.topMargin=heightOfBead*4;//4
            bead300000000Params.topMargin=heightOfBead*2;//2
            bead200000000Params.topMargin=heightOfBead;//1
            bead100000000Params.topMargin=0;//0
        }
        else if (q==2)//donwside tryin to raise up to up  upsideDownBeads=>2
        {
            bead400000000Params.topMargin=heightOfBead*4;//4
            bead300000000Params.topMargin=heightOfBead*3;//3
            bead200000000Params.topMargin=heightOfBead;//1
            bead100000000Params.topMargin=0;//0
        }
        else if (q==1)//donwside tryin to raise up to up  upsideDownBeads=>1
        {
            bead400000000Params.topMargin=heightOfBead*4;//4
            bead300000000Params.topMargin=heightOfBead*3;//3
            bead200000000Params.topMargin=heightOfBead*2;//2
            bead100000000Params.topMargin=0;//0
        }
        else if (q==0)//donwside tryin to raise up to up  upsideDownBeads=>0
        {
            bead400000000Params.topMargin=heightOfBead*4;//4
            bead300000000Params.topMargin=heightOfBead*3;//3
            bead200000000Params.topMargin=heightOfBead*2;//2
            bead100000000Params.topMargin=heightOfBead;//1
        }
        bead100000000.setLayoutParams(bead100000000Params);
        bead200000000.setLayoutParams(bead200000000Params);
        bead300000000.setLayoutParams(bead300000000Params);
        bead400000000.setLayoutParams(bead400000000Params);
        bead500000000.setLayoutParams(bead500000000Params);
        // The read refreshes the nine digit displays. The number it returns is not used here.
        readSoroban();
    }

	
	/**
	 * Converts bead margins back into a number one column at a time, writes each digit to its
	 * display and returns the total. Each cut lies half a pitch between two rests, so a bead
	 * caught mid-drag counts by whichever rest it is nearer.
	 */
	int readSoroban()
	{
		// Boxed Integers are used so that toString can feed the displays. The digit arithmetic
		// works the same way through unboxing.
		Integer hundredMillion = 0, tenMillion = 0, million=0, hundredThousand=0, tenThousand=0, thousand=0, hundred=0, ten=0, one=0;
		
		// A five-bead whose margin is at least half a pitch counts 5. Example with h = 192: a
		// margin of 100 >= 96 counts, and a margin of 90 does not.
		if(bead5Params.topMargin >= heightOfBead/2)
			one = one + 5;
	
		// The group is read from the bottom bead up, and the lowest bead still inside its cut
		// gives the count. This relies on the listeners keeping the group stacked. Example with h
		// = 192: bead 4 at 768 is past 672 and bead 3 at 384 is within 480, so the group adds 3.
		if(bead4Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			one = one + 4;
		else
		{
			if(bead3Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				one = one + 3;
			else 
			{
				if(bead2Params.topMargin <= heightOfBead + heightOfBead/2)
					one = one + 2;
				else
				{
					if(bead1Params.topMargin <= heightOfBead/2)
						one = one + 1;
				}
			}
		}
		
		// String.format with a plain digit string returns it unchanged. The extra argument has no
		// placeholder and is ignored.
		singleTextView1.setText(String.format(one.toString(), new Object()));

		
		// Tens column, read the same way from the tens beads.
		if(bead50Params.topMargin >= heightOfBead/2)
			ten = ten + 5;
	
		if(bead40Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			ten = ten + 4;
		else
		{
			if(bead30Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				ten = ten + 3;
			else 
			{
				if(bead20Params.topMargin <= heightOfBead + heightOfBead/2)
					ten = ten + 2;
				else
				{
					if(bead10Params.topMargin <= heightOfBead/2)
						ten = ten + 1;
				}
			}
		}
		
		singleTextView10.setText(String.format(ten.toString(), new Object()));

		
		// Hundreds column, read the same way.
		if(bead500Params.topMargin >= heightOfBead/2)
			hundred = hundred + 5;
	
		if(bead400Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			hundred = hundred + 4;
		else
		{
			if(bead300Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				hundred = hundred + 3;
			else 
			{
				if(bead200Params.topMargin <= heightOfBead + heightOfBead/2)
					hundred = hundred + 2;
				else
				{
					if(bead100Params.topMargin <= heightOfBead/2)
						hundred = hundred + 1;
				}
			}
		}
		
		singleTextView100.setText(String.format(hundred.toString(), new Object()));

		
		// Thousands column, read the same way.
		if(bead5000Params.topMargin >= heightOfBead/2)
			thousand = thousand + 5;
	
		if(bead4000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			thousand = thousand + 4;
		else
		{
			if(bead3000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				thousand = thousand + 3;
			else 
			{
				if(bead2000Params.topMargin <= heightOfBead + heightOfBead/2)
					thousand = thousand + 2;
				else
				{
					if(bead1000Params.topMargin <= heightOfBead/2)
						thousand = thousand + 1;
				}
			}
		}
		
		singleTextView1000.setText(String.format(thousand.toString(), new Object()));

		
		if(bead50000Params.topMargin >= heightOfBead/2)
			tenThousand = tenThousand + 5;
	
		if(bead40000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			tenThousand = tenThousand + 4;
		else
		{
			if(bead30000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				tenThousand = tenThousand + 3;
			else 
			{
				if(bead20000Params.topMargin <= heightOfBead + heightOfBead/2)
					tenThousand = tenThousand + 2;
				else
				{
					if(bead10000Params.topMargin <= heightOfBead/2)
						tenThousand = tenThousand + 1;
				}
			}
		}
		
		singleTextView10000.setText(String.format(tenThousand.toString(), new Object()));

		// Hundred-thousands column, read the same way.
		if(bead500000Params.topMargin >= heightOfBead/2)
			hundredThousand = hundredThousand + 5;
	
		if(bead400000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			hundredThousand = hundredThousand + 4;
		else
		{
			if(bead300000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				hundredThousand = hundredThousand + 3;
			else 
			{
				if(bead200000Params.topMargin <= heightOfBead + heightOfBead/2)
					hundredThousand = hundredThousand + 2;
				else
				{
					if(bead100000Params.topMargin <= heightOfBead/2)
						hundredThousand = hundredThousand + 1;
				}
			}
		}
		
		singleTextView100000.setText(String.format(hundredThousand.toString(), new Object()));

		if(bead5000000Params.topMargin >= heightOfBead/2)
			million = million + 5;
	
		if(bead4000000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			million = million + 4;
		else
		{
			if(bead3000000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				million = million + 3;
			else 
			{
				if(bead2000000Params.topMargin <= heightOfBead + heightOfBead/2)
					million = million + 2;
				else
				{
					if(bead1000000Params.topMargin <= heightOfBead/2)
						million = million + 1;
				}
			}
		}
		
		singleTextView1000000.setText(String.format(million.toString(), new Object()));

		
		if(bead50000000Params.topMargin >= heightOfBead/2)
			tenMillion = tenMillion + 5;
	
		if(bead40000000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			tenMillion = tenMillion + 4;
		else
		{
			if(bead30000000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				tenMillion = tenMillion + 3;
			else 
			{
				if(bead20000000Params.topMargin <= heightOfBead + heightOfBead/2)
					tenMillion = tenMillion + 2;
				else
				{
					if(bead10000000Params.topMargin <= heightOfBead/2)
						tenMillion = tenMillion + 1;
				}
			}
		}
		
		singleTextView10000000.setText(String.format(tenMillion.toString(), new Object()));

		// Hundred-millions column, the last place that is read.
		if(bead500000000Params.topMargin >= heightOfBead/2)
			hundredMillion = hundredMillion + 5;
	
		if(bead400000000Params.topMargin <= heightOfBead*3 + heightOfBead/2)
			hundredMillion = hundredMillion + 4;
		else
		{
			if(bead300000000Params.topMargin <= heightOfBead*2 + heightOfBead/2)
				hundredMillion = hundredMillion + 3;
			else 
			{
				if(bead200000000Params.topMargin <= heightOfBead + heightOfBead/2)
					hundredMillion = hundredMillion + 2;
				else
				{
					if(bead100000000Params.topMargin <= heightOfBead/2)
						hundredMillion = hundredMillion + 1;
				}
			}
		}
		
		singleTextView100000000.setText(String.format(hundredMillion.toString(), new Object()));

		// Weighted sum of the nine digits. The largest possible value, 999,999,999, fits in int.
		// Example: digits 3, 7 and 2 in the hundreds, tens and units give 372.
		return (hundredMillion * 100000000 + tenMillion*10000000 + million*1000000 + hundredThousand*100000 + tenThousand*10000 + thousand*1000 + hundred*100 + ten*10 + one);		
	}
	
	/**
	 * Sets every digit display to "0" directly, without reading the beads.
	 */
	void resetNumbers()
	{
		singleTextView1.setText("0");
		singleTextView10.setText("0");
		singleTextView100.setText("0");
		singleTextView1000.setText("0");		
		singleTextView10000.setText("0");
		singleTextView100000.setText("0");
		singleTextView1000000.setText("0");			
		singleTextView10000000.setText("0");		
		singleTextView100000000.setText("0");
	}
	
	/**
	 * Empties the abacus. writeSoroban(0) puts every bead at the rest that counts nothing, then
	 * the displays are zeroed.
	 */
	void resetSoroban()
	{
		writeSoroban(0);
		resetNumbers();
	}

	/**
	 * Result of a two-number exercise. Any operator other than '+' or '-' gives 0. Example: (8, 6,
	 * '-') gives 2.
	 */
	int calc(Exercise2 ex)
	{
		if(ex.operation=='+')
			return ex.firstNumber+ex.secondNumber;
		else if(ex.operation=='-')
			return ex.firstNumber-ex.secondNumber;
		else
			return 0;		
	}
	
	/**
	 * Applies the two operators from left to right. Example: (60, 20, 70, '+', '-') gives 60 + 20
	 * - 70 = 10. An unrecognised operator in either place falls through to 0.
	 */
	int calc(Exercise3 ex)
	{
		if(ex.operation1=='+')
		{
			if(ex.operation2=='+')
				return ex.firstNumber+ex.secondNumber+ex.thirdNumber;
			else if(ex.operation2=='-')
				return ex.firstNumber+ex.secondNumber-ex.thirdNumber;			
		}
		else if(ex.operation1=='-')
		{
			if(ex.operation2=='+')
				return ex.firstNumber-ex.secondNumber+ex.thirdNumber;
			else if(ex.operation2=='-')
				return ex.firstNumber-ex.secondNumber-ex.thirdNumber;			
		}
			
		return 0;		
	}

    
    /**
     * Adds an upward hint arrow whose bottom edge lines up with one bead. column picks the bead
     * position, 1 to 5, and the parameter type picks the place, 1 for units up to 9; that
     * parameter hides the field of the same name. The arrow goes to rl and to Arrows so it can be
     * removed later.
     */
    void showArrowUp(int column, int type) {
        ImageView arrowImage = new ImageView(getApplicationContext());
        arrowImage.setImageResource(R.drawable.arrow);

        // The size is 40 by 60 dp converted to pixels for this display. The left and right rules
        // below then stretch the arrow's width to match the bead.
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        this.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        this.getResources().getDisplayMetrics()));

        // Values outside 1 to 9 or 1 to 5 add no rule and set no params. The arrow is still added
        // to rl, but with default params rather than next to a bead.
        arrowImage.setVisibility(View.VISIBLE);
        // Example: showArrowUp(2, 1) aligns the arrow with bead2, the second bead of the units
        // column.
        if (type == 1) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1);
                    arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.bead1);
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
        // The view is attached only after its params are set, so it is laid out once in its final
        // place.
        rl.addView(arrowImage);
        Arrows.add(arrowImage);
    }

    /**
     * Mirror of showArrowUp with the arrow_down image and ALIGN_TOP, so the arrow's top edge lines
     * up with the bead. makeHelp uses it on a five-bead, which is moved down to add 5.
     */
    void showArrowDown(int column, int type) {
        ImageView arrowImage = new ImageView(getApplicationContext());
        arrowImage.setImageResource(R.drawable.arrow_down);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                        this.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                        this.getResources().getDisplayMetrics()));
        // Unlike showArrowUp, visibility is not set here; a new ImageView is visible by default.
        if (type == 1) {
            switch (column) {
                case 1:
                    arrowParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.bead1);
                    arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.bead1);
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
        rl.addView(arrowImage);
        Arrows.add(arrowImage);
    }
    
    /**
     * Draws one exercise at random and removes it from the pool, so repeated draws in a round
     * never return the same object. Random.nextInt throws IllegalArgumentException on an empty
     * pool, so the pool needs at least as many entries as there are draws.
     */
    public Exercise2 getRandomExercise2() {
        Random rand = new Random();
        int index = rand.nextInt(generalSetOfTrainingNumber2.size());
        return generalSetOfTrainingNumber2.remove(index);
    }


    /**
     * Fills the training pools for the current level: two-number exercises for levels 6 to 10 and
     * three-number ones for 11 to 15. Other levels leave both lists empty. It reads the field
     * level, so initLevel has to run first.
     */
    void initGeneralArrayLists() {
        generalSetOfTrainingNumber2 = new ArrayList<>();
        generalSetOfTrainingNumber3 = new ArrayList<>();

        // Level 6 has six exercises, so the five draws in startTraining leave one unused.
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
            // Level 7: eight subtractions whose results stay between 0 and 3.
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
            // Level 8 mixes eight additions and seven subtractions, all with one-digit results.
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
            // Level 9: fifteen two-digit additions, each with a sum below 100.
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
            // Level 10: fifteen two-digit subtractions, none with a negative result.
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
            // Level 11: three small numbers added, with every total at 9 or below, so only the
            // units column is used.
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
            // Level 12: two subtractions in a row, with no step going below 0.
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
            // Level 13 mixes the operators, and every intermediate and final value stays between 0
            // and 9.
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
            // Level 14: each exercise uses the same operator twice, and every value stays between
            // 0 and 99.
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
            // Level 15 mixes the operators on two-digit numbers, and every step stays between 0
            // and 99.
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
     * Three-number counterpart of getRandomExercise2. It removes the drawn item in the same way
     * and needs a non-empty pool in the same way.
     */
    public Exercise3 getRandomExercise3() {
        int ind = new Random().nextInt(generalSetOfTrainingNumber3.size());
        return generalSetOfTrainingNumber3.remove(ind);
    }

    /**
     * Takes a random target from setOfTrainingNumber and removes it, so each of the five targets
     * appears once per round.
     */
    Integer getRandom() {
        int ind = new Random().nextInt(setOfTrainingNumber.size());
        // A target of 0 would already be showing on the cleared abacus, so one bead is set first
        // and the user has to clear it. This relies on showNextTrainingQuestion calling
        // resetSoroban before this method.
        if (setOfTrainingNumber.get(ind) == 0) writeSoroban(1);
        return setOfTrainingNumber.remove(ind);
    }

    /**
     * bound becomes 10 to the power digits, so the draw spans 10..bound+9, and anything from 100
     * up is moved down by 10. With digits 2 the draw is 10..109 and comes out as 10..99, with
     * 90..99 each twice as likely. digits 1 gives 10..19 and digits 0 draws only 10. From digits
     * 10 on, bound overflows int.
     */
    Integer getRandom(int digits) {
        // Works only while setOfTrainingNumber holds the round being built. startTraining assigns
        // the new list before drawing, so the repeat test sees the numbers chosen so far.
        int bound = 1;
        for (int i = 0; i < digits; i++) bound = bound * 10;
        Integer number = (new Random().nextInt(bound) + 10);
        if (number >= 100) number = number - 10;
        // A repeat is drawn again by recursion. There are 90 possible values and at most five are
        // taken, so a second draw is rarely needed.
        if (!setOfTrainingNumber.contains(number)) return number;
        else number = getRandom(digits);
        return number;
    }

    // Shows bead-move arrows for the ones, tens and hundreds columns of the number
    void makeHelp(int number) {
        // Column 1 takes the ones digit. A digit of 5 or more first shows the five-bead arrow,
        // then the remainder (1..4) gets an up arrow, and 0 shows nothing. Example number = 372:
        // the ones digit 2 gives showArrowUp(2, 1).
        int last_number = (number % 10);
        int head_part = (number / 10);
        if (last_number >= 5) {
            showArrowDown(5, 1);
            last_number-=5;
        }
        if (last_number ==4)showArrowUp(4,1);
        else if (last_number ==3)showArrowUp(3,1);
        else if (last_number ==2)showArrowUp(2,1);
        else if (last_number ==1)showArrowUp(1,1);
        // Tens digit, with the same steps at place 2. Continuing with 372: the 7 shows the tens
        // five-bead arrow, then the remainder 2 gives an up arrow on bead 20.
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
        // Hundreds digit at place 3; digits above the hundreds get no hint. For 372, the 3 gives
        // an up arrow on bead 300. A value of 1000 gets no arrows at all, since its three lowest
        // digits are 0.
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


    /**
     * Hints for the steps after the first number of a learning exercise. Each arrow set is written
     * for the exercise at index learningCounter of that level's learning list, so changing an
     * exercise in startLearning means changing its hints here. For levels 11 to 15, the phase
     * flags choose between the set for the second number and the set for the third.
     */
    void makeHelp2(){
        if (level == 6){
            // Example: exercise 0 of level 6 is 1 + 1. The abacus already shows 1 with bead1
            // raised, so adding 1 means raising the second bead.
            if (learningCounter == 0)
                showArrowUp(2, 1);
            else if (learningCounter == 1)
                showArrowUp(3, 1);
            else if (learningCounter == 2)
                showArrowUp(4, 1);
            else if (learningCounter == 3)
                showArrowUp(4, 1);
            else if (learningCounter == 4)
                showArrowUp(4, 1);
        } else if (level == 7){
            // Level 7, exercise 0 is 3 - 1: beads 1 to 3 are up, and lowering the third leaves 2.
            if (learningCounter == 0)
                showArrowDown(3, 1);
            else if (learningCounter == 1)
                showArrowDown(4, 1);
            else if (learningCounter == 2)
                showArrowDown(3, 1);
            else if (learningCounter == 3)
                showArrowDown(1, 1);
            else if (learningCounter == 4)
                showArrowDown(2, 1);
        } else if (level == 8){
            // Level 8, exercise 2 is 7 - 5, so index 2 puts an up arrow on the units five-bead to
            // take its 5 away. Index 4, 8 - 6, lifts the five-bead and lowers bead 3.
            if (learningCounter == 0)
                showArrowUp(2, 1);
            else if (learningCounter == 1)
                showArrowUp(4, 1);
            else if (learningCounter == 2)
                showArrowUp(5, 1);
            else if (learningCounter == 3)
                showArrowDown(1, 1);
            else if (learningCounter == 4){
                // Both arrows are added to Arrows, so one correct release removes both.
                showArrowUp(5, 1);
                showArrowDown(3, 1);
            }
        } else if (level == 9){
            // Level 9, exercise 0 is 10 + 9, so makeHelp(9) marks the units five-bead and bead 4.
            if (learningCounter == 0)
                makeHelp(9);
            else if (learningCounter == 1)
                showArrowUp(3, 1);
            else if (learningCounter == 2)
                showArrowUp(4, 1);
            else if (learningCounter == 3){
                showArrowDown(5, 1);
                showArrowUp(4, 2);
            } else if (learningCounter == 4){
                showArrowUp(3, 1);
                showArrowDown(5, 1);
                showArrowDown(5, 2);
                showArrowUp(4, 2);
            }
        } else if (level == 10){
            // Level 10, exercise 1 is 37 - 5: lifting the units five-bead takes away the 5.
            if (learningCounter == 0)
                showArrowDown(3, 1);
            else if (learningCounter == 1)
                showArrowUp(5, 1);
            else if (learningCounter == 2)
                showArrowDown(2, 2);
            else if (learningCounter == 3){
                showArrowDown(2, 1);
                showArrowDown(3, 2);
            } else if (learningCounter == 4){
                showArrowDown(2, 1);
                showArrowDown(1, 2);
            }
        } else if (level == 11){
            // Level 11, second number: the first number is set and the second is being added.
            // Exercise 0 is 1 + 1 + 1, so bead 2 goes up.
            if (firstNumberShown && !secondNumberShown){
                if (learningCounter == 0)
                    showArrowUp(2, 1);
                else if (learningCounter == 1)
                    showArrowUp(2, 1);
                else if (learningCounter == 2)
                    showArrowUp(4, 1);
                else if (learningCounter == 3)
                    showArrowDown(5, 1);
                else if (learningCounter == 4)
                    showArrowUp(2, 1);
            } else if (secondNumberShown){
                // Third number: the value after the first operation is set and the last number is
                // being applied. For 1 + 1 + 1 that means bead 3.
                if (learningCounter == 0)
                    showArrowUp(3, 1);
                else if (learningCounter == 1)
                    showArrowUp(3, 1);
                else if (learningCounter == 2)
                    showArrowDown(5, 1);
                else if (learningCounter == 3)
                    showArrowUp(4, 1);
                else if (learningCounter == 4)
                    showArrowUp(3, 1);
            }
        } else if (level == 12){
            // Level 12, exercise 0 is 3 - 1 - 1: from 3, lower bead 3, then from 2, lower bead 2.
            if (firstNumberShown && !secondNumberShown){
                if (learningCounter == 0)
                    showArrowDown(3, 1);
                else if (learningCounter == 1)
                    showArrowDown(3, 1);
                else if (learningCounter == 2)
                    showArrowDown(2, 1);
                else if (learningCounter == 3)
                    showArrowUp(5, 1);
                else if (learningCounter == 4)
                    showArrowDown(3, 1);
            } else if (secondNumberShown){
                if (learningCounter == 0)
                    showArrowDown(2, 1);
                else if (learningCounter == 1)
                    showArrowDown(1, 1);
                else if (learningCounter == 2)
                    showArrowDown(1, 1);
                else if (learningCounter == 3)
                    showArrowDown(2, 1);
                else if (learningCounter == 4)
                    showArrowUp(5, 1);
            }
        } else if (level == 13){
            // Level 13, exercise 0 is 5 + 3 - 2. Adding 3 to 5 raises beads 1 to 3, so the arrow
            // sits on bead 3; then taking 2 from 8 lowers bead 2.
            if (firstNumberShown && !secondNumberShown){
                if (learningCounter == 0)
                    showArrowUp(3, 1);
                else if (learningCounter == 1)
                    showArrowUp(4, 1);
                else if (learningCounter == 2)
                    showArrowDown(2, 1);
                else if (learningCounter == 3)
                    showArrowUp(5, 1);
                else if (learningCounter == 4)
                    showArrowUp(4, 1);
            } else if (secondNumberShown){
                if (learningCounter == 0)
                    showArrowDown(2, 1);
                else if (learningCounter == 1)
                    showArrowDown(4, 1);
                else if (learningCounter == 2)
                    showArrowUp(3, 1);
                else if (learningCounter == 3)
                    showArrowUp(4, 1);
                else if (learningCounter == 4){
                    showArrowDown(4, 1);
                    showArrowUp(5, 1);
                }
            }
        } else if (level == 14){
            // Level 14, exercise 0 is 60 + 20 + 10, so the hints point at the tens column: bead 30
            // for the 20, then bead 40 for the 10.
            if (firstNumberShown && !secondNumberShown){
                if (learningCounter == 0)
                    showArrowUp(3, 2);
                else if (learningCounter == 1){
                    showArrowDown(5, 1);
                    showArrowDown(5, 2);
                } else if (learningCounter == 2){
                    showArrowUp(4, 1);
                    showArrowUp(3, 2);
                } else if (learningCounter == 3){
                    showArrowDown(2, 1);
                    showArrowUp(5, 1);
                    showArrowDown(3, 2);
                } else if (learningCounter == 4){
                    showArrowDown(3, 2);
                    showArrowDown(3, 1);
                }
            } else if (secondNumberShown){
                if (learningCounter == 0)
                    showArrowUp(4, 2);
                else if (learningCounter == 1){
                    showArrowUp(4, 1);
                    showArrowUp(3, 2);
                } else if (learningCounter == 2){
                    showArrowUp(4, 2);
                } else if (learningCounter == 3){
                    showArrowDown(1, 1);
                } else if (learningCounter == 4){
                    showArrowUp(5, 1);
                    showArrowDown(2, 1);
                    showArrowDown(2, 2);
                }
            }
        } else if (level == 15){
            // Level 15, exercise 0 is 60 + 20 - 70. First bead 30 goes up to make 80; then the
            // tens five-bead goes up and bead 20 goes down to leave 10.
            if (firstNumberShown && !secondNumberShown){
                if (learningCounter == 0)
                    showArrowUp(3, 2);
                else if (learningCounter == 1){
                    showArrowUp(4,1);
                    showArrowUp(3,2);
                } else if (learningCounter == 2){
                    showArrowUp(2, 1);
                    showArrowDown(5, 1);
                } else if (learningCounter == 3){
                    showArrowDown(2, 1);
                    showArrowDown(2, 2);
                } else if (learningCounter == 4){
                    showArrowUp(5, 1);
                    showArrowDown(2, 1);
                    showArrowUp(5 ,2);
                    showArrowDown(4, 2);
                }
            } else if (secondNumberShown){
                if (learningCounter == 0){
                    showArrowUp(5, 2);
                    showArrowDown(2, 2);
                } else if (learningCounter == 1){
                    showArrowDown(3, 1);
                    showArrowDown(3, 2);
                    showArrowUp(5, 2);
                    showArrowUp(5, 1);
                } else if (learningCounter == 2){
                    showArrowDown(1, 1);
                    showArrowDown(1, 2);
                } else if (learningCounter == 3){
                    showArrowDown(5, 1);
                    showArrowUp(2, 1);
                    showArrowUp(3, 2);
                    showArrowDown(5, 2);
                } else if (learningCounter == 4){
                    showArrowUp(4, 1);
                    showArrowUp(4, 2);
                }
            }
        }
    }

    /**
     * Puts the current step of a two-number exercise into requiredNumber: the first number while
     * firstNumberShown is false, and the operator with the second number after that.
     */
    void showExercise(Exercise2 exercise){
        if (!firstNumberShown) {
            requiredNumber.setText("" + exercise.firstNumber);
            // In training, the score shows the question being worked on, which is one more than
            // the count done. trainingCounter 0 shows "1/5".
            if (type == Constants.Training)
                tvScore.setText(trainingCounter + 1 + "/5");
        } else
            requiredNumber.setText("" + exercise.operation + exercise.secondNumber);
    }

    /**
     * Three-number version with one more step: once secondNumberShown is set, it shows the second
     * operator and the third number.
     */
    void showExercise(Exercise3 exercise){
        if (!firstNumberShown) {
            requiredNumber.setText("" + exercise.firstNumber);
            if (type == Constants.Training)
                tvScore.setText(trainingCounter + 1 + "/5");
        } else {
            // The leading "" turns the operator into text before the number is appended, so '+'
            // and 2 give "+2". Without it, the char and the int would be added as numbers.
            if (!secondNumberShown)
                requiredNumber.setText("" + exercise.operation1 + exercise.secondNumber);
            else
                requiredNumber.setText("" + exercise.operation2 + exercise.thirdNumber);
        }

    }

    /**
     * Decides whether the beads now show the final answer, and moves a multi-step exercise to its
     * next step when an intermediate value is reached. It returns true only for a final answer; a
     * step change returns false, so the listener waits for the next release. For levels 6 to 15 it
     * also advances learningCounter or trainingCounter on a final answer.
     */
    boolean checkAbacus(){
        // Levels 1 to 5 compare the read value with the shown target. The question methods advance
        // the counters before the user answers, so here they run from 1 to 5, hence <= 5.
        if (((level == 1 || level == 2 || level == 3 || level == 4 || level == 5) && ((type == Constants.Learning && learningCounter <= 5) || (type == Constants.Training && trainingCounter <= 5)))){
            // parseInt needs requiredNumber to hold digits only, which is what levels 1 to 5 put
            // there.
            return (readSoroban() == Integer.parseInt(requiredNumber.getText().toString())) ? true : false;
        } else if (level == 6 || level == 7 || level == 8 || level == 9 || level == 10) {
            // The < 5 guard keeps get(learningCounter) inside the five-entry list once the last
            // exercise has been counted.
            if (type == Constants.Learning && learningCounter < 5){
                Exercise2 exercise = setOfLearningNumber2.get(learningCounter);
                // First step: the first number has been set. The hints are cleared, the operation
                // is shown and, in learning, makeHelp2 adds the arrows for the operation.
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                    makeHelp2();
                } else if (readSoroban() == calc(exercise) && firstNumberShown == true){
                    requiredNumber.setText(""+calc(exercise));
                    learningCounter++;
                    return true;
                    }
            } else if (type == Constants.Training && trainingCounter < 5){
                Exercise2 exercise = setOfTrainingNumber2.get(trainingCounter);
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                } else if (readSoroban() == calc(exercise) && firstNumberShown == true){
                    requiredNumber.setText(""+calc(exercise));
                    trainingCounter++;
                    return true;
                }
            }
        } else if (level == 11 || level == 12 || level == 13 || level == 14 || level == 15){
            if (type == Constants.Learning && learningCounter < 5){
                Exercise3 exercise = setOfLearningNumber3.get(learningCounter);
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                    makeHelp2();
                } else if (readSoroban() == calc(new Exercise2(exercise.firstNumber, exercise.secondNumber, exercise.operation1)) && firstNumberShown == true && secondNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    secondNumberShown = true;
                    showExercise(exercise);
                    makeHelp2();
                } else if (readSoroban() == calc(exercise) && secondNumberShown == true){
                    requiredNumber.setText(""+calc(exercise));
                    learningCounter++;
                    return true;
                }
            } else if (type == Constants.Training && trainingCounter < 5){
                Exercise3 exercise = setOfTrainingNumber3.get(trainingCounter);
                // Training version of the three steps, again without hints.
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                } else if (readSoroban() == calc(new Exercise2(exercise.firstNumber, exercise.secondNumber, exercise.operation1)) && firstNumberShown == true && secondNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    secondNumberShown = true;
                    showExercise(exercise);
                } else if (readSoroban() == calc(exercise) && secondNumberShown == true){
                    requiredNumber.setText(""+calc(exercise));
                    trainingCounter++;
                    return true;
                }
            }
        }
            // A level outside 1 to 15, a counter past its range, or a value that matches no step
            // all return false.
            return false;
    }

    /**
     * Ends a training round for levels 6 to 15 once five questions are done. With fewer than three
     * correct answers, the user goes back to Categories after 2.5 s; otherwise the stored level
     * may advance and the victory views appear. The beads are disabled in both cases.
     */
    void finishLevel(){
        requiredNumber.setVisibility(View.INVISIBLE);
        score.setText("Score: ");
        // Example: 4 correct answers show "4/5" and pass; 2 show "2/5" and fail.
        tvScore.setText(correctAnswers+"/5");
        if (correctAnswers < 3){
            resetListener();
            tryAgain.start();
            Toast.makeText(getApplicationContext(),"Oops you failed, Try Again!",Toast.LENGTH_LONG).show();
            // The 2500 ms delay keeps this screen up while the sound plays and the toast shows.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Soroban.this, Categories.class);
                    intent.putExtra("Level", level);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            },2500);
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor;
            // Progress moves only when the played level equals the stored one, so replaying an
            // earlier level changes nothing. Passing level 15 stores 16. Setting finishLearning
            // back to 0 marks the new level's learning pass as not yet done.
            if (level == 6 && prefs.getInt("level", 1) == 6){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 7);
                editor.apply();
            } else if (level == 7 && prefs.getInt("level", 1) == 7){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 8);
                editor.apply();
            } else if (level == 8 && prefs.getInt("level", 1) == 8){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 9);
                editor.apply();
            } else if (level == 9 && prefs.getInt("level", 1) == 9){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 10);
                editor.apply();
            } else if (level == 10 && prefs.getInt("level", 1) == 10){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 11);
                editor.apply();
            } else if (level == 11 && prefs.getInt("level", 1) == 11){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 12);
                editor.apply();
            } else if (level == 12 && prefs.getInt("level", 1) == 12){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 13);
                editor.apply();
            } else if (level == 13 && prefs.getInt("level", 1) == 13){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 14);
                editor.apply();
            } else if (level == 14 && prefs.getInt("level", 1) == 14){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 15);
                editor.apply();
            } else if (level == 15 && prefs.getInt("level", 1) == 15){
                editor = prefs.edit();
                editor.putInt("finishLearning", 0);
                editor.putInt("level", 16);
                editor.apply();
            }
            // The skip button is hidden and the beads are disabled before the victory views
            // appear.
            skip_level.setVisibility(View.INVISIBLE);
            resetListener();
            mpVictory.start();
            tvNextVic.setVisibility(View.VISIBLE);
            // Both victory views share isFirstClick, so a click on either one counts toward the
            // same alternation.
            tvNextVic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFirstClick) {
                        isFirstClick = false;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            Intent intent = new Intent(Soroban.this, Levels.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    } else {
                        isFirstClick = true;
                        Intent intent = new Intent(Soroban.this, Levels.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                }
            });
            victory.setVisibility(View.VISIBLE);
            victory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFirstClick) {
                        isFirstClick = false;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            Intent intent = new Intent(Soroban.this, Levels.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    } else {
                        isFirstClick = true;
                        Intent intent = new Intent(Soroban.this, Levels.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                }
            });
        }
    }
    /**
     * Marks the current level's learning pass as done by storing 1 under "finishLearning".
     * finishLevel and the training end for levels 1 to 5 set it back to 0 when the level advances.
     */
    void finishLearning(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("finishLearning", 1);
        editor.apply();
    }


    /**
     * Builds the five learning items for the given level and shows the first one. Levels 1 to 5
     * use plain numbers, 6 to 10 two-number exercises, and 11 to 15 three-number ones. Any other
     * level shows nothing.
     */
    void startLearning(int trainingLevel) {
        learningCounter = 0;
        switch (trainingLevel) {

            case 1:
                setOfLearningNumber = new ArrayList<Integer>(); //array will conatain numbers that needs to be learned
                setOfLearningNumber.add(1); //adding 1 to array
                setOfLearningNumber.add(2); //adding 2 to array
                setOfLearningNumber.add(3); //adding 3 to array
                setOfLearningNumber.add(4); //adding 4 to array
                // 0 comes last, at index 4. showNextLearningQuestion handles that index of level 1
                // separately by presetting one bead.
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
                // 100 is the only three-digit target of level 4, so it needs the hundreds column.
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
                setOfLearningNumber2 = new ArrayList<Exercise2>(); //array will conatain numbers that needs to be learned
                // These five exercises must match the level's hints in makeHelp2 index by index,
                // and the same holds for every list from level 6 to 15.
                setOfLearningNumber2.add(new Exercise2(1, 1, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(1, 2, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(1, 3, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(3, 1, '+')); //adding one-step exercise to array
                setOfLearningNumber2.add(new Exercise2(2, 2, '+')); //adding one-step exercise to array
                requiredNumber.setVisibility(View.VISIBLE);
                showNextLearningQuestion();
                break;


            // None of the level 7 subtractions needs the five-bead.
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


            // Every level 8 exercise involves the units five-bead, either as its start or in its
            // step.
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


            // Two-digit additions. makeHelp marks the first number, and makeHelp2 marks the part
            // being added.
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


            // Each three-number list drives both hint phases of makeHelp2 for its level.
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
     * Resets the counters, builds the five questions of a training round and shows the first.
     * Levels 1 to 4 use fixed targets that getRandom removes in random order. Level 5 draws five
     * distinct two-digit numbers. Levels 6 to 15 draw five exercises from the pools filled by
     * initGeneralArrayLists.
     */
    void startTraining(int trainingLevel) {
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
                // setOfTrainingNumber is assigned before these calls, so getRandom(2) checks for
                // repeats against this round.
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


            case 6:
            case 7:
            case 8:
            case 9:
            case 10:

                // The level's pool must hold at least five exercises. Each draw removes one, so
                // the round never repeats an exercise object.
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
                // The three-number pools hold fifteen exercises each, so five draws always
                // succeed.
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
     * Clears the abacus and shows the next learning item with its hint arrows, or ends the pass
     * after five items. For levels 1 to 5 it advances learningCounter itself; for 6 to 15,
     * checkAbacus does. At the end it may record completion, disables the beads and offers the
     * training button.
     */
    void showNextLearningQuestion() {

        resetSoroban(); //reset soroban i.e. all beads are update

        if (level == 1) {   // ones column learning
            if (learningCounter < 5) { //total 5 numbers
                if (learningCounter == 4) { // means it is zero
                    // The target is 0, which the cleared abacus already shows, so one bead is
                    // raised and a down arrow marks it. The counter is advanced by hand because
                    // makeHelp is not called here.
                    writeSoroban(1);
                    showArrowDown(1, 1);
                    requiredNumber.setText("0");
                    learningCounter++;
                } else {
                    requiredNumber.setText(setOfLearningNumber.get(learningCounter).toString());
                    // Post-increment: the hint uses the current index, and the counter moves on
                    // afterwards. Example: counter 0 shows 1 with an up arrow on bead 1 and leaves
                    // the counter at 1.
                    makeHelp(setOfLearningNumber.get(learningCounter++)); //set help as well
                }
            } else { // when all numbers are displayed


                if (userLevel == 1) {
                    finishLearning();
                }
                // Replacing the listeners stops further answers while the training button is
                // shown.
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
                // The phase flag is cleared before showExercise, which shows the first number only
                // while the flag is false. The hint covers that first number only.
                firstNumberShown = false;
                showExercise(setOfLearningNumber2.get(learningCounter));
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
                // Only the first number gets makeHelp arrows here. checkAbacus calls makeHelp2 for
                // the later steps.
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


    /**
     * Clears the abacus and shows the next training question, or scores the round. It is called
     * after a correct answer, by the skip button and by startTraining. For levels 1 to 5 the
     * counter advances on every call. For 6 to 15, checkAbacus advances it on a correct answer and
     * the skip flag advances it here.
     */
    void showNextTrainingQuestion() {

        resetSoroban();
        // The end branch for levels 1 to 5 mirrors finishLevel, but it advances the stored level
        // from 1 through 5 up to 6.
        if (level == 1 || level == 2 || level == 3 || level == 4 || level == 5) {
            if (trainingCounter < 5) {
                // The counter is raised before the question is shown, so it runs from 1 to 5 while
                // questions are open, the range checkAbacus tests for levels 1 to 5.
                trainingCounter = trainingCounter + 1;
                tvScore.setText(trainingCounter.toString() + "/5");
                // getRandom runs after resetSoroban above, so the bead it presets for a 0 target
                // stays in place.
                requiredNumber.setText(getRandom().toString());
            } else {
                requiredNumber.setVisibility(View.INVISIBLE);
                score.setText("Score: ");
                tvScore.setText(correctAnswers + "/5");
                if (correctAnswers < 3) {
                    resetListener();
                    tryAgain.start();
                    Toast.makeText(getApplicationContext(), "Oops you failed, Try Again!", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(Soroban.this, Categories.class);
                            intent.putExtra("Level", level);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }, 2500);
                } else {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

                    // Same advance rule as finishLevel: the stored level moves only when the
                    // played level is the stored one.
                    if (level == 1 && sharedPrefs.getInt("level", 1) == 1) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("finishLearning", 0);
                        editor.putInt("level", 2);
                        editor.apply();
                    } else if (level == 2 && sharedPrefs.getInt("level", 1) == 2) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("finishLearning", 0);
                        editor.putInt("level", 3);
                        editor.apply();
                    } else if (level == 3 && sharedPrefs.getInt("level", 1) == 3) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("finishLearning", 0);
                        editor.putInt("level", 4);
                        editor.apply();
                    } else if (level == 4 && sharedPrefs.getInt("level", 1) == 4) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("finishLearning", 0);
                        editor.putInt("level", 5);
                        editor.apply();
                    } else if (level == 5 && sharedPrefs.getInt("level", 1) == 5) {
                        SharedPreferences.Editor editor = sharedPrefs.edit();
                        editor.putInt("finishLearning", 0);
                        editor.putInt("level", 6);
                        editor.apply();
                    }

                    skip_level.setVisibility(View.INVISIBLE);
                    resetListener();
                    mpVictory.start();
                    victory.setVisibility(View.VISIBLE);
                    tvNextVic.setVisibility(View.VISIBLE);

                    tvNextVic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(isFirstClick)
                            {
                                isFirstClick = false;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    // Ad wasn't loaded.
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");

                                    Intent intent = new Intent(Soroban.this, Levels.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }
                            else
                            {
                                isFirstClick = true;

                                Intent intent = new Intent(Soroban.this, Levels.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                    });

                    victory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(isFirstClick)
                            {
                                isFirstClick = false;

                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();
                                } else {
                                    // Ad wasn't loaded.
                                    Log.d("TAG", "The interstitial wasn't loaded yet.");

                                    Intent intent = new Intent(Soroban.this, Levels.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                }
                            }
                            else
                            {
                                isFirstClick = true;

                                Intent intent = new Intent(Soroban.this, Levels.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }
        } else if (level == 6 || level == 7 || level == 8 || level == 9 || level == 10) {
            if (trainingCounter < 5) {

                // A skip counts the abandoned question here, since checkAbacus never accepted it.
                // The counter is then checked again, because the skip may have used up the last
                // question.
                if(skipButtonClicked)
                {
                    skipButtonClicked = false;

                    trainingCounter = trainingCounter + 1;
                    tvScore.setText(trainingCounter.toString() + "/5");
                }

                if (trainingCounter < 5) {
                    firstNumberShown = false;
                    // showExercise also sets the score to the new question number, replacing the
                    // text set by the skip branch above.
                    showExercise(setOfTrainingNumber2.get(trainingCounter));
                } else {
                    finishLevel();
                }
            } else {
                finishLevel();
            }

        } else if (level == 11 || level == 12 || level == 13 || level == 14 || level == 15) {
            if (trainingCounter < 5) {
                // Same skip handling as for levels 6 to 10.
                if(skipButtonClicked)
                {
                    skipButtonClicked = false;

                    trainingCounter = trainingCounter + 1;
                    tvScore.setText(trainingCounter.toString() + "/5");
                }
                if (trainingCounter < 5) {
                    // Both phase flags are cleared, so the exercise starts again from its first
                    // number.
                    firstNumberShown = false;
                    secondNumberShown = false;
                    showExercise(setOfTrainingNumber3.get(trainingCounter));
                } else {
                    finishLevel();
                }
            } else {
                finishLevel();
            }
        }
    }
}
