package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Soroban extends Activity {

    TextView score, requiredNumber, tvNextVic, tvScore;
    ImageView victory, skip_level;

    MediaPlayer mpVictory, tryAgain;

    private InterstitialAd mInterstitialAd;

    Integer correctAnswers, trainingCounter;

    ArrayList<Exercise2> setOfTrainingNumber2;

    ArrayList<Exercise3> setOfTrainingNumber3;

    int level;

    boolean isFirstClick;

    boolean skipButtonClicked;

    boolean firstNumberShown;

    boolean secondNumberShown;

    /**
     * Moves the session on by one question. Levels 1-5 show a single target number, 6-10 use
     * two-number exercises and 11-15 use three-number ones. Each session has 5 questions, and
     * level values outside 1-15 do nothing here.
     */
    void showNextTrainingQuestion() {

        resetSoroban();
        if (level == 1 || level == 2 || level == 3 || level == 4 || level == 5) {
            if (trainingCounter < 5) {
                // The counter is raised before it is shown, so the label reads 1/5 to 5/5 rather
                // than starting at 0.
                trainingCounter = trainingCounter + 1;
                tvScore.setText(trainingCounter.toString() + "/5");
                requiredNumber.setText(getRandom().toString());
            } else {
                requiredNumber.setVisibility(View.INVISIBLE);
                score.setText("Score: ");
                tvScore.setText(correctAnswers + "/5");
                // A run passes with at least 3 of 5 correct answers. With 2 or fewer, the fail
                // sound and toast play, and the Categories screen opens after 2500 ms with the
                // same level passed back.
                if (correctAnswers < 3) {
                    resetListener();
                    tryAgain.start();
                    Toast.makeText(getApplicationContext(), "Oops you failed, Try Again!", Toast.LENGTH_LONG).show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(Soroban.this, Categories.class);
                            intent.putExtra("Level", level);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
                            // return to this finished session.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }, 2500);
                } else {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

                    // The next level is unlocked only when the stored level equals the one just
                    // played. Replaying an earlier level therefore never lowers saved progress. A
                    // missing "level" value reads as 1, and passing level 5 stores 6.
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

                    // The skip control is hidden once the result is shown, so it cannot advance
                    // past the end of the session.
                    skip_level.setVisibility(View.INVISIBLE);
                    resetListener();
                    mpVictory.start();
                    victory.setVisibility(View.VISIBLE);
                    tvNextVic.setVisibility(View.VISIBLE);

                    tvNextVic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // isFirstClick alternates between taps. The first tap shows the
                            // interstitial if it is loaded, and the next tap opens Levels. If no
                            // ad is loaded, the first tap opens Levels straight away.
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

                // A skip uses up the current question, so the counter advances here before the
                // next exercise is picked.
                if(skipButtonClicked)
                {
                    skipButtonClicked = false;

                    trainingCounter = trainingCounter + 1;
                    tvScore.setText(trainingCounter.toString() + "/5");
                }

                // The counter is checked again because the skip increment above can bring it to 5.
                // That would index past the five exercises, so the level finishes instead.
                if (trainingCounter < 5) {
                    // Clearing the flag makes the new exercise start again from its first number.
                    firstNumberShown = false;
                    // trainingCounter is the 0-based index here (0-4), so the exercise list must
                    // hold at least 5 entries.
                    showExercise(setOfTrainingNumber2.get(trainingCounter));
                } else {
                    finishLevel();
                }
            } else {
                finishLevel();
            }

        } else if (level == 11 || level == 12 || level == 13 || level == 14 || level == 15) {
            if (trainingCounter < 5) {
                if(skipButtonClicked)
                {
                    skipButtonClicked = false;

                    trainingCounter = trainingCounter + 1;
                    tvScore.setText(trainingCounter.toString() + "/5");
                }
                if (trainingCounter < 5) {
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
