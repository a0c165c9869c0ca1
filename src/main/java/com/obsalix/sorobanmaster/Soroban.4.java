package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Drag-to-move soroban screen. Bead positions are topMargin values inside a RelativeLayout,
 * counted in heightOfBead steps from the top of each column's four-bead group.
 */
public class Soroban extends Activity {

    // Others
    MediaPlayer mpTrue;
    /**
     * Incremented only in type 3, once per correct release.
     */
    Integer correctAnswers;
    RelativeLayout rl;
    TextView requiredNumber;
    ImageView true_sign;
    /**
     * Type 1 shows the read value live. Types 2 and 3 check the answer on release, and type 3 also
     * counts correct answers.
     */
    int type;

    /**
     * May be null. When present, its views are removed from rl after a correct answer.
     */
    ArrayList<ImageView> Arrows;

    ImageView bead1, bead2, bead3, bead4;
    /**
     * The suffix is the column's place value times the bead's position in that column, so bead300
     * is the third bead of the hundreds column and bead100 the first.
     */
    ImageView bead100000000, bead10000000, bead1000000, bead100000, bead10000, bead1000, bead100, bead10;
    ImageView bead200000000, bead20000000, bead2000000, bead200000, bead20000, bead2000, bead200, bead20;
    ImageView bead300000000, bead30000000, bead3000000, bead300000, bead30000, bead3000, bead300, bead30;
    ImageView bead400000000, bead40000000, bead4000000, bead400000, bead40000, bead4000, bead400, bead40;

    int _____yDelta5;
    /**
     * In every group the first offset field belongs to the dragged bead. The numbered ones follow
     * the other three beads in column order, so the suffix is not the bead's position: in t4,
     * ____yDelta2, 3 and 4 belong to beads 1, 2 and 3.
     */
    int ____yDelta, ____yDelta2, ____yDelta3, ____yDelta4;
    int ___yDelta, ___yDelta2, ___yDelta3, ___yDelta4;	// 3. grup için
    int __yDelta, __yDelta2, __yDelta3, __yDelta4;	// 2. grup için
    int _yDelta, _yDelta2, _yDelta3, _yDelta4;	// 1. grup için

    /**
     * Pitch of one bead. Rest positions are multiples of it: bead k of a column is up at (k-1)
     * times this value and down at k times it.
     */
    int heightOfBead;

    // Sürüklenen tane aşağı doğru hareket ediyorsa true
    boolean movingDown;

    /**
     * t1 to t4 each serve one position in the four-bead group of all nine columns. t5 serves a
     * single bead outside the groups.
     */
    View.OnTouchListener t1, t2, t3, t4, t5;

    /**
     * All listeners share one movingDown flag, and each position shares its offset fields across
     * columns. A second drag started before the first ends overwrites them.
     */
    void createOnClickListener() {
        // Gruptaki ilk tane
        t1 = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Raw screen Y is used instead of view-relative Y because the touched view itself
                // moves during the drag, and a view-relative coordinate would shift with every
                // layout change.
                final int Y = (int) event.getRawY();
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

                // These casts require every bead to sit directly in a RelativeLayout.
                final RelativeLayout.LayoutParams lParams2 = (RelativeLayout.LayoutParams) ImageViewToMove2.getLayoutParams();
                final RelativeLayout.LayoutParams lParams3 = (RelativeLayout.LayoutParams) ImageViewToMove3.getLayoutParams();
                final RelativeLayout.LayoutParams lParams4 = (RelativeLayout.LayoutParams) ImageViewToMove4.getLayoutParams();

                // Masking drops the pointer index. A second finger's events then arrive as
                // ACTION_POINTER_DOWN or ACTION_POINTER_UP and match none of the cases below.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // Each press records the finger-to-bead offset for the touched bead and
                        // for its three neighbours. Every later move sets topMargin = Y - offset,
                        // so all four keep their distance from the finger. For example, a press at
                        // raw Y 500 on a bead with topMargin 40 gives an offset of 460, and a move
                        // to Y 520 puts the bead at 60.
                        _yDelta = Y - lParams1.topMargin;
                        _yDelta2 = Y - lParams2.topMargin;
                        _yDelta3 = Y - lParams3.topMargin;
                        _yDelta4 = Y - lParams4.topMargin;

                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 1 of a column only travels between topMargin 0 (up) and
                        // heightOfBead (down). The range is tested on the old position, so one
                        // move can overshoot; the clamps below pull it back.
                        if (lParams1.topMargin >= 0 && lParams1.topMargin <= heightOfBead) {

                            // The old topMargin is compared with the new target before it is
                            // overwritten; a larger target means the finger is going down.
                            if (lParams1.topMargin < Y - _yDelta) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams1.topMargin = Y - _yDelta;
                            view.setLayoutParams(lParams1);

                            // A downward drag pushes a lower bead only while that bead is not
                            // already resting down and the dragged bead's bottom edge has reached
                            // it, counting the beads in between. With heightOfBead 60 and bead 1
                            // at 40, bead 2 is pushed once its topMargin is 100 or less.
                            if (movingDown && lParams2.topMargin != heightOfBead * 2 && lParams2.topMargin <= lParams1.topMargin + heightOfBead) {
                                lParams2.topMargin = Y - _yDelta2;
                                ImageViewToMove2.setLayoutParams(lParams2);
                            }
                            if (movingDown && lParams3.topMargin != heightOfBead * 3 && lParams3.topMargin <= lParams1.topMargin + heightOfBead * 2) {
                                lParams3.topMargin = Y - _yDelta3;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams1.topMargin + heightOfBead * 3) {
                                lParams4.topMargin = Y - _yDelta4;
                                ImageViewToMove4.setLayoutParams(lParams4);
                            }
                        }

                        // The upward clamp touches only the dragged bead; the beads below stay
                        // where the push left them.
                        if (lParams1.topMargin <= 0) {
                            lParams1.topMargin = 0;
                            view.setLayoutParams(lParams1);
                        }
                        // Once bead 1 reaches its down position, the three beads below are forced
                        // to theirs at 2, 3 and 4 bead heights, so a fast drag cannot leave them
                        // overlapping.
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

                        // The value is read on every move, but only type 1 shows it live in
                        // requiredNumber.
                        Integer abacusValue = readSoroban();
                        if (type == 1)
                            requiredNumber.setText(abacusValue.toString());
                        break;

                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // On release each bead snaps to the nearer of its two rest positions,
                        // split at half a bead. With heightOfBead 60, bead 1 goes to 0 at
                        // topMargin 30 or less and to 60 above that. The splits for beads 2, 3 and
                        // 4 are 90, 150 and 210. Integer division rounds the half down for an odd
                        // height.
                        if (lParams1.topMargin <= heightOfBead / 2) {
                            lParams1.topMargin = 0;
                            view.setLayoutParams(lParams1);

                            // The beads below may have been moved part way by the push, so each
                            // one snaps by its own split.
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

                            lParams1.topMargin = heightOfBead;
                            view.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead * 2;
                            ImageViewToMove2.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);
                        }

                        // The answer is checked only after the snap, so checkAbacus sees rest
                        // positions and never a half-dragged bead.
                        if (type == 2 && checkAbacus() == true) {
                            // The sign's visibility works as a guard. While it is shown during the
                            // 2000 ms pause, another correct release neither plays the sound again
                            // nor schedules a second next question.
                            if (true_sign.getVisibility() == View.INVISIBLE) {

                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                true_sign.setVisibility(View.VISIBLE);
                                mpTrue.start();

                                // The Handler is created on the thread running onTouch, the UI
                                // thread, so the delayed step may change views.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The next question is shown before the sign is hidden.
                                        // Returning the sign to INVISIBLE re-opens the guard
                                        // above.
                                        showNextLearningQuestion();
                                        true_sign.setVisibility(View.INVISIBLE);
                                    }
                                }, 2000);
                            }
                        } else if (type == 3 && checkAbacus() == true) {

                            if (true_sign.getVisibility() == View.INVISIBLE) {
                                if (Arrows != null) {
                                    for (ImageView arow : Arrows) {
                                        rl.removeView(arow);
                                    }
                                }

                                // correctAnswers is a boxed Integer, so it must already hold a
                                // value here; incrementing a null Integer throws a
                                // NullPointerException.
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
                // Returning true consumes the press, which is what makes Android deliver the
                // following MOVE and UP events to this listener.
                return true;
            }
        };

        // Handles the second bead of each column, ids bead2 to bead200000000. It pulls the bead
        // above it up and pushes the two below it down.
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
                        // Offsets taken at press time, as in t1; the __ fields are used only by
                        // this listener.
                        __yDelta = Y - lParams2.topMargin;
                        __yDelta2 = Y - lParams1.topMargin;
                        __yDelta3 = Y - lParams3.topMargin;
                        __yDelta4 = Y - lParams4.topMargin;
                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 2 travels between heightOfBead (up) and twice that (down).
                        if (lParams2.topMargin >= heightOfBead && lParams2.topMargin <= heightOfBead * 2) {
                            if (lParams2.topMargin < Y - __yDelta) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams2.topMargin = Y - __yDelta;
                            view.setLayoutParams(lParams2);
                            // Dragging bead 2 up pulls bead 1 along once bead 2's top reaches bead
                            // 1's bottom edge, lParams1.topMargin + heightOfBead, unless bead 1 is
                            // already up at 0.
                            if (!movingDown && lParams1.topMargin != 0 && lParams2.topMargin <= lParams1.topMargin + heightOfBead) {
                                lParams1.topMargin = Y - __yDelta2;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            if (movingDown && lParams3.topMargin != heightOfBead * 3 && lParams3.topMargin <= lParams2.topMargin + heightOfBead) {
                                lParams3.topMargin = Y - __yDelta3;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams2.topMargin + heightOfBead * 2) {
                                lParams4.topMargin = Y - __yDelta4;
                                MovedView.setLayoutParams(lParams4);
                            }
                        }

                        // Bead 2 fully up means bead 1 must be up as well.
                        if (lParams2.topMargin <= heightOfBead) {
                            lParams2.topMargin = heightOfBead;
                            view.setLayoutParams(lParams2);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);

                        }
                        // Bead 2 fully down forces beads 3 and 4 down.
                        if (lParams2.topMargin >= heightOfBead * 2) {
                            lParams2.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams2);
                            lParams3.topMargin = heightOfBead * 3;
                            ImageViewToMove3.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            MovedView.setLayoutParams(lParams4);
                        }

                        Integer abacusValue = readSoroban();
                        if (type == 1)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The split is one and a half beads, 90 for heightOfBead 60. When bead 2
                        // goes up, bead 1 is set up too, and beads 3 and 4 each snap by their own
                        // split.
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
                            // When bead 2 rests down, beads 3 and 4 must be down. Bead 1 can be
                            // either, so it snaps by its own split.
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

                        if (type == 2 && checkAbacus() == true) {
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
                        } else if (type == 3 && checkAbacus() == true) {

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

        // Handles the third bead of each column. It pulls beads 1 and 2 up and pushes bead 4 down.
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
                        ___yDelta = Y - lParams3.topMargin;
                        ___yDelta2 = Y - lParams1.topMargin;
                        ___yDelta3 = Y - lParams2.topMargin;
                        ___yDelta4 = Y - lParams4.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 3 travels between two and three bead heights.
                        if (lParams3.topMargin >= heightOfBead * 2 && lParams3.topMargin <= heightOfBead * 3) {
                            if (lParams3.topMargin < Y - ___yDelta) {

                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams3.topMargin = Y - ___yDelta;
                            view.setLayoutParams(lParams3);
                            // Moving up, bead 1 follows once bead 3's top comes within two bead
                            // heights of bead 1's top, so bead 2 is never squeezed between them.
                            if (!movingDown && lParams1.topMargin != 0 && lParams3.topMargin <= lParams1.topMargin + heightOfBead * 2) {
                                lParams1.topMargin = Y - ___yDelta2;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            // Bead 2 follows once bead 3 touches its bottom edge, unless bead 2 is
                            // already up at heightOfBead.
                            if (!movingDown && lParams2.topMargin != heightOfBead && lParams3.topMargin <= lParams2.topMargin + heightOfBead) {
                                lParams2.topMargin = Y - ___yDelta3;
                                MovedView.setLayoutParams(lParams2);
                            }
                            if (movingDown && lParams4.topMargin != heightOfBead * 4 && lParams4.topMargin <= lParams3.topMargin + heightOfBead) {
                                lParams4.topMargin = Y - ___yDelta4;
                                ImageViewToMove4.setLayoutParams(lParams4);
                            }
                        }

                        // Bead 3 fully up forces beads 1 and 2 up.
                        if (lParams3.topMargin <= heightOfBead * 2) {
                            lParams3.topMargin = heightOfBead * 2;
                            view.setLayoutParams(lParams3);
                            lParams1.topMargin = 0;
                            ImageViewToMove1.setLayoutParams(lParams1);
                            lParams2.topMargin = heightOfBead;
                            MovedView.setLayoutParams(lParams2);
                        }

                        // Bead 3 fully down forces only bead 4 down; the beads above stay free.
                        if (lParams3.topMargin >= heightOfBead * 3) {

                            lParams3.topMargin = heightOfBead * 3;
                            view.setLayoutParams(lParams3);
                            lParams4.topMargin = heightOfBead * 4;
                            ImageViewToMove4.setLayoutParams(lParams4);

                        }

                        Integer abacusValue = readSoroban();
                        if (type == 1)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The split is two and a half beads, 150 for heightOfBead 60. Going up
                        // sets beads 1 and 2 up, and bead 4 snaps by its own split at 210.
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
                            // Going down forces bead 4 down. Beads 1 and 2 each keep whichever
                            // rest position is nearer.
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

                        if (type == 2 && checkAbacus() == true) {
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
                        } else if (type == 3 && checkAbacus() == true) {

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
                        ____yDelta = Y - lParams4.topMargin;
                        ____yDelta2 = Y - lParams1.topMargin;
                        ____yDelta3 = Y - lParams2.topMargin;
                        ____yDelta4 = Y - lParams3.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        // Bead 4 travels between three and four bead heights.
                        if (lParams4.topMargin >= heightOfBead * 3 && lParams4.topMargin <= heightOfBead * 4) {
                            if (lParams4.topMargin < Y - ____yDelta) {
                                movingDown = true;
                            } else
                                movingDown = false;

                            lParams4.topMargin = Y - ____yDelta;
                            view.setLayoutParams(lParams4);

                            // Each bead above follows once bead 4's top reaches its bottom edge
                            // plus the beads between them: bead 1 at three heights, bead 2 at two,
                            // bead 3 at one.
                            if (!movingDown && lParams1.topMargin != 0 && lParams4.topMargin <= lParams1.topMargin + heightOfBead * 3) {
                                lParams1.topMargin = Y - ____yDelta2;
                                ImageViewToMove1.setLayoutParams(lParams1);
                            }
                            if (!movingDown && lParams2.topMargin != heightOfBead && lParams4.topMargin <= lParams2.topMargin + heightOfBead * 2) {
                                lParams2.topMargin = Y - ____yDelta3;
                                ImageViewToMove2.setLayoutParams(lParams2);
                            }
                            if (!movingDown && lParams3.topMargin != heightOfBead * 2 && lParams4.topMargin <= lParams3.topMargin + heightOfBead) {
                                lParams3.topMargin = Y - ____yDelta4;
                                ImageViewToMove3.setLayoutParams(lParams3);
                            }
                        }

                        // Bead 4 fully up means every bead above is up, at 0, heightOfBead and
                        // twice heightOfBead.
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

                        // Fully down affects only bead 4; the beads above can rest either way.
                        if (lParams4.topMargin >= heightOfBead * 4) {
                            lParams4.topMargin = heightOfBead * 4;
                            view.setLayoutParams(lParams4);
                        }

                        Integer abacusValue = readSoroban();
                        if (type == 1)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:

                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // The split is three and a half beads, 210 for heightOfBead 60.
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

                            // Going down leaves the beads above free, so each one snaps by its own
                            // split.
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

                        if (type == 2 && checkAbacus() == true) {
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
                        } else if (type == 3 && checkAbacus() == true) {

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

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                final int Y = (int) event.getRawY();

                final RelativeLayout.LayoutParams lParams5 = (RelativeLayout.LayoutParams) view.getLayoutParams();

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) view).setImageResource(R.drawable.bead_pressed);
                        _____yDelta5 = Y - lParams5.topMargin;
                        break;
                    case MotionEvent.ACTION_MOVE:

                        if (lParams5.topMargin >= 0 && lParams5.topMargin <= heightOfBead) {
                            lParams5.topMargin = Y - _____yDelta5;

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
                        if (type == 1)
                            requiredNumber.setText(abacusValue.toString());
                        break;
                    case MotionEvent.ACTION_UP:

                        ((ImageView) view).setImageResource(R.drawable.bead);

                        // With heightOfBead 60, a release at 30 or less goes up to 0 and anything
                        // above goes down to 60.
                        if (lParams5.topMargin <= heightOfBead / 2) {

                            lParams5.topMargin = 0;
                            view.setLayoutParams(lParams5);

                        } else if (lParams5.topMargin > heightOfBead / 2) {
                            lParams5.topMargin = heightOfBead;
                            view.setLayoutParams(lParams5);

                        }

                        if (type == 2 && checkAbacus() == true) {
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
                        } else if (type == 3 && checkAbacus() == true) {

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
}
