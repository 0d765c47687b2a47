/*
 * Stand-in for the ad-statistics library's more-games screen: a plain screen with a title.
 */
package com.nvnewvinny.adstatistics;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MoveActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView title = new TextView(this);
		title.setText("More games");
		setContentView(title);
	}
}
