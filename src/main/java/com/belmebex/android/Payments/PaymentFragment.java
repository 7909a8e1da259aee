/*
 * Runs the payment entry screen. The user picks a dealership from the payment-access list, finds a
 * repair order or a customer through search dialogs backed by Retrofit calls, enters an amount and
 * description, and starts PaymentProcessing with all of it as intent extras. The instance fields
 * carry state between the asynchronous callbacks: order, roExisted, editAvailable, the static
 * customer and customerInfo, and the associate chosen for take-payment-for. Picking an order
 * fetches the order first and then its customer; picking a customer fetches only the customer
 * details. A dealer change stores a new session and detaches and reattaches the fragment, so
 * onCreateView runs again and every non-static flag starts fresh.
 */
package com.belmebex.android.Payments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.CustomerInfo;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderRequest;
import com.belmebex.android.model.multiDealerModels.CustomerWithDealerOrderResponse;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.RepairOrderResponse;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.ResponseConverter;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PaymentsUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import io.objectbox.Box;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaymentFragment extends Fragment{

    /**
     * Layout inflated in onCreateView. assignViews looks up every view in it, and hideKeyboard
     * uses its window token.
     */
    private View rootView;

    /**
     * Shows the chosen or typed order number. Touching it opens the order search dialog, and its
     * text is sent to PaymentProcessing as "orderNumber".
     */
    private EditText roNumberSearchEditText;


    /**
     * Holds the amount as formatted text such as "1,234.56". The amount watcher rewrites it on
     * each edit, and validateDetails and startProcessPayment parse it after stripping commas.
     */
    private EditText amountEditText;

    private TextView dealerNameText;

    /**
     * Associates with payment access. The dealer dialog lists them in this order, so a dialog
     * index is also an index into this list.
     */
    private List<DealerAssociateLiteMobileDb> dAList;

    private EditText emailEditText;

    private EditText phoneEditText;

    private EditText descriptionEditText;

    private Button paymentButton;

    private Button removeRo;

    private FloatingActionButton fabCustomer;

    /**
     * Screen-level spinner. It is shown while an order or customer fetch runs and hidden in
     * setCustomerCredentials.
     */
    private LinearLayout progressBar;

    /**
     * Spinner inside whichever search dialog opened last. searchOrderNumber and searchCustomer
     * rebind it, and assignViews never sets it.
     */
    private LinearLayout progressBarDialog;

    private LinearLayout layoutFabNewCustomer;

    private LinearLayout layoutFabEditCustomer;

    private LinearLayout dealerParent;

    private LinearLayout paymentFor;

    private TextView paymentForText;


    private EditText customerEditText;

    /**
     * Results of the customer-name search. customerSearchAdapter shows them; each new search
     * clears them and the success callback appends to them.
     */
    private ArrayList<CustomerInfoWithDealerOrderInfo> customerSearchItems;

    /**
     * Results of the order-number search, shown through roSearchAdapter and managed the same way
     * as the customer results.
     */
    private ArrayList<CustomerInfoWithDealerOrderInfo> roSearchItems;

    private SearchAdapter customerSearchAdapter;

    private SearchAdapter roSearchAdapter;

    private Button removeCustomer;

    private ImageButton removeAssociate;

    private ImageButton selectDealer;

    private ImageButton selectAssociate;

    /**
     * True while the new and edit customer buttons are showing. The main FAB reads it to decide
     * whether to open or close them.
     */
    private boolean fabExpanded;

    /**
     * True once a customer's details have been loaded into the form. It is required by
     * validateDetails and decides whether the edit-customer button appears.
     */
    private boolean editAvailable;

    /**
     * True after an order is picked from search results and false after a typed number is saved.
     * Only then do the paid check and the "order" extra apply.
     */
    private boolean roExisted;

    private RelativeLayout credentialsLayout;

    /**
     * Kept so that the next keystroke in the customer dialog can cancel a search that is still
     * running.
     */
    private Call<CustomerWithDealerOrderListResponse> customerSearchRequest;

    /**
     * Kept so that the next keystroke in the order dialog can cancel a search that is still
     * running.
     */
    private Call<CustomerWithDealerOrderResponse> roSearchRequest;

    private Call<CustomerDetailsFetchResponse> customerWithVehicles;

    private Call<RepairOrderResponse> repairOrderForOrderNumber;

    @Inject
    CustomerInterface customerInterface;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Inject
    MultiDealerPaymentServices multiDealerPaymentServices;

    /**
     * UUID of the chosen dealer. It is passed to CustomerCreationV3 when creating or editing a
     * customer.
     */
    private String selectedDealerUUID = "";

    /**
     * UUID of the customer on screen. It is passed as "customerUuid" when editing and reset to
     * empty by clearCustomerCredentials.
     */
    private String customerGuid = "";

    /**
     * Assigned from getSessionID() of the associate whenever a dealer is chosen.
     */
    private String kid = "";

    /**
     * Taken from the first stored SessionExtendedDTODb row and sent as "mkid=" plus this value in
     * the order search.
     */
    private String mKid = "";
    
    /**
     * The order matters: selectPaymentType maps index 0 to "devicePayment" and any other index to
     * "manualPayment".
     */
    private String[] paymentTypes;
    
    /**
     * Dealer id of the last order picked from search; null until then. startProcessPayment sends
     * it only when sharding is off.
     */
    private Long dealerId = null;
    
    /**
     * Dealer UUID of the last order picked from search. startProcessPayment uses it for the
     * sharding flag lookup and, when an order is loaded, as the "dealerUuid" extra.
     */
    private String dealerUuid;

    /**
     * Repair order fetched after a search pick. It is null when no order is loaded or after SAVE
     * or clear.
     */
    private RepairOrderResponse order;
    
    /**
     * Associate chosen in showAssociateList. It is read only while takePaymentFor is true.
     */
    private DealerAssociateDTO associateToPayFor;
    
    /**
     * Associates of the current associate's department, as returned by getDealerAssociate.
     * showAssociateList filters them.
     */
    private List<DealerAssociateDTO> associates;

    /**
     * Set to true only when getDealerAssociate returns a non-empty list. Until then, taps on the
     * payment-for row do nothing.
     */
    private boolean takePaymentForAuthority;
 
    /**
     * True after an associate is picked and false after remove. It decides which associate UUIDs
     * startProcessPayment sends.
     */
    private boolean takePaymentFor;

    /**
     * Static, so one value is shared by every instance of this fragment. It is filled from
     * CustomerCreationV3 results or from the details fetch, and setCustomerCredentials reads it.
     */
    private static Customer customer;
    
    /**
     * Only getPdoCustomerWithVehicles assigns this, and startProcessPayment sends it as the
     * "customer" extra. Editing a customer in onActivityResult updates customer but not this
     * field.
     */
    private static CustomerInfo customerInfo;
    
    /**
     * Associate whose dealer the screen works for. It stays null only when setDealer finds no
     * access list, and then onCreateView stops before wiring listeners.
     */
    private DealerAssociateLiteMobileDb currentDealerAssociate;
    
    /**
     * Hosting activity, stored in onCreateView and used for toasts, intents and the keyboard
     * service.
     */
    private Context context;

    /**
     * Taken from MyApplication. A session converted from the chosen associate replaces it when the
     * dealer changes or when no listed dealer matches it.
     */
    private Session session;

    /**
     * Builds the screen and resets per-view state on every run, including reruns caused by
     * restartFragment. The static customer and customerInfo carry over between runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_payment, container, false);

        ((NavBarActivity)getActivity()).getSupportActionBar().setTitle(R.string.payment_appbar_title);
        
        context = getActivity();

        // If injection throws NullPointerException, it is only logged and the @Inject service
        // fields stay unset.
        try{
            MyApplication.get(getActivity()).getAppComponent().inject(this);
        }
        catch (NullPointerException e){
            Timber.i(e);
        }
        // With no session, session stays null and setDealer falls back to the first dealer in the
        // access list.
        try {
            session = MyApplication.get(getActivity()).getSession();
        }catch (NoSessionFoundException e ){
            Timber.i(e);
        }

        assignViews();
        // New lists and adapters are made on each run, so no search results carry over a restart.
        roSearchItems = new ArrayList<>();
        roSearchAdapter = new SearchAdapter(getActivity(),roSearchItems,"ro");
        customerSearchItems = new ArrayList<>();
        customerSearchAdapter = new SearchAdapter(getActivity(),customerSearchItems,"customer");
        fabExpanded = false;
        editAvailable = false;
        roExisted = false;
        order = null;
        takePaymentForAuthority = false;
        takePaymentFor = false;
        paymentTypes = new String[]{"Device Payment","Manual Payment"};
        
        // Must run after assignViews, because it writes dealerNameText. It may finish the activity
        // or restart this fragment.
        setDealer();
        // When there is no access list, the view is returned without listeners and setDealer has
        // already finished the activity.
        if(currentDealerAssociate == null){
            return rootView;
        }

        // The dealer row is shown only in multi-dealer mode.
        if(PickupDeliveryV3Utils.isMultiDealerActive()){
            setDealerName();
            dealerParent.setVisibility(View.VISIBLE);
        }
        else {
            dealerParent.setVisibility(View.GONE);
        }

        // The payment-for row appears when the associate access list is non-empty.
        // getDealerAssociate then turns on the selector asynchronously.
        if(PaymentsUtils.getAssociateAccessList().size() > 0){
            paymentFor.setVisibility(View.VISIBLE);
            getDealerAssociate();
        }


        assignTouchListeners();
        assignTextChangeListeners();
        assignClickListeners();
        // Starts with the customer submenus hidden and the person icon on the FAB.
        closeSubMenusFab();
        return rootView;
    }

    /**
     * Binds the fields to views in rootView. progressBarDialog is bound later, in the search
     * dialogs.
     */
    private void assignViews(){
        dealerParent = rootView.findViewById(R.id.dealerParent);
        selectDealer = rootView.findViewById(R.id.selectDealer);
        dealerNameText = rootView.findViewById(R.id.dealerNameText);
        credentialsLayout = rootView.findViewById(R.id.credentials_layout);
        roNumberSearchEditText = rootView.findViewById(R.id.ro_number);
        amountEditText = rootView.findViewById(R.id.amount);
        customerEditText = rootView.findViewById(R.id.name);
        removeRo = rootView.findViewById(R.id.remove_ro);
        removeCustomer = rootView.findViewById(R.id.remove_customer);
        emailEditText = rootView.findViewById(R.id.email);
        // Email and phone are display-only and are filled from the loaded customer record.
        emailEditText.setEnabled(false);
        phoneEditText = rootView.findViewById(R.id.phone);
        phoneEditText.setEnabled(false);
        descriptionEditText = rootView.findViewById(R.id.description);
        paymentButton = rootView.findViewById(R.id.payment_button);
        fabCustomer = rootView.findViewById(R.id.fabCustomer);
        layoutFabNewCustomer = rootView.findViewById(R.id.layoutFabNewCustomer);
        layoutFabEditCustomer = rootView.findViewById(R.id.layoutFabEditCustomer);
        paymentFor = rootView.findViewById(R.id.payment_for);
        paymentForText = rootView.findViewById(R.id.payment_for_text);
        selectAssociate = rootView.findViewById(R.id.select_associate);
        removeAssociate = rootView.findViewById(R.id.remove_associate);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    /**
     * Touching any non-search field clears both result lists and collapses the FAB menu. Every
     * listener returns false, so the touch still reaches the view for focus and cursor handling.
     */
    private void assignTouchListeners(){
        credentialsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearRoSearchList();
                clearCustomerSearchList();
                closeSubMenusFab();
                return false;
            }
        });
        roNumberSearchEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                // Only ACTION_DOWN opens the dialog, so one tap opens one dialog rather than one
                // per move event. The current text becomes the initial search term.
                final int action = ev.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        searchOrderNumber(roNumberSearchEditText.getText().toString());
                        clearCustomerSearchList();
                        closeSubMenusFab();
                        break;
                }
                return false;
            }
        });
        amountEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearRoSearchList();
                clearCustomerSearchList();
                closeSubMenusFab();
                return false;
            }
        });
        customerEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                // Same pattern for the customer field: a tap opens the customer search dialog
                // seeded with the current name.
                final int action = ev.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:
                        searchCustomer(customerEditText.getText().toString());
                        clearRoSearchList();
                        closeSubMenusFab();
                        break;
                }
                return false;
            }
        });
        emailEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearRoSearchList();
                clearCustomerSearchList();
                closeSubMenusFab();
                return false;
            }
        });
        phoneEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearRoSearchList();
                clearCustomerSearchList();
                closeSubMenusFab();
                return false;
            }
        });
        descriptionEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearRoSearchList();
                clearCustomerSearchList();
                closeSubMenusFab();
                return false;
            }
        });
    }

    /**
     * The dealer name, the dealer icon and the whole dealer row all open the dealership picker.
     */
    private void assignClickListeners(){
        dealerNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });
        selectDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });
        dealerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });
        removeRo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearOrderCredentials();
            }
        });
        removeCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCustomerCredentials();
            }
        });
        // Restores the default label and drops the chosen associate, so startProcessPayment falls
        // back to the current associate's UUID.
        removeAssociate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAssociate.setVisibility(View.GONE);
                paymentForText.setText(getResources().getText(R.string.payment_take_payment_for));
                takePaymentFor = false;
                associateToPayFor = null;
            }
        });
        // The payment-for row, its label and its icon all open the associate list, but only after
        // getDealerAssociate has reported associates.
        paymentFor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(takePaymentForAuthority) {
                    showAssociateList();
                }
            }
        });
        paymentForText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(takePaymentForAuthority) {
                    showAssociateList();
                }
            }
        });
        selectAssociate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(takePaymentForAuthority) {
                    showAssociateList();
                }
            }
        });
        // The amount, order, customer and paid checks must pass before the keyboard is hidden and
        // a payment method is chosen.
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(validateDetails()){
                    hideKeyboard(context,rootView);
                    selectPaymentType();
                }
            }
        });
        // Toggles the customer submenus, using fabExpanded to tell which state is showing.
        fabCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (fabExpanded){
                    closeSubMenusFab();
                }
                else{
                    openSubMenusFab();
                }
            }
        });
        // Request code 101 means a new customer. onActivityResult then loads that customer's full
        // details.
        layoutFabNewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerCreationV3.class);
                intent.putExtra("dealerUUID",selectedDealerUUID);
                intent.putExtra("newCustomerForPayment",true);
                startActivityForResult(intent, 101);
                closeSubMenusFab();
            }
        });
        // Request code 102 means editing. It passes customerGuid, the UUID of the customer now
        // shown.
        layoutFabEditCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CustomerCreationV3.class);
                intent.putExtra("dealerUUID",selectedDealerUUID);
                intent.putExtra("editCustomer", true);
                intent.putExtra("customerUuid",customerGuid);
                startActivityForResult(intent,102);
                closeSubMenusFab();
            }
        });
    }

    /**
     * Handles both customer-creation results. Results other than RESULT_OK are ignored for both
     * codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 101 && resultCode == Activity.RESULT_OK) {
            customer = (Customer) data.getSerializableExtra("customer");
            // Clearing comes before customerGuid is set, because clearCustomerCredentials resets
            // customerGuid to an empty string.
            clearCustomerCredentials();
            customerGuid = customer.getCustomerId();
            progressBar.setVisibility(View.VISIBLE);
            // Fetches the full record so that customerInfo is set for the payment intent. The
            // spinner stays up until setCustomerCredentials runs.
            getPdoCustomerWithVehicles(customerGuid);
        } else if(requestCode == 102 && resultCode == Activity.RESULT_OK) {
            customer = (Customer) data.getSerializableExtra("customer");
            // Shows the edited customer's name, email and phone from the returned object without a
            // refetch.
            setCustomerCredentials();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows each field's clear button only while the field has text, and reformats the amount as
     * the user types.
     */
    private void assignTextChangeListeners(){
        roNumberSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(roNumberSearchEditText.getText().toString().length() > 0) {
                    removeRo.setVisibility(View.VISIBLE);
                }
                else {
                    removeRo.setVisibility(View.GONE);
                }
            }
        });
        customerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(customerEditText.getText().toString().length() > 0) {
                    removeCustomer.setVisibility(View.VISIBLE);
                } else {
                    removeCustomer.setVisibility(View.GONE);
                }
            }
        });
        // Treats the typed digits as cents. With "1.23" on screen, typing 4 gives "1.234", cleaned
        // to "1234", then 12.34, shown as "12.34". Starting from "0.00", typing 5 gives "0.005",
        // then 5, shown as "0.05".
        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is left empty, so clearing the amount does not put "0.00" back.
                if (amountEditText.getText().length() > 0) {
                    // The watcher detaches before setText, so it does not react to its own rewrite
                    // and loop. It reattaches afterwards.
                    amountEditText.removeTextChangedListener(this);
                    // The character class removes commas, dots, whitespace and '+', leaving only
                    // the digit run that is read as cents.
                    String cleanString = s.toString().replaceAll("[,.\\s+]", "");
                    if (cleanString != null && !cleanString.isEmpty()) {
                        double parsed = Double.parseDouble(cleanString);
                        NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
                        numberFormat.setMinimumFractionDigits(2);
                        numberFormat.setMaximumFractionDigits(2);
                        // The US number format keeps ',' grouping, so 123456 shows
                        // "1,234.56". The later parsing strips those commas.
                        String formatted = numberFormat.format(parsed / 100);
                        amountEditText.setText(formatted);
                        // Puts the cursor at the end, so the next digit extends the cent value.
                        amountEditText.setSelection(formatted.length());
                    } else {
                        // Text with no digits left after cleaning, such as a lone ".", becomes
                        // "0.00".
                        amountEditText.setText("0.00");
                        amountEditText.setSelection("0.00".length());
                    }
                    amountEditText.addTextChangedListener(this);
                }
            }
        });
    }


    /**
     * Chooses the payment path from the current associate's authorities: manual, and three device
     * providers counted together.
     */
    private void selectPaymentType(){

        Boolean isManualPaymentAllowed = PaymentsUtils.hasManualPaymentAUthority(currentDealerAssociate);
        Boolean isOEPaymentAllowed = PaymentsUtils.hasOpenEdgeDevicePaymentAUthority(currentDealerAssociate);
        Boolean isCCPaymentAllowed = PaymentsUtils.hasCardConnectDevicePaymentAUthority(currentDealerAssociate);
        Boolean isWorldpayPaymentAllowed = PaymentsUtils.hasWorldPayDevicePaymentAUthority(currentDealerAssociate);
        // The user is asked only when manual and at least one device provider are both allowed. If
        // only one kind is allowed, it starts directly; if none is allowed, a toast explains.
        if(isManualPaymentAllowed && (isOEPaymentAllowed || isCCPaymentAllowed || isWorldpayPaymentAllowed)) {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle("Choose Payment Method");

            // -1 preselects nothing. Picking a row starts processing at once and closes the
            // dialog.
            alertDialogBuilder.setSingleChoiceItems(paymentTypes, -1, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(which == 0){
                        startProcessPayment("devicePayment");
                        dialog.cancel();
                    }
                    else {
                        startProcessPayment("manualPayment");
                        dialog.cancel();
                    }
                }
            });

            // The handler body is empty; the AlertDialog button closes the dialog by itself.
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    
                }
            });

            alertDialogBuilder.show();
        } else if(isManualPaymentAllowed){
            startProcessPayment("manualPayment");
        } else if(isOEPaymentAllowed || isCCPaymentAllowed || isWorldpayPaymentAllowed){
            startProcessPayment("devicePayment");
        } else {
            Toast.makeText(getActivity(),getResources().getString(R.string.payment_access_denied),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Packs the form state into extras for PaymentProcessing and starts it. It assumes
     * validateDetails has already passed.
     */
    private void startProcessPayment(String paymentType){
        ObjectMapper objectMapper = new ObjectMapper();

        Intent intent = new Intent(context,PaymentProcessing.class);
        // customerInfo comes only from getPdoCustomerWithVehicles, not from the form fields.
        intent.putExtra("customer",customerInfo);
        // Strips grouping commas and whitespace before parsing, so "1,234.56" is sent as 1234.56.
        intent.putExtra("amount",Double.parseDouble(amountEditText.getText().toString().replace(",","").replaceAll("\\s+","")));
        intent.putExtra("orderNumber",roNumberSearchEditText.getText().toString());
        intent.putExtra("dealerName",dealerNameText.getText().toString());
        // The flag is looked up with dealerUuid from the last search pick. When it is on, no
        // dealerId extra is added.
        boolean mobileShardingEnabled = com.belmebex.android.Payments.utils.PaymentsUtils.Companion.isDsoEnabled("payment.mobile.sharding.rollout", dealerUuid);
        // With a loaded order, the dealer comes from that order's search result. Otherwise it
        // comes from the current associate's dealer, whose getmId() string is parsed to a long.
        if(order != null){
            intent.putExtra("dealerUuid", dealerUuid);
            if (!mobileShardingEnabled) {
                intent.putExtra("dealerId", dealerId);
            }
        }
        else {
            intent.putExtra("dealerUuid",currentDealerAssociate.dealer.getTarget().getUuid());
            if (!mobileShardingEnabled) {
                intent.putExtra("dealerId", Long.parseLong(currentDealerAssociate.dealer.getTarget().getmId()));
            }
        }
        // In take-payment-for mode, the chosen associate is sent as the payer and the current
        // associate as "originalDealerAssociateUUID".
        if(takePaymentFor) {
            intent.putExtra("dealerAssociateUuid",associateToPayFor.getUuid());
            intent.putExtra("originalDealerAssociateUUID",currentDealerAssociate.getUuid());
        }
        else {
            intent.putExtra("dealerAssociateUuid",currentDealerAssociate.getUuid());
        }
        // The order object is attached only when the order number was chosen from search, not
        // typed and saved, and its fetch succeeded.
        if(roExisted && order != null) {
            intent.putExtra("order", order);
        }
        intent.putExtra("description",descriptionEditText.getText().toString());
        intent.putExtra("paymentType",paymentType);
        intent.putExtra("mobileShardingDSO", mobileShardingEnabled);
        startActivity(intent);
    }

    /**
     * validate if all details are correct
     *
     * @return true if details are correct else false
     */
    private boolean validateDetails(){

        // The checks run in order and stop at the first failure with a toast: order number, amount
        // present, amount nonzero, customer loaded, and order not paid.
        if(roNumberSearchEditText.getText().toString().length() == 0){
            Toast.makeText(context,getResources().getString(R.string.payment_valid_order_no),Toast.LENGTH_SHORT).show();
            return false;
        }

        if(amountEditText.getText().toString().equalsIgnoreCase("")){
            Toast.makeText(context,getResources().getString(R.string.payment_valid_amount),Toast.LENGTH_SHORT).show();
            return false;
        }

        // Strips commas, whitespace and '+' but keeps the dot, so "0.00" parses to 0.0 and is
        // rejected.
        if(Double.parseDouble(amountEditText.getText().toString().replaceAll("[,\\s+]","")) == 0.0){
            Toast.makeText(context,getResources().getString(R.string.payment_amount_zero),Toast.LENGTH_SHORT).show();
            return false;
        }

        // editAvailable is true only after setCustomerCredentials has run, so a name typed without
        // loading a customer does not pass.
        if(!editAvailable) {
            Toast.makeText(context,getResources().getString(R.string.payment_valid_customer),Toast.LENGTH_SHORT).show();
            return false;
        }

        // Blocks payment on an order the server already marks as paid. It is skipped while no
        // order has been fetched.
        if(roExisted && order != null && order.getIsPaid()){
            Toast.makeText(getActivity(),getResources().getString(R.string.payment_order_payed),Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** get customer list based on input name
     *
     * @param name
     */
    private void getCustomerWithName(String name){
        // Old results are cleared first, so nothing stale stays on screen while a new search runs.
        clearCustomerSearchList();
        // Fewer than three characters sends no request: "Jo" only hides the spinner, while "Joh"
        // searches.
        if(name.length() < 3) {
            progressBarDialog.setVisibility(View.GONE);
            return;
        }
        // The search is limited to the current dealer's UUID and runs as the current associate.
        List<String> dealerUUIDS = new ArrayList<>();
        dealerUUIDS.add(currentDealerAssociate.dealer.getTarget().getUuid());
        customerSearchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(name,currentDealerAssociate.uuid,dealerUUIDS));
        customerSearchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                if(response.code() == 200) {
                    // A 200 response with no body or no matches shows "no matching customer".
                    // Otherwise the results are appended and the list is refreshed.
                    if(response.body() == null || response.body().getCustomersWithDealerOrder() == null || response.body().getCustomersWithDealerOrder().size() == 0){
                        progressBarDialog.setVisibility(View.GONE);
                        Toast.makeText(context,getResources().getString(R.string.noMatchingCustomer),Toast.LENGTH_SHORT).show();
                    } else {

                        progressBarDialog.setVisibility(View.GONE);
                        customerSearchItems.addAll(response.body().getCustomersWithDealerOrder());
                        customerSearchAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // A cancelled call comes from a newer keystroke calling cancel(), so it is only
                // logged and no toast appears.
                if (call.isCanceled()) {
                    Log.v("request : ","cancelled");
                }
                else {
                    // The message depends on connectivity: a generic error when the network is up,
                    // the no-internet banner otherwise.
                    if(Utils.isNetworkAvailable(context)) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,getResources().getString(R.string.noInternetBanner),Toast.LENGTH_SHORT).show();
                    }
                    Timber.i(t);
                }
            }
        });
    }

    /** get customer with all details like vehicle details and all
     *
     * @param customerUUID
     */
    private void getPdoCustomerWithVehicles(String customerUUID){
        // Fetches one customer's full record for the current dealer. It is called after customer
        // creation, after an order pick, and after a customer pick.
        RequestV2 requestV2 = new RequestV2();
        requestV2.setRequesterUserUUID(currentDealerAssociate.uuid);
        List<String> dealerUUIDS = new ArrayList<>();
        dealerUUIDS.add(currentDealerAssociate.dealer.getTarget().getUuid());
        requestV2.setDealerUUIDList(dealerUUIDS);

        customerWithVehicles = customerInterface.getCustomerWithVehicles(requestV2,customerUUID);
        customerWithVehicles.enqueue(new Callback<CustomerDetailsFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsFetchResponse> call, Response<CustomerDetailsFetchResponse> response) {
                if(response.code() == 200) {
                    if (response.body() == null) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    } else {
                        // On success the UUID, the customer model and customerInfo are all
                        // replaced together, and then the form is refilled.
                        customerGuid = customerUUID;
                            // The converter picks the matching customer out of the fetch response,
                            // and its Customer fills the form.
                            customer = ResponseConverter.Companion.getMatchingCustomerFromCustomerFetchResponse(response.body()).getCustomer();
                            customerInfo = response.body().getCustomerInfo();
                            setCustomerCredentials();
                    }
                }
                else {
                    Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    Log.v("request : ","cancelled");
                }
                else {
                    if(Utils.isNetworkAvailable(context)) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,getResources().getString(R.string.noInternetBanner),Toast.LENGTH_SHORT).show();
                    }
                    Timber.i(t);
                }
            }
        });
    }

    /** get order list based on order number
     *
     * @param roNo
     */
    private void getCustomerWithRo(String roNo){
        // Order-number search. It clears results, needs at least three characters, returns at most
        // 30 matches, and is limited to the current dealer.
        clearRoSearchList();
        if(roNo.length() < 3) {
            progressBarDialog.setVisibility(View.GONE);
            return;
        }
        CustomerWithDealerOrderRequest customerWithDealerOrderRequest = new CustomerWithDealerOrderRequest();
        customerWithDealerOrderRequest.setSearchTerm(roNo);
        customerWithDealerOrderRequest.setMaxResults(30);
        List<String> dealerUUIDS = new ArrayList<>();
        dealerUUIDS.add(currentDealerAssociate.dealer.getTarget().getUuid());
        customerWithDealerOrderRequest.setDealerUUIDList(dealerUUIDS);
        // The first argument is built as "mkid=" followed by mKid, taken in setDealer or
        // showDealerList.
        roSearchRequest = multiDealerCustomServices.searchDealerOrderWithCustomer("mkid=" + mKid,customerWithDealerOrderRequest);
        roSearchRequest.enqueue(new Callback<CustomerWithDealerOrderResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderResponse> call, Response<CustomerWithDealerOrderResponse> response) {
                if(response.code() == 200) {
                    // A 200 response with no matches shows "order not found". Otherwise the
                    // matches are appended to the dialog list.
                    if(response.body() == null || response.body().getCustomersWithDealerOrder() == null || response.body().getCustomersWithDealerOrder().size() == 0){
                        Log.v("roSearchRequest", "no orders found");
                        progressBarDialog.setVisibility(View.GONE);
                        Toast.makeText(context,getResources().getString(R.string.payment_repairs_order_not_found),Toast.LENGTH_SHORT).show();
                    } else {
                        progressBarDialog.setVisibility(View.GONE);
                        roSearchItems.addAll(response.body().getCustomersWithDealerOrder());
                        roSearchAdapter.notifyDataSetChanged();
                    }
                }
                else {
                    Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    Log.v("request : ","cancelled");
                }
                else {
                    if(Utils.isNetworkAvailable(context)) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,getResources().getString(R.string.noInternetBanner),Toast.LENGTH_SHORT).show();
                    }
                    Timber.i(t);
                }
            }
        });
    }

    /**
     * Get repair order for order number
     * @param dealerID
     * @param dealerUuid
     * @param orNumber
     * @param orType
     */
    private void getRepairOrderForOrderNumber(Long dealerID, String dealerUuid, String orNumber, String orType){
        // dealerID is null when the caller found sharding on; the dealer UUID, order number and
        // type are always sent.
        repairOrderForOrderNumber = multiDealerCustomServices.getRepairOrderForOrderNumberAndDealerID(dealerID,dealerUuid,orNumber,orType);
        repairOrderForOrderNumber.enqueue(new Callback<RepairOrderResponse>() {
            @Override
            public void onResponse(Call<RepairOrderResponse> call, Response<RepairOrderResponse> response) {
                if(response.code() == 200) {
                    if(response.body() == null){
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    } else {
                        // The order is stored before the fields are filled, so validateDetails and
                        // startProcessPayment can see it.
                        order = response.body();
                        setOrderCredentials(response.body());

                        // When the activity was opened with "openPayments", the customer UUID
                        // comes from the "customer_uuid" shared preference. Otherwise it comes
                        // from the order's customer.
                        if(getActivity().getIntent().getBooleanExtra("openPayments", false)){
                            String customerUUID = Utils.getSharedPreferenceValue("customer_uuid", MyApplication.getInstance());
                            getPdoCustomerWithVehicles(customerUUID);
                        }
                        else {
                            getPdoCustomerWithVehicles(response.body().getCustomer().getGuid());
                        }
                    }
                }
                else {
                    Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RepairOrderResponse> call, Throwable t) {
                if (call.isCanceled()) {
                    Log.v("request : ","cancelled");
                }
                else {
                    if(Utils.isNetworkAvailable(context)) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,getResources().getString(R.string.noInternetBanner),Toast.LENGTH_SHORT).show();
                    }
                    Timber.i(t);
                }
            }
        });
    }

    /**
     * get Dealer Associate List
     */
    private void getDealerAssociate() {
        // Loads the associates of the current associate's department for take-payment-for.
        String departmentUUID = currentDealerAssociate.dealerDepartment.getTarget().getUuid();
        multiDealerPaymentServices.getDealerAssociate(departmentUUID).enqueue(new Callback<List<DealerAssociateDTO>>() {
            @Override
            public void onResponse(Call<List<DealerAssociateDTO>> call, Response<List<DealerAssociateDTO>> response) {
                if(response.code() == 200) {
                    // An empty list shows a toast and leaves takePaymentForAuthority false, so the
                    // associate picker stays closed.
                    if(response.body() == null || response.body().size() == 0){
                        Toast.makeText(context,getResources().getString(R.string.payment_no_matching_associate),Toast.LENGTH_SHORT).show();
                    } else {
                        takePaymentForAuthority = true;
                        associates = response.body();
                    }
                }
                else {
                    Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<DealerAssociateDTO>> call, Throwable t) {
                if (call.isCanceled()) {
                    Log.v("request : ","cancelled");
                }
                else {
                    if(Utils.isNetworkAvailable(context)) {
                        Toast.makeText(context,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Toast.makeText(context,getResources().getString(R.string.noInternetBanner),Toast.LENGTH_SHORT).show();
                    }
                    Timber.i(t);
                }
            }
        });
    }

    /**
     * show list of dealer associates
     */
    private void showAssociateList(){
        // Builds two parallel lists that leave out the current associate, so a dialog index maps
        // back to a UUID. For associates [current, B, C], the dialog shows B and C, and which=1
        // picks C's UUID.
        List<CharSequence> associateList = new ArrayList<>();
        List<String> associateListUuid = new ArrayList<>();
        for(DealerAssociateDTO associate : associates) {
            if(!associate.getUuid().equals(currentDealerAssociate.getUuid())) {
                associateList.add(associate.getFirstName() + " " + associate.getLastName());
                associateListUuid.add(associate.getUuid());
            }
        }
        CharSequence associateListCharSeq[] = associateList.toArray(new CharSequence[associateList.size()]);

        new AlertDialog.Builder(getActivity())
                .setTitle("Select Associate")
                .setItems(associateListCharSeq, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Scans the full list for the UUID at the picked index and stores that
                        // associate for the payment.
                        for(DealerAssociateDTO associate : associates) {
                            if(associateListUuid.get(which).equals(associate.getUuid())) {
                                associateToPayFor = associate;
                                String paymentForTextStr = "Payment For : " + associateToPayFor.getFirstName() + " " + associateToPayFor.getLastName();
                                paymentForText.setText(paymentForTextStr);
                            }
                        }
                        // Showing the remove button and setting takePaymentFor make
                        // startProcessPayment send the chosen associate.
                        removeAssociate.setVisibility(View.VISIBLE);
                        takePaymentFor = true;
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * show list of dealer
     */
    private void showDealerList(){

        // Names are added in dAList order, so a tapped index selects the same position in dAList.
        List<String> dealerList = new ArrayList<>();
        for(DealerAssociateLiteMobileDb currentDA : dAList){
            dealerList.add(currentDA.dealer.getTarget().getName());
        }

        // With no dealers, a toast shows and an empty dialog is still built and shown.
        if(dealerList.size() == 0){
            Toast.makeText(getActivity(),R.string.payment_no_payment_access,Toast.LENGTH_SHORT).show();
        }

        final CharSequence dealerListCharSeq[] = dealerList.toArray(new CharSequence[dealerList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Dealership");
        builder.setItems(dealerListCharSeq, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Switching dealer replaces the associate, the session, kid, selectedDealerUUID
                // and mKid. It then clears the order and customer and restarts the fragment.
                currentDealerAssociate = dAList.get(which);

                dealerNameText.setText(dealerListCharSeq[which]);
                session = MobileSessionToSessionConvertor.convertMkSessionToSession(dAList.get(which));
                kid = dAList.get(which).getSessionID();
                selectedDealerUUID = dAList.get(which).dealer.getTarget().getUuid();
                Box<SessionExtendedDTODb> sessionDb = MyApplication.get(getActivity()).getBoxStore()
                        .boxFor(SessionExtendedDTODb.class);
                List<SessionExtendedDTODb> dbs = sessionDb.getAll();
                // Only the first stored SessionExtendedDTODb row is read; break stops after it.
                for (SessionExtendedDTODb extendedDTODb : dbs) {
                    mKid = extendedDTODb.getMkID();
                    break;
                }
                clearOrderCredentials();
                // The stored session id and session JSON are blanked before the converted session
                // is set on the application.
                Utils.saveSharedPreference(getString(R.string.session_id), "", getActivity());
                Utils.saveSharedPreference("sessionJSON", "", getActivity());
                MyApplication.get(getActivity()).setSession(session);
                // Reruns onCreateView, whose setDealer compares each dealer's getmId() with the
                // dealer id of the session just stored.
                restartFragment();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Picks the starting dealer. A missing or empty access list shows a toast, finishes the
     * activity, and leaves currentDealerAssociate null.
     */
    private void setDealer(){

        dAList = PaymentsUtils.getPaymentsAccessList();
        if(dAList == null || dAList.size() == 0){
            Toast.makeText(context,R.string.payment_no_access,Toast.LENGTH_SHORT).show();
            getActivity().finish();
        } else{
            for(int i = 0; i<dAList.size(); i++){
                // Uses the first entry whose dealer getmId() equals the session's dealer id. A
                // null session skips every entry and reaches the fallback.
                if(session != null && dAList.get(i).dealer.getTarget().getmId().equals(session.getDealerUser().getDealer().getId())){
                    currentDealerAssociate = dAList.get(i);
                    kid = dAList.get(i).getSessionID();
                    dealerNameText.setText(dAList.get(i).dealer.getTarget().getName());
                    selectedDealerUUID = dAList.get(i).dealer.getTarget().getUuid();
                    Box<SessionExtendedDTODb> sessionDb = MyApplication.get(getActivity()).getBoxStore()
                            .boxFor(SessionExtendedDTODb.class);
                    List<SessionExtendedDTODb> dbs = sessionDb.getAll();
                    for (SessionExtendedDTODb extendedDTODb : dbs) {
                        mKid = extendedDTODb.getMkID();
                        break;
                    }
                    // A match keeps the existing session, so no preferences are changed and no
                    // restart happens.
                    return;
                }
            }
            Log.v("session","not found");
            // With no match, the first entry is used and a session converted from it is saved. The
            // fragment then restarts, so onCreateView runs again with that session.
            currentDealerAssociate = dAList.get(0);
            kid = dAList.get(0).getSessionID();
            dealerNameText.setText(dAList.get(0).dealer.getTarget().getName());
            selectedDealerUUID = dAList.get(0).dealer.getTarget().getUuid();
            session = MobileSessionToSessionConvertor.convertMkSessionToSession(dAList.get(0));
            Box<SessionExtendedDTODb> sessionDb = MyApplication.get(getActivity()).getBoxStore()
                    .boxFor(SessionExtendedDTODb.class);
            List<SessionExtendedDTODb> dbs = sessionDb.getAll();
            for (SessionExtendedDTODb extendedDTODb : dbs) {
                mKid = extendedDTODb.getMkID();
                break;
            }
            Utils.saveSharedPreference(getString(R.string.session_id), "", getActivity());
            Utils.saveSharedPreference("sessionJSON", "", getActivity());
            MyApplication.get(getActivity()).setSession(session);
            restartFragment();
        }
    }

    /**
     * Shows the current associate's dealer name. It is called only in multi-dealer mode.
     */
    private void setDealerName(){
        dealerNameText.setText(currentDealerAssociate.dealer.getTarget().getName());
    }

    /**
     * restart payment fragment, used to reload fragment
     */
    private void restartFragment() {
        // Detach and then attach destroys and rebuilds this fragment's view, so onCreateView runs
        // again on the same instance.
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        // setReorderingAllowed exists only from API 26. Passing false keeps the detach and attach
        // from being reordered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ft.setReorderingAllowed(false);
        }
        ft.detach(this).attach(this).commit();
    }

    /**
     * clear order list
     */
    private void clearRoSearchList(){

        roSearchItems.clear();
        roSearchAdapter.notifyDataSetChanged();
    }

    /**
     * clear customer list
     */
    private void clearCustomerSearchList(){

        customerSearchItems.clear();
        customerSearchAdapter.notifyDataSetChanged();
    }

    /**
     * set order details
     * @param orderResponse
     */
    private void setOrderCredentials(RepairOrderResponse orderResponse){
        // With "openPayments", the amount comes from the "amount" shared preference. Otherwise it
        // comes from the order, or "0.00" when the order has no amount.
        if(getActivity().getIntent().getBooleanExtra("openPayments", false)){
            String amount = Utils.getSharedPreferenceValue("amount",MyApplication.getInstance());
            amountEditText.setText(amount);
        }
        else {
            String amnt = orderResponse.getAmount() != null ? orderResponse.getAmount().toString() : "0.00";
            amountEditText.setText(amnt);
        }
        // Setting the order number also shows its clear button through the order field's text
        // watcher.
        roNumberSearchEditText.setText(orderResponse.getOrderNumber());
        descriptionEditText.setText(orderResponse.getDescription());
    }

    /**
     * set customer details
     */
    private void setCustomerCredentials(){
        // Called after a customer is loaded or edited. It hides the spinner and sets
        // editAvailable, which unlocks validation and the edit button.
        progressBar.setVisibility(View.GONE);
        editAvailable = true;
        emailEditText.setVisibility(View.VISIBLE);
        phoneEditText.setVisibility(View.VISIBLE);
        customerEditText.setText(customer.getFirstName() + " " + customer.getLastName());

        setCustomerEmail(customer.getEmail());

        setCustomerPhone(customer.getPhone());
    }

    /**
     * set customer email into email edit text
     * @param emailList
     */
    private void setCustomerEmail(List<Email> emailList){
        // Prefers the first address labelled "personal", ignoring case. With none, it uses the
        // first address; an empty list leaves the field as it was.
        for (Email currentEmail : emailList){
            if(currentEmail.getLabel().equalsIgnoreCase("personal")){
                emailEditText.setText(currentEmail.getEmailAddress());
                return;
            }
        }
        if(emailList.size() > 0){
            emailEditText.setText(emailList.get(0).getEmailAddress());
        }
    }

    /**
     * set customer phone into phone edit text
     * @param phoneList
     */
    private void setCustomerPhone(List<Phone> phoneList){
        // Prefers the first number labelled "cell", ignoring case. With none, it uses the first
        // number; an empty list leaves the field as it was.
        for (Phone currentPhone : phoneList){
            if(currentPhone.getLabel().equalsIgnoreCase("cell")){
                phoneEditText.setText(currentPhone.getPhoneNumber());
                return;
            }
        }
        if(phoneList.size() > 0){
            phoneEditText.setText(phoneList.get(0).getPhoneNumber());
        }
    }

    /**
     * clear order details
     */
    private void clearOrderCredentials(){
        // Clears the order fields and the customer. order becomes null, so the paid check and the
        // "order" extra no longer apply.
        roNumberSearchEditText.setText("");
        removeRo.setVisibility(View.GONE);
        // The amount watcher skips empty text, so the field stays blank instead of showing "0.00".
        amountEditText.setText("");
        order = null;
        descriptionEditText.setText("");

        clearCustomerCredentials();
    }

    /**
     * clear customer details
     */
    private void clearCustomerCredentials(){
        // editAvailable is set back to false, which blocks payment and hides the edit button. The
        // static customer and customerInfo keep their values.
        editAvailable = false;
        emailEditText.setVisibility(View.GONE);
        phoneEditText.setVisibility(View.GONE);
        removeCustomer.setVisibility(View.GONE);
        customerGuid = "";
        customerEditText.setText("");
        emailEditText.setText("");
        phoneEditText.setText("");
    }

    /**
     * close floating action buttons for menu item like create customer and edit customer
     */
    private void closeSubMenusFab(){
        // INVISIBLE rather than GONE, so the hidden submenus still take their layout space.
        layoutFabNewCustomer.setVisibility(View.INVISIBLE);
        layoutFabEditCustomer.setVisibility(View.INVISIBLE);
        fabCustomer.setImageResource(R.drawable.ic_person_white);
        fabExpanded = false;
    }

    /**
     * open menu for floating action buttons like create customer and edit customer
     */
    private void openSubMenusFab(){
        layoutFabNewCustomer.setVisibility(View.VISIBLE);
        // Only show the edit FAB if
        // customer is already selected
        if (editAvailable){
            layoutFabEditCustomer.setVisibility(View.VISIBLE);
        }
        fabCustomer.setImageResource(R.drawable.ic_close);
        fabExpanded = true;
    }

    /**
     * Hide the soft keyboard
     * @param context
     * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        // Flags 0 hide the keyboard without any special hide conditions.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Open alert box to search order by order number and click on any order item to set order
     *
     * @param searchTerm
     */
    private void searchOrderNumber(String searchTerm) {
        // Opens a dialog that searches orders as the user types. Tapping a result loads that order
        // and its customer, and SAVE keeps a typed number without any lookup.
        final android.app.AlertDialog alertBox = new android.app.AlertDialog.Builder(getActivity()).create();
        alertBox.setTitle(R.string.orderSearchTitle);
        View searchPrompt = LayoutInflater.from(getActivity()).inflate(R.layout.search_prompt, null);
        alertBox.setView(searchPrompt);
        final EditText orderEditText = searchPrompt.findViewById(R.id.search_edit);
        orderEditText.setHint(getResources().getString(R.string.payment_hint_order_number));
        orderEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_ro, 0, 0, 0);
        // The term is set before the watcher is attached, so opening the dialog does not start a
        // search by itself.
        orderEditText.setText(searchTerm);
        orderEditText.setSelection(orderEditText.getText().length());
        // The keyboard opens together with the dialog, so typing can start at once.
        alertBox.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ListView searchList = searchPrompt.findViewById(R.id.search_list);
        // The dialog's list shares roSearchAdapter and roSearchItems, which the search callback
        // fills.
        searchList.setAdapter(roSearchAdapter);
        roSearchItems.clear();
        roSearchAdapter.notifyDataSetChanged();
        // Rebinds the field to this dialog's spinner, so the search callbacks hide the right one.
        progressBarDialog = searchPrompt.findViewById(R.id.progress_bar_dialog);
        orderEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The earlier request is cancelled, and its onFailure sees isCanceled and only
                // logs, so only the latest term fills the list.
                if (roSearchRequest != null) {
                    roSearchRequest.cancel();
                }
                progressBarDialog.setVisibility(View.VISIBLE);
                getCustomerWithRo(orderEditText.getText().toString());
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // roExisted is set now, before the order request returns. order stays as it was
                // until getRepairOrderForOrderNumber succeeds. validateDetails reads
                // order.getIsPaid() only when roExisted is true and order is set.
                roExisted = true;
                hideKeyboard(context,rootView);
                CustomerInfoWithDealerOrderInfo orderInfo = roSearchItems.get(position);
                // The dealer id and UUID from the result drive both the order fetch and the later
                // payment intent.
                dealerId = orderInfo.getDealerOrderInfo().getDealer_id();
                dealerUuid = orderInfo.getDealerInfo().getDealerUUID();
                // With the sharding flag on for this dealer, the order is requested by dealer UUID
                // with a null dealer id.
                if (com.belmebex.android.Payments.utils.PaymentsUtils.Companion.isDsoEnabled("payment.mobile.sharding.rollout", dealerUuid)) {
                    getRepairOrderForOrderNumber(null, dealerUuid, orderInfo.getDealerOrderInfo().getOrder_number(), orderInfo.getDealerOrderInfo().getOrder_type());
                } else {
                    getRepairOrderForOrderNumber(dealerId, dealerUuid, orderInfo.getDealerOrderInfo().getOrder_number(), orderInfo.getDealerOrderInfo().getOrder_type());
                }
                alertBox.dismiss();
                // The screen spinner stays up until the order and its customer are loaded.
                progressBar.setVisibility(View.VISIBLE);
                clearRoSearchList();
                hideKeyboard(context,rootView);
            }
        });
        alertBox.setButton(android.content.DialogInterface.BUTTON_POSITIVE, Html.fromHtml("<b>SAVE</b>")
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A saved typed number has no fetched order. roExisted is false and order
                        // is null, so the paid check is skipped and no "order" extra is sent.
                        roExisted = false;
                        order = null;
                        roNumberSearchEditText.setText(orderEditText.getText().toString());
                        // Amount, description and customer are cleared, so the user has to enter
                        // them for the typed order.
                        amountEditText.setText("");
                        descriptionEditText.setText("");
                        clearCustomerCredentials();
                        dialog.dismiss();
                    }
                });
        alertBox.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, Html.fromHtml("<b>CANCEL</b>")
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Colors are set in the show listener, because the dialog's buttons exist only
                // once it is shown.
                alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#009688"));
                alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#f44336"));
            }
        });

        alertBox.show();
    }

    /**
     * Open alert box to search customer by name and click on any customer item to set Customer details
     *
     * @param searchTerm
     */
    private void searchCustomer(String searchTerm) {
        // Same dialog flow as the order search, but for customer names. A pick loads that
        // customer's full details.
        final android.app.AlertDialog alertBox = new android.app.AlertDialog.Builder(getActivity()).create();
        alertBox.setTitle("Search Customer");
        View searchPrompt = LayoutInflater.from(getActivity()).inflate(R.layout.search_prompt, null);
        alertBox.setView(searchPrompt);
        // This local customerEditText hides the field of the same name, so inside this method it
        // means the dialog's input.
        final EditText customerEditText = searchPrompt.findViewById(R.id.search_edit);
        customerEditText.setHint(getResources().getString(R.string.payment_hint_customer));
        customerEditText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_person, 0, 0, 0);
        customerEditText.setText(searchTerm);
        customerEditText.setSelection(customerEditText.getText().length());
        alertBox.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ListView searchList = searchPrompt.findViewById(R.id.search_list);
        searchList.setAdapter(customerSearchAdapter);
        customerSearchItems.clear();
        customerSearchAdapter.notifyDataSetChanged();
        progressBarDialog = searchPrompt.findViewById(R.id.progress_bar_dialog);
        customerEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the customer search still in flight before starting a new
                // one.
                if (customerSearchRequest != null) {
                    customerSearchRequest.cancel();
                }
                progressBarDialog.setVisibility(View.VISIBLE);
                getCustomerWithName(customerEditText.getText().toString());
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                hideKeyboard(context,rootView);
                // This local customerInfo is a search row. The static customerInfo is set later by
                // getPdoCustomerWithVehicles.
                CustomerInfoWithDealerOrderInfo customerInfo = customerSearchItems.get(position);
                alertBox.dismiss();
                progressBar.setVisibility(View.VISIBLE);
                // Loads the picked customer by UUID. setCustomerCredentials then fills the form
                // and hides the spinner.
                getPdoCustomerWithVehicles(customerInfo.getCustomerInfo().getUuid());

                clearCustomerSearchList();
                hideKeyboard(context,rootView);
            }
        });
        alertBox.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, Html.fromHtml("<b>CANCEL</b>")
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_positive));
                alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_negative));
            }
        });

        alertBox.show();
    }

}
