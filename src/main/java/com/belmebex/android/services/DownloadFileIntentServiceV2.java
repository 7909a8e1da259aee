/*
 * Downloads a file from a URL into the public Downloads folder and reports the saved path through
 * a local broadcast. It mirrors the first download service but starts itself and fetches through
 * FileDownloadServiceV2. It shares that service's action, extra keys, request code and broadcast
 * action. Arguments wait in static fields until startFileDownloadAction shows a progress dialog
 * and starts the service. On the worker thread, initDownload runs the request synchronously,
 * downloadFile writes the body to disk, and sendIntent dismisses the dialog and broadcasts.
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

public class DownloadFileIntentServiceV2 extends IntentService {

    /**
     * Static so that the public startFileDownloadAction can run without arguments once permission
     * is granted. A later startActionDownload overwrites them.
     */
    private static Context videoFileContext;
    private static String videoFileUrl,videoFileName;
    private static ProgressDialog progressDialog;
    private int totalFileSize;
    /**
     * Same request code as in DownloadFileIntentService, so a shared permission callback cannot
     * tell the two apart by code alone.
     */
    public static final int PERMISSION_VIDEO_STORAGE = 3;
    private static final String ACTION_DOWNLOAD = "com.belmebex.android.services.action.DOWNLOAD";

    private static final String EXTRA_URL = "com.belmebex.android.services.extra.URL";
    private static final String EXTRA_FILE_NAME = "com.belmebex.android.services.extra.FILE_NAME";

    public DownloadFileIntentServiceV2() {
        super("DownloadFileIntentServiceV2");
    }

    /**
     * context is cast to Activity when the permission is missing, so it must be one in that case.
     */
    public static void startActionDownload(Context context,String s3url,String fileName) {
        videoFileContext = context;
        videoFileUrl = s3url;
        videoFileName = fileName;

        if (ContextCompat.checkSelfPermission(videoFileContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // After the prompt nothing here continues; the caller has to call
            // startFileDownloadAction to start the download.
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

        Intent intent = new Intent(videoFileContext, DownloadFileIntentServiceV2.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, videoFileUrl);
        intent.putExtra(EXTRA_FILE_NAME,videoFileName);
        videoFileContext.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only this action is handled; a null intent or any other action does nothing.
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
        // The saved name is the second '/'-separated segment: "media/video.mp4" becomes video.mp4.
        // A name with no '/' throws ArrayIndexOutOfBoundsException.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName.split("/")[1]);
        Timber.i(file.getAbsolutePath());
        OutputStream output = new FileOutputStream(file);
        try {
            long total = 0;
            long startTime = System.currentTimeMillis();
            // Copies 4096-byte chunks from an 8 KB buffered input, writing only the count actually
            // read each time.
            while ((count = bis.read(data)) != -1) {

                total += count;
                totalFileSize = (int) (fileSize / (Math.pow(1024, 2)));
                double current = Math.round(total / (Math.pow(1024, 2)));

                int progress = (int) ((total * 100) / fileSize);

                long currentTime = System.currentTimeMillis() - startTime;

                output.write(data, 0, count);
            }
            // Broadcasts before flush and close; the path is already complete because
            // FileOutputStream writes straight through.
            sendIntent(file.getAbsolutePath());
            output.flush();
        } finally {
            output.close();
            bis.close();
        }

    }

    private void initDownload(String url,String fileName){
        // The @Url argument overrides this base URL when it is absolute, so only Retrofit's need
        // for a base is served here.
        String baseurl = "https://app.dealerapp.example/";
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseurl).build();
        FileDownloadServiceV2 downloadService = retrofit.create(FileDownloadServiceV2.class);
        Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlAsync(url);

        try {
            // A blocking call, which is fine on the IntentService worker thread.
            Response<ResponseBody> response = call.execute();
            ResponseBody responseBody = response.body();
            // An unsuccessful status or an empty body is turned into an IOException and handled by
            // the catch below.
            if (!response.isSuccessful() || responseBody == null) {
                throw new IOException("Download failed with HTTP " + response.code());
            }
            downloadFile(responseBody,fileName);

        } catch (IOException e) {
            // A failed request is logged and closes the dialog. No broadcast follows.
            Timber.e(e,"Error Downloading file");
            if(progressDialog!=null)
                progressDialog.dismiss();
        }
    }

    /**
     * Closes the dialog, then sends the path as the "path" extra through LocalBroadcastManager, so
     * only receivers inside the app get it.
     */
    private void sendIntent(String uri){
        if(progressDialog!=null)
            progressDialog.dismiss();
        Intent intent = new Intent("com.belmebex.android.MessageViewActivity.MESSAGE_PROGRESS");
        intent.putExtra("path", uri);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
