/*
 * Shows one level's learning and training entries, each starting Soroban with a type code and the
 * level number. The level comes from the "Level" extra, and the user's unlocked level and
 * learning-finished flag come from the default SharedPreferences. Learning can always be opened,
 * but training gets a click listener and full opacity only when the check in init passes. The back
 * key and the back image both start Levels in a cleared task.
 */
package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class Categories extends Activity {
    Bundle extras;
    ImageView learningImageView ,trainingImageView;
    /**
     * Stays 0 when the Intent has no extras. No level check below matches 0, so training stays
     * locked.
     */
    int level;
    SharedPreferences preferences;
    /**
     * 1 means learning is finished, which opens training for every level from 1 to 15. The default
     * is 0.
     */
    int finishLearning ;
    /**
     * Highest unlocked level, read from the "level" preference, which Levels reads too. It
     * defaults to 1 when nothing is stored.
     */
    int userLevel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        init();
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK throws away the current task and starts Levels fresh, then
        // super.onBackPressed finishes this screen.
        Intent intent = new Intent(this, Levels.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     */
    void init() {
        ImageView imageView = (ImageView) findViewById(R.id.back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the on-screen back image through the same path as the hardware back key.
                onBackPressed();
            }

        });

        learningImageView = (ImageView) findViewById(R.id.learningImageView);
        trainingImageView = (ImageView) findViewById(R.id.trainingImageView);


        extras = getIntent().getExtras();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Bundle.getInt returns 0 when "Level" is missing.
        if (extras != null) level = extras.getInt("Level");


        finishLearning = preferences.getInt("finishLearning",0);
        userLevel = preferences.getInt("level", 1);

        // Training is available once the user has passed this level or has finished learning
        if (level == 1) {
            // For level n the check is userLevel >= n + 1. For example, with level 3 and userLevel
            // 3, training stays locked until userLevel reaches 4 or finishLearning is 1.
            if (userLevel >= 2 || finishLearning == 1)
                openTraining();
        }
        else if (level ==2) {
            if (userLevel >= 3 || finishLearning == 1)
                openTraining();
        }
        else if (level ==3) {
            if (userLevel >= 4 || finishLearning == 1)
                openTraining();
        }
        else if (level ==4) {
            if (userLevel >= 5 || finishLearning == 1)
                openTraining();
        }
        else if (level ==5) {
            if (userLevel >= 6 || finishLearning == 1)
                openTraining();
        }
        else if (level ==6) {
            if (userLevel >= 7 || finishLearning == 1)
                openTraining();
        }
        else if (level ==7) {
            if (userLevel >= 8 || finishLearning == 1)
                openTraining();
        }
        else if (level ==8) {
            if (userLevel >= 9 || finishLearning == 1)
                openTraining();
        }
        else if (level ==9) {
            if (userLevel >= 10 || finishLearning == 1)
                openTraining();
        }
        else if (level ==10) {
            if (userLevel >= 11 || finishLearning == 1)
                openTraining();
        }
        else if (level ==11) {
            if (userLevel >= 12 || finishLearning == 1)
                openTraining();
        }
        else if (level ==12) {
            if (userLevel >= 13 || finishLearning == 1)
                openTraining();
        }
        else if (level ==13) {
            if (userLevel >= 14 || finishLearning == 1)
                openTraining();
        }
        else if (level ==14) {
            if (userLevel >= 15 || finishLearning == 1)
                openTraining();
        }
        else if (level ==15) {
            // Level 15 is the last branch, so any level outside 1 to 15 leaves training without a
            // listener.
            if (userLevel >= 16 || finishLearning == 1)
                openTraining();
        }

        learningImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Learning needs no check and passes the same Level along with the Learning type
                // code.
                Intent intent = new Intent(Categories.this, Soroban.class);
                intent.putExtra("Type", Constants.Learning);
                intent.putExtra("Level", level);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        Log.d("Level", Integer.toString(level));
    }


    void openTraining() {
        // Opens training only when init's check passes. Otherwise the training image has no click
        // listener and a tap does nothing.
        trainingImageView.setAlpha(1.0f);
        trainingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Categories.this, Soroban.class);
                intent.putExtra("Type", Constants.Training);
                intent.putExtra("Level", level);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

}
