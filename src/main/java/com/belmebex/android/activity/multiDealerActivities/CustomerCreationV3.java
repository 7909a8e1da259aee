/*
 * Drives a form that creates a new customer or edits an existing one, with a first and last name
 * and up to four phone rows and four email rows, each row labelled from a fixed set. The add
 * buttons reveal rows one at a time, and the counters pIndex and eIndex record how many are
 * visible. Validation, label choice and request building all read those counters and the shared
 * view arrays. Saving validates the form, then either posts a create request through
 * customerInterface or sends an update through multiDealerCustomServices. In edit mode the
 * customer is fetched first and copied into the form, so customerToEdit is set before an update
 * can be sent.
 */
package com.belmebex.android.activity.multiDealerActivities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.BuildConfig;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerCreationResponse;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.CustomerIdentifiers;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.SetCustomerRequestV2;
import com.belmebex.android.model.multiDealerModels.CustomerUpdate;
import com.belmebex.android.model.multiDealerModels.CustomerUpdateRequest;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.Response;
import com.belmebex.android.pickupDropoff.v3.PdoCreateTripV3;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.ResponseConverter;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PaymentsUtils;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;

import timber.log.Timber;

/**
 * Intent extras read here are caller, dealerUUID, mileage, hangTag, inspectLoaner,
 * inspectionByUuid, editCustomer and customerUuid, plus newCustomerForPayment after a successful
 * create. editCustomer is read again at save time to choose between update and create.
 */
public class CustomerCreationV3 extends AppCompatActivity
{
    TextView actionBarTitle;
    TableRow addPhoneBtn,addEmailBtn;
    EditText firstName,lastName;
    Customer customer;
    Email email;
    Phone phone;
    List<Phone> phoneSet;
    List<Email> emailSet;
    Button saveBtn;
    SetCustomerRequestV2 setCustomerRequest;
    LinearLayout progressBar;
    CharSequence[] pLabels,eLabels;
    /**
     * Phone label choices in the order they are offered. setUpLabelSelector drops any that already
     * appear in a phone label view, so a newly revealed row gets the first label not yet in use.
     */
    String [] pLabelSet = {"Cell","Home","Work","iPhone"};
    /**
     * Email label choices, filtered against the email label views in the same way as pLabelSet.
     */
    String [] eLabelSet = {"Personal","Office","Home","Work"};
    /**
     * Parallel arrays indexed by row slot 0 to 3: pRows holds the row, pDivider the line under it,
     * pL its label view and pB its number field. The e-arrays mirror them for emails. All four
     * slots are laid out from the start and are only made visible, never created.
     */
    TableRow pRows[] = new TableRow[4];
    TableRow eRows[] = new TableRow[4];
    View[] pDivider = new View[4];
    View[] eDivider = new View[4];
    TextView pL[] = new TextView[4];
    TextView eL[] = new TextView[4];
    EditText pB[] = new EditText[4];
    EditText eB[] = new EditText[4];
    /**
     * Number of phone rows made visible so far, from 0 to 4. validateDetails checks rows 0 to
     * pIndex-1, and fillCredentials writes into row pIndex-1 right after addNewPhone has raised
     * it.
     */
    int pIndex = 0;
    /**
     * Number of visible email rows, from 0 to 4, used in the same way as pIndex for the email
     * arrays.
     */
    int eIndex = 0;
    /**
     * Scratch state used only inside setUpLabelSelector. It is reset at the start of each call and
     * after each label has been checked against the four label views.
     */
    int labelindex = 0;
    boolean plabelPresent = false;
    boolean elabelPresent = false;
    private static final String EMAIL_REGEX = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
    private static final Pattern EMAIL_PATTERN = Pattern.compile(EMAIL_REGEX);
    ImageView pA1,pA2,pA3,pA4;
    ImageView eA1,eA2,eA3,eA4;
    @Inject
    CustomerInterface customerInterface;
    /**
     * Wraps the newly created customer, with its server id, for the screen opened or the result
     * returned after a successful create.
     */
    MatchingCustomer matchingCustomer;
    /**
     * Customer record fetched in edit mode. It stays null until getCustomer succeeds, and
     * updateCustomer refuses to send anything while it is null.
     */
    private Customer customerToEdit;
    /**
     * True when the caller extra is "pdo". A successful create then opens the trip screen instead
     * of the vehicle screen.
     */
    boolean fromPdo = false;
    String mileage = "";
    String hangTag = "";
    String inspectionByUuid;
    String dealerUUID;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    boolean inspectLoaner = false;
    /**
     * Customer being edited, taken from the intent in edit mode. It is used both for the update
     * call and for the fetch that follows it.
     */
    private String customerUuid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_creation_v3);
        Toolbar toolbar = (Toolbar) findViewById(R.id.custCreation_search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Fills the @Inject fields. The edit-mode fetch below and every later network call depend
        // on customerInterface and multiDealerCustomServices being set here.
        MyApplication.get(this).getAppComponent().inject(this);
        try
        {
            // String.equalsIgnoreCase returns false for a null argument, so a missing caller extra
            // simply leaves fromPdo false.
            if("pdo".equalsIgnoreCase(getIntent().getStringExtra("caller")))
                fromPdo = true;
        }
        catch(NullPointerException e)
        {
            Timber.i(e);
        }
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        // Passing the field as the default keeps it false when the extra is absent.
        inspectLoaner = getIntent().getBooleanExtra("inspectLoaner",inspectLoaner);
        inspectionByUuid = getIntent().getStringExtra("inspectionByUuid");
        // assignViews has to run first, because the next three calls dereference the arrays and
        // arrow views it fills. setUpLabelSelector then builds the first lists of unused labels
        // from the label views.
        assignViews();
        assignArrowColors();
        setUpLabelSelector();
        setOnClickListners();
        // Edit mode shows the progress bar and loads the customer. Save should only succeed after
        // this fetch has set customerToEdit.
        if(getIntent().getBooleanExtra("editCustomer",false))
        {
            actionBarTitle.setText("Edit Customer");
            customerUuid = getIntent().getStringExtra("customerUuid");
            progressBar.setVisibility(View.VISIBLE);
            // false keeps the fetched customer on this screen: getCustomer stores it in
            // customerToEdit and fills the form instead of returning a result.
            getCustomer(customerUuid, false);
        }

    }

    /**
     * Every toolbar item, including the home arrow enabled in onCreate, acts as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        onBackPressed();
        return true;
    }

    private void assignViews()
    {
        actionBarTitle = (TextView) findViewById(R.id.customer_creation_title);
        firstName = (EditText)findViewById(R.id.firstName);
        lastName = (EditText)findViewById(R.id.lastName);
        saveBtn = (Button)findViewById(R.id.saveCustomer);
        pRows[0] = (TableRow)findViewById(R.id.pR1);
        pRows[1] = (TableRow)findViewById(R.id.pR2);
        pRows[2] = (TableRow)findViewById(R.id.pR3);
        pRows[3] = (TableRow)findViewById(R.id.pR4);
        pL[0] = (TextView)findViewById(R.id.phoneLabel1);
        pL[1] = (TextView)findViewById(R.id.phoneLabel2);
        pL[2] = (TextView)findViewById(R.id.phoneLabel3);
        pL[3] = (TextView)findViewById(R.id.phoneLabel4);
        pA1 = (ImageView)findViewById(R.id.phoneArrow1);
        pA2 = (ImageView)findViewById(R.id.phoneArrow2);
        pA3 = (ImageView)findViewById(R.id.phoneArrow3);
        pA4 = (ImageView)findViewById(R.id.phoneArrow4);
        pB[0] = (EditText)findViewById(R.id.phonebody1);
        pB[1] = (EditText)findViewById(R.id.phonebody2);
        pB[2] = (EditText)findViewById(R.id.phonebody3);
        pB[3] = (EditText)findViewById(R.id.phonebody4);
        pDivider[0] = findViewById(R.id.pDivider1);
        pDivider[1] = findViewById(R.id.pDivider2);
        pDivider[2] = findViewById(R.id.pDivider3);
        pDivider[3] = findViewById(R.id.pDivider4);

        eRows[0] = (TableRow)findViewById(R.id.eR1);
        eRows[1] = (TableRow)findViewById(R.id.eR2);
        eRows[2] = (TableRow)findViewById(R.id.eR3);
        eRows[3] = (TableRow)findViewById(R.id.eR4);
        eL[0] = (TextView)findViewById(R.id.emailLabel1);
        eL[1] = (TextView)findViewById(R.id.emailLabel2);
        eL[2] = (TextView)findViewById(R.id.emailLabel3);
        eL[3] = (TextView)findViewById(R.id.emailLabel4);
        eA1 = (ImageView)findViewById(R.id.emailArrow1);
        eA2 = (ImageView)findViewById(R.id.emailArrow2);
        eA3 = (ImageView)findViewById(R.id.emailArrow3);
        eA4 = (ImageView)findViewById(R.id.emailArrow4);
        eB[0] = (EditText)findViewById(R.id.emailBody1);
        eB[1] = (EditText)findViewById(R.id.emailBody2);
        eB[2] = (EditText)findViewById(R.id.emailBody3);
        eB[3] = (EditText)findViewById(R.id.emailBody4);
        eDivider[0] = findViewById(R.id.eDivider1);
        eDivider[1] = findViewById(R.id.eDivider2);
        eDivider[2] = findViewById(R.id.eDivider3);
        eDivider[3] = findViewById(R.id.eDivider4);
        addPhoneBtn = (TableRow)findViewById(R.id.addPhone);
        addEmailBtn = (TableRow)findViewById(R.id.addEmail);
        progressBar = (LinearLayout)findViewById(R.id.saveCustProgBar);
    }

    /**
     * Builds whose application id contains that package string swap all eight arrows to the blue
     * drawable; other builds keep the drawable set in the layout.
     */
    private void assignArrowColors()
    {
        if(BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd"))
        {
            pA1.setImageResource(R.drawable.arrow_blue);
            pA2.setImageResource(R.drawable.arrow_blue);
            pA3.setImageResource(R.drawable.arrow_blue);
            pA4.setImageResource(R.drawable.arrow_blue);
            eA1.setImageResource(R.drawable.arrow_blue);
            eA2.setImageResource(R.drawable.arrow_blue);
            eA3.setImageResource(R.drawable.arrow_blue);
            eA4.setImageResource(R.drawable.arrow_blue);
        }
    }
    /**
     * Wires the add buttons, and both the label text and the arrow of each row slot, to the
     * selector for that same slot index, for phones 0 to 3 and emails 0 to 3.
     */
    private void setOnClickListners()
    {
        addPhoneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                addNewPhone();
            }
        });

        addEmailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                addNewEmail();
            }
        });

        pL[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(0);
            }
        });
        pA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(0);
            }
        });
        pL[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(1);
            }
        });
        pA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(1);
            }
        });
        pL[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(2);
            }
        });
        pA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(2);
            }
        });
        pL[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(3);
            }
        });
        pA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector(3);
            }
        });

        eL[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(0);
            }
        });
        eA1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(0);
            }
        });
        eL[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(1);
            }
        });
        eA2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(1);
            }
        });
        eL[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(2);
            }
        });
        eA3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(2);
            }
        });
        eL[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(3);
            }
        });
        eA4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector(3);
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Disabled so repeated taps cannot send several requests. validateDetails
                // re-enables it on each failed check, and the network callbacks re-enable it on
                // most outcomes.
                saveBtn.setEnabled(false);
                try{
                    // Hides the keyboard before validation so toasts and the progress bar are not
                    // covered. A failure here is only logged and does not stop the save.
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }
                catch (Exception e)
                {
                    Timber.e(e);
                }
                validateDetails();

            }
        });
    }

    /**
     * Checks run in this order: first name, last name, at least one visible row, each visible
     * phone, then each visible email. The first failure shows a toast, re-enables save and stops,
     * so at most one message appears per tap.
     */
    private void validateDetails()
    {
        if(firstName.getText().toString().isEmpty())
        {
            Toast.makeText(CustomerCreationV3.this,R.string.invalidFName,Toast.LENGTH_SHORT).show();
            saveBtn.setEnabled(true);
        }

        else if(lastName.getText().toString().isEmpty())
        {
            Toast.makeText(CustomerCreationV3.this,R.string.invalidLName,Toast.LENGTH_SHORT).show();
            saveBtn.setEnabled(true);
        }
        else if(pIndex == 0 && eIndex == 0)
        {
            Toast.makeText(CustomerCreationV3.this,R.string.no_comm_found_msg,Toast.LENGTH_SHORT).show();
            saveBtn.setEnabled(true);
        }
        else
        {
            for(int i =0;i<pIndex;i++)
            {
                // Parses with region DE for application ids containing the .de package and US
                // otherwise. The region applies to numbers typed without a leading plus, so a
                // national number is read as belonging to that build's country.
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.createInstance(this);
                Phonenumber.PhoneNumber phoneNumber;
                if(BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                    try {
                        phoneNumber = phoneUtil.parse(pB[i].getText().toString(), "DE");
                    } catch (NumberParseException e) {
                        Toast.makeText(CustomerCreationV3.this, R.string.invalidPhone, Toast.LENGTH_SHORT).show();
                        saveBtn.setEnabled(true);
                        return;
                    }
                }
                else
                {
                    try {
                        phoneNumber = phoneUtil.parse(pB[i].getText().toString(), "US");
                    } catch (NumberParseException e) {
                        Toast.makeText(CustomerCreationV3.this, R.string.invalidPhone, Toast.LENGTH_SHORT).show();
                        saveBtn.setEnabled(true);
                        return;
                    }
                }
                // A successful parse only means the text looks like a number. isValidNumber also
                // checks it against the numbering rules for its region, so short or unassigned
                // numbers are still rejected.
                if(!phoneUtil.isValidNumber(phoneNumber)){
                    Toast.makeText(CustomerCreationV3.this, R.string.invalidPhone, Toast.LENGTH_SHORT).show();
                    saveBtn.setEnabled(true);
                    return;
                }
            }
            for(int i = 0;i<eIndex;i++)
            {
                // An empty field passes here because emailValidator returns true for a zero-length
                // string. updateCustomer and createCustomer then leave such a row out.
                if(!emailValidator(eB[i].getText().toString()))
                {
                    Toast.makeText(CustomerCreationV3.this,R.string.invalidEMail,Toast.LENGTH_SHORT).show();
                    saveBtn.setEnabled(true);
                    return;
                }
            }

            progressBar.setVisibility(View.VISIBLE);
            // The same editCustomer extra that triggered the initial fetch picks update or create,
            // so both paths share this validation.
            if(getIntent().getBooleanExtra("editCustomer",false))
                updateCustomer();
            else
                createCustomer();
        }
    }

    /**
     * Builds the update from the form. It walks all four slots rather than only the visible ones
     * and keeps any slot whose field has text, with contact permissions always set to true.
     */
    private void updateCustomer()
    {
        // customerToEdit is still null if the initial fetch failed or has not returned, and there
        // is then no key or id to update.
        if (customerToEdit == null) {
            progressBar.setVisibility(View.GONE);
            saveBtn.setEnabled(true);
            Toast.makeText(CustomerCreationV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            return;
        }

        CustomerUpdateRequest customerUpdateRequest = new CustomerUpdateRequest();
        CustomerUpdate customerUpdate = new CustomerUpdate();
        // Key and id come from the fetched record. Best time to contact and preferred
        // communication are copied from it unchanged because the form has no fields for them.
        customerUpdate.setCustomerKey(customerToEdit.getCustomerKey());
        customerUpdate.setCustomerUuid(customerToEdit.getCustomerId());
        customerUpdate.setFirstName(firstName.getText().toString());
        customerUpdate.setLastName(lastName.getText().toString());
        emailSet = new ArrayList<>();
        phoneSet = new ArrayList<>();
        for (int i = 0; i <= 3; i++){
            email = new Email();
            phone = new Phone();
            if (!(eB[i].getText().toString().isEmpty())) {
                email.setLabel(eL[i].getText().toString());
                email.setEmailAddress(eB[i].getText().toString());
                email.setOkToEmail(true);
                emailSet.add(email);
            }
            if (!(pB[i].getText().toString().isEmpty())) {
                phone.setLabel(pL[i].getText().toString());
                phone.setOkToCall(true);
                phone.setOkToText(true);
                // Example: in a US build, 5551234567 is sent as +15551234567, while +447700900123
                // is sent exactly as typed.
                if (pB[i].getText().toString().trim().startsWith("+")) {
                    phone.setPhoneNumber(pB[i].getText().toString());
                }
                else if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                    // A body without a leading "+" is stored with the build's country code in
                    // front. fillCredentials strips this prefix when the form is filled.
                    phone.setPhoneNumber("+49" + pB[i].getText().toString());
                }
                else {
                    phone.setPhoneNumber("+1" + pB[i].getText().toString());
                }
                phoneSet.add(phone);
            }
        }
        customerUpdate.setEmails(emailSet);
        customerUpdate.setPhoneNumbers(phoneSet);
        customerUpdate.setBestTimeToContact(customerToEdit.getBestTimeToContact());
        customerUpdate.setPreferredCommunication(customerToEdit.getPreferredCommunication());
        customerUpdateRequest.setCustomer(customerUpdate);
        // Uses the department of the first entry in the payments access list only. An empty list
        // leaves the department UUID unset.
        for(DealerAssociateLiteMobileDb dealerAssociatesLiteDTO: PaymentsUtils.getPaymentsAccessList()) {
            customerUpdateRequest.setDepartmentUUID(dealerAssociatesLiteDTO.dealerDepartment.getTarget().getUuid());
            break;
        }
        updateCustomerApiCall(customerUpdateRequest);

    }

    /**
     * Sends the update with an auth string built from the mkid of the first stored session, giving
     * "mkid=<id>". With no stored session the string is just "mkid=".
     */
    private void updateCustomerApiCall(CustomerUpdateRequest customerUpdateRequest) {
        String auth = "";
        Box<SessionExtendedDTODb> sessionExtendedDTOBox = MyApplication.get(CustomerCreationV3.this).getBoxStore().boxFor(SessionExtendedDTODb.class);
        Iterator<SessionExtendedDTODb> it = sessionExtendedDTOBox.getAll().iterator();
        while(it.hasNext()){
            SessionExtendedDTODb sessionDTODb = it.next();
            auth = sessionDTODb.getMkID();
            break;
        }
        auth = "mkid="+auth;
        Call<Response> call = multiDealerCustomServices.updateCustomer(auth, customerUuid,customerUpdateRequest);
        call.enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                // Only status 200 counts as success; any other status, including other 2xx codes,
                // shows the generic error and re-enables save.
                if(response.code()==200) {

                    // Re-fetches with returnToPayment true, so the fresh record is returned to the
                    // caller as the result and this screen finishes.
                    getCustomer(customerUuid,true);
                }else{
                    progressBar.setVisibility(View.GONE);
                    saveBtn.setEnabled(true);
                    Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                saveBtn.setEnabled(true);
                // A cancelled call is only logged. Otherwise the toast tells a network outage
                // apart from a server-side failure.
                if (call.isCanceled()) {
                    Log.v("request : ", "cancelled");
                } else {
                    if (Utils.isNetworkAvailable(CustomerCreationV3.this)){
                        Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                    }
                    Log.e("error",t.toString());
                }
            }
        });
    }

    /**
     * Builds a create request from the form, including any of the four slots whose field has text,
     * using the same label and phone-prefix rules as updateCustomer.
     */
    private void createCustomer()
    {
        customer = new Customer();
        setCustomerRequest = new SetCustomerRequestV2();
        matchingCustomer = new MatchingCustomer();
        emailSet = new ArrayList<>();
        phoneSet = new ArrayList<>();
        customer.setFirstName(firstName.getText().toString());
        customer.setLastName(lastName.getText().toString());

        for (int i = 0; i <= 3; i++)
        {
            email = new Email();
            phone = new Phone();
            if (!(eB[i].getText().toString().isEmpty()))
            {
                email.setLabel(eL[i].getText().toString());
                email.setEmailAddress(eB[i].getText().toString());
                email.setOkToEmail(true);
                emailSet.add(email);
            }

            if (!(pB[i].getText().toString().isEmpty()))
            {
                phone.setLabel(pL[i].getText().toString());
                phone.setOkToCall(true);
                phone.setOkToText(true);
                if (pB[i].getText().toString().trim().startsWith("+")) {
                    phone.setPhoneNumber(pB[i].getText().toString());
                }
                else if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                    phone.setPhoneNumber("+49" + pB[i].getText().toString());
                }
                else {
                    phone.setPhoneNumber("+1" + pB[i].getText().toString());
                }
                phoneSet.add(phone);
            }
        }

        customer.setEmail(emailSet);
        customer.setPhone(phoneSet);

        // The identifiers reuse the very lists just stored on customer, so the request and the
        // local customer object describe the same phones and emails.
        CustomerIdentifiers setCustomerIdentifiers = new CustomerIdentifiers();
        setCustomerIdentifiers.setFirstName(customer.getFirstName());
        setCustomerIdentifiers.setLastName(customer.getLastName());
        setCustomerIdentifiers.setEmails(customer.getEmail());
        setCustomerIdentifiers.setPhoneNumbers(customer.getPhone());
        setCustomerRequest.setCustomer(setCustomerIdentifiers);
        // requireNonNull throws NullPointerException when no dealer associate is found for
        // dealerUUID, before any request is made.
        setCustomerRequest.setDepartmentUUID(Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).dealerDepartment.getTarget().uuid);
        createNewCustomer(setCustomerRequest);
    }

    /**
     * Posts the create request. On success the branch order matters: a payment caller gets the
     * customer back as the result, a PDO caller goes to trip creation, and every other caller goes
     * to the vehicle screen.
     */
    private void createNewCustomer(SetCustomerRequestV2 setCustomerRequest)
    {
        Call<CustomerCreationResponse> call = customerInterface.createNewCustomer(setCustomerRequest);
        call.enqueue(new Callback<CustomerCreationResponse>() {
            @Override
            public void onResponse(Call<CustomerCreationResponse> call, retrofit2.Response<CustomerCreationResponse> response) {
                if(response.isSuccessful())
                {
                    saveBtn.setEnabled(true);
                    // Copies the server-assigned id onto the local customer so every branch below
                    // passes on a customer that has an id.
                    customer.setCustomerId(response.body().getCustomerId());

                    progressBar.setVisibility(View.GONE);
                    matchingCustomer.setCustomer(customer);
                    // This check runs before fromPdo, so a payment caller always gets a result
                    // even when the caller extra is "pdo".
                    if(getIntent().getBooleanExtra("newCustomerForPayment",false))
                    {
                        Intent intent = new Intent();
                        intent.putExtra("customer", matchingCustomer.getCustomer());
                        CustomerCreationV3.this.setResult(RESULT_OK,intent);
                        CustomerCreationV3.this.finish();
                    }
                    else if(fromPdo)
                    {
                        Intent intent = new Intent(CustomerCreationV3.this, PdoCreateTripV3.class);
                        intent.putExtra("matchingCustomer", matchingCustomer);
                        intent.putExtra("dealerUUID",dealerUUID);
                        startActivity(intent);
                        finish();
                    }
                    else
                    {
                        // This branch does not call finish, so back from the vehicle screen
                        // returns to this form with save re-enabled.
                        Intent intent = new Intent(CustomerCreationV3.this,CustomerVehicleActivityV3.class);
                        intent.putExtra("matchingCustomer", matchingCustomer);
                        intent.putExtra("isAssignToCustomer",false);
                        // An empty vin together with skipVinSearch true hands over the new
                        // customer without a vehicle, along with the mileage, hang tag and
                        // inspection values passed in to this screen.
                        intent.putExtra("vin","");
                        intent.putExtra("skipVinSearch",true);
                        intent.putExtra("mileage",mileage);
                        intent.putExtra("hangTag",hangTag);
                        intent.putExtra("dealerUUID",dealerUUID);
                        intent.putExtra("inspectLoaner",inspectLoaner);
                        intent.putExtra("inspectionByUuid",inspectionByUuid);
                        startActivity(intent);
                    }

                }
                else
                {
                    saveBtn.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(CustomerCreationV3.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerCreationResponse> call, Throwable t)
            {
                saveBtn.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CustomerCreationV3.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches one customer for the single dealer in dealerUUID, made on behalf of that dealer's
     * associate. returnToPayment decides the result: true returns the customer to the caller and
     * finishes, false loads it into the form for editing.
     */
    private void getCustomer(String customerUuid,boolean returnToPayment) {
        RequestV2 requestV2 = new RequestV2();
        requestV2.setRequesterUserUUID(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID).uuid);
        List<String> dealerList = new ArrayList<>();
        dealerList.add(dealerUUID);
        requestV2.setDealerUUIDList(dealerList);
        Call<CustomerDetailsFetchResponse> customerRequestCall = customerInterface.getCustomerWithVehicles(requestV2, customerUuid);
        customerRequestCall.enqueue(new Callback<CustomerDetailsFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsFetchResponse> call, retrofit2.Response<CustomerDetailsFetchResponse> response) {
                progressBar.setVisibility(View.GONE);
                // A 200 with an empty body means no customer matched. The form is left empty and
                // customerToEdit stays null.
                if(response.code()==200) {
                    if(response.body()==null){
                        Toast.makeText(CustomerCreationV3.this, CustomerCreationV3.this.getResources().getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show();
                    }
                    else{
                        ResponseConverter.Companion  converterObj  = ResponseConverter.Companion;
                        // Converts the raw fetch response into the MatchingCustomer shape used
                        // elsewhere, so the result matches what createNewCustomer returns to
                        // payment callers.
                        MatchingCustomer matchingCustomer = converterObj.getMatchingCustomerFromCustomerFetchResponse(response.body());
                        if(returnToPayment){
                            Toast.makeText(CustomerCreationV3.this, CustomerCreationV3.this.getResources().getString(R.string.payment_customer_details_updated) , Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.putExtra("customer", matchingCustomer.getCustomer());
                            CustomerCreationV3.this.setResult(RESULT_OK,intent);
                            CustomerCreationV3.this.finish();
                        }
                        else{
                            customerToEdit = matchingCustomer.getCustomer();
                            fillCredentials();
                        }
                    }
                }else{
                    Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }

            }
            @Override
            public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                if (call.isCanceled()) {
                    Log.v("request : ", "cancelled");
                } else {
                    if (Utils.isNetworkAvailable(CustomerCreationV3.this)){
                        Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(CustomerCreationV3.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                    }
                    // Log rejects a null message, and some failures carry none
                    Log.e("error",String.valueOf(t.getLocalizedMessage()));
                }
            }
        });
    }
    /**
     * Copies customerToEdit into the form. Each addNewPhone or addNewEmail reveals the next row
     * because the previous row was just given text, and the following lines then fill row index
     * minus one, the row just shown.
     */
    private void fillCredentials()
    {
            firstName.setText(customerToEdit.getFirstName());
            lastName.setText(customerToEdit.getLastName());
            for(Phone phone : customerToEdit.getPhone())
            {
                addNewPhone();
                pL[pIndex-1].setText(phone.getLabel());
                Log.i("phone number=",phone.getPhoneNumber());
                // Removes the country prefix that updateCustomer and createCustomer add. Example:
                // +15551234567 becomes 5551234567 and +4930123456 becomes 30123456; other numbers
                // are shown as stored.
                if(phone.getPhoneNumber().contains("+1")){
                    pB[pIndex-1].setText(phone.getPhoneNumber().substring(2));
                }else if(phone.getPhoneNumber().contains("+49")) {
                    pB[pIndex-1].setText(phone.getPhoneNumber().substring(3));
                }else{
                    pB[pIndex-1].setText(phone.getPhoneNumber());
                }
            }
            for(Email email : customerToEdit.getEmail())
            {
                addNewEmail();
                eL[eIndex-1].setText(email.getLabel());
                eB[eIndex-1].setText(email.getEmailAddress());
            }
    }
    /**
     * Returns false for null and true for an empty string, so empty fields pass validation;
     * anything else must match EMAIL_PATTERN in full.
     */
    private static boolean emailValidator(final String mailAddress)
    {
        if (mailAddress == null) {
            return false;
        }

        if (mailAddress.length() == 0) {
            return true;
        }

        Matcher matcher = EMAIL_PATTERN.matcher(mailAddress);
        return matcher.matches();
    }
    /**
     * Rebuilds the list of unused labels before showing it, so labels already on other rows are
     * not offered. The row's own current label is also left out, and choosing an item replaces it.
     */
    private void showPhoneLabelSelector(final int index) {
        setUpLabelSelector();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.choose_label));
        builder.setItems(pLabels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                pL[index].setText(pLabels[item]);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }



    /**
     * Same flow as showPhoneLabelSelector, applied to the email label views and eLabels.
     */
    private void showEmailLabelSelector(final int index) {
        setUpLabelSelector();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.choose_label));
        builder.setItems(eLabels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                eL[index].setText(eLabels[item]);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.show();
    }

    /**
     * Reveals the next phone row and gives it the first unused label. A row after the first is
     * added only when the previous one has text, and the count stops at 4, so further taps do
     * nothing.
     */
    private void addNewPhone()
    {
        if (pIndex <= 3)
        {
            if (pIndex == 0)
            {
                setUpLabelSelector();
                // pLabels was just rebuilt, so index 0 is the first label in pLabelSet not already
                // shown. Example: with Cell in use, a new row gets Home.
                pL[pIndex].setText(pLabels[0]);
                pRows[pIndex].setVisibility(View.VISIBLE);
                pDivider[pIndex].setVisibility(View.VISIBLE);
                pIndex++;
            }

            else if (!(pB[pIndex - 1].getText().toString().isEmpty()))
            {
                setUpLabelSelector();
                pL[pIndex].setText(pLabels[0]);
                pRows[pIndex].setVisibility(View.VISIBLE);
                pDivider[pIndex].setVisibility(View.VISIBLE);
                pIndex++;
            }
        }
    }
    /**
     * Reveals the next email row with the same rules as addNewPhone: the first row is always
     * allowed, later rows need text in the previous one, and there are at most four.
     */
    private void addNewEmail()
    {
        if (eIndex <= 3)
        {
            if (eIndex == 0)
            {
                setUpLabelSelector();
                eL[eIndex].setText(eLabels[0]);
                eRows[eIndex].setVisibility(View.VISIBLE);
                eDivider[eIndex].setVisibility(View.VISIBLE);
                eIndex++;
            }

            else if (!(eB[eIndex - 1].getText().toString().isEmpty()))
            {
                setUpLabelSelector();
                eL[eIndex].setText(eLabels[0]);
                eRows[eIndex].setVisibility(View.VISIBLE);
                eDivider[eIndex].setVisibility(View.VISIBLE);
                eIndex++;
            }
        }
    }


    /**
     * Rebuilds pLabels and eLabels from the fixed label sets, keeping each label that no label
     * view of its kind shows, compared without regard to case. Example: with phone views showing
     * Cell and Work and the rest blank, pLabels becomes Home, iPhone.
     */
    private void setUpLabelSelector()
    {
        List<CharSequence> labelsForPhone = new ArrayList<>();
        List<CharSequence> labelsForEmail = new ArrayList<>();
        labelindex = 0;
        while(labelindex <= 3)
        {
            for(int i = 0;i<=3;i++)
            {
                if(pLabelSet[labelindex].equalsIgnoreCase(pL[i].getText().toString()))
                {
                    plabelPresent = true;
                }

                if(eLabelSet[labelindex].equalsIgnoreCase(eL[i].getText().toString()))
                {
                    elabelPresent = true;
                }
            }
            if(!plabelPresent)
            {
                labelsForPhone.add(pLabelSet[labelindex]);
            }
            if(!elabelPresent)
            {
                labelsForEmail.add(eLabelSet[labelindex]);
            }
            // The flags are shared fields, so they have to be cleared here before the next label
            // is tested; otherwise one label found in use would hide every label after it.
            plabelPresent = false;
            elabelPresent = false;
            labelindex++;
        }
        pLabels = labelsForPhone.toArray(new CharSequence[labelsForPhone.size()]);
        eLabels = labelsForEmail.toArray(new CharSequence[labelsForEmail.size()]);
    }
}
