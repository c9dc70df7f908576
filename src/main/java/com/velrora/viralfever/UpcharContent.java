/*
 * Shows one remedy on its own screen: fills the list-row layout from the intent extras "Uno" and
 * "Utitle", so a missing number shows as "0." and a missing title leaves the title blank.
 */
package com.velrora.viralfever;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class UpcharContent extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the remedy it was opened with the way its row in UpcharList shows it.
		setContentView(R.layout.adapter_upchar_list);
		((TextView) findViewById(R.id.UpcharNo)).setText(getIntent().getIntExtra("Uno", 0) + ".");
		((TextView) findViewById(R.id.UpcharTitle)).setText(getIntent().getStringExtra("Utitle"));
	}
}
