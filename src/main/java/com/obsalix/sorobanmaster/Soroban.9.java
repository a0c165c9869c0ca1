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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Activity that checks the soroban reading against exercises, either in learning (type 2, with
 * hint arrows) or in training (type 3, with a progress count). It scores each round out of 5 and
 * stores level progress in the default preferences.
 */
public class Soroban extends Activity {
    TextView requiredNumber, score;
    ArrayList<ImageView> Arrows;
    RelativeLayout rl;
    ArrayList<Exercise2> setOfLearningNumber2, setOfTrainingNumber2;
    ArrayList<Exercise3> setOfLearningNumber3, setOfTrainingNumber3;
    /**
     * These flags record the exercise phase. checkAbacus sets them in this order, and both must be
     * false when an exercise starts, or its first phase is skipped.
     */
    boolean firstNumberShown, secondNumberShown;
    int type, level;
    /**
     * These index the learning and training exercise lists, and checkAbacus increments them after
     * each final answer.
     */
    Integer learningCounter, trainingCounter;

    /**
     * Draws hint arrows for the learning exercise at learningCounter 0 to 4 on levels 6 to 15. Any
     * other level or counter draws nothing. learningCounter is unboxed in every comparison, so it
     * must be non-null. On levels 11 to 15 the hints depend on the phase: first-operand hints
     * while only the first number is shown, second-operand hints once the second is shown, and
     * none before the first.
     */
    void makeHelp2(){
        if (level == 6){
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
            if (learningCounter == 0)
                showArrowUp(2, 1);
            else if (learningCounter == 1)
                showArrowUp(4, 1);
            else if (learningCounter == 2)
                showArrowUp(5, 1);
            else if (learningCounter == 3)
                showArrowDown(1, 1);
            else if (learningCounter == 4){
                showArrowUp(5, 1);
                showArrowDown(3, 1);
            }
        } else if (level == 9){
            // Exercise 0 on level 9 uses makeHelp(9) instead of single arrows.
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

    void showExercise(Exercise2 exercise){
        // Before the first number is entered, the screen shows that number. Afterwards it shows
        // the operation followed by the next operand.
        if (!firstNumberShown) {
            requiredNumber.setText("" + exercise.firstNumber);
            if (type == 3)
                tvScore.setText(trainingCounter + 1 + "/5");
        } else
            requiredNumber.setText("" + exercise.operation + exercise.secondNumber);
    }

    void showExercise(Exercise3 exercise){
        if (!firstNumberShown) {
            requiredNumber.setText("" + exercise.firstNumber);
            if (type == 3)
                tvScore.setText(trainingCounter + 1 + "/5");
        } else {
            // Phase two shows operation1 with the second operand, and phase three shows operation2
            // with the third.
            if (!secondNumberShown)
                requiredNumber.setText("" + exercise.operation1 + exercise.secondNumber);
            else
                requiredNumber.setText("" + exercise.operation2 + exercise.thirdNumber);
        }

    }

    /**
     * Each call advances at most one phase: first number entered, then the intermediate result
     * (levels 11 to 15 only), then the final answer. It returns true only on the final answer, and
     * by then it has already incremented the counter for the active type. Earlier phases return
     * false even when the reading matches. If the first number equals the final answer, the first
     * matching call only reveals the operation, and a second call is needed to return true.
     */
    boolean checkAbacus(){
        // Levels 1 to 5 compare the reading with the text on screen, so requiredNumber must hold a
        // plain integer here, since Integer.parseInt throws on anything else. The counter of the
        // active type is unboxed in this test, so it must be non-null.
        if (((level == 1 || level == 2 || level == 3 || level == 4 || level == 5) && ((type == 2 && learningCounter <= 5) || (type == 3 && trainingCounter <= 5)))){
            return (readSoroban() == Integer.parseInt(requiredNumber.getText().toString())) ? true : false;
        } else if (level == 6 || level == 7 || level == 8 || level == 9 || level == 10) {
            if (type == 2 && learningCounter <= 5){
                Exercise2 exercise = setOfLearningNumber2.get(learningCounter);
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    // Arrows from the previous hint are removed before the next phase, so old
                    // hints do not stay on screen.
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                    makeHelp2();
                } else if (readSoroban() == calc(exercise) && firstNumberShown == true){
                    // The final answer replaces the operation text, so the finished result stays
                    // visible.
                    requiredNumber.setText(""+calc(exercise));
                    learningCounter++;
                    return true;
                    }
            } else if (trainingCounter <= 5){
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
            if (type == 2 && learningCounter <= 5){
                Exercise3 exercise = setOfLearningNumber3.get(learningCounter);
                if (readSoroban() == exercise.firstNumber && firstNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    firstNumberShown = true;
                    showExercise(exercise);
                    // This must come after firstNumberShown is set, because on levels 11 to 15
                    // makeHelp2 draws nothing while it is false.
                    makeHelp2();
                } else if (readSoroban() == calc(new Exercise2(exercise.firstNumber, exercise.secondNumber, exercise.operation1)) && firstNumberShown == true && secondNumberShown == false){
                    if (Arrows != null){
                        for (ImageView iv : Arrows){
                            rl.removeView(iv);
                        }
                    }
                    secondNumberShown = true;
                    showExercise(exercise);
                    // This runs after secondNumberShown is set, so makeHelp2 picks the hints for
                    // the second operand.
                    makeHelp2();
                } else if (readSoroban() == calc(exercise) && secondNumberShown == true){
                    requiredNumber.setText(""+calc(exercise));
                    learningCounter++;
                    return true;
                }
            } else if (type == 3 && trainingCounter <= 5){
                Exercise3 exercise = setOfTrainingNumber3.get(trainingCounter);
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
            return false;
    }

    Integer correctAnswers;
    boolean isFirstClick;
    MediaPlayer mpVictory, tryAgain;
    TextView tvScore, tvNextVic;
    ImageView victory, skip_level;

    void finishLevel(){
        requiredNumber.setVisibility(View.INVISIBLE);
        score.setText("Score: ");
        tvScore.setText(correctAnswers+"/5");
        // Fewer than 3 correct out of 5 fails, so 2/5 fails and 3/5 passes.
        if (correctAnswers < 3){
            resetListener();
            tryAgain.start();
            Toast.makeText(getApplicationContext(),"Oops you failed, Try Again!",Toast.LENGTH_LONG).show();
            // The 2500 ms delay keeps the failure sound and toast up before Categories replaces
            // the task. The "Level" extra carries the level that was failed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Soroban.this, Categories.class);
                    intent.putExtra("Level", level);
                    // NEW_TASK together with CLEAR_TASK discards every activity in the task, so
                    // back never returns to this screen. The same applies to the Levels intents
                    // below.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            },2500);
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor;
            // The stored level only advances when the level just passed equals it, so replaying an
            // earlier level never changes progress. For example, with 9 stored, passing 7 writes
            // nothing, and passing 15 stores 16. A missing key reads as 1. Each advance also
            // resets "finishLearning" to 0, clearing the value finishLearning() sets. Levels
            // outside 6 to 15 never advance here.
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
            skip_level.setVisibility(View.INVISIBLE);
            resetListener();
            mpVictory.start();
            tvNextVic.setVisibility(View.VISIBLE);
            tvNextVic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFirstClick is shared by tvNextVic and victory. While it is true, a click
                    // sets it false and shows the interstitial if one is loaded, without leaving
                    // this screen. The next click on either view then goes to Levels and sets it
                    // back to true. If no ad is loaded, the first click navigates at once and
                    // leaves the flag false.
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
            // This has the same two-click behaviour as tvNextVic and uses the same flag.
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
     * Both victory click handlers use this, calling show() only after isLoaded() returns true.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Marks learning as finished in the default preferences. finishLevel sets this back to 0
     * whenever it advances the stored level. apply() updates the in-memory preferences at once and
     * writes to disk later.
     */
    void finishLearning(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("finishLearning", 1);
        editor.apply();
    }
}
