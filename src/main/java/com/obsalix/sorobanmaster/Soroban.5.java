package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * This Activity draws a nine-column soroban. Each column has one five-bead (bead5, bead50, …) and
 * four one-beads (bead1..bead4 times the column's place value). A bead's position is controlled
 * only through its topMargin.
 */
public class Soroban extends Activity {

    // Her basamak için 5 ImageView ve 5 RelativeLayout.LayoutParams boncukları kontrol edecek değişkenler
    ImageView bead1, bead2, bead3, bead4, bead5;
    ImageView bead10, bead20, bead30, bead40, bead50;
    ImageView bead100, bead200, bead300, bead400, bead500;
    ImageView bead1000, bead2000, bead3000, bead4000, bead5000;
    ImageView bead10000, bead20000, bead30000, bead40000, bead50000;
    ImageView bead100000, bead200000, bead300000, bead400000, bead500000;
    ImageView bead1000000, bead2000000, bead3000000, bead4000000, bead5000000;
    ImageView bead10000000, bead20000000, bead30000000, bead40000000, bead50000000;
    ImageView bead100000000, bead200000000, bead300000000, bead400000000, bead500000000;
    RelativeLayout.LayoutParams bead1Params, bead2Params, bead3Params, bead4Params, bead5Params;
    RelativeLayout.LayoutParams bead10Params, bead20Params, bead30Params, bead40Params, bead50Params;
    RelativeLayout.LayoutParams bead100Params, bead200Params, bead300Params, bead400Params, bead500Params;
    RelativeLayout.LayoutParams bead1000Params, bead2000Params, bead3000Params, bead4000Params, bead5000Params;
    RelativeLayout.LayoutParams bead10000Params, bead20000Params, bead30000Params, bead40000Params, bead50000Params;
    RelativeLayout.LayoutParams bead100000Params, bead200000Params, bead300000Params, bead400000Params, bead500000Params;
    RelativeLayout.LayoutParams bead1000000Params, bead2000000Params, bead3000000Params, bead4000000Params, bead5000000Params;
    RelativeLayout.LayoutParams bead10000000Params, bead20000000Params, bead30000000Params, bead40000000Params, bead50000000Params;
    RelativeLayout.LayoutParams bead100000000Params, bead200000000Params, bead300000000Params, bead400000000Params, bead500000000Params;
    /**
     * t1..t5 are attached by position: tN goes to the N-th bead of every column, including the
     * five-bead for t5.
     */
    View.OnTouchListener t1, t2, t3, t4, t5;//t değişkenleri beadlere onTouchListener ekleyelecek
    /**
     * This is the step, in pixels, used for every topMargin, from 0 up to 4 * heightOfBead. It
     * must be set before writeSoroban. If it is 0, every bead gets margin 0 and all beads of a
     * column overlap.
     */
    int heightOfBead;//Boncukların yükseklik değişkeni

    /**
     * t1..t5 dinleyicilerini her basamaktaki aynı sıradaki boncuklara bağlar.
     */
    void setClickListener() {
        // Each listener is shared by the same-position bead in all nine columns. A listener can
        // tell columns apart only through the View it receives. Every bead field must already be
        // assigned here, or a NullPointerException is thrown.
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
        // This replaces every bead's touch handling with listeners that accept nothing, which
        // leaves the beads inert until new listeners are assigned and attached.
        t1 = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed. After ACTION_DOWN this listener
                // receives no more events from that gesture, and the view's own touch handling
                // still runs, so the beads stop reacting to drags.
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
        // A view keeps the listener object it was handed, so putting new objects into t1..t5 alone
        // changes nothing on screen. This call must come after the assignments above so the new
        // instances are actually attached to all 45 beads.
        setClickListener();
    }

    /**
     * Verilen sayıyı basamak basamak soroban boncuklarına yansıtır, ardından readSoroban çağrılır.
     *
     * @param x gösterilecek sayı
     */
    void writeSoroban(int x) {//x :sayı
        // q is the units digit of x. For example, x = 7 gives q = 7, so the five-bead gets
        // topMargin heightOfBead and q drops to 2. Then bead1 = 0, bead2 = h, bead3 = 3h and bead4
        // = 4h. If x is negative, Java's % gives a negative q. The five-bead then gets 0, none of
        // the q == 0..4 branches match, and bead1..bead4 keep whatever margins they had before.
        int q = x % 10;
        if (q >= 5)// up 5 bead tryin to raise up
        {
            // The five-bead has only two positions: heightOfBead when the digit is 5..9, and 0
            // otherwise. Its margin is independent of the four lower beads.
            bead5Params.topMargin = heightOfBead;//1
            q -= 5;
        }
        else
        {
            bead5Params.topMargin = 0;
        }
        // After the five is removed, q is always 0..4 for non-negative x. Beads 1..q are raised to
        // (index - 1) * heightOfBead. The rest stay at index * heightOfBead, so exactly one
        // bead-height gap separates the raised group from the lowered one.
        if (q == 4)//donwside tryin to raise up to up  upsideDownBeads=>4
        {
            // With q == 4 no bead stays lowered, so the gap sits below bead4 at 3h rather than
            // between beads.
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
            // With q == 0 every lower bead is lowered, and the gap sits above bead1 at h. With
            // heightOfBead = 40 the margins are 40, 80, 120 and 160.
            bead4Params.topMargin = heightOfBead * 4;//4
            bead3Params.topMargin = heightOfBead * 3;//3
            bead2Params.topMargin = heightOfBead * 2;//2
            bead1Params.topMargin = heightOfBead;//1
        }
        // Changing topMargin on the params does not move a view by itself. setLayoutParams
        // requests a new layout pass, so all five beads of a column must be set after their
        // margins are assigned.
        bead1.setLayoutParams(bead1Params);
        bead2.setLayoutParams(bead2Params);
        bead3.setLayoutParams(bead3Params);
        bead4.setLayoutParams(bead4Params);
        bead5.setLayoutParams(bead5Params);
        // bead2
        q= x/10%10;
        // This and each later column repeat the units logic on the next digit, taking x / 10^k %
        // 10 for the k-th column. The beads of column k are named bead1..bead5 times 10^k.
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
        // This is the ninth and last column, for digit 10^8. An int can reach 2,147,483,647, but
        // anything above the ninth digit is discarded here and never shown.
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
        // This runs only after all nine columns have had their params applied. It therefore sees
        // the complete new arrangement, never a partly written one.
        readSoroban();
    }

}
