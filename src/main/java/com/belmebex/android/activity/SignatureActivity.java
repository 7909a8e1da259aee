/*
 * Captures a drawn signature, saves it as an image in the app's private signatures directory, and
 * returns the file path to the caller. The file is named after the customer UUID from the
 * launching intent. doneHandler reads the bitmap from the SignatureView, and storeSigature writes
 * it to the file chosen by getOutputMediaFile. An empty path from a failed write turns the result
 * into RESULT_CANCELED.
 */
package com.belmebex.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import timber.log.Timber;

public class SignatureActivity extends AppCompatActivity {

    private String customerUUID;

    SignatureView signatureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);

        signatureView = (SignatureView) findViewById(R.id.signature_view);

        // Read once here and used later as the file name prefix, so it is in place before
        // doneHandler can run.
        customerUUID = getIntent().getStringExtra("customerUUID");
    }

    /**
     * With a bitmap that was written, the result is RESULT_OK and signaturePath holds the absolute
     * path. Without a bitmap, or if writing failed, the result is RESULT_CANCELED. The activity
     * always finishes.
     */
    public void doneHandler(View view) {
        Bitmap bitmap = signatureView.getSignatureBitmap();
        Intent returnIntent = new Intent();
        if (bitmap != null) {
            String fileName = storeSigature(bitmap);
            Timber.i("Signature File Path: %s", fileName);
            returnIntent.putExtra("signaturePath", fileName);
            setResult(fileName.isEmpty() ? RESULT_CANCELED : RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    private File getOutputMediaFile() {
        // 1. Get the app's private signatures directory.
        File mediaStorageDir = getDir("signatures", 0);

        // 2. Create a file identifier
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());

        // 3. Create the file
        File mediaFile;
        String filename = customerUUID + "_" + timeStamp + ".jpg";

        mediaFile = new File(mediaStorageDir.getPath() + File.separator + filename);

        return mediaFile;
    }

    private String storeSigature(Bitmap bitmap) {
        File pictureFile = getOutputMediaFile();
        String filePath = "";
        if (pictureFile == null) {
            return filePath;
        }

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // Set only after close succeeds, so any exception leaves the empty string that
            // doneHandler maps to RESULT_CANCELED.
            filePath = pictureFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            Timber.e(e, "Error storing signature");
        } catch (IOException e) {
            Timber.e(e, "Error storing signature");
        }

        return filePath;
    }
}
