/*
 * Main level-selection screen with a close button, a free-play soroban button and fifteen level
 * buttons. Level 1 can always be opened. Level n from 2 to 15 turns opaque and clickable only when
 * the stored "level" preference is at least n, and each click opens Categories with n in the
 * "Level" extra. The Yes button in the close dialog, or a second back press within three seconds,
 * sends the user to the home screen and finishes this activity.
 */
package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

public class Levels extends Activity {
    SharedPreferences preferences;
    /**
     * Set to true by the first back press and cleared by a delayed Runnable three seconds later. A
     * second press while it is true exits.
     */
    private Boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);
        init();
    }

    /**
     * Both calls look up views, so init must run after setContentView in onCreate.
     */
    void init() {
        initMainButtons();
        initLevelsButtons();
    }

    void initMainButtons() {
        ImageView imageView = (ImageView) findViewById(R.id.close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder;
                // The appcompat dialog is built on a context wrapped with R.style.AppTheme rather
                // than on this plain Activity.
                builder = new AlertDialog.Builder(new ContextThemeWrapper(Levels.this, R.style.AppTheme));
                builder.setTitle("Exit")
                        .setMessage("Are you sure you want to exit?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes brings the home screen to the front with a CATEGORY_HOME
                                // intent, then finishes this activity.
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            // No does nothing beyond the standard dismissal of the dialog.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        });


        ImageView sorobanImageView = (ImageView) findViewById(R.id.soroban);
        sorobanImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free-play mode sends only the Soroban type code and no "Level" extra.
                Intent intent = new Intent(Levels.this, Soroban.class);
                intent.putExtra("Type", Constants.Soroban);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    void initLevelsButtons() {
        // Assigned here because this method is the only place the preferences are read.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ImageView level1 = (ImageView) findViewById(R.id.level1);
        level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCategories(1);
            }
        });

        // Defaults to 1, so on a first run only level 1 responds to taps.
        int userLevel = preferences.getInt("level", 1);

        // Each check is a separate if, not an else-if, so every level up to userLevel opens. For
        // example, userLevel 4 opens levels 2, 3 and 4, while levels 5 to 15 get no listener and
        // keep their layout alpha. Any value above 15 opens all fifteen.
        if (userLevel >= 2) {
            ImageView level2 = (ImageView) findViewById(R.id.level2);
            level2.setAlpha(1.0f);
            level2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(2);
                }
            });
        }
        if (userLevel >= 3) {
            ImageView level3 = (ImageView) findViewById(R.id.level3);
            level3.setAlpha(1.0f);
            level3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(3);
                }
            });
        }
        if (userLevel >= 4) {
            ImageView level4 = (ImageView) findViewById(R.id.level4);
            level4.setAlpha(1.0f);
            level4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(4);
                }
            });
        }
        if (userLevel >= 5) {
            ImageView level5 = (ImageView) findViewById(R.id.level5);
            level5.setAlpha(1.0f);
            level5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(5);
                }
            });
        }
        if (userLevel >= 6) {
            ImageView level6 = (ImageView) findViewById(R.id.level6);
            level6.setAlpha(1.0f);
            level6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(6);
                }
            });
        }
        if (userLevel >= 7) {
            ImageView level7 = (ImageView) findViewById(R.id.level7);
            level7.setAlpha(1.0f);
            level7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(7);
                }
            });
        }
        if (userLevel >= 8) {
            ImageView level8 = (ImageView) findViewById(R.id.level8);
            level8.setAlpha(1.0f);
            level8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(8);
                }
            });
        }
        if (userLevel >= 9) {
            ImageView level9 = (ImageView) findViewById(R.id.level9);
            level9.setAlpha(1.0f);
            level9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(9);
                }
            });
        }
        if (userLevel >= 10) {
            ImageView level10 = (ImageView) findViewById(R.id.level10);
            level10.setAlpha(1.0f);
            level10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(10);
                }
            });
        }
        if (userLevel >= 11) {
            ImageView level11 = (ImageView) findViewById(R.id.level11);
            level11.setAlpha(1.0f);
            level11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(11);
                }
            });
        }
        if (userLevel >= 12) {
            ImageView level12 = (ImageView) findViewById(R.id.level12);
            level12.setAlpha(1.0f);
            level12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(12);
                }
            });
        }
        if (userLevel >= 13) {
            ImageView level13 = (ImageView) findViewById(R.id.level13);
            level13.setAlpha(1.0f);
            level13.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(13);
                }
            });
        }
        if (userLevel >= 14) {
            ImageView level14 = (ImageView) findViewById(R.id.level14);
            level14.setAlpha(1.0f);
            level14.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(14);
                }
            });
        }
        if (userLevel >= 15) {
            ImageView level15 = (ImageView) findViewById(R.id.level15);
            level15.setAlpha(1.0f);
            level15.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategories(15);
                }
            });
        }
    }

    void openCategories(int level) {
        // Categories reads this "Level" extra to choose which training check applies.
        Intent intent = new Intent(Levels.this, Categories.class);
        intent.putExtra("Level", level);
        // CLEAR_TASK removes Levels from the task, so Categories has to start Levels again itself
        // when the user goes back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        // Two presses exit: a press at 0 s shows the toast, and a second press at 2 s leaves. If
        // the second press comes at 4 s, the flag has already been reset, so the toast shows
        // again.
        if (exit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
            exit = true;
            // The Handler is created in a UI callback, so the reset Runnable runs on the main
            // thread, the same thread that reads exit.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);

        }
    }
}
