/*
 * Collects a new customer's first and last name plus up to four phone numbers and four email
 * addresses, each with a label, and submits them to the customer-creation endpoint. onCreate wires
 * views, label choices and click handlers. The add-row buttons reveal hidden rows in order, and
 * the label dialogs offer only labels that no row currently shows. Saving runs validateDetails;
 * then createCustomer copies the non-empty rows into a Customer, and createNewCustomer posts it
 * asynchronously and, on success, opens CustomerVehicleActivity with the new customer id. The save
 * button stays disabled from the tap until validation fails or the server answers.
 */
package com.belmebex.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerCreationResponse;
import com.belmebex.android.model.CustomerIdentifiers;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.SetCustomerRequest;
import com.belmebex.android.model.SetCustomerRequestV2;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Keeps all form state in fields: view arrays indexed by row slot, counts of visible rows, and the
 * model objects built by the latest save.
 */
public class CustomerCreation extends AppCompatActivity {

    private static final String EMAIL_REGEX = "^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@" +
                                                "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$";
    /**
     * Compiled once, so each emailValidator call reuses the same pattern.
     */
    private static final Pattern EMAIL_PATTERN = Pattern.compile(EMAIL_REGEX);

    EditText firstName,lastName;

    Button saveBtn;

    TableRow addPhoneBtn,addEmailBtn;

    /**
     * Fixed label order: setUpLabelSelector keeps this order when it lists unused labels, so a
     * newly added row takes the first label no other row shows, e.g. "Cell" for the first phone
     * and "Home" for the second while the first still reads "Cell".
     */
    String[] pLabelSet   = {"Cell","Home","Work","iPhone"};
    String[] eLabelSet   = {"Personal","Office","Home","Work"};

    ImageView phoneArrow1,phoneArrow2,phoneArrow3,phoneArrow4;
    /**
     * Index i of each array holds the widgets of phone row i, and addNewPhone reveals the rows in
     * index order.
     */
    EditText[] phoneBodies   = new EditText[4];
    TextView[] phoneLabelViews = new TextView[4];
    TableRow[] pRows   = new TableRow[4];
    View[] pDivider = new View[4];

    ImageView emailArrow1,emailArrow2,emailArrow3,emailArrow4;
    EditText[] emailBodies   = new EditText[4];
    TextView[] emailLabelViews  = new TextView[4];

    TableRow[] eRows   = new TableRow[4];
    View[] eDivider = new View[4];


    /**
     * pIndex and eIndex count visible phone and email rows, from 0 to 4, so row i is shown exactly
     * when i is below the count; labelindex is only the loop counter of setUpLabelSelector.
     */
    int pIndex = 0,eIndex = 0,labelindex = 0;

    /**
     * Scratch flags for setUpLabelSelector, reset after each label is checked.
     */
    boolean plabelPresent = false;
    boolean elabelPresent = false;

    Customer customer;
    Phone phone;
    Email email;
    /**
     * Rebuilt on every save from the non-empty rows.
     */
    List<Phone> phoneSet;
    List<Email> emailSet;
    SetCustomerRequest setCustomerRequest;
    MatchingCustomer matchingCustomer;
    /**
     * Labels offered by the dialogs and given to new rows; setUpLabelSelector rebuilds them before
     * each dialog or new row, so they reflect the current row texts.
     */
    CharSequence[] pLabels;
    CharSequence[] eLabels;
    LinearLayout progressBar;

    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    CustomerInterface customerInterface;

    //Flag set when the "caller" extra is "pdo"
    boolean fromPdo = false;

    /**
     * Passed unchanged to CustomerVehicleActivity; they are null when the caller did not send
     * these extras.
     */
    String mileage ="";
    String hangTag ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_creation);
        Toolbar toolbar = findViewById(R.id.custCreation_search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        // Keeps the keyboard hidden until the user taps a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Fills the @Inject fields; customerInterface must be set before any save can post a
        // request.
        MyApplication.get(this).getAppComponent().inject(this);

        try
        {
            // A missing "caller" extra gives null here, so equalsIgnoreCase throws; the catch logs
            // it and leaves fromPdo false.
            if( getIntent().getStringExtra("caller").equalsIgnoreCase("pdo") )
            {
                fromPdo = true;
            }
        }
        catch (NullPointerException ne)
        {
            Timber.i(ne);
        }

        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");

        // Order matters: assignViews fills the view fields that the next three calls read, and
        // setUpLabelSelector needs the label views to compute the first label lists.
        assignViews( );
        assignArrowColors();
        setUpLabelSelector();
        setOnClickListners();
    }

    /**
     * Any menu item, including the toolbar's up arrow, acts as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        super.onBackPressed();
        return true;
    }

    /**
     * Binds the four phone rows and four email rows into parallel arrays by slot; the arrow images
     * stay in separate fields because the click wiring names each one.
     */
    private void assignViews( )
    {
        firstName     = findViewById(R.id.firstName);
        lastName      = findViewById(R.id.lastName);
        saveBtn       = findViewById(R.id.saveCustomer);

        // first phone number
        pRows[0]             = findViewById(R.id.pR1);
        phoneLabelViews[0]   = findViewById(R.id.phoneLabel1);
        phoneArrow1          = findViewById(R.id.phoneArrow1);
        phoneBodies[0]       = findViewById(R.id.phonebody1);
        pDivider[0]          = findViewById(R.id.pDivider1);

        //second
        pRows[1]            = findViewById(R.id.pR2);
        phoneLabelViews[1]  = findViewById(R.id.phoneLabel2);
        phoneArrow2         = findViewById(R.id.phoneArrow2);
        phoneBodies[1]      = findViewById(R.id.phonebody2);
        pDivider[1]         = findViewById(R.id.pDivider2);

        //third
        pRows[2]            = findViewById(R.id.pR3);
        phoneLabelViews[2]  = findViewById(R.id.phoneLabel3);
        phoneArrow3         = findViewById(R.id.phoneArrow3);
        phoneBodies[2]      = findViewById(R.id.phonebody3);
        pDivider[2]         = findViewById(R.id.pDivider3);

        //forth
        pRows[3]          = findViewById(R.id.pR4);
        phoneLabelViews[3]= findViewById(R.id.phoneLabel4);
        phoneArrow4       = findViewById(R.id.phoneArrow4);
        phoneBodies[3]    = findViewById(R.id.phonebody4);
        pDivider[3]       = findViewById(R.id.pDivider4);

        // first Email
        eRows[0]           = findViewById(R.id.eR1);
        emailLabelViews[0] = findViewById(R.id.emailLabel1);
        emailArrow1        = findViewById(R.id.emailArrow1);
        emailBodies[0]     = findViewById(R.id.emailBody1);
        eDivider[0]        = findViewById(R.id.eDivider1);

        //second
        eRows[1]             = findViewById(R.id.eR2);
        emailLabelViews[1]   = findViewById(R.id.emailLabel2);
        emailArrow2          = findViewById(R.id.emailArrow2);
        emailBodies[1]       = findViewById(R.id.emailBody2);
        eDivider[1]          = findViewById(R.id.eDivider2);

        //third
        eRows[2]             = findViewById(R.id.eR3);
        emailLabelViews[2]   = findViewById(R.id.emailLabel3);
        emailArrow3          = findViewById(R.id.emailArrow3);
        emailBodies[2]       = findViewById(R.id.emailBody3);
        eDivider[2]          = findViewById(R.id.eDivider3);

        //forth
        eRows[3]             = findViewById(R.id.eR4);
        emailLabelViews[3]   = findViewById(R.id.emailLabel4);
        emailArrow4          = findViewById(R.id.emailArrow4);
        emailBodies[3]       = findViewById(R.id.emailBody4);
        eDivider[3]          = findViewById(R.id.eDivider4);

        addPhoneBtn          = findViewById(R.id.addPhone);
        addEmailBtn          = findViewById(R.id.addEmail);
        progressBar          = findViewById(R.id.saveCustProgBar);

    }

    /**
     * Swaps every phone and email arrow to the blue drawable when the package name contains the
     * string checked here; otherwise the layout's arrow images are kept.
     */
    private void assignArrowColors( )
    {
        if( getPackageName().contains("com.belmebex.android.dsd") )
        {
            phoneArrow1.setImageResource(R.drawable.arrow_blue);
            phoneArrow2.setImageResource(R.drawable.arrow_blue);
            phoneArrow3.setImageResource(R.drawable.arrow_blue);
            phoneArrow4.setImageResource(R.drawable.arrow_blue);

            emailArrow1.setImageResource(R.drawable.arrow_blue);
            emailArrow2.setImageResource(R.drawable.arrow_blue);
            emailArrow3.setImageResource(R.drawable.arrow_blue);
            emailArrow4.setImageResource(R.drawable.arrow_blue);
        }
    }

    /**
     * A row's label text and its arrow open the same label dialog for that row, so the user can
     * tap either.
     */
    private void setOnClickListners( )
    {
        addPhoneBtn.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v )
            {
                addNewPhone();
            }
        });

        addEmailBtn.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                addNewEmail();
            }
        });

        phoneLabelViews[0].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 0 );
            }
        });

        phoneArrow1.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 0 );
            }
        });

        phoneLabelViews[1].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 1 );
            }
        });

        phoneArrow2.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 1 );
            }
        });

        phoneLabelViews[2].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 2 );
            }
        });

        phoneArrow3.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 2 );
            }
        });

        phoneLabelViews[3].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 3 );
            }
        });

        phoneArrow4.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPhoneLabelSelector( 3 );
            }
        });

        emailLabelViews[0].setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 0 );
            }
        });

        emailArrow1.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 0 );
            }
        });

        emailLabelViews[1].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 1 );
            }
        });

        emailArrow2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 1 );
            }
        });

        emailLabelViews[2].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 2 );
            }
        });

        emailArrow3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 2 );
            }
        });

        emailLabelViews[3].setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 3 );
            }
        });

        emailArrow4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showEmailLabelSelector( 3 );
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Disabled first, so a second tap cannot start another validation or request while
                // this one runs.
                saveBtn.setEnabled(false);
                //hide keyboard if open
                try
                {
                    // Hiding the keyboard needs the focused view's window token; with nothing
                    // focused there is no keyboard to hide.
                    View focusView = CustomerCreation.this.getCurrentFocus();
                    if (focusView != null){
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
                        }
                    }
                }
                catch (Exception e)
                {
                    Timber.e(e);
                }
                validateDetails( );
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, which shows a toast and re-enables save.
     * Only visible rows are checked, and an empty visible row fails too: an empty phone has length
     * 0, not 10, and an empty string does not match the email pattern.
     */
    private void validateDetails()
    {

        //Validation
        if(firstName.getText().toString().isEmpty())
        {
            Toast.makeText(CustomerCreation.this, R.string.invalidFName, Toast.LENGTH_SHORT).show( );
            saveBtn.setEnabled(true);
            return;
        }

        if(lastName.getText().toString().isEmpty())
        {
            Toast.makeText(CustomerCreation.this, R.string.invalidLName, Toast.LENGTH_SHORT).show( );
            saveBtn.setEnabled(true);
            return;
        }

        for( int index = 0; index < pIndex; index++ )
        {
            // Counts characters only, so any ten characters pass; "2345678901" passes, while nine
            // digits or a number with a country code fail.
            if( phoneBodies[index].getText( ).toString( ).length( ) != 10 )
            {
                Toast.makeText( CustomerCreation.this, R.string.invalidPhone, Toast.LENGTH_SHORT ).show();
                saveBtn.setEnabled(true);
                return;
            }
        }

        for( int index = 0; index < eIndex; index++ )
        {
            if( !emailValidator(emailBodies[index].getText( ).toString( )) )
            {
                Toast.makeText( CustomerCreation.this, R.string.invalidEMail, Toast.LENGTH_SHORT ).show();
                saveBtn.setEnabled(true);
                return;
            }
        }

        // On success the save button stays disabled and the progress bar visible until the server
        // answers.
        progressBar.setVisibility(View.VISIBLE);
        createCustomer( );
    }

    /**
     * Builds fresh model objects on each save, so a retry after an error starts from the current
     * field values.
     */
    private void createCustomer( )
    {
        customer              = new Customer();
        setCustomerRequest    = new SetCustomerRequest();
        matchingCustomer      = new MatchingCustomer(  );
        emailSet              = new ArrayList<>();
        phoneSet              = new ArrayList<>();


        customer.setFirstName( firstName.getText().toString() );

        customer.setLastName( lastName.getText().toString() );


        // Walks all four slots rather than only the visible ones; hidden rows are skipped because
        // their bodies are empty. Emails and phones keep slot order in their lists.
        for( int index = 0; index <= 3; index++ )
        {
            email               = new Email();
            phone               = new Phone();


            if( !emailBodies[index].getText().toString().isEmpty() )
            {
                email.setLabel(emailLabelViews[index].getText().toString());
                email.setEmailAddress(emailBodies[index].getText().toString());
                email.setOkToEmail(true);

                emailSet.add(email);
            }

            if( !phoneBodies[index].getText().toString().isEmpty() )
            {
                phone.setLabel(phoneLabelViews[index].getText( ).toString());
                phone.setOkToCall(true);
                phone.setOkToText(true);

                // The ten validated digits get a "+1" prefix, e.g. "2345678901" is sent as
                // "+12345678901".
                phone.setPhoneNumber("+1"+phoneBodies[index].getText( ).toString( ));
                phoneSet.add(phone);
            }
        }

        customer.setEmail(emailSet);

        customer.setPhone(phoneSet);

        // createNewCustomer reads the customer field rather than this request, so the field must
        // be filled here first.
        setCustomerRequest.setCustomer( customer );

        createNewCustomer(setCustomerRequest);
    }

    //email validation
    private static boolean emailValidator(final String hex)
    {
        // A null input is reported as invalid instead of reaching the matcher.
        if (hex == null)
            return false;
        else
            return EMAIL_PATTERN.matcher(hex).matches();
    }

    /**
     * Sends the request's customer to the session's department. A created customer opens its
     * vehicle screen with VIN search skipped, as a new customer has no vehicle yet.
     */
    private void createNewCustomer(SetCustomerRequest setCustomerRequest)
    {
        // The server receives a SetCustomerRequestV2 that holds only the names, emails and phones,
        // plus the department UUID stored in the application.
        CustomerIdentifiers identifiers = new CustomerIdentifiers();
        identifiers.setFirstName(customer.getFirstName());
        identifiers.setLastName(customer.getLastName());
        identifiers.setEmails(customer.getEmail());
        identifiers.setPhoneNumbers(customer.getPhone());
        SetCustomerRequestV2 request = new SetCustomerRequestV2();
        request.setCustomer(identifiers);
        request.setDepartmentUUID(MyApplication.get(this).getDealerDepartmentUUID());
        // enqueue runs the call off the main thread; Retrofit delivers both callbacks on the main
        // thread on Android, so they may touch views directly.
        customerInterface.createNewCustomer(request).enqueue(new Callback<CustomerCreationResponse>() {
            @Override
            public void onResponse(Call<CustomerCreationResponse> call, Response<CustomerCreationResponse> response) {
                // Save is re-enabled and the progress bar hidden on every outcome, before the
                // result is examined.
                saveBtn.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful())
                {
                    // The id from the response is the only server data kept; the rest of the
                    // customer is what the user typed.
                    customer.setCustomerId(response.body().getCustomerId());
                    matchingCustomer.setCustomer(customer);
                    // This activity is not finished, so going back returns to the filled form with
                    // save enabled.
                    Intent intent = new Intent(CustomerCreation.this, CustomerVehicleActivity.class);
                    intent.putExtra("matchingCustomer", matchingCustomer);
                    intent.putExtra("isAssignToCustomer", false);
                    intent.putExtra("vin", "");
                    intent.putExtra("skipVinSearch", true);
                    intent.putExtra("mileage", mileage);
                    intent.putExtra("hangTag", hangTag);
                    startActivity(intent);
                }
                else
                {
                    // A non-2xx answer and a network failure show the same generic message, and
                    // the user can tap save again.
                    Toast.makeText(CustomerCreation.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerCreationResponse> call, Throwable t)
            {
                saveBtn.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CustomerCreation.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Recomputes pLabels first, so the dialog lists only labels no phone row shows; this keeps
     * labels unique across rows, and the row's own current label is not offered. Choosing an item
     * replaces the row's label text, and cancel leaves it unchanged.
     */
    private void showPhoneLabelSelector(final int index)
    {
        setUpLabelSelector();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose label");

        {
            // which indexes pLabels as computed above; the array is not rebuilt while the dialog
            // is open.
            builder.setItems( pLabels, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick( DialogInterface dialog, int which )
                {
                    phoneLabelViews[index].setText(pLabels[which]);
                }
            } );
        }

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Same as the phone selector, but over email rows and eLabels.
     */
    private void showEmailLabelSelector(final int index)
    {
        setUpLabelSelector();

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose label");

        {
            builder.setItems( eLabels, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    emailLabelViews[index].setText( eLabels[which] );
                }
            });
        }

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.cancel();
            }
        });

        builder.show();
    }

    /**
     * Reveals the next hidden phone row with the first unused label, up to four rows. After the
     * first row, a new one appears only once the last visible row has text, so tapping add with an
     * empty last row does nothing; at four rows the tap is ignored.
     */
    private void addNewPhone( )
    {
        if ( pIndex <= 3 )
        {
            if (pIndex == 0)
            {
                setUpLabelSelector();

                phoneLabelViews[pIndex].setText(pLabels[0]);
                pRows[pIndex].setVisibility(View.VISIBLE);
                pDivider[pIndex].setVisibility(View.VISIBLE);

                pIndex++;
            }
            else
            {
                if (!phoneBodies[pIndex-1].getText( ).toString( ).isEmpty() )
                {

                    setUpLabelSelector();

                    phoneLabelViews[pIndex].setText(pLabels[0]);
                    pRows[pIndex].setVisibility(View.VISIBLE);
                    pDivider[pIndex].setVisibility(View.VISIBLE);

                    pIndex++;
                }
            }
        }
    }

    /**
     * Same rules as addNewPhone for email rows: at most four rows, and a new one only after the
     * last visible row has text.
     */
    private void addNewEmail( )
    {
        if ( eIndex <= 3 )
        {
            if ( eIndex == 0 )
            {
                setUpLabelSelector();

                emailLabelViews[eIndex].setText(eLabels[0]);
                eRows[eIndex].setVisibility(View.VISIBLE);
                eDivider[eIndex].setVisibility(View.VISIBLE);

                eIndex++;
            }
            else
            {
                if( !emailBodies[eIndex-1].getText().toString().isEmpty() )
                {
                    setUpLabelSelector();

                    emailLabelViews[eIndex].setText(eLabels[0]);
                    eRows[eIndex].setVisibility(View.VISIBLE);
                    eDivider[eIndex].setVisibility(View.VISIBLE);

                    eIndex++;
                }
            }
        }
    }

    /**
     * For each of the four labels in set order, checks case-insensitively whether any of the four
     * phone or email label views, visible or hidden, shows it, and keeps only the labels not
     * found. Example: with phone rows reading "Cell" and "Work", pLabels becomes {"Home",
     * "iPhone"}.
     */
    private void setUpLabelSelector()
    {
        List<CharSequence> phoneLabelList = new ArrayList<>();
        List<CharSequence> emailLabelList = new ArrayList<>();

        labelindex = 0;

        while( labelindex <= 3 )
        {
            for( int index = 0; index <=3; index++ )
            {
                if( pLabelSet[labelindex].equalsIgnoreCase(phoneLabelViews[index].getText().toString()) )
                {
                    plabelPresent = true;
                }

                if( eLabelSet[labelindex].equalsIgnoreCase(emailLabelViews[index].getText().toString()) )
                {
                    elabelPresent = true;
                }
            }

            if(!plabelPresent)
            {
                phoneLabelList.add(pLabelSet[labelindex]);
            }

            if(!elabelPresent)
            {
                emailLabelList.add(eLabelSet[labelindex]);
            }

            // Reset so the next label starts unmarked; without this, one match would hide every
            // later label.
            plabelPresent = false;
            elabelPresent = false;
            labelindex++;
        }

        // An empty list gives an empty array.
        pLabels = phoneLabelList.toArray(new CharSequence[phoneLabelList.size()]);
        eLabels = emailLabelList.toArray(new CharSequence[emailLabelList.size()]);
    }
}
