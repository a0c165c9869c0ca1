package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Activity that draws a soroban with nine place values, from 1 up to 100000000. Each place value
 * has one number text view and five bead views. The "Type" extra picks the mode in initLevels.
 */
public class Soroban extends Activity {

    /**
     * One layout params object per place-value text view, filled by initNumbersParams. Each suffix
     * names the place value.
     */
    RelativeLayout.LayoutParams singleTextViewParams1;
    RelativeLayout.LayoutParams singleTextViewParams10;
    RelativeLayout.LayoutParams singleTextViewParams100;
    RelativeLayout.LayoutParams singleTextViewParams1000;
    RelativeLayout.LayoutParams singleTextViewParams10000;
    RelativeLayout.LayoutParams singleTextViewParams100000;
    RelativeLayout.LayoutParams singleTextViewParams1000000;
    RelativeLayout.LayoutParams singleTextViewParams10000000;
    RelativeLayout.LayoutParams singleTextViewParams100000000;

    TextView singleTextView1;
    TextView singleTextView10;
    TextView singleTextView100;
    TextView singleTextView1000;
    TextView singleTextView10000;
    TextView singleTextView100000;
    TextView singleTextView1000000;
    TextView singleTextView10000000;
    TextView singleTextView100000000;

    /**
     * Five beads per place value, named by value times 1 to 5. Units are bead1 to bead5, tens are
     * bead10 to bead50, and so on up to bead500000000. That makes 45 views in all.
     */
    ImageView bead1;
    ImageView bead2;
    ImageView bead3;
    ImageView bead4;
    ImageView bead5;
    ImageView bead10;
    ImageView bead20;
    ImageView bead30;
    ImageView bead40;
    ImageView bead50;
    ImageView bead100;
    ImageView bead200;
    ImageView bead300;
    ImageView bead400;
    ImageView bead500;
    ImageView bead1000;
    ImageView bead2000;
    ImageView bead3000;
    ImageView bead4000;
    ImageView bead5000;
    ImageView bead10000;
    ImageView bead20000;
    ImageView bead30000;
    ImageView bead40000;
    ImageView bead50000;
    ImageView bead100000;
    ImageView bead200000;
    ImageView bead300000;
    ImageView bead400000;
    ImageView bead500000;
    ImageView bead1000000;
    ImageView bead2000000;
    ImageView bead3000000;
    ImageView bead4000000;
    ImageView bead5000000;
    ImageView bead10000000;
    ImageView bead20000000;
    ImageView bead30000000;
    ImageView bead40000000;
    ImageView bead50000000;
    ImageView bead100000000;
    ImageView bead200000000;
    ImageView bead300000000;
    ImageView bead400000000;
    ImageView bead500000000;


    /**
     * Each of these pairs with the bead of the same suffix and is filled by initBeadsParams.
     */
    RelativeLayout.LayoutParams bead1Params;
    RelativeLayout.LayoutParams bead2Params;
    RelativeLayout.LayoutParams bead3Params;
    RelativeLayout.LayoutParams bead4Params;
    RelativeLayout.LayoutParams bead5Params;
    RelativeLayout.LayoutParams bead10Params;
    RelativeLayout.LayoutParams bead20Params;
    RelativeLayout.LayoutParams bead30Params;
    RelativeLayout.LayoutParams bead40Params;
    RelativeLayout.LayoutParams bead50Params;
    RelativeLayout.LayoutParams bead100Params;
    RelativeLayout.LayoutParams bead200Params;
    RelativeLayout.LayoutParams bead300Params;
    RelativeLayout.LayoutParams bead400Params;
    RelativeLayout.LayoutParams bead500Params;
    RelativeLayout.LayoutParams bead1000Params;
    RelativeLayout.LayoutParams bead2000Params;
    RelativeLayout.LayoutParams bead3000Params;
    RelativeLayout.LayoutParams bead4000Params;
    RelativeLayout.LayoutParams bead5000Params;
    RelativeLayout.LayoutParams bead10000Params;
    RelativeLayout.LayoutParams bead20000Params;
    RelativeLayout.LayoutParams bead30000Params;
    RelativeLayout.LayoutParams bead40000Params;
    RelativeLayout.LayoutParams bead50000Params;
    RelativeLayout.LayoutParams bead100000Params;
    RelativeLayout.LayoutParams bead200000Params;
    RelativeLayout.LayoutParams bead300000Params;
    RelativeLayout.LayoutParams bead400000Params;
    RelativeLayout.LayoutParams bead500000Params;
    RelativeLayout.LayoutParams bead1000000Params;
    RelativeLayout.LayoutParams bead2000000Params;
    RelativeLayout.LayoutParams bead3000000Params;
    RelativeLayout.LayoutParams bead4000000Params;
    RelativeLayout.LayoutParams bead5000000Params;
    RelativeLayout.LayoutParams bead10000000Params;
    RelativeLayout.LayoutParams bead20000000Params;
    RelativeLayout.LayoutParams bead30000000Params;
    RelativeLayout.LayoutParams bead40000000Params;
    RelativeLayout.LayoutParams bead50000000Params;
    RelativeLayout.LayoutParams bead100000000Params;
    RelativeLayout.LayoutParams bead200000000Params;
    RelativeLayout.LayoutParams bead300000000Params;
    RelativeLayout.LayoutParams bead400000000Params;
    RelativeLayout.LayoutParams bead500000000Params;

    View mainSeparator;


    View bottomBorder;
    View leftBorder;

    /**
     * Nine borders, the same count as the place values.
     */
    View border1;
    View border2;
    View border3;
    View border4;
    View border5;
    View border6;
    View border7;
    View border8;
    View border9;

    View point1;
    View point2;
    View point3;

    /**
     * Needs every singleTextView field assigned first, or a null view throws here. Each cast holds
     * only while the view's parent in the layout is a RelativeLayout; otherwise it throws
     * ClassCastException. getLayoutParams hands back the view's own params, so edits to these
     * fields change that view once it is laid out again.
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
     * findViewById searches the current content view, so the layout must be set before this runs.
     * Any id missing from it leaves that field null, and initBeadsParams then throws on it.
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
     * Must run after initBeads, because every line dereferences a bead found there. The same
     * RelativeLayout-parent rule as initNumbersParams applies to each cast.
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
     * Must run before initSeparatorsParams, which dereferences each view assigned here.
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
     * Order matters: any view not found by initSeparators is null here and throws on
     * getLayoutParams.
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
     * Calling this again replaces Arrows with an empty list and registers a new click listener.
     */
    void initMisc() {
        rl = (RelativeLayout) findViewById(R.id.rl);
        Arrows = new ArrayList<ImageView>();
        // MediaPlayer.create returns null when the player cannot be created, so any of these four
        // fields can be null.
        mpTrue = MediaPlayer.create(this, R.raw.success);
        tryAgain = MediaPlayer.create(this, R.raw.try_again);
        mpToTraining = MediaPlayer.create(this, R.raw.training);
        mpVictory = MediaPlayer.create(this, R.raw.victory);
        true_sign = (ImageView) findViewById(R.id.true_sign);
        click_to_training = (ImageView) findViewById(R.id.click_to_training);

        // isFirstClick flips on every click, so clicks alternate between the ad path and direct
        // navigation. When the ad is shown, this handler starts no activity itself; the move to
        // Categories happens only on the not-loaded branch or the following click.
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

                        // This Intent is built the same way as in the else branch below, so a
                        // change to the extras or flags must be made in both places.
                        Intent intent = new Intent(Soroban.this, Categories.class);
                        // level is whatever initLevel read from the extras, or its field default
                        // if there were none.
                        intent.putExtra("Level", level);
                        // NEW_TASK together with CLEAR_TASK clears the current task before
                        // Categories starts. Back from Categories therefore cannot return to this
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        // Skips the transition animation for the switch to Categories.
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
     * With no extras at all, type and level keep their current values. If only a key is missing,
     * getInt returns 0 for it.
     */
    void initLevel() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            type = extras.getInt("Type");
            level = extras.getInt("Level");
        }
    }


    /**
     * Needs initAds to have run first, because the type 1 branch dereferences mInterstitialAd. Any
     * type other than 1, 2 or 3, including 0 from a missing extra, starts no mode; only userLevel
     * is then read.
     */
    void initLevels() {
        if (type == 2) {
            startLearning(level);
        } else if (type == 3) {
            startTraining(level);
        } else if (type == 1) {
            // The ad shows only if its asynchronous load has finished. Otherwise just the log line
            // runs, and the mode still continues.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            requiredNumber.setVisibility(View.VISIBLE);
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to 1 when no "level" has been saved yet.
        userLevel = prefs.getInt("level", 1);

    }


    void initAds() {
        // Creating a new InterstitialAd replaces any earlier one, and its load state starts over.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        // loadAd returns before the ad arrives, so isLoaded stays false until the load completes.
        // The checks in initLevels and in the click handler depend on that.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
