/*
 * Shows the details of one speed test run passed in as Intent extras and lets the user copy them
 * to the clipboard as plain text. onCreate finds the views, attaches the copy listener, then fills
 * five text fields. The copy button later reads those fields back, so it copies what is displayed
 * rather than the extras themselves.
 */
package com.belmebex.android.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belmebex.android.R;

public class SpeedTestResult extends Activity {

    private TextView networkName;
    private TextView ipAddress;
    private TextView networkStrength;
    private TextView timeTaken;
    private TextView fileSize;
    private Button copyClipboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speed_test_result);
        assignView();
        // assignView must run first, since the listener is attached to copyClipboard, which stays
        // null until it is found.
        assignClickListeners();

        Intent intent = getIntent();
        // The extra keys are the values of string resources, so the sender has to use the same
        // resource strings as keys. A missing extra gives null and the field shows empty.
        timeTaken.setText(intent.getStringExtra(getString(R.string.FIREBASE_TIME_TAKEN)));
        ipAddress.setText(intent.getStringExtra(getString(R.string.FIREBASE_IP_ADDRESS)));
        fileSize.setText(intent.getStringExtra(getString(R.string.FIREBASE_FILE_SIZE)));
        networkName.setText(intent.getStringExtra(getString(R.string.FIREBASE_NETWORK_NAME)));
        networkStrength.setText(intent.getStringExtra(getString(R.string.FIREBASE_NETWORK_STRENGTH)));
    }

    private void assignView() {

        networkName = findViewById(R.id.networkName);
        ipAddress = findViewById(R.id.ipAddress);
        networkStrength = findViewById(R.id.networkStrength);
        timeTaken = findViewById(R.id.timeTaken);
        fileSize = findViewById(R.id.fileSize);
        copyClipboard = findViewById(R.id.copyClipboard);

    }

    private void assignClickListeners() {
        copyClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Builds one line per field, each a label resource followed directly by its value,
                // joined by newlines with none after the last. The order is network name,
                // strength, time taken, IP address, file size, which differs from the order
                // onCreate fills them.
                String text = getString(R.string.SPEED_TEST_NETWORK_NAME)
                        + networkName.getText().toString()
                        + "\n" + getString(R.string.SPEED_TEST_NETWORK_STRENGTH)
                        + networkStrength.getText().toString() + "\n"
                        + getString(R.string.SPEED_TEST_TIME_TAKEN)
                        + timeTaken.getText().toString() + "\n"
                        + getString(R.string.SPEED_TEST_IP_ADDRESS)
                        + ipAddress.getText().toString() + "\n"
                        + getString(R.string.SPEED_TEST_FILE_SIZE)
                        + fileSize.getText().toString();
                ClipData clip = ClipData.newPlainText(getString(R.string.SPEED_TEST_DETAILS), text);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(SpeedTestResult.this, getString(R.string.SPEED_TEST_COPY_CLIPBOARD),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
