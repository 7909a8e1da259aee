/*
 * Downloads a file from a URL into the public Downloads folder and broadcasts the saved path.
 * startActionDownload keeps the context, URL and name in static fields, then either asks the
 * Activity for WRITE_EXTERNAL_STORAGE or goes on to startFileDownloadAction, which shows a
 * progress dialog and starts the service. On the worker thread, initDownload fetches the body
 * synchronously through FileDownloadService. downloadFile then streams the body to disk, and
 * sendIntent closes the dialog and sends a local broadcast.
 */
package com.belmebex.android.services;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import timber.log.Timber;

public class DownloadFileIntentService extends IntentService {

    /**
     * Static so that startFileDownloadAction can run later without arguments, for instance after
     * the permission prompt. Each call to startActionDownload overwrites these values.
     */
    private static Context videoFileContext;
    private static String videoFileUrl,videoFileName;
    private static ProgressDialog progressDialog;
    private int totalFileSize;
    /**
     * Request code passed to requestPermissions. The Activity's permission result callback
     * receives this value.
     */
    public static final int PERMISSION_VIDEO_STORAGE = 3;
    private static final String ACTION_DOWNLOAD = "com.belmebex.android.services.action.DOWNLOAD";

    private static final String EXTRA_URL = "com.belmebex.android.services.extra.URL";
    private static final String EXTRA_FILE_NAME = "com.belmebex.android.services.extra.FILE_NAME";

    public DownloadFileIntentService() {
        super("DownloadFileIntentService");
    }

    /**
     * When the permission is missing, context must be an Activity, because of the cast below.
     */
    public static void startActionDownload(Context context,String s3url,String fileName) {
        videoFileContext = context;
        videoFileUrl = s3url;
        videoFileName = fileName;

        if (ContextCompat.checkSelfPermission(videoFileContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only asks for the permission and returns. This class does not go on afterwards;
            // startFileDownloadAction is public so the caller can resume with the saved static
            // values.
            ActivityCompat.requestPermissions((Activity)videoFileContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_VIDEO_STORAGE);
        } else {
            startFileDownloadAction();
        }
    }

    public static void startFileDownloadAction(){
        progressDialog = new ProgressDialog(videoFileContext);
        progressDialog.setTitle("Downloading");
        progressDialog.setMessage("Please wait...");
        progressDialog.show();

        // URL and name travel as Intent extras, so the worker reads the values captured at this
        // moment.
        Intent intent = new Intent(videoFileContext, DownloadFileIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, videoFileUrl);
        intent.putExtra(EXTRA_FILE_NAME,videoFileName);
        videoFileContext.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an intent with any other action, is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD.equals(action)) {
                final String url = intent.getStringExtra(EXTRA_URL);
                final String fileName = intent.getStringExtra(EXTRA_FILE_NAME);
                initDownload(url,fileName);
            }
        }
    }

    private void downloadFile(ResponseBody body,String fileName) throws IOException {
        int count;
        byte data[] = new byte[4096];
        long fileSize = body.contentLength();
        InputStream bis = new BufferedInputStream(body.byteStream(), 1024 * 8);
        // Only the segment after the first '/' becomes the file name: "videos/clip.mp4" gives
        // clip.mp4, and "a/b/c.mp4" gives b. A name with no slash throws
        // ArrayIndexOutOfBoundsException.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName.split("/")[1]);
        Timber.i(file.getAbsolutePath());
        OutputStream output = new FileOutputStream(file);
        try {
        long total = 0;
        long startTime = System.currentTimeMillis();
        // read returns -1 at the end of the stream. Each chunk is written with its actual count,
        // so a short last read writes no stale bytes.
        while ((count = bis.read(data)) != -1) {

            total += count;
            totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
            double current = Math.round(total / (Math.pow(1024, 2)));

            int progress = (int) ((total * 100) / fileSize);

            long currentTime = System.currentTimeMillis() - startTime;

            output.write(data, 0, count);
        }
        // The broadcast goes out before flush and close. FileOutputStream has no buffer of its
        // own, so every byte has already been written by this point.
        sendIntent(file.getAbsolutePath());
        output.flush();
        } finally {
            // The nested finally closes the input stream even if closing the output throws.
            try {
                output.close();
            } finally {
                bis.close();
            }
        }

    }

    private void initDownload(String url,String fileName){
        // Retrofit requires a base URL, but an absolute URL passed through @Url replaces it
        // entirely.
        String baseurl = "https://app.dealerapp.example/";
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).build();
        FileDownloadService downloadService = retrofit.create(FileDownloadService.class);
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlAsync(url);

        try {
            // execute blocks until the response arrives, which is allowed here because
            // onHandleIntent runs off the main thread.
            Response<ResponseBody> response = call.execute();
            ResponseBody responseBody = response.body();
            // Non-2xx responses and missing bodies become an IOException, so they take the same
            // catch path as network errors.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Download failed with HTTP " + response.code());
            }
            downloadFile(responseBody,fileName);

        } catch (IOException e) {
            // On IOException the error is logged, the dialog closed and no path broadcast is sent.
            Timber.e(e,"Error Downloading file");
            if(progressDialog!=null)
                progressDialog.dismiss();
        }
    }

    /**
     * Sends the absolute file path under the extra "path" to receivers of this action inside the
     * app only.
     */
    private void sendIntent(String uri){
        if(progressDialog!=null)
            progressDialog.dismiss();
        Intent intent = new Intent("com.belmebex.android.MessageViewActivity.MESSAGE_PROGRESS");

        intent.putExtra("path", uri);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

}
