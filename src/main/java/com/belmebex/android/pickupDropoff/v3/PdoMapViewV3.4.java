package com.belmebex.android.pickupDropoff.v3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Map screen for one pickup or dropoff trip event. Wires the trip actions (directions, call,
 * cancel, arrive, complete), the signature pad and the floating action menu to the event held in
 * pdoEvent.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private TableRow callCustomerMap;
    private TableRow callCustomerMap_new;
    private TableRow callDealershipMap;
    private TableRow callDealershipMap_new;
    private TableRow callPdmMap;
    private TableRow callPdmMap_new;
    private Button clearSignBtn;
    private Button confirmVehicleSelection;
    private CheckBox custVehChkBox;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private Long dealerID;
    private CheckBox dealerVehChkBox;
    private Long departmentID;
    private TableRow directionsMap;
    private Button doneSignBtn;
    private Button editOrigin;
    private Button gMapsBtn;
    private TableRow inboundCancel;
    private TableRow inboundComplete;
    private TableRow inboundDirections;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Button mapArrivedTripBtn;
    private Button mapCancelTripBtn;
    private View mapFabWhiteBackground;
    private LinearLayout mapSelectionPanel;
    private LinearLayout origin_location_selector;
    private RelativeLayout outboundCallingPanel;
    private PickupDeliveryTripEvent pdoEvent;
    private RelativeLayout pdo_MapProgressBar;
    private Button pdo_editAddress;
    private Button pdo_editAddress_new;
    private ImageButton pdo_mapViewbackbtn;
    private TextView pdo_map_title;
    private String provider;
    private RelativeLayout signatureParent;
    private SignatureView signatureView;
    private Button swipeButton;
    private ImageButton visibiltySwitch;
    private Button wazeMapsBtn;
    /**
     * Boxed flags start as null. The swipe handler unboxes tripEnded, so it must be assigned
     * before that button can be tapped, or the tap throws a NullPointerException.
     */
    private Boolean atDestination;
    private Boolean directionsRequested;
    private Boolean tripEnded;
    private boolean awsBucketPrefixPresent;
    private String prepend;
    private String mImageFileName;
    private File mImageFolder;
    private File imageFile;
    public GetFloatingIconClick mGetServiceClick;
    private FloatingActionMenu floatingMenu;
    private FloatingActionButton fabSignatureBtn, fabInternalNotesBtn, fabViewReportBtn, fabInspectBtn;
    /**
     * Holds the screen title while the signature pad is shown. Both the back button and the
     * signature FAB rely on it to restore the title.
     */
    private String mapTitle;
    private boolean uploadSignature;

    /**
     * Passed to changeAddress so it can tell whether the origin or the destination address is
     * being edited. The two values must differ for that to work.
     */
    private int PLACE_PICKER_ORIGIN_REQUEST, PLACE_PICKER_DEST_REQUEST;

    /**
     * Every view field used below must already be assigned before this runs. Almost every handler
     * first closes the floating menu and hides the white overlay, so the overlay never stays
     * visible over a closed menu.
     */
    public void setClickListeners() {

        //floating action menu action when the additional FAB are opened/closed
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // The overlay's visibility tracks the menu's open state. It sits behind the open
                // menu to catch taps outside it.
                if (opened) {
                    mapFabWhiteBackground.setVisibility(View.VISIBLE);
                } else {
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
            }
        });

        mapFabWhiteBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the overlay closes the menu. The overlay is also hidden directly, not
                // left to the toggle listener.
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
            }
        });

        visibiltySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (outboundCallingPanel.getVisibility() == View.VISIBLE) {
                    outboundCallingPanel.setVisibility(View.GONE);
                    // The arrow shows which way the next tap will move the calling panel: up to
                    // reveal it, down to hide it.
                    visibiltySwitch.setImageResource(R.drawable.up_arrow);
                } else {
                    outboundCallingPanel.setVisibility(View.VISIBLE);
                    visibiltySwitch.setImageResource(R.drawable.down_arrow);
                }
            }
        });

        origin_location_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_ORIGIN_REQUEST);

            }
        });

        editOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_ORIGIN_REQUEST);
            }
        });

        inboundDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // Marks this as an explicit directions request before checking map apps. The swipe
                // path calls checkMapsAvailability without setting it, and nothing here resets it
                // to false.
                directionsRequested = true;
                checkMapsAvailability();
            }
        });

        inboundComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // The action is logged before the status change is sent, so it is recorded even if
                // the change fails.
                Utils.logPickupDeliveryActioninFirebase("END_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                changeTripStatus("END_DRIVING");
            }
        });

        inboundCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // Offline trip data is cleared before the cancel goes out. This row cancels at
                // once with no confirmation and logs to Firebase. The map cancel button asks first
                // and does not log.
                PdoObjectBoxConverterV3.clearOfflinePdoDb();
                Utils.logPickupDeliveryActioninFirebase("CANCEL", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                changeTripStatus("CANCEL");
            }
        });


        pdo_editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_DEST_REQUEST);
            }
        });

        pdo_editAddress_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_DEST_REQUEST);
            }
        });

        confirmVehicleSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // At least one vehicle type must be chosen. The two checkbox listeners below keep
                // at most one checked.
                if (custVehChkBox.isChecked() || dealerVehChkBox.isChecked()) {
                    checkVehicleAvailability();
                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_selectVehicle, Toast.LENGTH_SHORT).show();
                }
            }
        });

        custVehChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // Checking one box unchecks the other. That fires the other listener with
                // isChecked false, which does nothing, so the listeners do not loop.
                if (isChecked) {
                    dealerVehChkBox.setChecked(false);
                }
            }
        });
        dealerVehChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (isChecked) {
                    custVehChkBox.setChecked(false);
                }
            }
        });

        pdo_mapViewbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // While the signature pad is open, back only closes the pad, drops the drawing and
                // restores the saved title. Otherwise it leaves the map screen.
                if (signatureParent.getVisibility() == View.VISIBLE) {
                    signatureParent.setVisibility(View.GONE);
                    signatureView.clearCanvas();
                    pdo_map_title.setText(mapTitle);
                } else {
                    try {
                        // unregisterReceiver throws if the receiver was never registered or is
                        // already removed. That case is only logged, so back still navigates.
                        unregisterReceiver(mGetServiceClick);
                    } catch (Exception e) {
                        Timber.i(e);
                    }
                    // Location updates for the current provider are stopped before leaving. The
                    // call is skipped when no provider was chosen.
                    if (provider != null) {
                        onProviderDisabled(provider);
                    }
                    Intent intent = new Intent(PdoMapViewV3.this, NavBarActivity.class);
                    // NavBarActivity is started with fromMap set. This activity is not finished
                    // here.
                    intent.putExtra("fromMap", true);
                    startActivity(intent);
                }
            }
        });

        swipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // After the trip has ended, the swipe button offers completion. Before that, it
                // offers to start navigation.
                if (tripEnded) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                    alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_endTrip));
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeTripStatus("COMPLETE");
                        }
                    });
                    alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // The window exists only after create(), so the background is set between
                    // create() and show().
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    // Back still dismisses the dialog because setCancelable(true) is set, but taps
                    // outside it do not.
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                    alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_startNavigationAlert));
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkMapsAvailability();
                        }
                    });
                    alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            }
        });

        gMapsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // The chosen app is saved as the default before it opens, and the selection panel
                // is hidden.
                Utils.setDefaultMap(PdoMapViewV3.this, "gMaps");
                mapSelectionPanel.setVisibility(View.GONE);
                openGMaps(pdoEvent.getTripStatus());
            }
        });


        wazeMapsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                Utils.setDefaultMap(PdoMapViewV3.this, "wazeMaps");
                mapSelectionPanel.setVisibility(View.GONE);
                openWazeMaps(pdoEvent.getTripStatus());
            }
        });

        callCustomerMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                callCustomer();
            }
        });
        callCustomerMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                callCustomer();
            }
        });

        callDealershipMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDealership();
            }
        });
        callDealershipMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDealership();
            }
        });

        callPdmMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPdm();
            }
        });
        callPdmMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPdm();
            }
        });

        directionsMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                directionsRequested = true;
                checkMapsAvailability();
            }
        });

        mapCancelTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_cancelAlert));
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PdoObjectBoxConverterV3.clearOfflinePdoDb();
                        // Same order as the inbound cancel row: offline data is cleared before the
                        // CANCEL status goes out.
                        changeTripStatus("CANCEL");
                    }
                });
                alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });

        mapArrivedTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh the device location before the trip status changes
                getDeviceLocation();
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // atDestination is set before any status change. MISCELLANEOUS rides stop at
                // END_DRIVING, which is logged. Every other ride type goes straight to COMPLETE
                // with no Firebase log. A null ride type throws here.
                atDestination = true;
                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    Utils.logPickupDeliveryActioninFirebase("END_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    changeTripStatus("END_DRIVING");
                } else {
                    changeTripStatus("COMPLETE");
                }
            }
        });

        fabSignatureBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                // From Android 13 (API 33) no storage permission is requested. Below that, a tap
                // without WRITE_EXTERNAL_STORAGE only requests it, with request code 2, and does
                // not open the pad. In both cases the pad opens only when awsBucketPrefixPresent
                // is true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (awsBucketPrefixPresent) {
                        signatureParent.setVisibility(View.VISIBLE);
                        // The current title is saved before it is replaced, so back can put it
                        // back.
                        mapTitle = pdo_map_title.getText().toString();
                        pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                        floatingMenu.close(true);
                        mapFabWhiteBackground.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_sign_unavailable), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PdoMapViewV3.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PdoMapViewV3.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    } else {
                        if (awsBucketPrefixPresent) {
                            signatureParent.setVisibility(View.VISIBLE);
                            mapTitle = pdo_map_title.getText().toString();
                            pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                            floatingMenu.close(true);
                            mapFabWhiteBackground.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_sign_unavailable), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

        fabInternalNotesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Internal notes need a customer. Without a customer UUID the menu closes and a
                // toast is shown instead.
                if (pdoEvent.getCustomerUUID() == null) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show();
                } else {
                    //fetch thread metadata when the network is available, else use the thread view data stored with the pdo event
                    if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
                        getThreadMetaData(null, dealerID, departmentID, pdoEvent.getCustomerUUID());
                    } else {
                        ThreadViewData data = null;
                        MyApplication application = MyApplication.get(PdoMapViewV3.this);
                        List<PdoSharedDataDb> sharedDataV3DbList = application.getBoxStore().boxFor(PdoSharedDataDb.class).getAll();
                        // Every stored shared-data row is scanned without breaking out, so the
                        // last row whose event UUID matches wins. If none matches, data stays null
                        // and a null threadViewData extra is sent.
                        for (PdoSharedDataDb tempDataDb : sharedDataV3DbList) {
                            if (tempDataDb.pickUpDropOffEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                                data = PdoObjectBoxConverter.reverseConvertThreadViewData(tempDataDb.threadViewDataDb.getTarget());
                            }
                        }
                        //checking dso "communications.android.message.fetch.api.migration.rollout"
                        Intent intent;
                        // The dealer setup option picks which message screen opens. Both get the
                        // same extras.
                        if (PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
                            intent = new Intent(PdoMapViewV3.this, MessageViewActivityV2.class);
                        } else {
                            intent = new Intent(PdoMapViewV3.this, MessageViewActivity.class);
                        }
                        intent.putExtra("threadViewData", data);
                        intent.putExtra("custUUID", pdoEvent.getCustomerUUID());
                        // These extras open the message screen in offline mode, limited to
                        // internal text, with the trip event attached.
                        intent.putExtra("onlyInternalText", true);
                        intent.putExtra("pdoEvent", pdoEvent);
                        intent.putExtra("offlineMode", true);
                        intent.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                        startActivity(intent);
                    }
                }
            }
        });

        clearSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clearCanvas();
            }
        });

        doneSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved or uploaded for an empty pad. The user gets a toast instead.
                if (!signatureView.isBitmapEmpty()) {
                    pdo_MapProgressBar.setVisibility(View.VISIBLE);
                    Bitmap signatureBitmap = signatureView.getSignatureBitmap();
                    FileOutputStream fos = null;
                    try {
                        // The file name is "pdoSignature_" plus 6 random alphanumerics, for
                        // example pdoSignature_a1B2c3.jpg, written into mImageFolder. prepend and
                        // imageFile stay set for later use.
                        prepend = "pdoSignature_" + randomAlphaNumeric(6);
                        imageFile = new File(mImageFolder.getAbsolutePath() + File.separator + prepend + ".jpg");
                        mImageFileName = imageFile.getAbsolutePath();
                        fos = new FileOutputStream(mImageFileName);
                        // JPEG at quality 100, the least lossy setting.
                        signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception e) {
                        // A failure while creating or writing the file is only logged. The steps
                        // after the finally block still run.
                        Timber.i(e);
                    } finally {
                        try {
                            if (fos != null) {
                                // Flush and close run in finally, so the stream is released even
                                // when compress throws. A close failure is logged at error level.
                                fos.flush();
                                fos.close();
                            }
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                    }
                    // uploadSignature is set before fetchOnlyPdoEvent runs, so anything that reads
                    // it during that fetch sees true.
                    uploadSignature = true;
                    fetchOnlyPdoEvent(null);
                } else {
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_noSignature), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //Inspections implementation
        fabInspectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingMenu.close(true);
                mapFabWhiteBackground.setVisibility(View.GONE);
                // Inspections need the "videowalkaround.perform.inspections" authority. Users
                // without it get a toast and no options.
                if (GeneralUtils.Companion.hasAuthority("videowalkaround.perform.inspections", dealerAssociateLiteMobileDb.authorities)) {
                    showInspectionOptions();
                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
                }
            }
        });

        fabViewReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two FABs close the menu without checking whether it is open.
                floatingMenu.close(true);
                mapFabWhiteBackground.setVisibility(View.GONE);
                findAvailableReports();
            }
        });
    }
}
