/*
 * Shows one attachment that arrives through an Intent. onCreate reads the Attachment and a title
 * string from extras and labels the attachment as customer or internal by its type. It then either
 * loads the uploaded image through Picasso with a rotation transform, or, for any other detected
 * MIME type, draws a frame as a thumbnail and shows a play button that hands the URL to an
 * external viewer. The caller learns the outcome from the result Intent: its "operation" extra is
 * "delete_attachment", sent with the attachment itself, or "back_from_view_attachment".
 */
package com.belmebex.android.Communications;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.Communications.utils.AttachmentUtils;
import com.belmebex.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import javax.inject.Inject;

public class ViewAttachmentActivity extends AppCompatActivity {

    /**
     * Read once in onCreate and used later by the play listener and the delete confirmation.
     */
    private Attachment attachment;

    /**
     * roNumber serves only as the toolbar title, and mimeType is derived from the uploaded URL,
     * not the local one.
     */
    private String roNumber, mimeType;

    private ImageView attachmentImageView;

    private TextView attachmentTypeTextView;

    private LinearLayout attachmentLinearLayout;

    private ImageButton playVideo;
    @Inject
    Picasso picasso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_attachment);

        Intent intent = getIntent();
        // The caller must put an Attachment under the "attachment" key, because onCreate
        // dereferences it below without a null check.
        attachment = (Attachment) intent.getSerializableExtra("attachment");
        roNumber = intent.getStringExtra("roNumber");
        Toolbar toolbar = (Toolbar) findViewById(R.id.attachment_toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns the toolbar installed on the previous line, so these calls
        // depend on setSupportActionBar running first.
        getSupportActionBar().setTitle(roNumber);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        attachmentLinearLayout = (LinearLayout) findViewById(R.id.view_attachment_linear_layout);
        attachmentImageView = (ImageView) findViewById(R.id.attachment_image_view);
        playVideo = (ImageButton) findViewById(R.id.play_video);
        attachmentTypeTextView = (TextView) findViewById(R.id.attachment_type_text_view);
        // The match ignores case, so "CUSTOM_ATTACHMENT" also gets the primary background, the
        // customer label and white text. Every other type gets the internal background and label
        // and keeps the layout's text colour.
        if (attachment.getAttachmentType().equalsIgnoreCase("custom_attachment")) {
            attachmentTypeTextView.setBackgroundColor(getResources().getColor(R.color.primary, getTheme()));
            attachmentTypeTextView.setText(R.string.customerAttachment);
            attachmentTypeTextView.setTextColor(getResources().getColor(R.color.white, getTheme()));
        } else {
            attachmentTypeTextView.setBackgroundColor(getResources().getColor(R.color.internal, getTheme()));
            attachmentTypeTextView.setText(R.string.internalAttachment);
        }

        // When no type is found, neither branch runs: the image view and the play button stay as
        // the layout defines them, yet the click listener below is still attached.
        mimeType = AttachmentUtils.getMimeTypeFromUrl(attachment.getUploadedUrl());
        if (mimeType != null) {
            // Only types beginning with "image", such as "image/jpeg", are loaded as pictures, and
            // every other detected type takes the video branch.
            if (mimeType.startsWith("image")) {
                playVideo.setVisibility(View.GONE);
                Picasso.with(this)
                        .load(attachment.getUploadedUrl())
                        .transform(new RotateForLandscape())
                        .placeholder(R.drawable.ic_attachment_white_48)
                        .into(attachmentImageView);
            } else {
                playVideo.setVisibility(View.VISIBLE);
                Bitmap videoThumbnail = null;
                try {
                    // Catching Throwable means any failure, Errors included, only prints a stack
                    // trace and leaves the thumbnail null, so nothing is set on the image view.
                    videoThumbnail =
                            AttachmentUtils.retrieveVideoFrameFromVideo(attachment
                                    .getUploadedUrl());

                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (videoThumbnail != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // extractThumbnail scales and centre-crops the frame to a square as wide as
                    // the screen. On a screen 1080 pixels wide, a 1920x1080 frame becomes
                    // 1080x1080.
                    videoThumbnail = ThumbnailUtils.extractThumbnail(videoThumbnail,
                            metrics.widthPixels, metrics.widthPixels);
                    attachmentImageView.setImageBitmap(videoThumbnail);
                }

            }
        }

        // The listener is attached for every type, but for images the button is hidden, so it can
        // only be tapped in the video case.
        playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The MIME type is fixed to "video/mp4" whatever the detected type was, so the
                // choice of viewer follows that value.
                intent.setDataAndType(Uri.parse(attachment.getUploadedUrl()), "video/mp4");
                startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.attachment_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Delete only asks for confirmation here, and the actual removal is left to whoever
            // reads the result.
            case R.id.delete_attachment:
                handleDeleteClick();
                return true;
            case android.R.id.home:
                handleBackClick();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void handleDeleteClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.confirmDeleteAttachment);
        // The result carries the Attachment object so the caller can tell which one to remove,
        // then the screen closes.
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.putExtra("operation", "delete_attachment");
                intent.putExtra("attachment", attachment);
                setResult(Activity.RESULT_OK, intent);
                ViewAttachmentActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only dismisses the dialog: no result is set and the screen stays
                // open.
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    public void handleBackClick() {
        Intent intent = new Intent();
        intent.putExtra("operation", "back_from_view_attachment");
        // Back also reports RESULT_OK, so callers must read the "operation" extra to tell back
        // from delete.
        setResult(Activity.RESULT_OK, intent);
        ViewAttachmentActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        // The result is set before the default back handling, so the caller receives
        // "back_from_view_attachment" instead of the default cancelled result.
        handleBackClick();
        super.onBackPressed();
    }

    /**
     * This Picasso transformation turns wider-than-tall bitmaps upright, so a 4000x3000 image
     * becomes 3000x4000. Square and portrait bitmaps come back unchanged, as the same object.
     */
    public static class RotateForLandscape implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {

            // Rotate landscape images by 90 degrees
            if (source.getWidth() > source.getHeight()) {
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
                // Picasso requires a transformation that returns a new bitmap to recycle its
                // input, so the source is released here.
                source.recycle();
                return rotatedBitmap;
            }
            return source;
        }

        @Override
        public String key() {
            // Picasso builds its cache key from this string, and the transform takes no
            // parameters, so one constant key serves every instance.
            return "rotateForLandscape";
        }
    }

}
