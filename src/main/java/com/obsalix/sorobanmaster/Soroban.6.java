package com.obsalix.sorobanmaster;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds layout params for nine soroban columns, ones through hundred-millions, each with one
 * five-bead and four one-beads, plus one digit label per column.
 */
public class Soroban extends Activity{

	/**
	 * This is the unit for all bead thresholds, in the same units as the topMargin values it is
	 * compared with.
	 */
	int heightOfBead;
	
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
	
	/**
	 * These are the ones-column beads. Bead 5 is the five-bead, and beads 1 to 4 are the
	 * one-beads.
	 */
	RelativeLayout.LayoutParams bead1Params;
	RelativeLayout.LayoutParams bead2Params;
	RelativeLayout.LayoutParams bead3Params;
	RelativeLayout.LayoutParams bead4Params;
	RelativeLayout.LayoutParams bead5Params;

	TextView singleTextView100000000;
	TextView singleTextView10000000;
	TextView singleTextView1000000;
	TextView singleTextView100000;
	TextView singleTextView10000;
	TextView singleTextView1000;
	TextView singleTextView100;
	TextView singleTextView10;
	TextView singleTextView1;
	
	/**
	 * Reads the nine columns from the current bead margins, writes each digit to its label and
	 * returns the whole number. Each column yields 0 to 9. Every params field and label must be
	 * set before the call, or it throws NullPointerException.
	 */
	int readSoroban()
	{
		Integer hundredMillion = 0, tenMillion = 0, million=0, hundredThousand=0, tenThousand=0, thousand=0, hundred=0, ten=0, one=0;
		
		// The five-bead counts once it has moved down by at least half a bead height.
		// heightOfBead/2 is integer division, so a height of 41 gives a threshold of 20.
		if(bead5Params.topMargin >= heightOfBead/2)
			one = one + 5;
	
		// Earth beads are tested from the fourth down, and the first one past its threshold
		// settles the count, so lower beads are assumed to have moved up with it. Bead n counts
		// when its topMargin is at most (n-1)*heightOfBead + heightOfBead/2. With heightOfBead 40,
		// the limits are 140, 100, 60 and 20 for beads four to one.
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
		
		// The digit text has no format specifiers, so the extra argument is ignored and the label
		// shows the bare digit.
		singleTextView1.setText(String.format(one.toString(), new Object()));

		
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

		// The largest result is 999,999,999, which is below the int maximum of 2,147,483,647, so
		// the sum cannot overflow.
		return (hundredMillion * 100000000 + tenMillion*10000000 + million*1000000 + hundredThousand*100000 + tenThousand*10000 + thousand*1000 + hundred*100 + ten*10 + one);		
	}
	
	/**
	 * Only the labels change here. Bead margins are left alone, so the labels can disagree with
	 * the beads until readSoroban runs again.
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
	 * writeSoroban(0) runs first, and then every label is set back to "0".
	 */
	void resetSoroban()
	{
		writeSoroban(0);
		resetNumbers();
	}

	/**
	 * Any operation other than '+' or '-' gives 0, which looks the same as a real zero result.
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
	 * Evaluates strictly left to right. If either operator is not '+' or '-', the result is 0.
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

	
}
