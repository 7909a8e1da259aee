/*
 * Runs one customer payment for an order: it reads the customer, dealer, order and amount from the
 * launching intent, picks a gateway from dealer flags, and then runs either a card-reader flow or
 * a web pay page. For device payments the path is location permission, an optional Bluetooth check
 * and a stored device serial. From there it takes either an SDK scan-and-sale sequence or a server
 * prep, ping and authorize sequence. Every path goes through prePayment, whose response later
 * steps read. Network callbacks and SDK events trigger each next step, and most failures show a
 * toast and finish the activity.
 */
package com.belmebex.android.Payments;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belmebex.android.BuildConfig;
import com.belmebex.android.MyApplication;
import com.belmebex.android.Payments.model.CustomerPaymentInfoDTO;
import com.belmebex.android.Payments.model.DealerDeviceDTO;
import com.belmebex.android.Payments.model.DevicePayRequest;
import com.belmebex.android.Payments.model.DevicePrepDataResponseDTO;
import com.belmebex.android.Payments.model.PaymentResponse;
import com.belmebex.android.Payments.model.PingDeviceResponse;
import com.belmebex.android.Payments.utils.PaymentsUtils;
import com.belmebex.android.R;
import com.belmebex.android.model.CommunicationInfo;
import com.belmebex.android.model.CustomerInfo;
import com.belmebex.android.model.multiDealerModels.RepairOrderResponse;
import com.belmebex.android.model.multiDealerModels.payment.PostPaymentResponse;
import com.belmebex.android.model.multiDealerModels.payment.PrePaymentResponse;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.multiDealerServices.BelmebexPaymentsServices;
import com.belmebex.android.utils.Utils;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.CardReader;
import com.telvofen.settings.Device;
import com.telvofen.settings.ISetupController;
import com.telvofen.settings.OEResultCode;
import com.telvofen.settings.OEReturnCode;
import com.telvofen.settings.SetupController;
import com.telvofen.transactions.ITransactionController;
import com.telvofen.transactions.TransactionController;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements the SDK setup and transaction callback interfaces, so reader scan results and
 * transaction progress and results are delivered to this activity's onScanResult,
 * onTransactionProcessing and onTransactionResult.
 */
public class PaymentProcessing extends AppCompatActivity implements ISetupController, ITransactionController {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    private static final int PERMISSION_REQUEST_LOCATION = 0;
    private ProgressBar progressBar;
    private TextView statusText;
    private CustomerInfo customerInfo;
    /**
     * Taken from the "amount" extra, 0.00 when absent; sent to prepayment and later used as the
     * dealer order amount, which can differ from the invoice amount the server returns.
     */
    private Double amount;
    private String orderNumber;
    private Long dealerId;
    private String dealerUuid;
    private String dealerName;
    private String dealerAssociateUuid;
    private boolean hasOriginalDealer;
    private String originalDealerAssociateUUID;
    /**
     * True only when the "order" extra is present; decides whether prePayment reads the order type
     * from order or uses "RO".
     */
    private boolean hasOrderResponse;
    private RepairOrderResponse order;
    private String description;
    private String paymentType;
    /**
     * Set true only while the SDK reports PROCESSING, so onBackPressed ignores Back
     * mid-transaction; onTransactionResult sets it false again.
     */
    private boolean backButtonDisabled;

    private BluetoothAdapter mBluetoothAdapter;
    private SetupController controller;
    private List<CardReader> cardReaders;
    /**
     * Serial read from the app-wide "payment_device_serial" preference, or "" when none is saved;
     * also matched exactly against scanned device names in onScanResult.
     */
    private String paymentDeviceSerial;
    /**
     * MAC address of the matched reader; empty until onScanResult finds the saved serial or
     * getSavedDevice restores it. createSale uses it as the preference key for the stored device
     * JSON.
     */
    private String macAddress = "";
    /**
     * Stays "" unless paymentType is "devicePayment"; the gateway branches compare it
     * case-insensitively with three fixed values.
     */
    private String paymentGateway = "";
    private RelativeLayout rootLayout;

    /**
     * Set only by a successful prepayment; the sale request, device pay request, post payment and
     * success screen all read it, so none of them may run before prePaymentCall succeeds.
     */
    private PrePaymentResponse prePaymentResponse;
    /**
     * First found email and phone from the customer's communications; null when the customer has
     * none, and then left out of the prepayment and sale requests.
     */
    private String customerEmail = null,customerPhone=null;
    /**
     * Device record from the prep-data call; serialized for the ping and embedded in the device
     * pay request.
     */
    private DealerDeviceDTO dealerDeviceDTO = null;
    private PaymentResponse paymentResponse;
    /**
     * Receipt data from the pay service, or the JSON string from the SDK transaction result;
     * passed to post payment and to the success screen.
     */
    private String paymentJsonResponse;
    /**
     * True only after an approved SDK transaction; the post-payment callbacks open the success
     * screen only when it is set, then clear it.
     */
    private boolean transactionApproved;
    /**
     * When true, numeric dealer and customer ids are left out of prep data, the pay request, post
     * payment and the success intent; the UUIDs are always sent.
     */
    private boolean mobileShardingDSO = false;


    /**
     * Filled by the app component injection in onCreate, so it is null until that call runs.
     */
    @Inject
    MultiDealerPaymentServices multiDealerPaymentServices;

    @Inject
    BelmebexPaymentsServices belmebexPaymentsServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_processing);
        // Injection must happen before any service call; the first network call in this class
        // comes later, from the permission or serial checks.
        MyApplication.get(this).getAppComponent().inject(this);
        hasOrderResponse = false;
        hasOriginalDealer = false;
        transactionApproved = false;

        // The customer extra must be present, because the log call below dereferences
        // customerInfo.getId() unguarded.
        customerInfo = (CustomerInfo) getIntent().getSerializableExtra("customer");
        amount = getIntent().getDoubleExtra("amount", 0.00);
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Read as Serializable and cast, so it stays null when the extra is absent; with sharding
        // off that null is sent as the dealer id.
        dealerId = (Long) getIntent().getSerializableExtra("dealerId");
        dealerUuid = getIntent().getStringExtra("dealerUuid");
        dealerName = getIntent().getStringExtra("dealerName");
        dealerAssociateUuid = getIntent().getStringExtra("dealerAssociateUuid");
        mobileShardingDSO = getIntent().getBooleanExtra("mobileShardingDSO", false);

        // Without the extra, prePayment sends dealerAssociateUuid as the original associate.
        if (getIntent().hasExtra("originalDealerAssociateUUID")) {
            hasOriginalDealer = true;
            originalDealerAssociateUUID = getIntent().getStringExtra("originalDealerAssociateUUID");
        }
        // Without "order", order stays null, orderType falls back to "RO" in prePayment, and the
        // device pay request sends null order type and description.
        if (getIntent().hasExtra("order")) {
            hasOrderResponse = true;
            order = (RepairOrderResponse) getIntent().getSerializableExtra("order");
        }
        description = getIntent().getStringExtra("description");
        paymentType = getIntent().getStringExtra("paymentType");
        backButtonDisabled = false;


        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        statusText = (TextView) findViewById(R.id.status);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        //Log details of customerInfo
        Timber.i("In PaymentProcessing customerInfo=%s customerInfoUuid=%s dealer_id=%s dealer_uuid=%s orderNumber=%s dealer_associate_uuid=%s ", customerInfo.getId().toString(), customerInfo.getUuid(), dealerId, dealerUuid, orderNumber, dealerAssociateUuid);
        if (customerInfo.getCommunications() != null) {
            // Each matching entry overwrites the earlier value until both kinds have been seen.
            // For entries E1, E2, P1, the loop keeps E2 and P1 and stops after P1. Types are
            // matched ignoring case, and other types are skipped.
            Boolean emailFound = false, phoneFound = false;
            for (CommunicationInfo info : customerInfo.getCommunications()) {
                if ("E".equalsIgnoreCase(info.getCommType())) {
                    customerEmail = info.getCommValue();
                    emailFound = true;
                } else if ("P".equalsIgnoreCase(info.getCommType())) {
                    customerPhone = info.getCommValue();
                    phoneFound = true;
                }
                if(emailFound && phoneFound){
                    break;
                }
            }
        }

        // paymentType must be non-null here. The two flags are checked in order, so the first
        // enabled one wins; when neither is set, the third gateway is used by default.
        if(paymentType.equalsIgnoreCase("devicePayment")) {
            if(PaymentsUtils.Companion.isDsoEnabled("Payment.EMV.Cardconnect.Enable",dealerUuid)){
                paymentGateway = "cardconnect";
            }else if(PaymentsUtils.Companion.isDsoEnabled("Payment.EMV.Tripos.Enable", dealerUuid)){
                paymentGateway = "worldpay";
            }else {
                paymentGateway = "openedge";
            }
        }

        // The SDK log level and setup controller are set up here, before any path that scans, so
        // onPause can always call stopScan on a non-null controller.
        OELogger.setClientLogLevel(LogLevel.Info, PaymentProcessing.this );
        controller = SetupController.getInstance(PaymentProcessing.this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Location permission gates every flow; when it is missing, onRequestPermissionsResult
        // continues once the user answers.
        int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
        } else {
            // The two flag-selected gateways go straight to the serial check. The default gateway
            // first checks Bluetooth, because its reader is found by a local scan.
            if(paymentType.equalsIgnoreCase("devicePayment")) {
                if(paymentGateway.equalsIgnoreCase("cardconnect") || paymentGateway.equalsIgnoreCase("worldpay")){
                    checkDeviceSerial();
                }else{
                    checkBluetoothStatus();
                }
            }else{
                prePayment();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request is handled here; other request codes do nothing.
        if (requestCode == PERMISSION_REQUEST_LOCATION) {
            // Continues only when exactly one result came back and it is a grant; an empty result
            // array, as from an interrupted request, counts as a denial and closes the screen.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Snackbar.make(rootLayout, "Location Permission Granted", Snackbar.LENGTH_SHORT).show();
                // After a grant, device payments continue at the Bluetooth check and manual
                // payments go straight to prepayment.
                if(paymentType.equalsIgnoreCase("devicePayment")) {
                    checkBluetoothStatus();
                }else{
                    prePayment();
                }
            } else {
                Snackbar.make(rootLayout, "Location Permission Denied", Snackbar.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                PERMISSION_REQUEST_LOCATION);
    }

    @Override
    public void onBackPressed() {
        // While backButtonDisabled is true, Back does nothing and the activity stays on screen.
        if (!backButtonDisabled)
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Stops any reader scan whenever the screen leaves the foreground; the scan is only
        // restarted through registerCallback.
        controller.stopScan();
        super.onPause();
    }

    private void checkBluetoothStatus() {
        // A null default adapter means the hardware has no Bluetooth; only a toast is shown and no
        // later step starts, so the screen stays open.
        if(mBluetoothAdapter == null) {
            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_bluetooth_not_supported), Toast.LENGTH_SHORT).show();
        }else{
            if (!mBluetoothAdapter.isEnabled()) {
                bluetoothAlert();
            } else {
                Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_bluetooth_on), Toast.LENGTH_SHORT).show();
                checkDeviceSerial();
            }
        }
    }

    /**
     * The dialog cannot be cancelled by touch or Back, so the user must pick TURN ON or CANCEL.
     * CANCEL finishes the activity.
     */
    private void bluetoothAlert(){
        final AlertDialog alertBox = new AlertDialog.Builder(this).create();
        alertBox.setCanceledOnTouchOutside(false);
        alertBox.setCancelable(false);
        alertBox.setMessage("Bluetooth is OFF !");
        alertBox.setButton(AlertDialog.BUTTON_POSITIVE, Html.fromHtml("<b>TURN ON</b>"), new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            turnOnBluetooth();
            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_bluetooth_on), Toast.LENGTH_SHORT).show();
            // checkDeviceSerial runs right after enable() is requested, without waiting for the
            // adapter to report it is on.
            checkDeviceSerial();
        }
        });
        alertBox.setButton(AlertDialog.BUTTON_NEGATIVE, Html.fromHtml("<b>CANCEL</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_positive));
                alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_negative));
            }
        });
        alertBox.show();
}

    public void turnOnBluetooth() {
        // Looks up the default adapter again in a local that shadows the field, then asks it to
        // enable Bluetooth.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothAdapter.enable();
    }

    private void checkDeviceSerial() {
        // Refreshes paymentDeviceSerial from preferences first, so it is never null when compared
        // below.
        checkPaymentDeviceSerialPref();
        if (paymentDeviceSerial.equalsIgnoreCase("")) {
            // With no saved serial, a non-cancellable dialog either leads to the serial prompt or
            // finishes the activity.
            final AlertDialog alertBox = new AlertDialog.Builder(this).create();
            alertBox.setCanceledOnTouchOutside(false);
            alertBox.setCancelable(false);
            alertBox.setTitle(Html.fromHtml("<b>No Saved Device Id !</b>"));
            alertBox.setMessage("Enter one to complete payment");
            alertBox.setButton(AlertDialog.BUTTON_POSITIVE, Html.fromHtml("<b>Add Device</b>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    addDeviceSerial();
                }
            });
            alertBox.setButton(AlertDialog.BUTTON_NEGATIVE,Html.fromHtml("<b>CANCEL</b>"), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_positive));
                    alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_negative));
                }
            });
            alertBox.show();
        } else {
            // The default gateway goes through SDK callback registration and a scan; the other two
            // fetch device prep data from the server. For any other value nothing happens.
            if(paymentGateway.equalsIgnoreCase("openedge")) {
                registerCallback();
            }else if(paymentGateway.equalsIgnoreCase("cardconnect") || paymentGateway.equalsIgnoreCase("worldpay")) {
                getDevicePrepData();
            }
        }
    }

    private void addDeviceSerial() {
        // Prompts for the reader serial, prefilled with the current value with the cursor at the
        // end. The soft keyboard is forced open here and hidden again by the dismiss listener.
        final AlertDialog alertBox = new AlertDialog.Builder(this).create();
        alertBox.setCanceledOnTouchOutside(false);
        alertBox.setCancelable(false);
        alertBox.setTitle("Device Serial");
        final View view = (LayoutInflater.from(PaymentProcessing.this)).inflate(R.layout.device_serial_prompt, null);
        alertBox.setView(view);
        final EditText paymentDeviceSerialEditText = (EditText) view.findViewById(R.id.paymentDeviceSerialEditText);
        paymentDeviceSerialEditText.setText(paymentDeviceSerial);
        paymentDeviceSerialEditText.setSelection(paymentDeviceSerialEditText.getText().length());
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        alertBox.setButton(AlertDialog.BUTTON_POSITIVE, Html.fromHtml("<b>SAVE and CONTINUE</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Whatever was typed is saved, even an empty string, and the flow then goes to the
                // same gateway branch as checkDeviceSerial.
                paymentDeviceSerial = paymentDeviceSerialEditText.getText().toString();
                savePaymentDeviceSerial();
                if(paymentGateway.equalsIgnoreCase("openedge")) {
                    registerCallback();
                }else if(paymentGateway.equalsIgnoreCase("cardconnect") || paymentGateway.equalsIgnoreCase("worldpay")) {
                    getDevicePrepData();
                }

            }
        });
        alertBox.setButton(AlertDialog.BUTTON_NEGATIVE,Html.fromHtml("<b>CANCEL</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_positive));
                alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_negative));
            }
        });
        alertBox.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) PaymentProcessing.this.getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY,0);
            }
        });
        alertBox.show();
    }

    private void savePaymentDeviceSerial() {
        // Written to the app-wide preference that checkPaymentDeviceSerialPref reads back, so the
        // serial carries over to later payments.
        Utils.saveSharedPreference("payment_device_serial", paymentDeviceSerial, MyApplication.getInstance());
    }

    private void checkPaymentDeviceSerialPref() {
        // Any stored value other than "" (compared ignoring case) becomes the serial; otherwise
        // the field is reset to "".
        if (!Utils.getSharedPreferenceValue("payment_device_serial", MyApplication.getInstance()).equalsIgnoreCase("")) {
            paymentDeviceSerial = Utils.getSharedPreferenceValue("payment_device_serial", MyApplication.getInstance());
        } else {
            paymentDeviceSerial = "";
        }
    }

    private void getDevicePrepData() {
        retrofit2.Call<DevicePrepDataResponseDTO> call = null;
        // With sharding on, the dealer id is sent as null and the dealer is identified by UUID
        // alone.
        if (!mobileShardingDSO) {
            call = multiDealerPaymentServices.getDevicePrepData(paymentDeviceSerial, dealerId, dealerUuid);
        } else {
            call = multiDealerPaymentServices.getDevicePrepData(paymentDeviceSerial, null, dealerUuid);
        }
            call.enqueue(new Callback<DevicePrepDataResponseDTO>() {
            @Override
            public void onResponse(retrofit2.Call<DevicePrepDataResponseDTO> call, Response<DevicePrepDataResponseDTO> response) {
                // Only HTTP 200 moves on. A 200 with a null body is only logged, and no later step
                // runs.
                if (response.code() == 200) {
                    if (response.body() == null) {
                        Log.v("getDevicePrepData body", "empty");
                    } else {
                        DevicePrepDataResponseDTO getDevicePrepRes = response.body();
                        dealerDeviceDTO = getDevicePrepRes.getDealerDeviceDTO();
                        // A prep response without a device record cannot be pinged or paid, so the
                        // screen closes.
                        if(dealerDeviceDTO == null){
                            progressBar.setVisibility(View.INVISIBLE);
                            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                            finish();
                        }else {
                            pingDevice();
                        }
                    }
                } else {
                    // Any non-200 status hides the spinner, shows a generic error and finishes.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
            @Override
            public void onFailure(retrofit2.Call<DevicePrepDataResponseDTO> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    private void pingDevice() {
        Gson gson = new Gson();
        // The device record goes to the ping service as a Gson JSON string, not as a typed body.
        String dealerDeviceDTOJson = gson.toJson(dealerDeviceDTO);
        statusText.setText(getResources().getString(R.string.pinging_device));
        progressBar.setVisibility(View.VISIBLE);
        belmebexPaymentsServices.pingDevice(dealerDeviceDTOJson).enqueue(new Callback<PingDeviceResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PingDeviceResponse> call, Response<PingDeviceResponse> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        Log.v("pingDevice api body", "empty");
                    } else {
                        PingDeviceResponse pingDeviceResponse = response.body();
                        // A null or empty attribute map leads to no further step. Each gateway
                        // reads a different attribute, keyed by a string resource, and compares it
                        // ignoring case. The first flag-selected gateway needs "true" (so "TRUE"
                        // also passes); the second needs "Open".
                        if(pingDeviceResponse.getGatewayResponseAttributes()!=null && !pingDeviceResponse.getGatewayResponseAttributes().isEmpty()) {
                         if(paymentGateway.equalsIgnoreCase("cardconnect")) {
                             if ("true".equalsIgnoreCase(pingDeviceResponse.getGatewayResponseAttributes().get(getResources().getString(R.string.connected)))) {
                                 prePayment();
                             } else {
                                 Log.v("pingDevice connected", "" + pingDeviceResponse.getGatewayResponseAttributes().get(getResources().getString(R.string.connected)));
                                 progressBar.setVisibility(View.INVISIBLE);
                                 Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.deviceNotReached), Toast.LENGTH_SHORT).show();
                                 finish();
                             }
                         }else if(paymentGateway.equalsIgnoreCase("worldpay")) {
                             if ("Open".equalsIgnoreCase(pingDeviceResponse.getGatewayResponseAttributes().get(getResources().getString(R.string.payment_status_text)))) {
                                 prePayment();
                             } else {
                                 Log.v("pingDevice status", "" + pingDeviceResponse.getGatewayResponseAttributes().get(getResources().getString(R.string.payment_status_text)));
                                 progressBar.setVisibility(View.INVISIBLE);
                                 Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.deviceNotReached), Toast.LENGTH_SHORT).show();
                                 finish();
                             }
                         }
                      }
                    }
                } else {
                    // A non-200 ping is reported as the device not being reachable, unlike the
                    // generic error for prep data.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.deviceNotReached), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PingDeviceResponse> call, Throwable t) {
                progressBar.setVisibility(View.INVISIBLE);
                // A cancelled call only logs, with the spinner hidden, and leaves the screen open.
                if (call.isCanceled()) {
                    Log.v("request : ", "cancelled");
                } else {
                    // The toast tells a server error apart from lost connectivity; either way the
                    // activity finishes.
                    if (Utils.isNetworkAvailable(PaymentProcessing.this)) {
                        Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Collects the prepayment parameters under fixed keys that prePaymentCall reads back by name.
     * Blank email or phone is left out, so those keys come back as null.
     */
    private void prePayment() {
        statusText.setText("Validating Payment");
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMapString = new HashMap<>();
        hashMapString.put("dealerAssociateUUID", dealerAssociateUuid);
        hashMapString.put("orderNumber", orderNumber);
        hashMapString.put("customerUUID", customerInfo.getUuid());
        if (customerEmail != null && !customerEmail.isEmpty()) {
            hashMapString.put("email", customerEmail);
        }
        if (customerPhone != null && !customerPhone.isEmpty()) {
            hashMapString.put("phone", customerPhone);
        }
        // deviceID is added only for device payments, so manual payments send a null device id.
        // deviceType names the device and gateway pair, and manual payments get their own type.
        if(paymentType.equalsIgnoreCase("devicePayment")) {
            hashMapString.put("deviceID", paymentDeviceSerial);
            if(paymentGateway.equalsIgnoreCase("openedge")) {
                hashMapString.put("deviceType", "OPENEDGE_WALKERBT_CHIP_ANDROID");
            }else if(paymentGateway.equalsIgnoreCase("cardconnect")){
                hashMapString.put("deviceType", "CARDCONNECT_ISMP_CHIP");
            }else if(paymentGateway.equalsIgnoreCase("worldpay")){
                hashMapString.put("deviceType", "TRIPOS_VERIFONE_CHIP");
            }
        }else{
            hashMapString.put("deviceType", "OPENEDGE_MANUAL_ANDROID");
        }
        // Orders passed without a RepairOrderResponse extra are sent as order type "RO".
        if (hasOrderResponse) {
            hashMapString.put("orderType", order.getOrderType());
        } else {
            hashMapString.put("orderType", "RO");
        }
        hashMapString.put("description", description);
        // Without the original associate extra, the current associate is sent as the original one
        // too.
        if (hasOriginalDealer) {
            hashMapString.put("originalDealerAssociateUUID", originalDealerAssociateUUID);
        } else {
            hashMapString.put("originalDealerAssociateUUID", dealerAssociateUuid);
        }
        prePaymentCall(hashMapString, amount);
    }

    private void prePaymentCall(HashMap<String, String> hashMapString, Double amount) {
        // Unpacks the map by key; any key not put in prePayment (deviceID, email, phone) is passed
        // as null. The amount goes as a separate argument.
        multiDealerPaymentServices.prepaymentForRepairOrder(hashMapString.get("dealerAssociateUUID"), hashMapString.get("orderNumber"), hashMapString.get("orderType"), hashMapString.get("customerUUID"), hashMapString.get("deviceID"), amount, hashMapString.get("originalDealerAssociateUUID"), hashMapString.get("description"), hashMapString.get("email"), hashMapString.get("phone"),hashMapString.get("deviceType"))
                .enqueue(new Callback<PrePaymentResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<PrePaymentResponse> call, Response<PrePaymentResponse> response) {
                        if (response.code() == 200) {
                            if (response.body() == null) {
                                Log.v("api body", "empty");
                            } else {
                                prePaymentResponse = response.body();
                                Log.i("PaymentProcessing", "Logging response body here" + response.body().toString());
                                // getResponse() must be non-null. Only "failure", ignoring case,
                                // counts as a failed validation; any other value goes on to
                                // payment.
                                if (prePaymentResponse.getResponse().equalsIgnoreCase("failure")) {
                                    statusText.setText("Payment Validation Failed" + "\n\n" + prePaymentResponse.getResponseReasonText());
                                    Toast.makeText(PaymentProcessing.this, prePaymentResponse.getResponseReasonText(), Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                     // After validation, the default gateway starts the SDK sale
                                     // using the reader found by the scan, and the other two
                                     // gateways send the server pay request. Manual payments open
                                     // the pay page.
                                     if (paymentType.equalsIgnoreCase("devicePayment")) {
                                        if(paymentGateway.equalsIgnoreCase("openedge")) {
                                            createSale();
                                        }else if(paymentGateway.equalsIgnoreCase("cardconnect") || paymentGateway.equalsIgnoreCase("worldpay")){
                                            statusText.setText(getResources().getString(R.string.followDeviceInstructions));
                                            makeDevicePaymentByService();
                                        }
                                    } else {
                                        statusText.setText("Opening payment portal");
                                        // The URL is the returned pay URL plus query parameters id
                                        // (the invoice GUID), locale en-us and isManual=Yes; the
                                        // activity stays open behind the browser.
                                        String url = prePaymentResponse.getPayUrl() + "?id=" + prePaymentResponse.getInvoiceGUID() + "&locale=" + "en-us" + "&isManual=Yes";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    }
                                }
                            }
                        } else {
                            // Any non-200 status is shown as a validation failure and closes the
                            // screen.
                            statusText.setText("Payment Validation Failed");
                            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PrePaymentResponse> call, Throwable t) {
                        // Failure text is set before the cancel check, so even a cancelled call
                        // leaves "Payment Validation Failed" on screen, with the activity open.
                        statusText.setText("Payment Validation Failed");
                        if (call.isCanceled()) {
                            Log.v("request : ", "cancelled");
                        } else {
                            if (Utils.isNetworkAvailable(PaymentProcessing.this)) {
                                Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        }
                    }
                });
    }

    private CustomerPaymentInfoDTO getPaymentCustomerInfo() {
        // The numeric customer id is set only with sharding off; email and phone come from the
        // communications scan and may be null, and company is always null.
        CustomerPaymentInfoDTO customerPaymentInfoDTO = new CustomerPaymentInfoDTO();
        customerPaymentInfoDTO.setUuid(customerInfo.getUuid());
        if (!mobileShardingDSO) {
            customerPaymentInfoDTO.setId(customerInfo.getId());
        }
        customerPaymentInfoDTO.setCustomerFirstName(customerInfo.getFname());
        customerPaymentInfoDTO.setCustomerLastName(customerInfo.getLname());
        customerPaymentInfoDTO.setCustomerEmail(customerEmail);
        customerPaymentInfoDTO.setCustomerPhone(customerPhone);
        customerPaymentInfoDTO.setCustomerCompany(null);

        return customerPaymentInfoDTO;
    }

    private void setPayRequestDefaultFields(DevicePayRequest devicePayRequest) {
        // The invoice amount passes through Double.valueOf and then BigDecimal.valueOf, so it
        // carries double precision and its shortest decimal form; for example "125.50" becomes
        // 125.5.
        devicePayRequest.setAmount(BigDecimal.valueOf(Double.valueOf(prePaymentResponse.getInvoiceAmount())));
        devicePayRequest.setBillingAddress(null);
        devicePayRequest.setCcReceiptToSA(false);
        devicePayRequest.setCreditCard(null);
        devicePayRequest.setCreditCardSwiped(null);
        // With sharding on, the numeric customer and dealer ids are left unset and the UUIDs set
        // below identify them.
        if (!mobileShardingDSO) {
            devicePayRequest.setCustomerId(customerInfo.getId());
            devicePayRequest.setDealerId(dealerId);
        }
        devicePayRequest.setCustomerUuid(customerInfo.getUuid());
        devicePayRequest.setDealerUuid(dealerUuid);
        // Order description and order type stay null when no order extra was passed.
        String dealerOrderDesc = null;
        if (order != null) {
            dealerOrderDesc = order.getDescription();
        }
        devicePayRequest.setDealerOrderDesc(dealerOrderDesc);
        // Order, user and invoice identifiers come from the prepayment response, tying this charge
        // to that validated attempt.
        devicePayRequest.setDealerOrderId(prePaymentResponse.getDealerOrderID());
        devicePayRequest.setPaymentUserId(prePaymentResponse.getPaymentUserId());
        devicePayRequest.setOriginalPaymentUserId(prePaymentResponse.getOriginalPaymentUserId());
        devicePayRequest.setEmailCustomerCommId(null);
        devicePayRequest.setPhoneCustomerCommId(null);
        devicePayRequest.setInvoiceGUID(prePaymentResponse.getInvoiceGUID());
        devicePayRequest.setOrderNumber(orderNumber);
        String orderType = null;
        if (order != null) {
            orderType = order.getOrderType();
        }
        devicePayRequest.setOrderType(orderType);
        devicePayRequest.setRequesterIp(null);
        devicePayRequest.setReminderDateStr(null);
        devicePayRequest.setReminderMileage(null);
        devicePayRequest.setTenderSubTypeId(null);
        devicePayRequest.setToSendEmail(false);
        devicePayRequest.setToSendText(false);
        // The dealer order amount is the intent amount, while the charge amount above is the
        // server's invoice amount.
        devicePayRequest.setDealerOrderAmount(BigDecimal.valueOf(amount));
        devicePayRequest.setLocale("en-US");
        devicePayRequest.setIgnorePaymentAttemptValidation(false);
        devicePayRequest.setSaveCardInfo(false);
        devicePayRequest.setCreditCardCIMTokenID(null);
        devicePayRequest.setAccountType(null);
        devicePayRequest.setPrintReceiptForManualPaymentFromPayPortal(false);
        devicePayRequest.setNoOfCopies(null);
        devicePayRequest.setManualFromPayPortal(false);
        devicePayRequest.setEnforceAVSVerification(false);

        // Checked in this order against substrings of the application id. Any other id gets the
        // "belmebex" skin.
        if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")) {
            devicePayRequest.setSkin("dsd");
        } else if (BuildConfig.APPLICATION_ID.contains("com.connect.android.app")) {
            devicePayRequest.setSkin("affinitiv");
        } else {
            devicePayRequest.setSkin("belmebex");
        }
    }

    private String getDevicePayRequest() {
        // Sets the device, customer and attempt fields specific to a device charge, then fills the
        // shared defaults, then serializes the whole request with Gson.
        DevicePayRequest devicePayRequest = new DevicePayRequest();
        devicePayRequest.setDealerDeviceDTO(dealerDeviceDTO);
        devicePayRequest.setCustomerPaymentInfoDTO(getPaymentCustomerInfo());
        // Signature and attempt id come from prepayment, so this must run after prePaymentCall
        // succeeds.
        devicePayRequest.setIncludeSignature(prePaymentResponse.getIncludeSignature());
        devicePayRequest.setPaymentAttemptID(prePaymentResponse.getPaymentAttemptID());
        devicePayRequest.setDealerName(dealerName);
        devicePayRequest.setUniqueReference(null);
        devicePayRequest.setManualPayFromDevice(false);
        devicePayRequest.setEnforceCvvCheck(false);
        devicePayRequest.setEnforceFullAddressCheck(false);
        devicePayRequest.setEnforceZipCheck(false);
        devicePayRequest.setEnforcePreAuthorizationCheck(false);

        setPayRequestDefaultFields(devicePayRequest);

        Gson gson = new Gson();
        return gson.toJson(devicePayRequest);
    }

    private void makeDevicePaymentByService() {
        String devicePayRequestJson = getDevicePayRequest();

        // Sends the JSON pay request, and the service drives the reader; the screen already tells
        // the user to follow the device instructions.
        belmebexPaymentsServices.authorizeAndCapturePayment(devicePayRequestJson).enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.code() == 200) {
                    if (response.body() == null) {
                        Log.v("api body", "empty");
                    } else {
                        Log.i("DEVICE API RESPONSE: ", response.body().toString());
                        paymentResponse = response.body();
                        // Only a non-null status equal to "success", ignoring case, counts as
                        // paid. The receipt data then goes straight to the success screen; this
                        // path makes no post-payment call.
                        if (paymentResponse.getStatus() != null && paymentResponse.getStatus().equalsIgnoreCase("success")) {
                            paymentJsonResponse = paymentResponse.getReceiptData();
                            openPaymentSuccessful();
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                            statusText.setText("Payment Attempt Failed");
                            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                } else {
                    // For a non-200 status the whole Retrofit response is logged through Jackson;
                    // a serialization error is only printed and the failure handling still runs.
                    try {
                        Log.i("response", new ObjectMapper().writeValueAsString(response));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                    statusText.setText("Payment Attempt Failed");
                    Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable t) {
                // The throwable is logged before the cancel check, so cancelled calls are recorded
                // too.
                Log.i("capturePaymentErr", t.toString());
                statusText.setText("Payment Attempt Failed");
                if (call.isCanceled()) {
                    Log.v("request : ", "cancelled");
                } else {
                    if (Utils.isNetworkAvailable(PaymentProcessing.this)) {
                        Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        });
    }

    private void postPayment() {
        // String and Long values go in separate maps because postPaymentCall needs both types.
        // With sharding on, "dealerId" is absent and get() returns null.
        HashMap<String, String> hashMapString = new HashMap<>();
        HashMap<String, Long> hashMapLong = new HashMap<>();
        hashMapString.put("paymentJsonResponse", paymentJsonResponse);
        hashMapString.put("dealerAssociateUUID", dealerAssociateUuid);
        hashMapString.put("customerUUID", customerInfo.getUuid());
        hashMapString.put("dealerUuid", dealerUuid);
        hashMapLong.put("dealerOrderId", prePaymentResponse.getDealerOrderID());
        hashMapLong.put("invoiceId", prePaymentResponse.getInvoiceID());
        if (!mobileShardingDSO) {
            hashMapLong.put("dealerId", dealerId);
        }
        postPaymentCall(hashMapString, hashMapLong);
    }

    private void postPaymentCall(HashMap<String, String> hashMapString, HashMap<String, Long> hashMapLong) {
        // Reports the SDK transaction result to the server with a fixed device type; postPayment
        // is called only from the SDK result handlers.
        multiDealerPaymentServices.pushToPostPayment(hashMapString.get("paymentJsonResponse"), hashMapLong.get("dealerOrderId"), hashMapString.get("dealerAssociateUUID"), hashMapString.get("customerUUID"), hashMapLong.get("invoiceId"), hashMapLong.get("dealerId"), hashMapString.get("dealerUuid"), "OPENEDGE_WALKERBT_CHIP_ANDROID")
                .enqueue(new Callback<PostPaymentResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<PostPaymentResponse> call, Response<PostPaymentResponse> response) {
                        if (response.code() == 200) {
                            if (response.body() == null) {
                                Log.v("api body", "empty");
                            } else {
                                Log.v("postPayment status", "successful");
                            }
                        } else {
                            Log.v("postPayment status", "unsuccessful");
                        }
                        // The success screen depends only on the approval flag, not on whether the
                        // post-payment call worked; the flag is cleared afterwards, so any later
                        // callback does not open the screen again.
                        if(transactionApproved) {
                            openPaymentSuccessful();
                        }
                        transactionApproved = false;
                    }

                    @Override
                    public void onFailure(retrofit2.Call<PostPaymentResponse> call, Throwable t) {
                        // A cancelled or failed post payment is only logged; an approved sale
                        // still reaches the success screen below.
                        if (call.isCanceled()) {
                            Log.v("request : ", "cancelled");
                        } else {
                            if (Utils.isNetworkAvailable(PaymentProcessing.this)) {
                                Log.v("postPayment status", "unsuccessful");
                            } else {
                                Log.v("internet", "not available");
                            }
                        }
                        if(transactionApproved) {
                            openPaymentSuccessful();
                        }
                        transactionApproved = false;
                    }
                });
    }

    /**
     * Set by registerCallback and createSale; onDestroy releases it only when one of them has run.
     */
    private TransactionController transactionController;


    public void registerCallback() {
        // registerCallback returns synchronously, so the spinner is shown only for the duration of
        // that call.
        progressBar.setVisibility(View.VISIBLE);
        transactionController = TransactionController.getInstance();
        OEReturnCode status = transactionController.registerCallback(this, this);
        progressBar.setVisibility(View.GONE);
        // Return codes are compared as text, ignoring case, against a string resource. Success
        // starts the scan; anything else aborts the screen.
        if (status.toString().equalsIgnoreCase(getResources().getString(R.string.payment_success))) {
            getAvailableDevices();
        } else {
            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_aborting),Toast.LENGTH_LONG).show();
            finish();
        }
    }

    public void getAvailableDevices() {
        statusText.setText("Scanning for Devices");
        progressBar.setVisibility(View.VISIBLE);
        // Supported readers are fetched once and cached; later retries reuse the list.
        if(cardReaders == null || cardReaders.size() == 0) {
            getSupportedCardReaders();
        }
        // The controller is released and fetched again before each scan. The scan uses the first
        // reader from the fresh controller, not from the cached list, and results arrive in
        // onScanResult.
        controller.releaseResources();
        controller = SetupController.getInstance(PaymentProcessing.this);
        OEReturnCode status = controller.getAvailableDevices(controller.getSupportedCardReaders().get(0), PaymentProcessing.this);
        // Only a failure to start the scan is handled here; a scan that starts but finds nothing
        // is reported in onScanResult.
        if (!status.toString().equalsIgnoreCase(getResources().getString(R.string.payment_success))) {
            Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_aborting),Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    public void createSale() {
        // Clears the status text and builds the sale JSON from the prepayment response before
        // looking up the reader.
        statusText.setText("");
        String tokenData = getSaleRequest(prePaymentResponse);
        // When no scan set the MAC in this session, the MAC saved under "saveddevice" is used
        // instead.
        if (macAddress == null || macAddress.length() == 0) {
            getSavedDevice();
        }
        String key = macAddress;
        // The device JSON is stored under its MAC address by onScanResult; the preferences are
        // private to this activity.
        String deviceJson = getPreferences(MODE_PRIVATE).getString(key, null);
        Gson gson = new Gson();
        Device device = gson.fromJson(deviceJson, Device.class);
        // With no MAC known, no sale is started and the screen waits with an empty status.
        if (key != null && key.length() > 0) {
            // Remembers this MAC as the saved device before the SDK sale begins; the outcome then
            // arrives in onTransactionProcessing and onTransactionResult.
            saveDevice();
            transactionController = TransactionController.getInstance();
            OEReturnCode status = transactionController.createSale(tokenData, device);
            if (!status.toString().equalsIgnoreCase(getResources().getString(R.string.payment_success))) {
                Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_aborting),Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private void getSupportedCardReaders() {
        // Releases and re-fetches the controller before reading the reader list, as
        // getAvailableDevices also does.
        controller.releaseResources();
        controller = SetupController.getInstance(PaymentProcessing.this);
        cardReaders = controller.getSupportedCardReaders();
    }


    private void saveDevice() {
        // Only MACs longer than one character are saved; an empty MAC leaves the earlier saved
        // device in place.
        if (macAddress != null && macAddress.length() > 1) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("saveddevice", macAddress);
            editor.commit();
        }
    }

    private void getSavedDevice() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        String key = preferences.getString("saveddevice", null);
        // A missing "saveddevice" entry leaves macAddress unchanged.
        if (key != null) {
            macAddress = key;
        }
    }

    /**
     * Builds the SDK sale token as a JSON object with a header part (auth token, API key,
     * environment) and a payload part (payment, customer, processing indicators). Any exception,
     * such as a null attempt id, is logged and the request built so far is returned as text.
     */
    private String getSaleRequest(PrePaymentResponse prePaymentResponse) {
        final JSONObject header = new JSONObject();
        final JSONObject payment = new JSONObject();
        final JSONObject customer = new JSONObject();
        final JSONObject processing_indicators = new JSONObject();
        final JSONObject transaction = new JSONObject();
        final JSONObject payload = new JSONObject();
        final JSONObject request = new JSONObject();

        try {
            // The auth token is sent with the literal "AuthToken " prefix in the Authorization
            // entry.
            header.put("Authorization", "AuthToken " + prePaymentResponse.getAuthToken());
            header.put("X-GP-Api-Key", prePaymentResponse.getApiKey());
            header.put("X-GP-Source-App-Name", "belmeBex");
            header.put("X-GP-Environment", prePaymentResponse.getEnvironment());
            header.put("X-GP-HostedPayPage", false);

            payment.put("amount", prePaymentResponse.getInvoiceAmount());
            payment.put("gratuity_amount", "0.0");
            payment.put("invoice_number", prePaymentResponse.getInvoiceGUID());
            // The attempt id links the card sale to the validated payment attempt.
            payment.put("reference_id", prePaymentResponse.getPaymentAttemptID().toString());
            payment.put("currency_code", "840");

            customer.put("first_name", customerInfo.getFname());
            customer.put("last_name", customerInfo.getLname());
            // Blank email or phone is left out of the customer object, as in prePayment.
            if(customerEmail != null && !customerEmail.isEmpty()) {
                customer.put("email", customerEmail);
            }
            if(customerPhone != null && !customerPhone.isEmpty()) {
                customer.put("phone", customerPhone);
            }

            // Receipt generation is on, and duplicates, tokens and partial approvals are off for
            // this sale.
            processing_indicators.put("allow_duplicate", false);
            processing_indicators.put("create_token", false);
            processing_indicators.put("generate_receipt", true);
            processing_indicators.put("partial_approval", false);

            transaction.put("country_code", "840");
            transaction.put("language", "en-US");
            transaction.put("processing_indicators", processing_indicators);

            payload.put("payment", payment);
            payload.put("customer", customer);
            payload.put("transaction", transaction);

            request.put("header", header);
            request.put("payload", payload);

        } catch (Exception ex) {
            Timber.i(ex);
        }
        return request.toString();
    }


    @Override
    public void onTestCardReader(OEResultCode oeResultCode) { }

    @Override
    public void onScanResult(OEResultCode oeResultCode, List<Device> devices) {
        // These four codes end a scan and are handled alike; other result codes are ignored.
        switch (oeResultCode) {
            case SCAN_STOPPED:
            case SCAN_COMPLETED:
            case SCAN_TIMEOUT:
            case LOCATION_PERMISSION_NEEDED:
                if (devices != null) {
                    SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    for (Device device : devices) {
                        // Names must equal the saved serial exactly, with case counting, unlike
                        // the case-insensitive checks elsewhere. The first match stores its JSON
                        // under its MAC key for createSale, and prePayment follows.
                        if (device.getName().equals(paymentDeviceSerial)) {
                            macAddress = device.getMacAddress();
                            Gson gson = new Gson();
                            String deviceJson = gson.toJson(device, Device.class);
                            editor.putString(device.getMacAddress(), deviceJson);
                            editor.commit();
                            prePayment();
                            return;
                        }
                    }
                }
                // Reached when the list is null or has no device with the saved serial, whatever
                // the reason code.
                progressBar.setVisibility(View.GONE);
                statusText.setText("Scan Timeout");
                deviceNotFound();
                break;
        }
    }

    private void deviceNotFound() {
        // Non-cancellable dialog: Retry re-registers and rescans, and Abort finishes the activity.
        final AlertDialog alertBox = new AlertDialog.Builder(this).create();
        alertBox.setCanceledOnTouchOutside(false);
        alertBox.setCancelable(false);
        alertBox.setTitle(Html.fromHtml("<b>Saved Device not Visible</b>"));
        alertBox.setMessage("Make sure the Device is on and within the range");
        alertBox.setButton(AlertDialog.BUTTON_POSITIVE, Html.fromHtml("<b>Retry</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                registerCallback();
            }
        });
        alertBox.setButton(AlertDialog.BUTTON_NEGATIVE,Html.fromHtml("<b>Abort</b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertBox.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                alertBox.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dialog_positive));
                alertBox.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dialog_negative));
            }
        });
        alertBox.show();
    }


    @Override
    public void onTransactionProcessing(OEResultCode oeResultCode) {
        // A null code is ignored; codes not listed below leave the screen as it is.
        if(oeResultCode != null) {
            switch (oeResultCode) {
                case CONNECTING:
                    statusText.setText("Connecting to Device");
                    break;
                case READY_TO_SWIPE:
                case READY_TO_INSERT_SWIPE:
                case READY_TO_INSERT_SWIPE_TAP:
                    statusText.setText("Device is ready, Please Insert or Swipe the Card");
                    break;
                case PROCESSING:
                    // From PROCESSING until the result arrives, Back is blocked and the text warns
                    // against leaving the screen.
                    backButtonDisabled = true;
                    progressBar.setVisibility(View.VISIBLE);
                    statusText.setText("Processing Payment" + "\n\n\n" + "Do Not Press Back or Home.");
                    break;
                case BAD_SWIPE:
                    statusText.setText("Bad Swipe" + "\n" + "Please Insert or Swipe the Card Again");
                    break;
                case CONNECTION_TIMEOUT:
                case CARDREAD_TIMEOUT:
                case CRITICAL_LOW_BATTERY:
                    // For timeouts and low battery, the SDK's own description is shown.
                    statusText.setText(oeResultCode.description());
                    break;
            }
        }
    }

    @Override
    public void onRequestAIDs(List<String> list) {
        // Only a toast is shown; the offered list is not used and no application is chosen here.
        Toast.makeText(PaymentProcessing.this,getResources().getString(R.string.payment_multiple_aid),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionResult(OEResultCode oeResultCode, String paymentJsonResponse) {
        // A null result string keeps any value stored before.
        if(paymentJsonResponse != null) {
            this.paymentJsonResponse = paymentJsonResponse;
        }
        progressBar.setVisibility(View.GONE);
        // Back is allowed again whatever the outcome.
        backButtonDisabled = false;
        switch (oeResultCode) {
            case APPROVED:
            case APPROVED_SIGNATURE_REQUIRED:
                // The flag must be set before handleTransactionApproved, because the post-payment
                // callbacks read it to open the success screen.
                transactionApproved = true;
                handleTransactionApproved();
                break;
            // Timeouts and card removal only show the SDK description; no post payment is sent and
            // the screen stays open.
            case CONNECTION_TIMEOUT:
                statusText.setText(oeResultCode.description());
                break;
            case CARDREAD_TIMEOUT:
                statusText.setText(oeResultCode.description());
                break;
            case CARD_REMOVED:
                statusText.setText(oeResultCode.description());
                break;
            default:
                // Any other code counts as declined and is still posted to the server, but with
                // the flag false no success screen opens.
                handleTransactionFailed();
                break;
        }
    }

    private void openPaymentSuccessful() {
        // Needs prepaymentResponse for the invoice GUID, so it is only reached after prepayment.
        // Null email or phone is passed as "". The activity is not finished here.
        Intent intent = new Intent(this, PaymentSuccessfulActivity.class);
        intent.putExtra("paymentJsonResponse", paymentJsonResponse);
        intent.putExtra("invoiceGUID", prePaymentResponse.getInvoiceGUID());
        intent.putExtra("email", customerEmail == null ? "" : customerEmail);
        intent.putExtra("phone", customerPhone == null ? "" : customerPhone);
        intent.putExtra("mobileShardingDSO", mobileShardingDSO);
        if (!mobileShardingDSO) {
            intent.putExtra("dealerId", dealerId);
        }
        intent.putExtra("dealerUuid", dealerUuid);
        // deviceType is added only for device payments, using the same type strings as prePayment.
        if (paymentType.equalsIgnoreCase("devicePayment")) {
            if(paymentGateway.equalsIgnoreCase("cardconnect")) {
                intent.putExtra("deviceType", "CARDCONNECT_ISMP_CHIP");
            }else if(paymentGateway.equalsIgnoreCase("worldpay")){
                intent.putExtra("deviceType", "TRIPOS_VERIFONE_CHIP");
            }else if(paymentGateway.equalsIgnoreCase("openedge")){
                intent.putExtra("deviceType", "OPENEDGE_WALKERBT_CHIP_ANDROID");
            }
        }
        startActivity(intent);
    }

    private void handleTransactionApproved() {
        statusText.setText("Payment Approved");
        // Approval and decline both post the result; only the transactionApproved flag set before
        // this call tells them apart.
        postPayment();
    }

    private void handleTransactionFailed() {
        statusText.setText("Transaction Declined");
        postPayment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The transaction controller exists only if the SDK path ran; the setup controller is not
        // released here.
        if(transactionController != null) {
            transactionController.releaseResources();
        }
    }

}
