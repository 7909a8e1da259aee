/*
 * Plays a video whose URL arrives in the "videoURL" intent extra, with standard playback controls.
 * A buffering dialog appears before loading. It closes when the player is prepared, which also
 * starts playback, or when setting up the source throws.
 */
package com.belmebex.android;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoViewActivity extends AppCompatActivity {
    ProgressDialog pDialog;
    VideoView videoview;
    private String videoURL;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);
        videoURL = getIntent().getStringExtra("videoURL");
        videoview = (VideoView) findViewById(R.id.videoView);

        // Don't forget to initialize the ProgressDialog before
        // preparing the video
        pDialog = new ProgressDialog(this);
        // The dialog is shown before the source is set, so it covers the whole buffering period.
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        pDialog.show();
        // A null extra makes Uri.parse throw. That is logged, the buffering dialog is closed and
        // the user is told.
        try {
            MediaController mediaController = new MediaController(
                    this);
            mediaController.setAnchorView(videoview);
            Uri video = Uri.parse(videoURL);
            videoview.setMediaController(mediaController);
            videoview.setVideoURI(video);

        } catch (Exception e) {
            Log.e("VideoViewActivity", "Error playing video", e);
            pDialog.dismiss();
            Toast.makeText(this, "Unable to play video", Toast.LENGTH_LONG).show();
        }
        // The prepared listener is attached after setVideoURI; it closes the dialog and starts
        // playback once the player is ready.
        videoview.requestFocus();
        videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            // Close the progress bar and play the video
            public void onPrepared(MediaPlayer mp) {
                pDialog.dismiss();
                videoview.start();
            }
        });



    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still open and stops playback, so neither outlives the activity.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (videoview != null) {
            videoview.stopPlayback();
        }
        super.onDestroy();
    }
}
