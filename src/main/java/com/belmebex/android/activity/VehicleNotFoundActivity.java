/*
 * Tells the user that a scanned VIN matched no vehicle and offers to assign a customer or skip.
 * Both buttons return RESULT_OK with the VIN, and the skip button adds skipCust as true so the
 * caller can tell the two apart. Back and the Up button finish without setting a result, which the
 * caller receives as RESULT_CANCELED.
 */
package com.belmebex.android.activity;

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

public class VehicleNotFoundActivity extends AppCompatActivity {

    /*UI components*/
    Button assingCustomerBtn;
    TextView vinNumberView;

    //Datasources
    String vinNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_not_found);
        Toolbar no_vin_toolbar = (Toolbar)findViewById(R.id.novehicle_toolbar);
        setSupportActionBar(no_vin_toolbar);
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView no_vin_toolbar_title = (TextView)no_vin_toolbar.findViewById(R.id.no_vin_toolbar_title);
        no_vin_toolbar_title.setText(getString(R.string.vehicleWalkAroundLabel));
        vinNumberView = (TextView)findViewById(R.id.vinNumber);
        vinNumber = getIntent().getStringExtra("vin");
        vinNumberView.setText(vinNumber);
        // Builds whose package name contains this fragment show the VIN in blue.
        if(getPackageName().contains("com.belmebex.android.dsd"))
            vinNumberView.setTextColor(ContextCompat.getColor(this, R.color.blue));
        assingCustomerBtn = (Button)findViewById(R.id.assingCustomerBtn);
    }

    public void assignCustomerToVehicle(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("vin", vinNumber);
        // The result has to be set before finish so that it reaches the caller.
        setResult(RESULT_OK, returnIntent);
        VehicleNotFoundActivity.this.finish();
    }

    public void skipCustomer(View v) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("vin", vinNumber);
        // The caller can tell a skip from an assignment only by this extra, since both return
        // RESULT_OK with the same VIN.
        returnIntent.putExtra("skipCust", true);
        setResult(RESULT_OK, returnIntent);
        VehicleNotFoundActivity.this.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
