/*
 * Shows a blocking notice for a pushed app command and carries it out when the user taps the
 * button. onCreate reads three flags and a version from the launching Intent, saves the update or
 * logout flag to shared preferences, then sets the title and message. takeAction then relaunches
 * the app, opens the store listing, or signs out. Sign-out runs as a chain: forceSignOut may ask
 * before wiping local inspection data, checkPendingTrips may ask before wiping trip data, and
 * signOut clears the session, local stores, files and preferences before opening WebLogin.
 */
package com.belmebex.android.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.WebLogin;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.intercom.android.sdk.Intercom;
import io.objectbox.Box;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomNotificationActions extends AppCompatActivity {
    private TextView customNotification_title;
    private boolean forceUpdate;
    private boolean forceLogout;
    private  boolean forceRefresh;
    /**
     * Taken from the "latestVersion" extra, defaulting to 1, and saved as a string under
     * force_update only when forceUpdate is set.
     */
    private int latestVersion;
    private TextView alertMessage;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    /**
     * Used only by endMobileSession; it stays null until the inject call in onCreate runs.
     */
    @Inject
    DealerInterface dealerInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_actions);
        assignViews();
        // Injection runs before any user action, so dealerInterface is set before signOut can
        // reach endMobileSession.
        MyApplication.get(this).getAppComponent().inject(this);

        forceUpdate=getIntent().getBooleanExtra("forceUpdate", false);
        forceLogout=getIntent().getBooleanExtra("forceLogout",false);
        forceRefresh=getIntent().getBooleanExtra("forceRefresh",false);
        latestVersion=getIntent().getIntExtra("latestVersion", 1);
        // Persisting happens in onCreate, so the flag is saved even if the user never taps the
        // button.
        saveSharedPrefValue();
        setTitleAndAlert();
    }

    /**
     * The checks run in a different order from setTitleAndAlert. When forceUpdate and forceLogout
     * are both true, only force_update is written. forceRefresh writes nothing.
     */
    private void saveSharedPrefValue()
    {
        //Save SharePreference
        if(forceUpdate)
            Utils.saveSharedPreference("force_update", String.valueOf(latestVersion),this);
        else if(forceLogout)
            Utils.saveSharedPreference("force_logout", "true",this);
    }

    //Assigning Views
    private void assignViews(){
        customNotification_title= (TextView) findViewById(R.id.customNotification_title);
        alertMessage=(TextView)findViewById(R.id.alertMessage);
    }

    /**
     * Refresh takes priority over logout, and logout over update, matching takeAction. With no
     * flag set, the layout's own text stays.
     */
    private void setTitleAndAlert(){
        if(forceRefresh)
        {
            customNotification_title.setText(R.string.refresh_title);
            alertMessage.setText(R.string.refresh_msg);
        }
        else if(forceLogout)
        {
            customNotification_title.setText(R.string.logout_title);
            alertMessage.setText(R.string.logout_msg);
        }
        else if(forceUpdate)
        {
            customNotification_title.setText(R.string.update_title);
            alertMessage.setText(R.string.update_msg);
        }
    }
    /**
     * Takes a View so it can serve as a click handler, but the view is never read. It uses the
     * same priority as setTitleAndAlert, and with no flag set it does nothing and the screen stays
     * open.
     */
    public void takeAction(View v)
    {
        if(forceRefresh)
            {
                // Relaunches the app's launcher activity. FLAG_ACTIVITY_CLEAR_TOP drops the
                // activities above it if it is already in the task, and this screen finishes
                // before the new start.
                Intent i = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage( getBaseContext().getPackageName() );
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                startActivity(i);
            }
        else if(forceLogout)
        {
            forceSignOut();
        }
        else if(forceUpdate)
            {
                String appPackageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // Finishing after either branch returns control to the store without leaving this
                // screen behind.
                finish();
            }
    }

    private void forceSignOut() {
        // The boxes are final locals so that the dialog's click listener can clear them later.
        final Box<WalkaroundData> walkaroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
        final Box<LocalFileUrlDb> localFileUrlDbBox = MyApplication.get(this).getBoxStore().boxFor(LocalFileUrlDb.class);
        final Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.get(this).getBoxStore().boxFor(UuidToAwsIdDb.class);
        final Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbBox = MyApplication.get(this).getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
        final Box<VisualHotspotDb> visualHotspotDbBox = MyApplication.get(this).getBoxStore().boxFor(VisualHotspotDb.class);
        final Box<VehicleDb> vehicleDbBox = MyApplication.get(this).getBoxStore().boxFor(VehicleDb.class);
        final Box<VisualHotspotMetaDataDb> visualHotspotMetaDataDbBox = MyApplication.get(this).getBoxStore().boxFor(VisualHotspotMetaDataDb.class);
        final Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSyncDb.class);


        // The prompt appears only when walkaround records exist; with none, the flow goes straight
        // to the trip check.
        if (walkaroundDataBox.getAll().size() != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
            builder.setMessage(getResources().getString(R.string.looseInspections));
            // The dialog cannot be cancelled and has no negative button, so tapping OK is the only
            // way on, and it always deletes the data.
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            for (WalkaroundData data : walkaroundDataBox.getAll()
                                    ) {
                                // Every matching record writes to the same "inspection_uuid" key,
                                // so the bundle ends up holding the last non-empty ID found.
                                if (data.getActualInspectionID() !=null && !data.getActualInspectionID().isEmpty()) {
                                    AnalyticsHelper.getInstance().getBundle().putString("inspection_uuid",
                                            data.getActualInspectionID());
                                }
                            }

                            // All eight inspection-related boxes are emptied before the picture
                            // files are removed.
                            walkaroundDataBox.removeAll();
                            localFileUrlDbBox.removeAll();
                            uuidToAwsIdDbBox.removeAll();
                            hotspotAwsMetaDataDbBox.removeAll();
                            visualHotspotDbBox.removeAll();
                            vehicleDbBox.removeAll();
                            visualHotspotMetaDataDbBox.removeAll();
                            pdoSyncDbBox.removeAll();

                            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Pictures" + File.separator + "mK Inspection");
                            deleteInspections(file);
                            // Continues the sign-out chain after the wipe, so trip data is checked
                            // next.
                            checkPendingTrips();


                        }
                    });
            AlertDialog alert = builder.create();
            // getWindow is used between create and show to give the dialog a white background.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
        else
        {
            checkPendingTrips();


        }
    }

    private void checkPendingTrips() {
        final Box<PdoSharedDataDb> pdoSharedDataBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataDb.class);
        final Box<PdoSharedDataV3Db> pdoSharedDataV3Box = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);

        // Prompts when either the older or the V3 trip store has any rows.
        if(pdoSharedDataBox.getAll().size()!=0 || pdoSharedDataV3Box.getAll().size() !=0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
            builder.setMessage(getResources().getString(R.string.looseTrips));
            // Unlike the inspection prompt, this one can be dismissed with back. Doing so skips
            // signOut and leaves the user on this screen to tap again.
            builder.setCancelable(true);
            builder.setPositiveButton(getResources().getString(R.string.ok),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            PdoObjectBoxConverter.clearOfflinePdoDb();
                            PdoObjectBoxConverterV3.clearOfflinePdoDb();
                            // signOut clears both trip stores again, so the two calls above only
                            // make the order explicit.
                            signOut();

                        }
                    });
            AlertDialog alert = builder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
        else {
            signOut();
        }
    }

    /**
     * Left empty so the back key cannot close the screen without an action.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Deletes depth-first, because File.delete fails on a non-empty directory. A null listing,
     * returned on an I/O error, is skipped, and the result of each delete is ignored, so a missing
     * path simply does nothing.
     */
    private void deleteInspections(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null)
                for (File f : files)
                    deleteInspections(f);
        }
        file.delete();
    }

    public void signOut()
    {
        //Clear PDO Switch
        Boolean[] pdoSwitch= {true, false, false,true,true,false};
        // The fixed six-value switch array is stored under "pdoSwitch" before anything else is
        // cleared.
        Utils.storePdoSwitch(pdoSwitch,"pdoSwitch",this);

        String isBioLoginOn = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance());
        // The server session is ended and the stored session cleared only when the biometric
        // preference is missing or empty; otherwise the stored session is kept.
        if (isBioLoginOn == null || isBioLoginOn.isEmpty()) {
            if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                for (DealerAssociateLiteMobileDb associateDb : MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll()) {
                    if (associateDb != null && associateDb.getSessionID() != null) {
                        // Makes one asynchronous call per associate that has a session ID. signOut
                        // does not wait for these calls.
                        endMobileSession(associateDb.getSessionID());
                    }
                }
            }
            Utils.saveSharedPreference(getString(R.string.session_id), "", this);
            Utils.saveSharedPreference("sessionJSON", "", this);
            // Also clears the in-memory session so nothing still reads the stored one.
            MyApplication.getInstance().setSession(null);
        }
        //Clear Intercom Data
        Intercom.client().logout();

        //Clear Objectbox
        PdoObjectBoxConverter.clearOfflinePdoDb();
        // These local stores and the Intercom user are cleared whether or not the session above
        // was kept.
        PdoObjectBoxConverterV3.clearOfflinePdoDb();
        MobileSessionConvertor.clearMobileSessionDb();
        LoginUtils.clearSessionExtendedDboResponseDb();

        //Clear Offline Inspection Images if any
        try {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Pictures" + File.separator + "mK Inspection");
            // The try lets sign-out continue if storage access throws; the error is only printed.
            deleteInspections(file);
        }catch(Exception e){
            e.printStackTrace();
        }

        //Clear Force Logout and disable notifications
        Utils.saveSharedPreference("force_logout", "false",this);
        Utils.saveSharedPreference("enable_notifications", "false",this);

        //Navigate To Login Page
        Intent i = new Intent(CustomNotificationActions.this,WebLogin.class);
        // Login is started before this activity finishes, so the task is never left without a
        // screen.
        startActivity(i);
        finish();
    }
    private void endMobileSession(String sessionId) {
        // Builds a single string in the form "mkid=<value>" and passes it with the platform name
        // "ANDROID".
        String mkid = "mkid=" + GeneralUtils.Companion.getmkid();
        Call<ResponseBody> call = dealerInterface.endMobileSession(mkid, "ANDROID");
        // Enqueued asynchronously with empty callbacks, so success and failure are both ignored.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
