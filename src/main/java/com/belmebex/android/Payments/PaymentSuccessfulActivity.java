/*
 * Shows the result of a payment and lets the user send its receipt. onCreate copies the invoice,
 * contact, dealer and device extras from the launching Intent into fields. It then uses isDeclined
 * to pick the approved or declined view, and preloads the email and SMS rows. The send button runs
 * sendReceipt, which passes those same fields to MultiDealerPaymentServices. It calls done to
 * return to NavBarActivity on success or when no channel is ticked. The service is injected in
 * onCreate, before the send listener is attached, so it is set by the time the button can be
 * tapped.
 */
package com.belmebex.android.Payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.databinding.ActivityPaymentSuccessfulBinding;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.utils.Utils;

import org.json.JSONObject;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The receipt screen after a payment. The result JSON decides approved or declined; the receipt
 * goes to the customer's email and phone that are ticked. "dealerId" is sent only outside sharding
 * mode.
 */
public class PaymentSuccessfulActivity extends AppCompatActivity {

    /**
     * Null until the app component's inject call in onCreate fills it.
     */
    @Inject
    MultiDealerPaymentServices multiDealerPaymentServices;

    /**
     * Inflated in onCreate; sendReceipt and its callbacks read it to toggle the send button.
     */
    private ActivityPaymentSuccessfulBinding binding;

    /**
     * Passed unchanged to sendPaymentReceipt to name the invoice whose receipt is sent.
     */
    private String invoiceGUID;
    private String email;
    private String phone;
    /**
     * Read through getSerializableExtra and cast, so the launching Intent must put this extra as a
     * Long or the cast throws.
     */
    private Long dealerId;
    private String dealerUuid;
    private String deviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPaymentSuccessfulBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.custCreationSearchToolbar);
        setTitle("");
        MyApplication.get(this).getAppComponent().inject(this);

        // Each extra is read once here, and the fields keep these values for the life of the
        // screen.
        invoiceGUID = getIntent().getStringExtra("invoiceGUID");
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        if (!getIntent().getBooleanExtra("mobileShardingDSO", false)) {
            dealerId = (Long) getIntent().getSerializableExtra("dealerId");
        }
        dealerUuid = getIntent().getStringExtra("dealerUuid");
        deviceType = getIntent().getStringExtra("deviceType");

        // Exactly one of the two views is left visible; for example a payload.status of "DECLINED"
        // shows the declined view, and "Approved" shows the approved one.
        if (isDeclined(getIntent().getStringExtra("paymentJsonResponse"))) {
            binding.customerCreationTitle.setText("Payment Declined");
            binding.approveView.setVisibility(View.GONE);
            binding.declinedView.setVisibility(View.VISIBLE);
        } else {
            binding.customerCreationTitle.setText("Payment Successful");
            binding.approveView.setVisibility(View.VISIBLE);
            binding.declinedView.setVisibility(View.GONE);
        }
        // The print option is hidden whatever the outcome.
        binding.printLayout.setVisibility(View.GONE);

        // A channel without a value is hidden and left unticked.
        binding.emailTextview.setText(email);
        // email and phone are dereferenced here, so the Intent must carry both extras, even if
        // only as empty strings.
        binding.okToEmail.setChecked(!email.isEmpty());
        binding.emailLayout.setVisibility(email.isEmpty() ? View.GONE : View.VISIBLE);
        binding.phoneTextview.setText(phone);
        binding.okToText.setChecked(!phone.isEmpty());
        binding.smsLayout.setVisibility(phone.isEmpty() ? View.GONE : View.VISIBLE);

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReceipt();
            }
        });
    }

    /**
     * The result JSON carries payload.status; a missing or unreadable one counts as approved,
     * since this screen is opened for approved payments.
     */
    private boolean isDeclined(String paymentJsonResponse) {
        try {
            // optJSONObject gives null when payload is missing or is not an object, which falls
            // through to approved; text that does not parse as JSON throws and lands in the catch.
            JSONObject payload = new JSONObject(paymentJsonResponse).optJSONObject("payload");
            // The match ignores case, so "declined" and "Declined" both count, while any other
            // status, including an empty one, returns false.
            return payload != null && "Declined".equalsIgnoreCase(payload.optString("status"));
        } catch (Exception e) {
            Timber.i(e);
            return false;
        }
    }

    /**
     * With neither channel ticked nothing is sent and the screen closes.
     */
    private void sendReceipt() {
        // An unticked channel is passed as null; a ticked one passes the value shown on screen.
        String toEmail = binding.okToEmail.isChecked() ? email : null;
        String toPhone = binding.okToText.isChecked() ? phone : null;
        if (toEmail == null && toPhone == null) {
            done();
            return;
        }
        // Disabled while the call is in flight so a second tap cannot send a second receipt; every
        // path below that keeps the screen open enables it again.
        binding.send.setEnabled(false);
        multiDealerPaymentServices.sendPaymentReceipt(invoiceGUID, toEmail, toPhone, dealerId, dealerUuid, deviceType).enqueue(new Callback<Boolean>() {
            @Override
            public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                // Success needs both HTTP 200 and a body of true; a 200 with false or no body
                // counts as a failure and leaves the screen open for another try.
                if (response.code() == 200 && Boolean.TRUE.equals(response.body())) {
                    Toast.makeText(PaymentSuccessfulActivity.this, "Receipt sent", Toast.LENGTH_SHORT).show();
                    done();
                } else {
                    binding.send.setEnabled(true);
                    Toast.makeText(PaymentSuccessfulActivity.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Boolean> call, Throwable t) {
                binding.send.setEnabled(true);
                // The device's connectivity decides between the generic error and the no-internet
                // message.
                if (Utils.isNetworkAvailable(PaymentSuccessfulActivity.this)) {
                    Toast.makeText(PaymentSuccessfulActivity.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaymentSuccessfulActivity.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Goes back to the drawer screen, closing the payment screens above it.
     */
    private void done() {
        Intent intent = new Intent(this, NavBarActivity.class);
        // CLEAR_TOP finishes the activities above an existing NavBarActivity in the task, and
        // SINGLE_TOP lets that instance take the intent instead of being recreated. finish then
        // removes this screen even if no NavBarActivity was below it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
