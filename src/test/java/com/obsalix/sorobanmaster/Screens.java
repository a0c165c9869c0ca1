/*
 * Builds screens with Robolectric from real intents and follows the intents each screen starts, so
 * tests move through the app as a user would; categoriesFor chains launch, a button tap and
 * follow. It also presses Back and writes the "level" and "finishLearning" preferences that decide
 * which levels and categories are open.
 */
package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the screens as Android does: Levels from the manifest's launcher intent, every other
 * screen from the intent that the app itself started.
 */
final class Screens {

    static Levels launch() {
        Context app = RuntimeEnvironment.getApplication();
        // The cast fails if the manifest's launcher activity is not Levels.
        return (Levels) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static View levelButton(Levels levels, int level) {
        return levels.findViewById(levels.getResources().getIdentifier("level" + level, "id",
                levels.getPackageName()));
    }

    /** Opens Categories the way the user does: a tap on the level in Levels. */
    static Categories categoriesFor(int level) {
        Levels levels = launch();
        levelButton(levels, level).performClick();
        return (Categories) follow(levels);
    }

    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup brings the activity to a resumed, visible state before tests touch its views.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Wrapping in AssertionError turns a component class missing from the classpath into a
            // test failure without a checked exception.
            throw new AssertionError(e);
        }
    }

    static Intent started(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next
        // started intent, or null when none is queued.
        return shadowOf(from).getNextStartedActivity();
    }

    static Activity follow(Activity from) {
        return open(started(from));
    }

    static void pressBack(Activity screen) {
        // A down and up pair makes a full key press for the activity's Back handling.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void saveProgress(int level, int finishLearning) {
        // commit writes at once, so a screen built right after this reads the new values.
        prefs().edit().putInt("level", level).putInt("finishLearning", finishLearning).commit();
    }
}
