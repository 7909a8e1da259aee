/*
 * Runs the app's pending offline work whenever this receiver gets a broadcast and the device has a
 * connected network while the "offlineLogin" preference reads "false". Five sync steps run first,
 * one after another, each in its own try block so an exception in one is logged and the rest still
 * run. The network type then decides the uploads: on Wi-Fi both upload groups are processed, while
 * on any other network the user sees a mobile-data reminder and the "wifi_only" preference chooses
 * between pausing and processing them.
 */
package com.belmebex.android.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.VwaOfflineSignatureSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import timber.log.Timber;

public class NetworkUtil extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the connectivity check, but only the non-Wi-Fi branch uses it.
        boolean wifi_only_pref = getWifiPref();
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        // A null active network, a disconnected one, or any "offlineLogin" value other than
        // "false" (case-insensitive) makes the receiver do nothing; for example "true" skips every
        // sync and upload.
        if (activeNetwork != null && activeNetwork.isConnected()
                && Utils.getSharedPreferenceValue("offlineLogin", MyApplication.getInstance()).equalsIgnoreCase("false")) {
            // connected to the internet
            try {
                // Its return value is discarded. Exceptions are logged at info level only, so a
                // failing step never stops the steps after it.
                new WalkaroundProcessor().getPendingCount();
            } catch (Exception e) {
                Timber.i(e);
            }
            try {
                new OfflineSignatureSyncer().syncSignature();
            } catch (Exception e) {
                Timber.i(e);
            }
            try {
                new VwaOfflineSignatureSyncer().syncOfflineSignature();
            } catch (Exception e) {
                Timber.i(e);
            }
            try {
                new PdoOfflineSignatureSyncer().syncOfflineSignature();
            } catch (Exception e) {
                Timber.i(e);
            }
            try {
                new PdoOfflineDataSyncer().syncOfflinePdoData();
            } catch (Exception e) {
                Timber.i(e);
            }
            // Only TYPE_WIFI counts as Wi-Fi here; mobile and every other network type fall into
            // the else branch.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                //The toast for mobile data usage should not come on Wifi.
                try {
                    new WifiOnlyUploads().processWifiOnlyUploads();
                    ServiceCartUtils.Companion.processScUploads();
                } catch (Exception e) {
                    Timber.i(e);
                }

            } else {
                //remind the user that mobile data is in use
                try {
                    // Shown on every non-Wi-Fi broadcast, whatever the preference. It has its own
                    // try block so that a failed toast cannot skip the upload decision below.
                    Toast.makeText(MyApplication.getInstance(), R.string.usingMobileDataReminder, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Timber.i(e);
                }
                try {
                    // With wifi_only set, both upload groups are paused. Otherwise they run the
                    // same way as on Wi-Fi.
                    if(wifi_only_pref) {
                        new WifiOnlyUploads().pauseUploads();
                        ServiceCartUtils.Companion.pauseScUploads();
                    }
                    else{
                        new WifiOnlyUploads().processWifiOnlyUploads();
                        ServiceCartUtils.Companion.processScUploads();
                    }
                } catch (Exception e) {
                    Timber.i(e);
                }
            }
        }

    }

    /**
     * Returns true only when the stored "wifi_only" text equals "true" ignoring case: "TRUE" gives
     * true, while "yes" or "1" give false.
     */
    public boolean getWifiPref(){
        String wifi_only_pref = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance());
        return wifi_only_pref.equalsIgnoreCase("true")?true:false;
    }
}
