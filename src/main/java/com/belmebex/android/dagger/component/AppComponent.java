/*
 * Declares the application-wide Dagger graph built from AppModule, NetworkModule, PicassoModule
 * and LocationModule. It offers one inject overload per class whose @Inject fields it fills, plus
 * a single provision method, getBelmeBexRestService(). Callers build the component with an
 * AppModule holding the Application and keep it. They then pass each activity, fragment, service,
 * adapter or syncer to the matching overload before reading its injected fields.
 * LoginActivityComponent depends on this component and reaches into it only through what is
 * exposed here.
 */
package com.belmebex.android.dagger.component;

import com.belmebex.android.Communications.MessageDetailActivity;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.Payments.PaymentFragment;
import com.belmebex.android.Payments.PaymentProcessing;
import com.belmebex.android.Payments.PaymentSuccessfulActivity;
import com.belmebex.android.Payments.fragments.PaymentRequestFragment;
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment;
import com.belmebex.android.SettingsAndHelp;
import com.belmebex.android.SplashScreenActivity;
import com.belmebex.android.ThreadViewFragment;
import com.belmebex.android.VehicleInspection;
import com.belmebex.android.WebLogin;
import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.CustomerCreation;
import com.belmebex.android.activity.CustomerVehicleActivity;
import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.activity.InspectionUploadTracker;
import com.belmebex.android.activity.NotificationDataFetcher;
import com.belmebex.android.activity.VehicleCustomerSearch;
import com.belmebex.android.activity.VehicleSearch;
import com.belmebex.android.activity.VinScanHere;
import com.belmebex.android.activity.VinScanNative;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraRecorderV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.InspectionUploadTrackerV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.MultiUserWalkaround;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV4;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV4;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleCustomerSearchV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleInspectionV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleSearchV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanHereV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanNativeV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.appointment.AppointmentAdvisors;
import com.belmebex.android.appointment.AppointmentDetails;
import com.belmebex.android.appointment.AppointmentNotes;
import com.belmebex.android.appointment.Appointments;
import com.belmebex.android.cameraXRecorder.fragments.CameraFragment;
import com.belmebex.android.customView.ImageViewAdapter;
import com.belmebex.android.Communications.adapters.AttachmentAdapter;
import com.belmebex.android.dagger.module.AppModule;
import com.belmebex.android.dagger.module.LocationModule;
import com.belmebex.android.dagger.module.NetworkModule;
import com.belmebex.android.dagger.module.PicassoModule;
import com.belmebex.android.firebaseServices.MyFirebaseMessagingService;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.VwaOfflineSignatureSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.pickupDropoff.v3.PdoCreateTripV3;
import com.belmebex.android.pickupDropoff.v3.PdoLoanerSearchV3;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripsV3;
import com.belmebex.android.pickupDropoff.v3.PickupCustomerSearchV3;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment;
import com.belmebex.android.serviceCart.fragments.ServiceCartEntryFragment;
import com.belmebex.android.services.LocationTrackIntentService;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.vehicle.walkaround.CameraRecorder;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.android.vehicle.walkaround.PastInspectionsCalendar;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import dagger.Component;

@Component(modules =
        {
            AppModule.class,
            NetworkModule.class,
            PicassoModule.class,
            LocationModule.class
        })
public interface AppComponent {

    // The component needs the Application before it exists, because AppModule takes it in its
    // constructor, and MyApplication's own fields are filled only when it is passed here; any of
    // them read earlier are still null.
    void inject(MyApplication myApplication);

    // Overloads are chosen by the argument's static type, and Dagger fills only the @Inject fields
    // of the declared parameter type and its superclasses, so each V3 or V4 class needs its own
    // method here rather than sharing the older one's.
    void inject(CustomerCreation customerCreation);

    void inject(VinScanHere vinScanHere);

    void inject(VinScanNative vinScanNative);

    void inject(VehicleSearch vehicleSearch);

    void inject(Appointments appointments);

    void inject(AppointmentDetails appointmentDetails);

    void inject(SettingsAndHelp settingsAndHelp);

    void inject(WebLogin webLogin);

    void inject(CustomerVehicleActivityV3 customerVehicleActivity);

    void inject(VehicleCustomerSearch vehicleCustomerSearch);

    void inject(ScReviewAttachment scReviewAttachment);

    void inject(MessageViewActivityV2 messageViewActivity);

    void inject(PastInspectionsCalendarV3 vehicleWalkarounds);

    void inject(PastInspectionsV3 vehicleWalkAround);

    // Services are created by Android rather than by this graph, so VehicleInspectionServiceV2 has
    // to pass itself here before it touches an injected field.
    void inject(VehicleInspectionServiceV2 vehicleInspectionService);

    void inject(VehicleCustomerSearchV3 vehicleCustomerSearch);

    // A fragment's injected fields stay null until this call, so it must run before the fragment
    // first reads them, including on each new instance the system creates when it recreates the
    // fragment.
    void inject(ServiceCartEntryFragment serviceCartEntry);

    void inject(VehicleSearchV3 vehicleSearch);

    void inject(PdoLoanerSearchV3 pdoLoanerSearch);

    void inject(PickupCustomerSearchV3 pickupCustomerSearch);

    void inject(VehicleInspectionV3 vehicleInspection);

    void inject(VinScanNativeV3 vinScanNative);

    void inject(AppointmentAdvisors appointmentAdvisors);

    void inject(VinScanHereV3 vinNotScannedUI);

    void inject(CustomerCreationV3 customerCreationV3);

    void inject(PaymentFragment paymentFragment);

    void inject(MessageDetailActivity messageDetailActivity);

    // A syncer gets its injected fields only after it is passed to its matching overload;
    // PdoOfflineSignatureSyncer, VwaOfflineSignatureSyncer and OfflineSignatureSyncer each have a
    // separate one.
    void inject(PdoOfflineSignatureSyncer pdoSignatureSyncer);

    void inject(PdoOfflineDataSyncer pdoOfflineDataSyncer);

    void inject(ThreeDSApprovalFragment threeDSApprovalFragment);

    void inject(PastInspectionsCalendarV4 pastInspectionsCalendarV4);

    void inject(PastInspectionsV4 pastInspectionsV4);

    void inject(MessageViewActivity messageViewActivity);

    void inject(VehicleInspection vehicleInspection);

    void inject(NavBarActivity navBarActivity);

    void inject(VwaOfflineSignatureSyncer vwaOfflineSignatureSyncer);

    void inject(CameraFragment cameraFragment);

    void inject(NotificationDataFetcher notificationDataFetcher);

    void inject(DebugLogsFactory debugLogsFactory);

    void inject(VinScanner vinScanner);

    void inject(AppointmentNotes appointmentNotes);

    void inject(MultiUserWalkaround vwaComponentHolder);

    void inject(PdoTripsV3 pdoTrips);

    void inject(SplashScreenActivity splashScreenActivity);

    void inject(ForcePasswordChange forcePasswordChange);

    // An adapter created with new receives its injected fields only once it is passed here, so
    // this call must come before any use of them.
    void inject(ImageViewAdapter imageViewAdapter);

    void inject(AttachmentAdapter attachmentAdapter);

    void inject(ThreadViewFragment threadViewFragment);

    void inject(InspectionUploadTrackerV3 inspectionUploadTracker);

    void inject(PdoCreateTripV3 pdoCreateTrip);

    void inject(CustomNotificationActions customNotificationActions);

    void inject(CustomerVehicleActivity customerVehicleActivity);

    void inject(PdoTripDetailsV3 pdoTripDetails);

    void inject(PaymentProcessing paymentProcessing);

    void inject(CameraRecorderV3 cameraRecorder);

    void inject(InspectionUploadTracker inspectionUploadTracker);

    void inject(PaymentSuccessfulActivity paymentSuccessfulActivity);

    // Firebase creates MyFirebaseMessagingService itself, so the service must call this before
    // handling a message that relies on injected fields.
    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(PdoMapViewV3 pdoMapView);

    void inject(PaymentRequestFragment paymentRequestFragment);

    // Provision method. This is the only binding a dependent component can see.
    // LoginActivityComponent gets BelmeBexRestService through it, so removing it breaks that
    // component. Any other type a dependent component needs must be exposed here in the same way.
    BelmeBexRestService getBelmeBexRestService();

    // CameraRecorder, PastInspectionsCalendar, PastInspections and their V3 or V4 counterparts are
    // separate types with separate overloads; a class without a matching overload either fails to
    // compile its inject call or binds to a supertype's method and misses its own fields.
    void inject(CameraRecorder cameraRecorder);

    void inject(PastInspectionsCalendar pastInspections);

    void inject(OfflineSignatureSyncer offlineSignatureSyncer);

    void inject(WifiOnlyUploads wifiOnlyUploads);

    void inject(PastInspections pastInspections);

    void inject(HotspotViewer hotspotViewer);

    void inject(WalkaroundProcessor walkaroundProcessor);

    // Like the other services, it is instantiated by Android, so the inject call has to come from
    // inside it before injected fields are used.
    void inject(LocationTrackIntentService locationTrackIntentService);
}
