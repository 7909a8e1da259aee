/*
 * Shows the VIN passed in by the caller under a walk-around toolbar and returns the user's choice
 * through the activity result. assignCustomerToVehicle sends back the VIN with the dealer UUID,
 * while skipCustomer sends back the VIN with a skipCust flag of true; both finish with RESULT_OK.
 * Back and the toolbar home button finish without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belmebex.android.R;

public class VehicleNotFoundActivityV3 extends AppCompatActivity{

    String vinNumber;
    TextView vinNumberView;
    Button assingCustomerBtn;
    /**
     * Overwritten in onCreate by the "dealerUUID" extra, which becomes null if the caller did not
     * supply that extra.
     */
    String dealerUUID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_not_found_v3);
        Toolbar toolbar =  findViewById(R.id.novehicle_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.no_vin_toolbar_title);
        toolbarTitle.setText(getString(R.string.vehicleWalkAroundLabel));

        dealerUUID = getIntent().getStringExtra("dealerUUID");
        vinNumberView = findViewById(R.id.vinNumber);
        vinNumber = getIntent().getStringExtra("vin");
        vinNumberView.setText(vinNumber);
        // The VIN text turns blue only in builds whose package name contains this string.
        if(getPackageName().contains("com.belmebex.android.dsd")){
            vinNumberView.setTextColor(ContextCompat.getColor(this, R.color.blue));
        }
        assingCustomerBtn = findViewById(R.id.assingCustomerBtn);
    }

    public void assignCustomerToVehicle(View view){
        Intent intent = new Intent();
        intent.putExtra("vin", vinNumber);
        intent.putExtra("dealerUUID", dealerUUID );
        setResult(RESULT_OK, intent);
        finish();
    }

    public void skipCustomer(View view){
        Intent intent = new Intent();
        intent.putExtra("vin", vinNumber);
        // No dealer UUID is put here; the caller can tell this path from assignCustomerToVehicle
        // by the skipCust extra.
        intent.putExtra("skipCust", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
