/*
 * Forces a signed-in user to replace their password before going on: the screen checks the three
 * password fields locally and sends the change to a backend only when every rule passes. The
 * multiDealerUser intent extra picks which backend is used. validatePwd hands off to resetPassword
 * or resetMultiDealerPwd. A 200 reply leads to signOut; other replies show either an
 * incorrect-current-password message or, through resetPasswordFailed, the neutral guidelines and a
 * retry toast. Back also calls signOut, so both a successful change and a back press end with
 * local data cleared and a login screen started.
 */
package com.belmebex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.LoginActivity;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.WebLogin;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.Session;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.intercom.android.sdk.Intercom;
import io.objectbox.BoxStore;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Depends on field injection in onCreate: the three service fields below are null until the app
 * component injects them.
 */
public class ForcePasswordChange extends AppCompatActivity{


    /**
     * Read as strings on each validation and again when the request is built, so the request sends
     * whatever the fields hold when submit is pressed.
     */
    EditText currentPwd, newPwd, confirmNewPwd;
    Button submitBtn;
    /**
     * The guideline table and errorMsg take turns: no branch of validation or of a reply leaves
     * both visible at once.
     */
    TableLayout pwdGuideLines;
    TextView guideLineLabel;
    TextView errorMsg;
    TextView guideLine1;
    TextView guideLine2;
    TextView guideLine3;
    TextView guideLine4;
    TextView guideLine5;
    ImageView logo;
    ProgressBar progressBar;
    /**
     * Left null when MyApplication reports no session; the failure is only logged, not shown to
     * the user.
     */
    Session session;
    CheckBox showPassword;
    /**
     * Filled only by signOut, with a fixed six-entry pattern, just before it is stored in
     * preferences under pdoSwitch.
     */
    private Boolean[] pdoSwitch;
    /**
     * Chooses resetMultiDealerPwd over resetPassword, decides whether signOut ends each stored
     * dealer session, and picks WebLogin instead of LoginActivity afterwards.
     */
    boolean isMultiDealerUser=false;

    @Inject
    BelmeBexRestService belmeBexRestService;

    @Inject
    DealerInterface dealerInterface;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_force_password_change);

        // A missing extra gives false, which selects the single-dealer path everywhere in this
        // class.
        isMultiDealerUser=getIntent().getBooleanExtra("multiDealerUser",false);
        try {
            session = MyApplication.get(ForcePasswordChange.this).getSession();
        } catch (NoSessionFoundException e) {
            Timber.e(e);
        }

        // Must run before any submit click can reach resetPassword or resetMultiDealerPwd, because
        // those calls use the injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        // Views are looked up before the logo, submitBtn and showPassword lines below use them;
        // moving this call later would leave those fields null.
        assignViews();

        //use the dsd logo for the dsd app
        if(getPackageName().contains("com.belmebex.android.dsd")){
            logo.setImageResource(R.drawable.dsd_logo);
        }

        //click listeners

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validatePwd();
            }
        });

        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Checked and unchecked states switch all three fields together between two input
                // types. Each setSelection then puts the caret at the end of the text already
                // typed.
                if(b){
                    currentPwd.setInputType(128+16);
                    currentPwd.setSelection(currentPwd.getText().length());

                    newPwd.setInputType(128+16);
                    newPwd.setSelection(newPwd.getText().length());

                    confirmNewPwd.setInputType(128+16);
                    confirmNewPwd.setSelection(confirmNewPwd.getText().length());

                }else{
                    currentPwd.setInputType(128+1);
                    currentPwd.setSelection(currentPwd.getText().length());

                    newPwd.setInputType(128+1);
                    newPwd.setSelection(newPwd.getText().length());

                    confirmNewPwd.setInputType(128+1);
                    confirmNewPwd.setSelection(confirmNewPwd.getText().length());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving by back runs the same sign-out as a successful change, rather than returning to
        // the previous screen with the current session.
        signOut();
    }

    /**
     * assign all views
     */

    private void assignViews(){
        currentPwd = (EditText)findViewById(R.id.currentPassword);
        newPwd = (EditText)findViewById(R.id.newPassword);
        confirmNewPwd = (EditText) findViewById(R.id.confirmPassword);
        submitBtn = (Button)findViewById(R.id.submitPwdChange);
        logo = (ImageView)findViewById(R.id.mKLogo);
        errorMsg = (TextView) findViewById(R.id.showPwdError);
        pwdGuideLines = (TableLayout)findViewById(R.id.pwdInstructions);
        progressBar = (ProgressBar) findViewById(R.id.progBar);
        showPassword = (CheckBox) findViewById(R.id.showPwd);
        guideLineLabel = (TextView)findViewById(R.id.guideLineLabel);
        guideLine1 = (TextView)findViewById(R.id.guideLine1);
        guideLine2 = (TextView)findViewById(R.id.guideLine2);
        guideLine3 = (TextView)findViewById(R.id.guideLine3);
        guideLine4 = (TextView)findViewById(R.id.guideLine4);
        guideLine5 = (TextView)findViewById(R.id.guideLine5);
    }

    /**
     * validate password
     */

    private void validatePwd(){
        // The first four patterns each test for at least one character of their class anywhere in
        // the text; umlaut letters and sharp s count as upper or lower case letters.
        // invalidPattern instead requires every character to come from the combined set, so any
        // other symbol fails it.
        Pattern upperCasePattern = Pattern.compile(".*[A-ZÄÖÜẞ]+.*");
        Pattern lowerCasePattern = Pattern.compile(".*[a-zäöüß]+.*");
        Pattern numbersPattern = Pattern.compile(".*[0-9]+.*");
        Pattern specialCharPattern = Pattern.compile(".*[!@#\\$%^&*()_=\\+\\?. -]+.*");
        Pattern invalidPattern = Pattern.compile("^[A-ZÄÖÜẞa-zäöüß0-9!@#\\$%^&*()_=\\+\\?. -]*$");

        //empty check

        if(currentPwd.getText().toString().isEmpty()){
            errorMsg.setText(R.string.pwdreqIncorrectCurrentPwd);
            pwdGuideLines.setVisibility(View.GONE);
            errorMsg.setVisibility(View.VISIBLE);
            return;
            //old pwd & new pwd match check
        }else if(currentPwd.getText().toString().equals(newPwd.getText().toString())){
            errorMsg.setText(R.string.pwdreqOldPwdNotSameNewPwd);
            pwdGuideLines.setVisibility(View.GONE);
            errorMsg.setVisibility(View.VISIBLE);
            return;
            //confirm pwd & new pwd match check
        }else if(!newPwd.getText().toString().equals(confirmNewPwd.getText().toString())){
            errorMsg.setText(R.string.pwdreqPwdAndConfirmPwdNotMatch);
            pwdGuideLines.setVisibility(View.GONE);
            errorMsg.setVisibility(View.VISIBLE);
            return;
            //new pwd validity check
        }else if((newPwd.getText().toString().length()>=8 &&
                upperCasePattern.matcher(newPwd.getText().toString()).find() &&
                lowerCasePattern.matcher(newPwd.getText().toString()).find() &&
                numbersPattern.matcher(newPwd.getText().toString()).find() &&
                specialCharPattern.matcher(newPwd.getText().toString()).find() &&
                invalidPattern.matcher(newPwd.getText().toString()).find())){
            errorMsg.setVisibility(View.GONE);
            pwdGuideLines.setVisibility(View.GONE);
            // The progress bar stays visible until a reply path acts; a 200 reply leaves the
            // screen, while resetPasswordFailed and the incorrect-password branch hide it.
            progressBar.setVisibility(View.VISIBLE);
            if(isMultiDealerUser){
                resetMultiDealerPwd();
            }else{
                resetPassword();
            }
        }else{
            // On a failed strength check the label and all five guidelines turn red and guideLine5
            // gets the pwdreqSpecialCharReq text; resetPasswordFailed later restores black and
            // pwdreqSpecialChar.
            guideLineLabel.setText(R.string.pwdreqFailedpwdGuidelineLabel);
            guideLine5.setText(R.string.pwdreqSpecialCharReq);
            guideLineLabel.setTextColor(getResources().getColor(R.color.deepRed));
            guideLine1.setTextColor(getResources().getColor(R.color.deepRed));
            guideLine2.setTextColor(getResources().getColor(R.color.deepRed));
            guideLine3.setTextColor(getResources().getColor(R.color.deepRed));
            guideLine4.setTextColor(getResources().getColor(R.color.deepRed));
            guideLine5.setTextColor(getResources().getColor(R.color.deepRed));
            errorMsg.setVisibility(View.GONE);
            pwdGuideLines.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * make backend call
     */

    private void resetPassword(){
        // The callback runs after the request completes. Only code 200 counts as success; every
        // other code goes to the error-body branch.
        belmeBexRestService.resetPassword(currentPwd.getText().toString(),newPwd.getText().toString()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response.code() == 200){
                    Toast.makeText(ForcePasswordChange.this,R.string.pwdreqPwdResetSuccess,Toast.LENGTH_SHORT).show();
                    signOut();
                }else{
                    try {
                        // Non-200 replies are split by whether the error body is empty. An empty
                        // body is treated as a generic failure with a retry toast. Any text in the
                        // body is shown to the user as an incorrect current password, without its
                        // contents being read further.
                        String errorBody = response.errorBody().string();
                        if(errorBody == null || errorBody.isEmpty()){
                            resetPasswordFailed();
                        }else{
                            errorMsg.setText(R.string.pwdreqIncorrectCurrentPwd);
                            progressBar.setVisibility(View.GONE);
                            pwdGuideLines.setVisibility(View.GONE);
                            errorMsg.setVisibility(View.VISIBLE);
                        }
                    } catch (IOException e) {
                        // If the body cannot be read, the exception is only logged and no message
                        // is shown.
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // A request that produces no response ends the same way as an empty error body.
                resetPasswordFailed();
            }
        });
    }

    /**
     * make backend call
     */

    private void resetMultiDealerPwd(){
        // Same flow as resetPassword, but against the multi-dealer service with an mkid=
        // authorisation value built from GeneralUtils; replies are handled the same way.
        multiDealerCustomServices.resetPasswordMultiDealer("mkid=" + GeneralUtils.Companion.getmkid(),currentPwd.getText().toString(),newPwd.getText().toString()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if(response.code() == 200){
                    Toast.makeText(ForcePasswordChange.this,R.string.pwdreqPwdResetSuccess,Toast.LENGTH_SHORT).show();
                    signOut();
                }else{
                    try {
                        String errorBody = response.errorBody().string();
                        if(errorBody == null || errorBody.isEmpty()){
                            resetPasswordFailed();
                        }else{
                            errorMsg.setText(R.string.pwdreqIncorrectCurrentPwd);
                            progressBar.setVisibility(View.GONE);
                            pwdGuideLines.setVisibility(View.GONE);
                            errorMsg.setVisibility(View.VISIBLE);
                        }
                    } catch (IOException e) {
                        Timber.e(e);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                resetPasswordFailed();
            }
        });
    }

    /**
     * handles password reset failure
     */

    private void resetPasswordFailed(){

        // Returns the form to its neutral state so the user can submit again: progress hidden,
        // guidelines back in black with the usual guideLine5 text, and a retry toast.
        progressBar.setVisibility(View.GONE);
        guideLineLabel.setTextColor(getResources().getColor(R.color.black));
        guideLine5.setText(R.string.pwdreqSpecialChar);
        guideLine1.setTextColor(getResources().getColor(R.color.black));
        guideLine2.setTextColor(getResources().getColor(R.color.black));
        guideLine3.setTextColor(getResources().getColor(R.color.black));
        guideLine4.setTextColor(getResources().getColor(R.color.black));
        guideLine5.setTextColor(getResources().getColor(R.color.black));
        errorMsg.setVisibility(View.GONE);
        pwdGuideLines.setVisibility(View.VISIBLE);
        Toast.makeText(ForcePasswordChange.this,R.string.pwdreqTryAgain,Toast.LENGTH_SHORT).show();
    }

    /**
     * sign out user when force password change is done and the password change is successful
     * or when the user presses back button on force password change screen
     */

    private void signOut(){
        // The same fixed six-entry pdoSwitch value is stored on every sign-out, whether the change
        // succeeded or the user pressed back.
        pdoSwitch = new Boolean[6];
        pdoSwitch[0] = true;
        pdoSwitch[1] = false;
        pdoSwitch[2] = false;
        pdoSwitch[3] = true;
        pdoSwitch[4] = true;
        pdoSwitch[5] = false;
        Utils.storePdoSwitch(pdoSwitch,"pdoSwitch",ForcePasswordChange.this);
        String savedMkid = Utils.getSharedPreferenceValue("biometric_login_mkid",MyApplication.getInstance());
        //the session is kept when a biometric login mkid is saved
        if(savedMkid == null || savedMkid.isEmpty()) {
            // Only when no biometric mkid is saved: for multi-dealer users, each stored dealer
            // associate with a session id triggers an end-session request, and then the session id
            // and sessionJSON preferences are blanked.
            if (isMultiDealerUser) {
                BoxStore boxStore = MyApplication.getInstance().getBoxStore();
                List<DealerAssociateLiteMobileDb> list = boxStore.boxFor(DealerAssociateLiteMobileDb.class).getAll();
                for (DealerAssociateLiteMobileDb db : list) {
                    if (db != null && db.getSessionID() != null) {
                        // Requests are only enqueued; signOut goes on and finishes the activity
                        // without waiting for them.
                        endMobileSession(db.getSessionID());
                    }
                }
            }
            Utils.saveSharedPreference(getString(R.string.session_id), "", ForcePasswordChange.this);
            Utils.saveSharedPreference("sessionJSON", "", ForcePasswordChange.this);
        }

        // From here on the clean-up runs on every sign-out, including when a saved biometric mkid
        // kept the session preferences above.
        Intercom.client().logout();
        PdoObjectBoxConverter.clearOfflinePdoDb();
        PdoObjectBoxConverterV3.clearOfflinePdoDb();
        MobileSessionConvertor.clearMobileSessionDb();
        LoginUtils.clearSessionExtendedDboResponseDb();
        try {
            // Removes Pictures/mK Inspection under external storage together with its contents;
            // any exception is printed and does not stop the sign-out.
            deleteInspections(new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Pictures" + File.separator + "mK Inspection"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.saveSharedPreference("enable_notifications", "false", ForcePasswordChange.this);
        // The login screen follows the same flag that chose the reset endpoint; finish removes
        // this screen so it is not left behind the login screen.
        if(isMultiDealerUser){
            Intent intent=new Intent(ForcePasswordChange.this, WebLogin.class);
            startActivity(intent);
        }else{
            Intent loginIntent = new Intent(ForcePasswordChange.this, LoginActivity.class);
            startActivity(loginIntent);
        }
        finish();
    }

    /**
     * api to end the mobile session
     */
    private void endMobileSession(String mobileSessionId) {
        // Every call sends the same mkid authorisation and the ANDROID value. Both callbacks are
        // empty, so success or failure changes nothing in the app.
        String authorisation = "mkid=" + GeneralUtils.Companion.getmkid();
        dealerInterface.endMobileSession(authorisation, "ANDROID").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    //deletes the file, or the directory with all its contents
    private void deleteInspections(File path) {
        // listFiles returns null for a plain file or a directory it cannot list, so recursion goes
        // only into listable directories. Children go first because a directory can only be
        // deleted once it is empty, and the boolean result of delete is ignored.
        File[] children = path.listFiles();
        if (path.isDirectory() && children != null)
            for (File child : children)
                deleteInspections(child);

        path.delete();
    }
}
