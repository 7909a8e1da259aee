/*
 * Lets the user write or edit the text note of one appointment and save it to the server. The
 * appointment arrives as the serializable "sarForApptLedger" extra. onCreate injects the
 * AppointmentInterface, resolves the dealer associate, shows the customer name and any existing
 * note, then opens the keyboard. saveNote sends the note through editAppointment and, only on a
 * confirmed update, returns the modified appointment in the launching Intent with RESULT_OK; the
 * up button and back return RESULT_CANCELED. saveNote depends on both the injection and
 * prepareSession having run first.
 */
package com.belmebex.android.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.model.UpdateAppointmentResponseForLedger;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AppointmentNotes extends AppCompatActivity {
    /**
     * Filled by AppointmentNotes_MembersInjector during onCreate, and used only by saveNote.
     */
    @Inject
    AppointmentInterface appointmentInterface;

    private TextView toolBarTitle;
    private EditText addNote;
    private RelativeLayout notesProgressBar;
    /**
     * Appointment received from the caller. Its note is changed locally only after the server
     * confirms the update, and it is then sent back as the result.
     */
    private SARForApptLedger sarForApptLedger;
    /**
     * Set by prepareSession; its dealer id is parsed to a long for every save request.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_notes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appt_notes_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        // Injection must come before any save, since saveNote calls appointmentInterface.
        MyApplication.get(this).getAppComponent().inject(this);

        assignViews();
        prepareSession();

        sarForApptLedger = (SARForApptLedger) getIntent().getSerializableExtra("sarForApptLedger");
        // A missing extra or missing customer leaves the title as the "N.A." placeholder instead
        // of failing.
        if(sarForApptLedger != null && sarForApptLedger.getCustomerIdentifier() != null) {
            toolBarTitle.setText(Utils.getCustomerName(sarForApptLedger.getCustomerIdentifier()));
        } else {
            toolBarTitle.setText("N.A.");
        }

        setExistingNote();
        showSoftKeyboard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Hands back the unchanged launching Intent so the caller can tell a cancel from a
                // save.
                setResult(RESULT_CANCELED,getIntent());
                finish();
            return  true;

            default:
                return super.onOptionsItemSelected(item);


        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED,getIntent());
        finish();
    }

    private void assignViews() {
        toolBarTitle = (TextView) findViewById(R.id.appt_notes_toolbar_title);
        addNote = (EditText) findViewById(R.id.addNote);
        notesProgressBar = (RelativeLayout) findViewById(R.id.notesProgressBar);
    }

    /**
     * SHOW_FORCED opens the keyboard right away, so the user can start typing without tapping the
     * field.
     */
    private void showSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    private void hideKeyboard() {
        View view=this.getCurrentFocus();
        if(view!=null) {
            InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Pre-fills the field only for a non-empty note and puts the cursor after its last character.
     * For example, a 12-character note gives selection 12, so typing appends to it.
     */
    private void setExistingNote() {
        if(sarForApptLedger != null && sarForApptLedger.getTextNote() != null && !sarForApptLedger.getTextNote().isEmpty()) {
            addNote.setText(sarForApptLedger.getTextNote());
            addNote.setSelection(sarForApptLedger.getTextNote().length());
            addNote.requestFocus();
        }
    }

    /**
     * Empty text is rejected with a toast and no request is made. Otherwise the progress overlay
     * stays up until the callback hides it, which it does on every outcome.
     */
    public void saveNote(View view) {
        final String notes = addNote.getText().toString();
        if(notes == null || notes.isEmpty()) {
            Toast.makeText(AppointmentNotes.this, R.string.appt_no_note, Toast.LENGTH_SHORT).show();
            return;
        }

        notesProgressBar.setVisibility(View.VISIBLE);
        //Edit Appointment
        appointmentInterface.editAppointment(sarForApptLedger.getSarID(), "TextNote", notes, Long.parseLong(dealerAssociateLiteMobileDb.dealer.getTarget().mId)).enqueue
                (new Callback<UpdateAppointmentResponseForLedger>() {

            @Override
            public void onResponse(Call<UpdateAppointmentResponseForLedger> call, Response<UpdateAppointmentResponseForLedger> response) {
                // Success needs both HTTP 200 and the body's updated flag. A 200 whose flag is
                // false is handled as an error, and the activity stays open with the typed text
                // kept.
                if(response.code() == 200 && response.body().getUpdated()){
                    hideKeyboard();
                    notesProgressBar.setVisibility(View.GONE);
                    sarForApptLedger.setTextNote(notes);
                    Toast.makeText(AppointmentNotes.this, R.string.appt_note_added, Toast.LENGTH_SHORT).show();
                    // Reuses the Intent that started this activity, replacing its appointment
                    // extra with the one that carries the new note.
                    Intent intent = getIntent();
                    intent.putExtra("sarForApptLedger",sarForApptLedger);
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    notesProgressBar.setVisibility(View.GONE);
                    Toast.makeText(AppointmentNotes.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<UpdateAppointmentResponseForLedger> call, Throwable t) {
                // Network or conversion failures are only logged; the user sees the generic error
                // toast and can tap save again.
                Timber.i(t);
                notesProgressBar.setVisibility(View.GONE);
                Toast.makeText(AppointmentNotes.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * When isMultiDealerActive() is false, the screen closes at once through onBackPressed with
     * RESULT_CANCELED, so saving is never reached without a dealer associate.
     */
    private void prepareSession() {
        if(PickupDeliveryV3Utils.isMultiDealerActive()) {
            dealerAssociateLiteMobileDb = LoginUtils.getPreferredDealerAssociate();
        }
        else {
            onBackPressed();
        }
    }
}
