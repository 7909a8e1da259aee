/*
 * Sets the client level to Error, then logs one Error event carrying an auth key and track data
 * and one Info event. It checks the day's log file and Robolectric's ShadowLog for the result.
 * Only the Error line may appear in either output, with the key replaced and the track emptied.
 */
package com.telvofen.oelogger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvofen.SdkRun;
import com.telvofen.settings.SetupController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The logger writes what its level lets through to logcat and to the day's file, masked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OELoggerTest {

    @Test
    public void levelFiltersAndSecretsAreMasked() throws Exception {
        android.app.Activity activity = SdkRun.activity();
        // Creates the SDK's folder on external storage, where the log file goes.
        SetupController.getInstance(activity).releaseResources();
        OELogger.setClientLogLevel(LogLevel.Error, activity);

        OELogger.logEvent("Gateway", "<AuthKey>secret-key</AuthKey><Track>;4761739001010119=2512?</Track>", LogLevel.Error);
        OELogger.logEvent("Gateway", "request sent", LogLevel.Info);

        String file = new String(Files.readAllBytes(Utils.getLogFile().toPath()), StandardCharsets.UTF_8);
        // new char[32] holds 32 NUL characters, and replace turns each into 'X'. The expected key
        // is therefore 32 X's, even though "secret-key" is only 10 characters long.
        String masked = "<AuthKey>" + new String(new char[32]).replace('\0', 'X') + "</AuthKey><Track></Track>";
        assertTrue(file, file.contains("Error :: Class Name: Gateway - " + masked));
        assertFalse(file.contains("secret-key") || file.contains("4761739001010119") || file.contains("request sent"));
        // Exactly one logcat entry shows the Info event was filtered out. Logcat gets the masked
        // text alone, without the "Error :: Class Name:" prefix the file line has.
        assertEquals(1, ShadowLog.getLogsForTag("Gateway").size());
        assertEquals(masked, ShadowLog.getLogsForTag("Gateway").get(0).msg);
    }
}
