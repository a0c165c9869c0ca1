package com.obsalix.sorobanmaster;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Silences the lint warning for views that take touch listeners without also handling
 * performClick.
 */
@SuppressLint("ClickableViewAccessibility")
public class Soroban extends Activity {

    View.OnTouchListener t1, t2, t3, t4, t5;

    // Touch offsets used while dragging the beads
    int _yDelta, _yDelta2, _yDelta3, _yDelta4;
    int __yDelta, __yDelta2, __yDelta3, __yDelta4;
    int ___yDelta, ___yDelta2, ___yDelta3, ___yDelta4;
    int ____yDelta, ____yDelta2, ____yDelta3, ____yDelta4;
    int _____yDelta5;
    boolean movingDown;

    RelativeLayout rl;
    DisplayMetrics displaymetrics;
    int heightOfScreen, widthOfScreen;
    int heightOfBead, widthOfBead;

    View point1;
    RelativeLayout.LayoutParams point1Params;
    View point2;
    RelativeLayout.LayoutParams point2Params;
    View point3;
    RelativeLayout.LayoutParams point3Params;

    TextView tvScore;

    TextView requiredNumber, score;

    TextView singleTextView10000000, singleTextView1000000, singleTextView100000, singleTextView10000, singleTextView1000,
            singleTextView100, singleTextView10, singleTextView1, singleTextView100000000;

    RelativeLayout.LayoutParams singleTextViewParams10000000, singleTextViewParams1000000, singleTextViewParams100000,
            singleTextViewParams10000, singleTextViewParams1000, singleTextViewParams100, singleTextViewParams10,
            singleTextViewParams1, singleTextViewParams100000000;

    View mainSeparator;
    RelativeLayout.LayoutParams mainSeparatorParams;

    View sorobanSeparator;
    RelativeLayout.LayoutParams sorobanSeparatorParams;

    View rightBorder;
    RelativeLayout.LayoutParams rightBorderParams;

    View leftBorder;
    RelativeLayout.LayoutParams leftBorderParams;

    View bottomBorder;
    RelativeLayout.LayoutParams bottomBorderParams;

    View border1, border2, border3, border4, border5, border6, border7, border8, border9;
    RelativeLayout.LayoutParams border1Params, border2Params, border3Params, border4Params, border5Params,
            border6Params, border7Params, border8Params, border9Params;

    ImageView bead10000000, bead20000000, bead30000000, bead40000000, bead50000000,
            bead1000000, bead2000000, bead3000000, bead4000000, bead5000000,
            bead100000, bead200000, bead300000, bead400000, bead500000,
            bead10000, bead20000, bead30000, bead40000, bead50000,
            bead1000, bead2000, bead3000, bead4000, bead5000,
            bead100, bead200, bead300, bead400, bead500,
            bead10, bead20, bead30, bead40, bead50,
            bead1, bead2, bead3, bead4, bead5,
            bead100000000, bead200000000, bead300000000, bead400000000, bead500000000;

    RelativeLayout.LayoutParams bead10000000Params, bead20000000Params, bead30000000Params, bead40000000Params, bead50000000Params,
            bead1000000Params, bead2000000Params, bead3000000Params, bead4000000Params, bead5000000Params,
            bead100000Params, bead200000Params, bead300000Params, bead400000Params, bead500000Params,
            bead10000Params, bead20000Params, bead30000Params, bead40000Params, bead50000Params,
            bead1000Params, bead2000Params, bead3000Params, bead4000Params, bead5000Params,
            bead100Params, bead200Params, bead300Params, bead400Params, bead500Params,
            bead10Params, bead20Params, bead30Params, bead40Params, bead50Params,
            bead1Params, bead2Params, bead3Params, bead4Params, bead5Params,
            bead100000000Params, bead200000000Params, bead300000000Params, bead400000000Params, bead500000000Params;


    boolean firstNumberShown = false;
    boolean secondNumberShown = false;
    boolean isFirstClick = true;

    //For level and ad

    //general setting
    int type, userLevel, level;
    TextView tvNextVic;
    ImageView true_sign;
    MediaPlayer mpTrue;
    MediaPlayer tryAgain;
    ImageView skip_level;
    boolean skipButtonClicked;
    ImageView click_to_training;
    ImageView victory;

    //Level-1 setting
    ArrayList<Integer> setOfTrainingNumber, setOfLearningNumber;
    /**
     * The counters start at zero for each new instance of this activity.
     */
    Integer learningCounter = 0, trainingCounter = 0, correctAnswers = 0;
    MediaPlayer mpToTraining, mpVictory;
    ArrayList<ImageView> Arrows;

    //Level-2 setting
    ArrayList<Exercise2> generalSetOfTrainingNumber2, setOfLearningNumber2, setOfTrainingNumber2;
    ArrayList<Exercise3> generalSetOfTrainingNumber3, setOfLearningNumber3, setOfTrainingNumber3;

    //Admob

    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init() runs, so every init step works on the inflated
        // activity_soroban layout.
        setContentView(R.layout.activity_soroban);
        init();
    }


    /**
     * Back goes to the screen chosen by the "Type" extra. Type 1 goes to Levels, and types 2 and 3
     * go to Categories. Any other value, or no extras at all, leaves only the default back
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Bundle.getInt gives 0 for a missing key, so a missing "Type" matches no branch. This
            // local type hides the field of the same name, and the field is not read or set here.
            int type = extras.getInt("Type");
            if(type == 1) {
                Intent intent = new Intent(this, Levels.class);
                // NEW_TASK together with CLEAR_TASK clears the current task, so the started screen
                // becomes its only activity. NO_ANIMATION skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            } else if(type == 2 || type == 3) {
                Intent intent = new Intent(this, Categories.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The level is passed on to Categories. If "Level" is missing, 0 is sent.
                intent.putExtra("Level", extras.getInt("Level"));
                startActivity(intent);
            }
        }
        // This runs on every path, so the activity finishes after either screen is started and
        // also when none is.
        super.onBackPressed();
    }


    ////////initialization functions////////

    void init() {
        // The init steps run once, in this order, from onCreate.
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

}
