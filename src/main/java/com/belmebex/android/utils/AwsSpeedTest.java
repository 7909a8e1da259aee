/*
 * Runs a two-phase network speed test: it fetches a JSON list of video and image files, downloads
 * each from S3 into the app's external files folder, then after a pause uploads the same local
 * files back under a temporary prefix, timing each phase. Transfer listeners add each finished
 * file's declared size to a running total and advance only when it equals the sum computed before
 * the run, so list order, per-file index and size total must stay in step. A one-second tick
 * counts seconds while a flag is set. Start, reset, failure and retry all pass through one view
 * reset that zeroes the counters.
 */
package com.belmebex.android.utils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.ArcProgressBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class AwsSpeedTest extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private TextView downloading;
    private TextView percentageCompleted;
    private TextView waitMessage;
    private TextView speedTestComment;
    private TextView uploadTime;
    private ArcProgressBar progressBar;

    /**
     * Static client and transfer helper, replaced each time initialisation runs in onCreate; every
     * download, upload and cancel in this class goes through transferUtility.
     */
    public static AmazonS3 s3;
    public static TransferUtility transferUtility;

    /**
     * Sum of sizeInBytes over all listed files, built by calculateTotalDownloadBytes and zeroed by
     * showStartView; it is the target for both the download and the upload phase, since the same
     * files are sent back.
     */
    private long totalDownloadSizeInBytes = 0;
    /**
     * Running sums of the declared sizes of files whose transfer reached COMPLETED; a phase ends
     * when its sum equals totalDownloadSizeInBytes exactly.
     */
    private long currentDownloadByte = 0;
    private long currentUploadedByte = 0;
    /**
     * Latest byte count reported for each transfer, indexed by the file's position in videos
     * followed by images; all slots are summed on every progress event to draw the overall
     * percentage.
     */
    private ArrayList<Long> currentDownloadedBytesList;
    private ArrayList<Long> currentUploadedBytesList;

    /**
     * Whole seconds counted by the tick in runTimer while running is true; reset to 0 at the start
     * view and again when the upload phase begins, so it holds the time of the current phase.
     */
    private long totalTimeElapsed = 0;
    private TextView timeElapsed;
    private boolean running = false;

    private Button resetBtn;
    private Button startSpeedTestBtn;
    private Button speedTestDetailsBtn;
    /**
     * Set by Reset so late progress events from transfers being cancelled do not repaint the bar;
     * cleared when a run starts or is retried.
     */
    private boolean resetPressed;

    private TextView finalTestResult;
    private LinearLayout learnMore;

    /**
     * Highest percentage shown so far in the current phase; new values are combined with Math.max,
     * so the bar only moves forward.
     */
    private int lastPercentage = 0;

    /**
     * Carries the delayed start of the upload phase, so Reset can drop it with
     * removeCallbacksAndMessages; the tick loop in runTimer uses its own Handler and is not
     * affected.
     */
    Handler handler;

    /**
     * Seconds each phase took, copied from totalTimeElapsed when the phase ends and sent to
     * Firebase as ints.
     */
    private long uploadTimeInSec = 0;
    private long downloadTimeInSec = 0;

    private String ipAddress;
    private String networkName;
    private String networkStrength;
    private String timeTaken;
    private String fileSize;
    private String internetQuality;

    /**
     * Set by the background thread in readJson once both arrays are parsed; the Start button
     * refuses to run until it is true, which is what keeps videos and images non-null when a run
     * begins.
     */
    private boolean filePathCreated = false;

    private String jsonObjectPath;

    /**
     * Parsed from the "videos" and "images" arrays of the JSON; each entry supplies bucketName,
     * fileKey and sizeInBytes, and the videos-then-images order fixes the index each transfer
     * uses.
     */
    private DownloadFile[] videos, images;
    /**
     * Phase time limits in seconds (180 s is 3:00); a phase taking longer is shown as failed with
     * a poor rating.
     */
    private static int UPLOAD_TIME_THRESHOLD_IN_SEC = 180 , DOWNLOAD_TIME_THRESHOLD_IN_SEC = 180 ;
    private static final int PERMISSION_REQUEST_LOCATION = 0;
    /**
     * Key prefix added to each fileKey on upload, so uploaded copies land under this folder in the
     * bucket rather than over the source objects.
     */
    static final String TEMP_FOLDER = "tempFolder/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        setContentView(R.layout.activity_speed_test_new);

        // The URL must be chosen before readJson starts its thread, which reads jsonObjectPath.
        setEnvironment();
        // Without a connection the file list is never fetched, so filePathCreated stays false and
        // the Start button only shows a warning.
        if (Utils.isNetworkAvailable(this)) {
            readJson();
            createParentFolder();
        } else {
            Toast.makeText(AwsSpeedTest.this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }

        // Order matters: initialisation creates the handler and transfer client, and assignViews
        // must run before the listeners and showStartView touch the views.
        initialisation();
        assignViews();
        assignClickListeners();
        showStartView();
        // Starts the per-second tick once for the life of the activity; starting and stopping a
        // phase only toggle the flag it reads.
        runTimer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Chooses the JSON URL: a package name containing the regional marker picks the regional host;
     * otherwise the qa and dev environments share one host and every other environment uses the
     * default.
     */
    private void setEnvironment()
    {
        if(getPackageName().contains("com.belmebex.android.de"))
        {
            jsonObjectPath = "https://storage-de.example/speed-test/speedTestDetails.json";
        }
        else
        {
            String env = GeneralUtils.Companion.getEnvironment();

            if(env.equals("qa") || env.equals("dev"))
                jsonObjectPath = "https://storage-qa.example/speed-test/speedTestDetails.json";
            else
                jsonObjectPath = "https://storage.example/speed-test/speedTestDetails.json";
        }
    }

    private void initialisation() {
        handler   = new Handler();

        // Builds a new TransferUtility over the S3 client from AWSUtils, bound to the application
        // context rather than this activity.
        s3 = AWSUtils.Companion.getS3Client();
        transferUtility = new TransferUtility(s3, MyApplication.getInstance());
        resetPressed = false;

        // Asks for fine location only when it is not granted; setWifiDetails needs it to read the
        // SSID and falls back to the not-available text without it.
        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            requestLocationPermission();
        }
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_LOCATION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is checked: the denied toast appears for codes other than
        // PERMISSION_REQUEST_LOCATION, and grant results are not read; setWifiDetails checks the
        // permission again itself.
        if (requestCode != PERMISSION_REQUEST_LOCATION)
            Toast.makeText(AwsSpeedTest.this, R.string.SPEED_TEST_WIFI_DENIED, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills ipAddress and networkName from the current Wi-Fi connection; if the WifiManager is
     * null both keep their earlier values.
     */
    private void setWifiDetails() {
        //get Wifi details
        WifiManager wm = (WifiManager) MyApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wm != null) {
            // getIpAddress returns the IPv4 address packed in an int, which Formatter turns into
            // dotted form such as 192.168.1.5.
            ipAddress = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED)
                networkName = getString(R.string.SPEED_TEST_NA);
            else {
                String networkSSID = wm.getConnectionInfo().getSSID();
                // Assumes a quoted SSID: "HomeNet" with its quotes becomes HomeNet by dropping the
                // first and last characters.
                networkName = networkSSID.substring(1, networkSSID.length() - 1);//to remove quotes which present at start and end of network name
            }
        }
    }

    /**
     * Fetches and parses the file list off the main thread, since Android does not allow network
     * I/O there; success is signalled only by filePathCreated.
     */
    private void readJson()
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //json from s3 bucket
                    Gson gson = new Gson();
                    URL url = new URL(jsonObjectPath);
                    URLConnection urlConnection = url.openConnection();
                    urlConnection.connect();
                    // Any failure from here through parsing, including a missing array, lands in
                    // the catch below and leaves filePathCreated false.
                    InputStream in = (InputStream) urlConnection.getContent();
                    JsonParser parser = new JsonParser();
                    JsonElement element = parser.parse(new InputStreamReader(in));
                    JsonObject jsonObject = element.getAsJsonObject();
                    JsonArray videoArr = jsonObject.getAsJsonArray("videos");
                    // Re-serialises each JsonArray to text and lets Gson map it onto an array of
                    // DownloadFile objects.
                    videos = gson.fromJson(videoArr.toString(), DownloadFile[].class);
                    JsonArray imageArr = jsonObject.getAsJsonArray("images");
                    images = gson.fromJson(imageArr.toString(), DownloadFile[].class);

                    // Set last so the flag becomes true only after both arrays are assigned.
                    filePathCreated = true;

                } catch (
                        Exception e) {
                    Timber.i(e);
                    // toasts must be shown from the main thread
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AwsSpeedTest.this, R.string.noInternet, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Precondition: readJson has filled videos and images. Adds each file's size to the total,
     * which showStartView must have zeroed because this adds rather than assigns, and makes one
     * zero slot per file in each progress list. Example: a 3,000,000-byte video and a 500,000-byte
     * image give a total of 3,500,000 and two slots, index 0 for the video and 1 for the image.
     */
    private void calculateTotalDownloadBytes()
    {
        currentDownloadedBytesList = new ArrayList<>();
        currentUploadedBytesList = new ArrayList<>();

        for(DownloadFile name: videos) {
            totalDownloadSizeInBytes += name.sizeInBytes;

            currentDownloadedBytesList.add(0L);
            currentUploadedBytesList.add(0L);
        }
        for(DownloadFile name: images) {
            totalDownloadSizeInBytes += name.sizeInBytes;

            currentDownloadedBytesList.add(0L);
            currentUploadedBytesList.add(0L);
        }
    }

    private void assignViews() {
        progressBar = findViewById(R.id.progress);

        downloading = findViewById(R.id.downloading);
        waitMessage = findViewById(R.id.waitMessage);
        timeElapsed = findViewById(R.id.timeElapsed);
        percentageCompleted = findViewById(R.id.percentageCompleted);
        speedTestComment = findViewById(R.id.testComment);

        //buttons
        resetBtn = findViewById(R.id.resetBtn);
        startSpeedTestBtn = findViewById(R.id.startSpeedTestBtn);
        speedTestDetailsBtn = findViewById(R.id.speedTestDetailsBtn);

        //result views
        uploadTime = findViewById(R.id.uploadTime);
        finalTestResult = findViewById(R.id.finalTestResult);
        learnMore = findViewById(R.id.learnMore);

        // Starts the arc at empty before any run; the next line logs the bar's layout height.
        progressBar.updateProgress(0);

        Timber.i(String.valueOf(progressBar.getLayoutParams().height));
    }

    private void assignClickListeners() {
        startSpeedTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared so the progress callbacks of the new run are drawn.
                resetPressed = false;

                // filePathCreated is the only check that the file list has loaded; startSpeedTest
                // iterates both arrays straight away.
                if(filePathCreated) {
                    showDownloadView();
                    startSpeedTest();
                }
                else
                    Toast.makeText(AwsSpeedTest.this,getString(R.string.SPEED_TEST_CONNECTION_WARN),Toast.LENGTH_SHORT).show();
            }
        });

        resetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised first so progress events arriving during cancellation are ignored.
                resetPressed = true;

                // Removes the pending delayed upload start if Reset is pressed during the pause
                // between phases.
                handler.removeCallbacksAndMessages(null);
                stopTimer();

                // Cancelling produces CANCELED state changes, which only show a toast, so no
                // phase-complete logic runs for them.
                transferUtility.cancelAllWithType(TransferType.ANY);
                deleteDownloadedFiles();

                // Zeroes the counters and restores the idle layout so the next Start builds its
                // total from zero.
                showStartView();
            }
        });

        speedTestDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SpeedTestDetail.class);
                startActivity(intent);
            }
        });

        // Passes the values stored by setSpeedTestResultPageValuesAndFirebaseLog; this link
        // becomes visible only in showUploadCompleteView, after those values are set.
        learnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), SpeedTestResult.class);

                intent.putExtra(getString(R.string.FIREBASE_NETWORK_NAME),networkName);
                intent.putExtra(getString(R.string.FIREBASE_NETWORK_STRENGTH),networkStrength);
                intent.putExtra(getString(R.string.FIREBASE_TIME_TAKEN),timeTaken);
                intent.putExtra(getString(R.string.FIREBASE_IP_ADDRESS),ipAddress);
                intent.putExtra(getString(R.string.FIREBASE_FILE_SIZE),fileSize);

                startActivity(intent);
            }
        });
    }

    /**
     * Runs once the upload phase completes and before showUploadCompleteView; gathers Wi-Fi
     * details, formats time and size for the result screen, and logs two Firebase events.
     */
    private void setSpeedTestResultPageValuesAndFirebaseLog()
    {
        setWifiDetails();

        //set values in speedTestResult page
        long minutes = (totalTimeElapsed % 3600) / 60;
        // totalTimeElapsed here holds the upload phase's seconds, formatted as minutes:seconds
        // with two-digit seconds, so 125 becomes 2:05; the modulo drops hours, so 3725 also prints
        // 2:05.
        long seconds = totalTimeElapsed % 60;
        timeTaken = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds) + " min";
        // internetQuality at this point still holds the rating set by showDownloadCompleteView,
        // because showUploadCompleteView runs after this method.
        networkStrength = internetQuality;
        // Rounds to one decimal of megabytes of 1,000,000 bytes: 3,456,789 / 100000.0 = 34.57,
        // rounded to 35, divided by 10 gives 3.5 MB.
        fileSize = Math.round(totalDownloadSizeInBytes / 100000.0) / 10.0 + " MB";

        //network details on firebase
        Bundle firebaseBundle = AnalyticsHelper.getInstance().getBundle();
        firebaseBundle.putString( getString(R.string.FIREBASE_NETWORK_NAME), networkName);
        firebaseBundle.putString( getString(R.string.FIREBASE_NETWORK_STRENGTH), networkStrength);

        firebaseBundle.putString( getString(R.string.FIREBASE_FILE_SIZE),fileSize);
        firebaseBundle.putString( getString(R.string.FIREBASE_IP_ADDRESS),ipAddress);

        firebaseBundle.putString( getString(R.string.FIREBASE_TIME_TAKEN),timeTaken);
        mFirebaseAnalytics.logEvent("speed_test_network_details",firebaseBundle);

        //test result details on firebase
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();

        // Casts the phase times to int for putInt.
        bundle.putInt(getString(R.string.FIREBASE_DOWNLOAD_TIME),(int)downloadTimeInSec);
        bundle.putInt(getString(R.string.FIREBASE_UPLOAD_TIME),(int)uploadTimeInSec);

        mFirebaseAnalytics.logEvent("speed_test_result_aws",bundle);
    }

    /**
     * Idle layout plus a full reset of run state: percentage, bar colour, elapsed seconds, both
     * byte counters, the size total and both phase times. Reset and every transfer failure call
     * it, and calculateTotalDownloadBytes relies on the total being zero here.
     */
    private void showStartView() {
        startSpeedTestBtn.setVisibility(View.VISIBLE);
        resetBtn.setVisibility(View.INVISIBLE);

        downloading.setVisibility(View.INVISIBLE);
        waitMessage.setVisibility(View.INVISIBLE);
        timeElapsed.setVisibility(View.INVISIBLE);
        percentageCompleted.setVisibility(View.INVISIBLE);
        speedTestComment.setVisibility(View.INVISIBLE);
        speedTestDetailsBtn.setVisibility(View.VISIBLE);

        uploadTime.setVisibility(View.INVISIBLE);
        learnMore.setVisibility(View.INVISIBLE);
        finalTestResult.setVisibility(View.INVISIBLE);

        lastPercentage = 0;
        progressBar.setProgressColor(getColor(R.color.progress_blue));
        progressBar.updateProgress(lastPercentage);

        totalTimeElapsed = 0;

        currentDownloadByte = 0;
        currentUploadedByte = 0;
        totalDownloadSizeInBytes = 0;

        uploadTimeInSec = 0;
        downloadTimeInSec = 0;

        percentageCompleted.setText(getString(R.string.SPEED_TEST_PERCENTAGE,lastPercentage));
    }

    /**
     * Shows the in-progress layout for the download phase; lastPercentage is not touched here and
     * is expected to be 0 from showStartView.
     */
    private void showDownloadView() {
        startSpeedTestBtn.setVisibility(View.INVISIBLE);
        resetBtn.setVisibility(View.VISIBLE);
        speedTestComment.setVisibility(View.INVISIBLE);

        downloading.setVisibility(View.VISIBLE);

        waitMessage.setText(getString(R.string.SPEED_TEST_PLEASE_WAIT_TEXT));
        waitMessage.setVisibility(View.VISIBLE);
        timeElapsed.setVisibility(View.VISIBLE);
        percentageCompleted.setVisibility(View.VISIBLE);

        downloading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_downward_black_24dp, 0, 0, 0);
        downloading.setText(getString(R.string.SPEED_TEST_DOWNLOADING));
    }

    /**
     * Switches the shared labels to the upload phase and resets totalTimeElapsed to 0, so the
     * upload time counts from here and not from the end of the download.
     */
    private void showUploadView() {
        downloading.setVisibility(View.VISIBLE);

        waitMessage.setText(getString(R.string.SPEED_TEST_PLEASE_WAIT_TEXT));
        waitMessage.setVisibility(View.VISIBLE);
        timeElapsed.setVisibility(View.VISIBLE);
        percentageCompleted.setVisibility(View.VISIBLE);

        downloading.setCompoundDrawablesWithIntrinsicBounds(R.drawable.uploading_arrow, 0, 0, 0);
        downloading.setText(getString(R.string.SPEED_TEST_UPLOADING));

        uploadTime.setText(getString(R.string.SPEED_TEST_TIME_ELAPSED));

        totalTimeElapsed = 0;
        progressBar.setProgressColor(getColor(R.color.progress_blue));
        progressBar.updateProgress(0);
        uploadTime.setVisibility(View.INVISIBLE);
        finalTestResult.setVisibility(View.INVISIBLE);
    }

    /**
     * Final view after uploads: rates the upload time against UPLOAD_TIME_THRESHOLD_IN_SEC,
     * reveals the result and Learn More, and shows the time taken.
     */
    private void showUploadCompleteView() {
        downloading.setVisibility(View.INVISIBLE);
        waitMessage.setVisibility(View.INVISIBLE);
        timeElapsed.setVisibility(View.INVISIBLE);
        percentageCompleted.setVisibility(View.INVISIBLE);

        // Strictly greater, so exactly 180 seconds still passes.
        if(totalTimeElapsed > UPLOAD_TIME_THRESHOLD_IN_SEC)
        {
            progressBar.updateProgress(100);
            progressBar.setProgressColor(Color.RED);
            speedTestComment.setText(getString(R.string.SPEED_TEST_FAIL_COMMENT));
            finalTestResult.setTextColor(Color.RED);
            finalTestResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove_red, 0, 0, 0);
            finalTestResult.setText(getString(R.string.SPEED_TEST_FAILED));

            internetQuality = getString(R.string.SPEED_TEST_POOR);
        }
        else
        {
            progressBar.setProgressColor(getColor(R.color.progress_green));
            progressBar.updateProgress(100);
            // Passes the integer ratio threshold / elapsed to the comment text. For example, 45
            // seconds gives 180 / 45 = 4. Math.max turns 0 seconds into a divisor of 1, giving 180
            // instead of a division by zero.
            speedTestComment.setText(getString(R.string.SPEED_TEST_PASS_COMMENT, UPLOAD_TIME_THRESHOLD_IN_SEC/Math.max(totalTimeElapsed, 1L)));
            finalTestResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.approve, 0, 0, 0);
            finalTestResult.setTextColor(getColor(R.color.progress_green));
            finalTestResult.setText(getString(R.string.SPEED_TEST_PASSED));

            internetQuality = getString(R.string.SPEED_TEST_GOOD);
        }

        speedTestComment.setVisibility(View.VISIBLE);
        learnMore.setVisibility(View.VISIBLE);
        finalTestResult.setVisibility(View.VISIBLE);

        // Same minutes:seconds format as the tick, so 62 seconds shows 1:02.
        long minutes = (totalTimeElapsed % 3600) / 60;
        long seconds = totalTimeElapsed % 60;
        uploadTime.setText(getString(R.string.SPEED_TEST_TIME, String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)));
        uploadTime.setVisibility(View.VISIBLE);
    }

    /**
     * Interim view shown during the pause between phases: rates the download time against
     * DOWNLOAD_TIME_THRESHOLD_IN_SEC, sets internetQuality and shows the time, while the wait
     * message announces the coming upload.
     */
    private void showDownloadCompleteView() {
        downloading.setText("");
        downloading.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        waitMessage.setText(getString(R.string.SPEED_TEST_WAIT_BEFORE_UPLOAD));
        timeElapsed.setVisibility(View.INVISIBLE);
        percentageCompleted.setVisibility(View.INVISIBLE);

        if(totalTimeElapsed > DOWNLOAD_TIME_THRESHOLD_IN_SEC)
        {
            progressBar.updateProgress(100);
            progressBar.setProgressColor(Color.RED);
            speedTestComment.setText(getString(R.string.SPEED_TEST_FAIL_COMMENT));
            finalTestResult.setTextColor(Color.RED);
            finalTestResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_remove_red, 0, 0, 0);
            finalTestResult.setText(getString(R.string.SPEED_TEST_FAILED));

            internetQuality = getString(R.string.SPEED_TEST_POOR);
        }
        else
        {
            progressBar.setProgressColor(getColor(R.color.progress_green));
            progressBar.updateProgress(100);
            // Same ratio as in showUploadCompleteView, with the upload threshold constant as the
            // numerator.
            speedTestComment.setText(getString(R.string.SPEED_TEST_PASS_COMMENT, UPLOAD_TIME_THRESHOLD_IN_SEC/Math.max(totalTimeElapsed, 1L)));
            finalTestResult.setCompoundDrawablesWithIntrinsicBounds(R.drawable.approve, 0, 0, 0);
            finalTestResult.setTextColor(getColor(R.color.progress_green));
            finalTestResult.setText(getString(R.string.SPEED_TEST_PASSED));

            internetQuality = getString(R.string.SPEED_TEST_GOOD);
        }

        finalTestResult.setVisibility(View.VISIBLE);

        long minutes = (totalTimeElapsed % 3600) / 60;
        long seconds = totalTimeElapsed % 60;
        uploadTime.setText(getString(R.string.SPEED_TEST_TIME, String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)));
        uploadTime.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a folder named by a string resource under the app's external files directory if it
     * is absent; mkdir creates only that last level.
     */
    private void createParentFolder() {
        Context context = MyApplication.getInstance().getApplicationContext();
        File folder = new File(context.getExternalFilesDir(null) + File.separator + getString(R.string.SPEED_TEST_FILENAME));

        if (!folder.exists())
            folder.mkdir();
    }

    /**
     * Resolves a path under the app's external files directory and makes sure a file exists there,
     * so a download has a target and an upload a source. createNewFile leaves an existing file
     * untouched and throws if parent folders named in the key are missing.
     */
    private File getFile(Context context, String filePath) throws IOException {
        context = context.getApplicationContext();
        File file = new File(context.getExternalFilesDir(null) + File.separator + filePath);
        file.createNewFile();
        return file;
    }

    /**
     * Removes the local copy of every listed file; getFile recreates a missing file just before it
     * is deleted. One try wraps both loops, so the first exception, such as arrays still null,
     * ends the cleanup and is only logged.
     */
    private void deleteDownloadedFiles() {
        try {
            for(DownloadFile name: videos) {
                File file = getFile(MyApplication.getInstance(), name.fileKey);
                if (!file.delete())
                    Timber.i(getString(R.string.SPEED_TEST_FAILED_DELETE) + file);
            }
            for(DownloadFile name: images) {
                File file = getFile(MyApplication.getInstance(), name.fileKey);
                if (!file.delete())
                    Timber.i(getString(R.string.SPEED_TEST_FAILED_DELETE) + file);
            }
        } catch (Exception e) { Timber.i(e); }
    }

    /**
     * The total and progress slots must exist before any listener fires, and the timer flag is
     * raised before transfers start so their time is counted.
     */
    private void startSpeedTest() {
        calculateTotalDownloadBytes();

        startTimer();
        startDownload();
    }

    private void startDownload()
    {
        // idx runs from 0 over videos then images, matching the slot order set up in
        // calculateTotalDownloadBytes.
        int idx = 0;

        for(DownloadFile name: videos)
        {
            downloadFileFromS3(name.bucketName,name.fileKey, name.sizeInBytes ,idx++);
        }
        for(DownloadFile name: images)
        {
            downloadFileFromS3(name.bucketName,name.fileKey, name.sizeInBytes ,idx++);
        }
    }

    /**
     * Called by the delayed runnable after the downloads finish; showUploadView runs first so the
     * elapsed counter is zero before the uploads begin.
     */
    private void startUpload() {
        showUploadView();
        int idx = 0;

        // Same index order as the download phase, so each upload reuses its file's progress slot.
        for(DownloadFile name: videos)
        {
            uploadFileToS3(name.bucketName,name.fileKey, name.sizeInBytes ,idx++);
        }
        for(DownloadFile name: images)
        {
            uploadFileToS3(name.bucketName,name.fileKey, name.sizeInBytes ,idx++);
        }
    }

    /**
     * Uploads the local copy of fileKey to the same bucket under TEMP_FOLDER and tracks it the
     * same way as downloadFileFromS3; if getFile throws, no transfer starts for that file and the
     * exception is only logged.
     */
    private void uploadFileToS3(String s3Bucket, String filePath, long bytes, final int idx) {
        try {
            File file = getFile(MyApplication.getInstance(), filePath);
            TransferObserver observer = transferUtility.upload(s3Bucket, TEMP_FOLDER + filePath, file);
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    // IN_PROGRESS is skipped here because progress is drawn by onProgressChanged.
                    if (state != TransferState.IN_PROGRESS) {
                        if (state == TransferState.COMPLETED) {
                            // Adds the declared size from the JSON rather than bytes reported by
                            // the transfer, so the sum matches the total built from the same
                            // values. With files of 3,000,000 and 500,000 bytes, the phase ends
                            // when the second COMPLETED brings the sum to 3,500,000.
                            currentUploadedByte += bytes;

                            if (currentUploadedByte == totalDownloadSizeInBytes) {
                                stopTimer();
                                uploadTimeInSec = totalTimeElapsed;

                                // Files are removed, and the result values and Firebase log are
                                // set, before showUploadCompleteView recomputes internetQuality.
                                deleteDownloadedFiles();
                                setSpeedTestResultPageValuesAndFirebaseLog();
                                showUploadCompleteView();
                            }
                        } else if (state == TransferState.FAILED) {
                            // A failed upload abandons the run: the timer stops, every other
                            // transfer is cancelled, local files are removed, counters reset
                            // through showStartView and the retry dialog appears.
                            stopTimer();
                            transferUtility.cancelAllWithType(TransferType.ANY);
                            deleteDownloadedFiles();
                            showStartView();
                            showErrorPopup();
                        } else if (state == TransferState.CANCELED) {
                            Toast.makeText(AwsSpeedTest.this,getString(R.string.SPEED_TEST_UPLOAD_CANCEL),Toast.LENGTH_SHORT).show();
                        } else if (state == TransferState.WAITING_FOR_NETWORK) {
                            Toast.makeText(AwsSpeedTest.this,getString(R.string.SPEED_TEST_NO_INTERNET),Toast.LENGTH_SHORT).show();
                            // Detaches this listener from the observer, so later states and
                            // progress of this transfer no longer reach it.
                            observer.cleanTransferListener();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long curr, long total) {

                    // Drops events arriving after Reset.
                    if(resetPressed)
                        return ;

                    // Stores this transfer's latest count in its own slot; summing the slots
                    // avoids counting repeated reports from one transfer twice.
                    currentUploadedBytesList.set(idx, curr);
                    long size = 0;

                    for(Long bytes : currentUploadedBytesList)
                        size += bytes;

                    // Float ratio scaled by 100 and truncated: 1,750,000 of 3,500,000 bytes gives
                    // 50, and 1,749,999 gives 49.
                    int nowPercentage = (int)((((float)size / (float)totalDownloadSizeInBytes) * 100));
                    // Keeps the bar from moving backwards if a lower sum is reported.
                    lastPercentage    = Math.max(lastPercentage, nowPercentage);

                    percentageCompleted.setText(getString(R.string.SPEED_TEST_PERCENTAGE,lastPercentage));
                    progressBar.updateProgress(lastPercentage);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Timber.i(ex.getMessage());
                }
            });
        } catch (Exception e) { Timber.i(e); }
    }

    /**
     * Downloads one object into the local file of the same key; the listener sums completions and,
     * once every file is done, schedules the upload phase.
     */
    private void downloadFileFromS3(String s3Bucket, String filePath, long bytes, final int idx) {
        try {
            File file = getFile(MyApplication.getInstance(), filePath);
            TransferObserver observer = transferUtility.download(s3Bucket, filePath, file);
            observer.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                    if (state != TransferState.IN_PROGRESS) {
                        if (state == TransferState.COMPLETED) {
                            // Same declared-size counting as for uploads, compared with the same
                            // total.
                            currentDownloadByte += bytes;

                            if (currentDownloadByte == totalDownloadSizeInBytes) {
                                stopTimer();
                                // Recorded before the upload phase resets totalTimeElapsed to 0.
                                downloadTimeInSec = totalTimeElapsed;

                                showDownloadCompleteView();

                                // Runs on the field handler after 5000 ms, so Reset can cancel it.
                                // It zeroes lastPercentage, since otherwise Math.max would hold
                                // the upload bar at the download's final value. The timer flag is
                                // raised before startUpload, whose showUploadView zeroes the count
                                // within the same main-thread task.
                                Runnable runnableCode = new Runnable() {
                                    public void run() {
                                        lastPercentage = 0;

                                        //download complete start upload
                                        startTimer();
                                        startUpload();
                                    }
                                };

                                // Post the start upload task with some delay.
                                handler.postDelayed(runnableCode, 5000);
                            }
                        } else if (state == TransferState.FAILED) {
                            // Same abandon-and-retry path as a failed upload.
                            stopTimer();
                            transferUtility.cancelAllWithType(TransferType.ANY);
                            deleteDownloadedFiles();
                            showStartView();
                            showErrorPopup();
                        } else if (state == TransferState.CANCELED) {
                            Toast.makeText(AwsSpeedTest.this,getString(R.string.SPEED_TEST_UPLOAD_CANCEL),Toast.LENGTH_SHORT).show();
                        } else if (state == TransferState.WAITING_FOR_NETWORK) {
                            Toast.makeText(AwsSpeedTest.this,getString(R.string.SPEED_TEST_NO_INTERNET),Toast.LENGTH_SHORT).show();
                            // Same listener detachment as for uploads.
                            observer.cleanTransferListener();
                        }
                    }
                }

                @Override
                public void onProgressChanged(int id, long curr, long total) {

                    if(resetPressed) {
                        return ;
                    }

                    // Same slot update and percentage math as the upload listener, over the
                    // download list.
                    currentDownloadedBytesList.set(idx, curr);
                    long size = 0;

                    for(Long bytes : currentDownloadedBytesList)
                        size += bytes;

                    int nowPercentage = (int)((((float)size / (float)totalDownloadSizeInBytes) * 100));
                    lastPercentage    = Math.max(lastPercentage, nowPercentage);

                    percentageCompleted.setText(getString(R.string.SPEED_TEST_PERCENTAGE,lastPercentage));
                    progressBar.updateProgress(lastPercentage);
                }

                @Override
                public void onError(int id, Exception ex) {
                    Timber.i(ex.getMessage());
                }
            });
        } catch (Exception e) { Timber.i(e); }
    }

    /**
     * startTimer and stopTimer only flip the flag that the tick reads; the count itself lives in
     * totalTimeElapsed.
     */
    private void startTimer() {
        running = true;
    }

    private void stopTimer() {
        running = false;
    }

    /**
     * Posts a Runnable that redraws the elapsed label, adds one second while running is true and
     * reposts itself every 1000 ms; nothing in this class removes it.
     */
    private void runTimer() {
        // A local Handler separate from the field, so Reset's removeCallbacksAndMessages on the
        // field leaves the tick running.
        final Handler handler = new Handler();

        // Call the post() method,
        // passing in a new Runnable.
        // The post() method processes
        // code without a delay,
        // so the code in the Runnable
        // will run almost immediately.
        handler.post(new Runnable() {

            @Override
            public void run() {
                long minutes = (totalTimeElapsed % 3600) / 60;
                long secs = totalTimeElapsed % 60;

                timeElapsed.setText(getString(R.string.SPEED_TEST_TIME, String.format(Locale.getDefault(), "%d:%02d", minutes, secs)));

                // The label is drawn before the increment, so it trails the count by one tick.
                if (running)
                    totalTimeElapsed++;

                //Post the code again
                //with a delay of 1 second.
                handler.postDelayed(this, 1000);
            }
        });
    }

    /**
     * Reached only after a failed transfer, by which time showStartView has zeroed the counters;
     * Retry restarts the whole run from the downloads, and Cancel just closes the dialog and
     * leaves the idle view.
     */
    private void showErrorPopup() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.SPEED_TEST_ERROR_HEADING))
                .setMessage(getString(R.string.SPEED_TEST_ERROR_MESSAGE))
                .setPositiveButton("RETRY", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the flag the same way the Start button does; filePathCreated is
                        // not checked here because the list had loaded for the failed run.
                        resetPressed = false;
                        showDownloadView();
                        startSpeedTest();
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }
}
