/*
 * Static info screen that fills two headed paragraphs about the speed test from string resources,
 * once, in onCreate. assignViews must run before populateViews, since populateViews writes through
 * the TextView fields it sets; reversing them would throw on a null view.
 */
package com.belmebex.android.utils;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.belmebex.android.R;

public class SpeedTestDetail extends Activity {

    TextView heading, para1, para2;
    TextView para1heading, para2heading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test_detail);
        assignViews();
        populateViews();
    }

    private void assignViews() {

        heading = findViewById(R.id.heading);
        para1 = findViewById(R.id.para1);
        para2 = findViewById(R.id.para2);
        para1heading = findViewById(R.id.para1heading);
        para2heading = findViewById(R.id.para2heading);
    }

    private void populateViews() {

        para1heading.setText(getString(R.string.SPEED_TEST_WHATS_DIFFERENT_TEXT_HEADING));
        para2heading.setText(getString(R.string.SPEED_TEST_HOW_WE_TEST_TEXT_HEADING));

        para1.setText(getString(R.string.SPEED_TEST_WHATS_DIFFERENT_TEXT));
        para2.setText(getString(R.string.SPEED_TEST_HOW_WE_TEST_TEXT));
    }
}
