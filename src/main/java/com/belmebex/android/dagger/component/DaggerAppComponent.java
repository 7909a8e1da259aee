/*
 * Builds the application's object graph: a Builder collects the modules, build() fills in
 * defaults, and AppComponentImpl wires every module factory into memoized providers before any
 * provided object is built. Dependencies flow one way, from the Application and Gson, to the HTTP
 * cache, logging interceptor and cookie manager, to one of two OkHttpClients, to several Retrofit
 * instances, and finally to the REST service interfaces and Picasso. Each provider is wrapped in
 * DoubleCheck, so the first get() runs the module method and every later get() returns the stored
 * object, which makes each service a single shared instance per component. The inject overloads
 * copy those shared instances into activities, fragments, adapters and services through their
 * MembersInjector helpers. The assignment order in initialize and initialize2 must be kept,
 * because each factory captures the provider fields that exist when it is created.
 */
package com.belmebex.android.dagger.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.belmebex.android.Communications.MessageDetailActivity;
import com.belmebex.android.Communications.MessageDetailActivity_MembersInjector;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MessageViewActivityV2_MembersInjector;
import com.belmebex.android.MessageViewActivity_MembersInjector;
import com.belmebex.android.MyApplication;
import com.belmebex.android.MyApplication_MembersInjector;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.NavBarActivity_MembersInjector;
import com.belmebex.android.Payments.PaymentFragment;
import com.belmebex.android.Payments.PaymentFragment_MembersInjector;
import com.belmebex.android.Payments.PaymentProcessing;
import com.belmebex.android.Payments.PaymentProcessing_MembersInjector;
import com.belmebex.android.Payments.PaymentSuccessfulActivity;
import com.belmebex.android.Payments.PaymentSuccessfulActivity_MembersInjector;
import com.belmebex.android.Payments.fragments.PaymentRequestFragment;
import com.belmebex.android.Payments.fragments.PaymentRequestFragment_MembersInjector;
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment;
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment_MembersInjector;
import com.belmebex.android.SettingsAndHelp;
import com.belmebex.android.SettingsAndHelp_MembersInjector;
import com.belmebex.android.SplashScreenActivity;
import com.belmebex.android.SplashScreenActivity_MembersInjector;
import com.belmebex.android.ThreadViewFragment;
import com.belmebex.android.ThreadViewFragment_MembersInjector;
import com.belmebex.android.VehicleInspection;
import com.belmebex.android.VehicleInspection_MembersInjector;
import com.belmebex.android.WebLogin;
import com.belmebex.android.WebLogin_MembersInjector;
import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.CustomNotificationActions_MembersInjector;
import com.belmebex.android.activity.CustomerCreation;
import com.belmebex.android.activity.CustomerCreation_MembersInjector;
import com.belmebex.android.activity.CustomerVehicleActivity;
import com.belmebex.android.activity.CustomerVehicleActivity_MembersInjector;
import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.activity.ForcePasswordChange_MembersInjector;
import com.belmebex.android.activity.InspectionUploadTracker;
import com.belmebex.android.activity.InspectionUploadTracker_MembersInjector;
import com.belmebex.android.activity.NotificationDataFetcher;
import com.belmebex.android.activity.NotificationDataFetcher_MembersInjector;
import com.belmebex.android.activity.VehicleCustomerSearch;
import com.belmebex.android.activity.VehicleCustomerSearch_MembersInjector;
import com.belmebex.android.activity.VehicleSearch;
import com.belmebex.android.activity.VehicleSearch_MembersInjector;
import com.belmebex.android.activity.VinScanHere;
import com.belmebex.android.activity.VinScanHere_MembersInjector;
import com.belmebex.android.activity.VinScanNative;
import com.belmebex.android.activity.VinScanNative_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraRecorderV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraRecorderV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomerVehicleActivityV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.InspectionUploadTrackerV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.InspectionUploadTrackerV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.MultiUserWalkaround;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.MultiUserWalkaround_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV4;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsCalendarV4_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV4;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.PastInspectionsV4_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleCustomerSearchV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleCustomerSearchV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleInspectionV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleInspectionV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleSearchV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleSearchV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanHereV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanHereV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanNativeV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanNativeV3_MembersInjector;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner_MembersInjector;
import com.belmebex.android.appointment.AppointmentAdvisors;
import com.belmebex.android.appointment.AppointmentAdvisors_MembersInjector;
import com.belmebex.android.appointment.AppointmentDetails;
import com.belmebex.android.appointment.AppointmentDetails_MembersInjector;
import com.belmebex.android.appointment.AppointmentNotes;
import com.belmebex.android.appointment.AppointmentNotes_MembersInjector;
import com.belmebex.android.appointment.Appointments;
import com.belmebex.android.appointment.Appointments_MembersInjector;
import com.belmebex.android.cameraXRecorder.fragments.CameraFragment;
import com.belmebex.android.cameraXRecorder.fragments.CameraFragment_MembersInjector;
import com.belmebex.android.customView.ImageViewAdapter;
import com.belmebex.android.Communications.adapters.AttachmentAdapter;
import com.belmebex.android.Communications.adapters.AttachmentAdapter_MembersInjector;
import com.belmebex.android.customView.ImageViewAdapter_MembersInjector;
import com.belmebex.android.dagger.module.AppModule;
import com.belmebex.android.dagger.module.AppModule_ApplicationFactory;
import com.belmebex.android.dagger.module.LocationModule;
import com.belmebex.android.dagger.module.NetworkModule;
import com.belmebex.android.dagger.module.NetworkModule_AppointmentInterfaceFactory;
import com.belmebex.android.dagger.module.NetworkModule_CommunicationAggregatorServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_CommunicationsAggregatorRetrofitFactory;
import com.belmebex.android.dagger.module.NetworkModule_CookieManagerFactory;
import com.belmebex.android.dagger.module.NetworkModule_CustomerInterfaceFactory;
import com.belmebex.android.dagger.module.NetworkModule_DealerInterfaceFactory;
import com.belmebex.android.dagger.module.NetworkModule_GenericSearchServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_GsonFactory;
import com.belmebex.android.dagger.module.NetworkModule_HttpCacheFactory;
import com.belmebex.android.dagger.module.NetworkModule_Inbox2ServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_LoanerServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_LoggingInterceptorFactory;
import com.belmebex.android.dagger.module.NetworkModule_MapsAPIServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_MultiDealerCustomServicesFactory;
import com.belmebex.android.dagger.module.NetworkModule_MultiDealerPaymentServicesFactory;
import com.belmebex.android.dagger.module.NetworkModule_BelmeBexRestServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_BelmebexPaymentsServicesFactory;
import com.belmebex.android.dagger.module.NetworkModule_OkhttpClientFactory;
import com.belmebex.android.dagger.module.NetworkModule_OkhttpClientWithMkidFactory;
import com.belmebex.android.dagger.module.NetworkModule_PdoUploadSignatureServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit2Factory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit3Factory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit4Factory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit5Factory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit6Factory;
import com.belmebex.android.dagger.module.NetworkModule_Retrofit9Factory;
import com.belmebex.android.dagger.module.NetworkModule_RetrofitFactory;
import com.belmebex.android.dagger.module.NetworkModule_ServiceCartRestServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_VehicleInspectionServiceFactory;
import com.belmebex.android.dagger.module.NetworkModule_VehicleInspectionServiceV2Factory;
import com.belmebex.android.dagger.module.NetworkModule_VehiclePickUpDropOffServiceFactory;
import com.belmebex.android.dagger.module.PicassoModule;
import com.belmebex.android.dagger.module.PicassoModule_OkHttp3DownloaderFactory;
import com.belmebex.android.dagger.module.PicassoModule_PicassoFactory;
import com.belmebex.android.firebaseServices.MyFirebaseMessagingService;
import com.belmebex.android.firebaseServices.MyFirebaseMessagingService_MembersInjector;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer_MembersInjector;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer_MembersInjector;
import com.belmebex.android.offlineProcessors.VwaOfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.VwaOfflineSignatureSyncer_MembersInjector;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PdoCreateTripV3;
import com.belmebex.android.pickupDropoff.v3.PdoCreateTripV3_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PdoLoanerSearchV3;
import com.belmebex.android.pickupDropoff.v3.PdoLoanerSearchV3_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PdoTripsV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripsV3_MembersInjector;
import com.belmebex.android.pickupDropoff.v3.PickupCustomerSearchV3;
import com.belmebex.android.pickupDropoff.v3.PickupCustomerSearchV3_MembersInjector;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment_MembersInjector;
import com.belmebex.android.serviceCart.fragments.ServiceCartEntryFragment;
import com.belmebex.android.serviceCart.fragments.ServiceCartEntryFragment_MembersInjector;
import com.belmebex.android.serviceCart.services.ServiceCartRestService;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.GenericSearchService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.LoanerService;
import com.belmebex.android.services.LocationTrackIntentService;
import com.belmebex.android.services.LocationTrackIntentService_MembersInjector;
import com.belmebex.android.services.MapsAPIService;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.multiDealerServices.MultiDealerPaymentServices;
import com.belmebex.android.services.multiDealerServices.BelmebexPaymentsServices;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.DebugLogsFactory_MembersInjector;
import com.belmebex.android.vehicle.walkaround.CameraRecorder;
import com.belmebex.android.vehicle.walkaround.CameraRecorder_MembersInjector;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.HotspotViewer_MembersInjector;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.android.vehicle.walkaround.PastInspectionsCalendar;
import com.belmebex.android.vehicle.walkaround.PastInspectionsCalendar_MembersInjector;
import com.belmebex.android.vehicle.walkaround.PastInspections_MembersInjector;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor_MembersInjector;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.net.CookieManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // Private, so a component can only be obtained through builder() and Builder.build(); this outer
  // class is never instantiated itself.
  private DaggerAppComponent() {
  }

  // Returns a fresh Builder on each call with no modules set, so two builders never share module
  // fields.
  public static Builder builder() {
    return new Builder();
  }

  // Collects module instances before the graph is wired. Setters may be called in any order and
  // more than once, with the last value winning, and build() may also be called more than once,
  // each call creating a separate AppComponentImpl with its own set of memoized providers.
  public static final class Builder {
    /**
     * Required: build() refuses to proceed while this is still null, because no default AppModule
     * is created anywhere in this builder.
     */
    private AppModule appModule;

    /**
     * Optional; build() stores a no-argument NetworkModule here when none was supplied.
     */
    private NetworkModule networkModule;

    /**
     * Optional in the same way as networkModule; build() creates a default PicassoModule if this
     * is null.
     */
    private PicassoModule picassoModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws a NullPointerException on null, so a bad argument fails at this setter
      // rather than later in build(), and passing null can never be used to clear a value already
      // set.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      // Supplying a NetworkModule replaces the default that build() would otherwise create; every
      // NetworkModule factory in the component then receives this exact object. A null argument
      // throws, as for appModule.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      // Supplying a PicassoModule replaces the default; both Picasso factories, the downloader and
      // Picasso itself, receive this object.
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder locationModule(LocationModule locationModule) {
      // The argument is discarded, yet a null still throws a NullPointerException, so a caller
      // passing null fails even though the module plays no part in the graph.
      Preconditions.checkNotNull(locationModule);
      return this;
    }

    public AppComponent build() {
      // Throws an IllegalStateException when appModule() was never called. The Application
      // provider comes from this module, and through it the HTTP cache, every Retrofit instance
      // and Picasso depend on it, either directly or through the cache.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The defaults are written back into the builder fields, so a second build() on the same
      // builder reuses the NetworkModule created by the first call instead of making another.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      // Modules are passed by reference. Calling a setter on this builder afterwards changes only
      // the builder's field, not a component that has already been built, because that component's
      // factories captured the earlier objects.
      return new AppComponentImpl(appModule, networkModule, picassoModule);
    }
  }

  // Holds one memoized provider per bound type. Every provider field is assigned exactly once,
  // inside the constructor, and afterwards only read by the provision and inject methods, so after
  // construction the fields never change.
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * One Gson shared by retrofit and retrofit2 through retrofit6 and by the communications
     * Retrofit, and also injected directly into MyApplication and SettingsAndHelp; retrofit9 is
     * the one Retrofit factory not given it.
     */
    private Provider<Gson> gsonProvider;

    /**
     * A single Cache built from the Application and passed to both OkHttpClient factories, so both
     * clients receive the same Cache object.
     */
    private Provider<Cache> httpCacheProvider;

    /**
     * Wraps the Application supplied by AppModule; read by the cache, Picasso and every Retrofit
     * factory that takes it as an argument.
     */
    private Provider<Application> applicationProvider;

    /**
     * The same interceptor instance is handed to both OkHttpClient factories.
     */
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * One CookieManager passed to both OkHttpClient factories and injected into MyApplication and
     * WebLogin, so those two classes hold the exact object the clients were built with.
     */
    private Provider<CookieManager> cookieManagerProvider;

    /**
     * Client behind retrofit, retrofit2, retrofit3, retrofit4 and Picasso's downloader; retrofit5,
     * retrofit6, retrofit9 and the communications Retrofit are not given it.
     */
    private Provider<OkHttpClient> okhttpClientProvider;

    /**
     * The most widely shared Retrofit: eight service providers are created from it, so reading any
     * of those services first also builds this Retrofit and its whole client chain.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<BelmeBexRestService> belmeBexRestServiceProvider;

    /**
     * Feeds only MultiDealerCustomServices; its factory is given Gson and the Application but
     * neither OkHttpClient.
     */
    private Provider<Retrofit> retrofit5Provider;

    private Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

    /**
     * Shared by VehicleInspectionServiceV2, LoanerService and PdoUploadSignatureService.
     */
    private Provider<Retrofit> retrofit4Provider;

    private Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

    private Provider<DealerInterface> dealerInterfaceProvider;

    /**
     * A second client, memoized separately from okhttpClientProvider even though it takes the same
     * cache, interceptor and cookie manager; only the communications Retrofit reads it.
     */
    private Provider<OkHttpClient> okhttpClientWithMkidProvider;

    private Provider<Retrofit> communicationsAggregatorRetrofitProvider;

    private Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider;

    private Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

    private Provider<GenericSearchService> genericSearchServiceProvider;

    /**
     * Feeds only Inbox2Service.
     */
    private Provider<Retrofit> retrofit2Provider;

    private Provider<Inbox2Service> inbox2ServiceProvider;

    private Provider<CustomerInterface> customerInterfaceProvider;

    /**
     * Built on the main OkHttpClient instance, so Picasso's downloader shares the client object
     * used by retrofit.
     */
    private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

    private Provider<Picasso> picassoProvider;

    /**
     * Feeds only MapsAPIService, which only LocationTrackIntentService receives.
     */
    private Provider<Retrofit> retrofit3Provider;

    private Provider<MapsAPIService> mapsAPIServiceProvider;

    private Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

    private Provider<LoanerService> loanerServiceProvider;

    private Provider<PdoUploadSignatureService> pdoUploadSignatureServiceProvider;

    private Provider<AppointmentInterface> appointmentInterfaceProvider;

    private Provider<MultiDealerPaymentServices> multiDealerPaymentServicesProvider;

    /**
     * Feeds only BelmebexPaymentsServices and takes the same two inputs as retrofit5Provider.
     */
    private Provider<Retrofit> retrofit6Provider;

    private Provider<BelmebexPaymentsServices> belmebexPaymentsServicesProvider;

    /**
     * Built from the Application alone, with neither Gson nor an OkHttpClient passed, and feeds
     * only ServiceCartRestService.
     */
    private Provider<Retrofit> retrofit9Provider;

    private Provider<ServiceCartRestService> serviceCartRestServiceProvider;

    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam,
        PicassoModule picassoModuleParam) {
      // initialize must run before initialize2. The second pass reads gsonProvider,
      // applicationProvider, retrofitProvider and retrofit4Provider, which would still be null if
      // the order were swapped.
      initialize(appModuleParam, networkModuleParam, picassoModuleParam);
      initialize2(appModuleParam, networkModuleParam, picassoModuleParam);
    }

    /**
     * Wires the first group of providers. No module method runs here: each create() call only
     * stores the module and the upstream providers, and the DoubleCheck wrapper postpones the real
     * work until its first get().
     */
    private void initialize(final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final PicassoModule picassoModuleParam) {
      // Assignment order is dependency order: a provider field must be set before any later line
      // passes it to create(), because create() keeps the reference it is given. Declaration order
      // does not matter, which is why httpCacheProvider is declared before applicationProvider but
      // assigned after it.
      this.gsonProvider = DoubleCheck.provider(NetworkModule_GsonFactory.create(networkModuleParam));
      this.applicationProvider = DoubleCheck.provider(AppModule_ApplicationFactory.create(appModuleParam));
      // Depends on applicationProvider from the line above; swapping these two lines would hand a
      // null provider to this factory.
      this.httpCacheProvider = DoubleCheck.provider(NetworkModule_HttpCacheFactory.create(networkModuleParam, applicationProvider));
      this.loggingInterceptorProvider = DoubleCheck.provider(NetworkModule_LoggingInterceptorFactory.create(networkModuleParam));
      this.cookieManagerProvider = DoubleCheck.provider(NetworkModule_CookieManagerFactory.create(networkModuleParam));
      // Combines the three providers above. Because each is memoized, the cache, interceptor and
      // cookie manager this client gets are the same objects later passed to the Mkid client.
      this.okhttpClientProvider = DoubleCheck.provider(NetworkModule_OkhttpClientFactory.create(networkModuleParam, httpCacheProvider, loggingInterceptorProvider, cookieManagerProvider));
      // A first get() here builds, if not yet built, gson, application, httpCache,
      // loggingInterceptor, cookieManager and okhttpClient, then this Retrofit: seven module calls
      // on a cold component. A second get() returns the stored Retrofit and runs none of them.
      this.retrofitProvider = DoubleCheck.provider(NetworkModule_RetrofitFactory.create(networkModuleParam, gsonProvider, okhttpClientProvider, applicationProvider));
      this.belmeBexRestServiceProvider = DoubleCheck.provider(NetworkModule_BelmeBexRestServiceFactory.create(networkModuleParam, retrofitProvider));
      // Only Gson and the Application are passed, so this Retrofit is created without either
      // OkHttpClient defined above.
      this.retrofit5Provider = DoubleCheck.provider(NetworkModule_Retrofit5Factory.create(networkModuleParam, gsonProvider, applicationProvider));
      this.multiDealerCustomServicesProvider = DoubleCheck.provider(NetworkModule_MultiDealerCustomServicesFactory.create(networkModuleParam, retrofit5Provider));
      // Same inputs as retrofitProvider but memoized separately; the two share the Gson, client
      // and Application instances passed in.
      this.retrofit4Provider = DoubleCheck.provider(NetworkModule_Retrofit4Factory.create(networkModuleParam, gsonProvider, okhttpClientProvider, applicationProvider));
      this.vehicleInspectionServiceV2Provider = DoubleCheck.provider(NetworkModule_VehicleInspectionServiceV2Factory.create(networkModuleParam, retrofit4Provider));
      this.dealerInterfaceProvider = DoubleCheck.provider(NetworkModule_DealerInterfaceFactory.create(networkModuleParam, retrofitProvider));
      // A second client factory fed the same three memoized inputs; its result is cached
      // independently of okhttpClientProvider's, so a get() on one never builds the other client.
      this.okhttpClientWithMkidProvider = DoubleCheck.provider(NetworkModule_OkhttpClientWithMkidFactory.create(networkModuleParam, httpCacheProvider, loggingInterceptorProvider, cookieManagerProvider));
      // Uses the Mkid client rather than okhttpClientProvider and takes no Application directly,
      // although the Application still reaches it through the cache.
      this.communicationsAggregatorRetrofitProvider = DoubleCheck.provider(NetworkModule_CommunicationsAggregatorRetrofitFactory.create(networkModuleParam, gsonProvider, okhttpClientWithMkidProvider));
      this.communicationAggregatorServiceProvider = DoubleCheck.provider(NetworkModule_CommunicationAggregatorServiceFactory.create(networkModuleParam, communicationsAggregatorRetrofitProvider));
      this.vehiclePickUpDropOffServiceProvider = DoubleCheck.provider(NetworkModule_VehiclePickUpDropOffServiceFactory.create(networkModuleParam, retrofitProvider));
      this.genericSearchServiceProvider = DoubleCheck.provider(NetworkModule_GenericSearchServiceFactory.create(networkModuleParam, retrofitProvider));
      // Again the same inputs as retrofitProvider with its own memo; only Inbox2Service is created
      // from it.
      this.retrofit2Provider = DoubleCheck.provider(NetworkModule_Retrofit2Factory.create(networkModuleParam, gsonProvider, okhttpClientProvider, applicationProvider));
      this.inbox2ServiceProvider = DoubleCheck.provider(NetworkModule_Inbox2ServiceFactory.create(networkModuleParam, retrofit2Provider));
      this.customerInterfaceProvider = DoubleCheck.provider(NetworkModule_CustomerInterfaceFactory.create(networkModuleParam, retrofitProvider));
      // The downloader and Picasso are wired after okhttpClientProvider and applicationProvider,
      // which they capture; on first use Picasso costs two module calls if the client already
      // exists.
      this.okHttp3DownloaderProvider = DoubleCheck.provider(PicassoModule_OkHttp3DownloaderFactory.create(picassoModuleParam, okhttpClientProvider));
      this.picassoProvider = DoubleCheck.provider(PicassoModule_PicassoFactory.create(picassoModuleParam, applicationProvider, okHttp3DownloaderProvider));
      // Same four inputs as retrofitProvider, memoized on its own and read only by the maps
      // service below.
      this.retrofit3Provider = DoubleCheck.provider(NetworkModule_Retrofit3Factory.create(networkModuleParam, gsonProvider, okhttpClientProvider, applicationProvider));
      this.mapsAPIServiceProvider = DoubleCheck.provider(NetworkModule_MapsAPIServiceFactory.create(networkModuleParam, retrofit3Provider));
    }

    /**
     * Wires the remaining providers. Every line here depends on a provider assigned in initialize,
     * which is why this method has to run second.
     */
    private void initialize2(final AppModule appModuleParam,
        final NetworkModule networkModuleParam, final PicassoModule picassoModuleParam) {
      // This inspection service is created from retrofitProvider, while VehicleInspectionServiceV2
      // is created from retrofit4Provider, so the two inspection services hang off different
      // Retrofit providers.
      this.vehicleInspectionServiceProvider = DoubleCheck.provider(NetworkModule_VehicleInspectionServiceFactory.create(networkModuleParam, retrofitProvider));
      // Loaner and PDO signature services share retrofit4Provider with VehicleInspectionServiceV2,
      // so whichever of the three is read first also builds that Retrofit.
      this.loanerServiceProvider = DoubleCheck.provider(NetworkModule_LoanerServiceFactory.create(networkModuleParam, retrofit4Provider));
      this.pdoUploadSignatureServiceProvider = DoubleCheck.provider(NetworkModule_PdoUploadSignatureServiceFactory.create(networkModuleParam, retrofit4Provider));
      this.appointmentInterfaceProvider = DoubleCheck.provider(NetworkModule_AppointmentInterfaceFactory.create(networkModuleParam, retrofitProvider));
      // Multi-dealer payments are created from the main retrofitProvider, unlike
      // BelmebexPaymentsServices two lines below.
      this.multiDealerPaymentServicesProvider = DoubleCheck.provider(NetworkModule_MultiDealerPaymentServicesFactory.create(networkModuleParam, retrofitProvider));
      this.retrofit6Provider = DoubleCheck.provider(NetworkModule_Retrofit6Factory.create(networkModuleParam, gsonProvider, applicationProvider));
      this.belmebexPaymentsServicesProvider = DoubleCheck.provider(NetworkModule_BelmebexPaymentsServicesFactory.create(networkModuleParam, retrofit6Provider));
      // The only Retrofit factory given neither Gson nor an OkHttpClient; it receives just the
      // module and the Application.
      this.retrofit9Provider = DoubleCheck.provider(NetworkModule_Retrofit9Factory.create(networkModuleParam, applicationProvider));
      // ServiceCartEntryFragment and ScReviewAttachment are the only targets in this component
      // that receive this service.
      this.serviceCartRestServiceProvider = DoubleCheck.provider(NetworkModule_ServiceCartRestServiceFactory.create(networkModuleParam, retrofit9Provider));
    }

    /**
     * Provision method. Because the provider is memoized, every call returns the same
     * BelmeBexRestService. The first call builds gson, application, httpCache, loggingInterceptor,
     * cookieManager, okhttpClient, retrofit and the service: eight module calls. Later calls make
     * none, and a later dealerInterfaceProvider.get() then runs only its own single module method.
     */
    @Override
    public BelmeBexRestService getBelmeBexRestService() {
      return belmeBexRestServiceProvider.get();
    }

    @Override
    public void inject(MyApplication target) {
      // Overloads are picked by the argument's declared type, so a reference typed more broadly
      // would not reach this method. The helper fills the target in place and its returned
      // instance is dropped.
      injectMyApplication(target);
    }

    @Override
    public void inject(SplashScreenActivity target) {
      injectSplashScreenActivity(target);
    }

    @Override
    public void inject(ThreadViewFragment target) {
      injectThreadViewFragment(target);
    }

    @Override
    public void inject(ImageViewAdapter target) {
      injectImageViewAdapter(target);
    }

    @Override
    public void inject(AttachmentAdapter target) {
      injectAttachmentAdapter(target);
    }

    @Override
    public void inject(LocationTrackIntentService target) {
      injectLocationTrackIntentService(target);
    }

    @Override
    public void inject(VinScanHere target) {
      injectVinScanHere(target);
    }

    @Override
    public void inject(VinScanNative target) {
      injectVinScanNative(target);
    }

    @Override
    public void inject(VehicleCustomerSearch target) {
      injectVehicleCustomerSearch(target);
    }

    @Override
    public void inject(CustomerVehicleActivity target) {
      injectCustomerVehicleActivity(target);
    }

    @Override
    public void inject(InspectionUploadTracker target) {
      injectInspectionUploadTracker(target);
    }

    @Override
    public void inject(VehicleInspection target) {
      injectVehicleInspection(target);
    }

    @Override
    public void inject(CameraRecorder target) {
      injectCameraRecorder(target);
    }

    @Override
    public void inject(ForcePasswordChange target) {
      injectForcePasswordChange(target);
    }

    @Override
    public void inject(CustomerCreation target) {
      injectCustomerCreation(target);
    }

    @Override
    public void inject(MessageViewActivity target) {
      injectMessageViewActivity(target);
    }

    @Override
    public void inject(MessageViewActivityV2 target) {
      injectMessageViewActivityV2(target);
    }

    @Override
    public void inject(VehicleSearch target) {
      injectVehicleSearch(target);
    }

    @Override
    public void inject(MyFirebaseMessagingService target) {
      injectMyFirebaseMessagingService(target);
    }

    @Override
    public void inject(NavBarActivity target) {
      injectNavBarActivity(target);
    }

    @Override
    public void inject(SettingsAndHelp target) {
      injectSettingsAndHelp(target);
    }

    @Override
    public void inject(WalkaroundProcessor target) {
      injectWalkaroundProcessor(target);
    }

    @Override
    public void inject(OfflineSignatureSyncer target) {
      injectOfflineSignatureSyncer(target);
    }

    @Override
    public void inject(PdoOfflineDataSyncer target) {
      injectPdoOfflineDataSyncer(target);
    }

    @Override
    public void inject(PastInspections target) {
      injectPastInspections(target);
    }

    @Override
    public void inject(PastInspectionsCalendar target) {
      injectPastInspectionsCalendar(target);
    }

    @Override
    public void inject(WebLogin target) {
      injectWebLogin(target);
    }

    @Override
    public void inject(PdoTripsV3 target) {
      injectPdoTripsV3(target);
    }

    @Override
    public void inject(PickupCustomerSearchV3 target) {
      injectPickupCustomerSearchV3(target);
    }

    @Override
    public void inject(PdoCreateTripV3 target) {
      injectPdoCreateTripV3(target);
    }

    @Override
    public void inject(PdoLoanerSearchV3 target) {
      injectPdoLoanerSearchV3(target);
    }

    @Override
    public void inject(CustomerCreationV3 target) {
      injectCustomerCreationV3(target);
    }

    @Override
    public void inject(PdoTripDetailsV3 target) {
      injectPdoTripDetailsV3(target);
    }

    @Override
    public void inject(PdoMapViewV3 target) {
      injectPdoMapViewV3(target);
    }

    @Override
    public void inject(VehicleInspectionV3 target) {
      injectVehicleInspectionV3(target);
    }

    @Override
    public void inject(VinScanHereV3 target) {
      injectVinScanHereV3(target);
    }

    @Override
    public void inject(VinScanNativeV3 target) {
      injectVinScanNativeV3(target);
    }

    @Override
    public void inject(VehicleSearchV3 target) {
      injectVehicleSearchV3(target);
    }

    @Override
    public void inject(VehicleCustomerSearchV3 target) {
      injectVehicleCustomerSearchV3(target);
    }

    @Override
    public void inject(CustomerVehicleActivityV3 target) {
      injectCustomerVehicleActivityV3(target);
    }

    @Override
    public void inject(CameraRecorderV3 target) {
      injectCameraRecorderV3(target);
    }

    @Override
    public void inject(PastInspectionsV3 target) {
      injectPastInspectionsV3(target);
    }

    @Override
    public void inject(InspectionUploadTrackerV3 target) {
      injectInspectionUploadTrackerV3(target);
    }

    @Override
    public void inject(PastInspectionsCalendarV3 target) {
      injectPastInspectionsCalendarV3(target);
    }

    @Override
    public void inject(NotificationDataFetcher target) {
      injectNotificationDataFetcher(target);
    }

    @Override
    public void inject(Appointments target) {
      injectAppointments(target);
    }

    @Override
    public void inject(AppointmentNotes target) {
      injectAppointmentNotes(target);
    }

    @Override
    public void inject(AppointmentAdvisors target) {
      injectAppointmentAdvisors(target);
    }

    @Override
    public void inject(AppointmentDetails target) {
      injectAppointmentDetails(target);
    }

    @Override
    public void inject(CustomNotificationActions target) {
      injectCustomNotificationActions(target);
    }

    @Override
    public void inject(DebugLogsFactory target) {
      injectDebugLogsFactory(target);
    }

    @Override
    public void inject(PaymentFragment target) {
      injectPaymentFragment(target);
    }

    @Override
    public void inject(PaymentProcessing target) {
      injectPaymentProcessing(target);
    }

    @Override
    public void inject(PaymentSuccessfulActivity target) {
      injectPaymentSuccessfulActivity(target);
    }

    @Override
    public void inject(MultiUserWalkaround target) {
      injectMultiUserWalkaround(target);
    }

    @Override
    public void inject(CameraFragment target) {
      injectCameraFragment(target);
    }

    @Override
    public void inject(PastInspectionsV4 target) {
      injectPastInspectionsV4(target);
    }

    @Override
    public void inject(PastInspectionsCalendarV4 target) {
      injectPastInspectionsCalendarV4(target);
    }

    @Override
    public void inject(HotspotViewer target) {
      injectHotspotViewer(target);
    }

    @Override
    public void inject(VwaOfflineSignatureSyncer target) {
      injectVwaOfflineSignatureSyncer(target);
    }

    @Override
    public void inject(ThreeDSApprovalFragment target) {
      injectThreeDSApprovalFragment(target);
    }

    @Override
    public void inject(PaymentRequestFragment target) {
      injectPaymentRequestFragment(target);
    }

    @Override
    public void inject(PdoOfflineSignatureSyncer target) {
      injectPdoOfflineSignatureSyncer(target);
    }

    @Override
    public void inject(VehicleInspectionServiceV2 target) {
    }

    @Override
    public void inject(WifiOnlyUploads target) {
    }

    @Override
    public void inject(VinScanner target) {
      injectVinScanner(target);
    }

    @Override
    public void inject(MessageDetailActivity target) {
      injectMessageDetailActivity(target);
    }

    @Override
    public void inject(ServiceCartEntryFragment target) {
      injectServiceCartEntryFragment(target);
    }

    @Override
    public void inject(ScReviewAttachment target) {
      injectScReviewAttachment(target);
    }

    /**
     * If no provider has been read yet, this method builds most of the network graph:
     * cookieManager and gson (2 module calls), the REST service chain of application, httpCache,
     * loggingInterceptor, okhttpClient, retrofit and the service (6), retrofit5 and the custom
     * services (2), retrofit4 and the V2 service (2), dealerInterface (1), and the Mkid client,
     * its Retrofit and the aggregator service (3), sixteen calls in all.
     */
    private MyApplication injectMyApplication(MyApplication instance) {
      // cookieManager is read first, so it is already cached when the REST service chain later
      // needs it for okhttpClient; the order changes only when objects are built, never which
      // instance is injected.
      MyApplication_MembersInjector.injectCookieManager(instance, cookieManagerProvider.get());
      MyApplication_MembersInjector.injectGson(instance, gsonProvider.get());
      MyApplication_MembersInjector.injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
      MyApplication_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      MyApplication_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      MyApplication_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      MyApplication_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      return instance;
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // If MyApplication was injected first, vehiclePickUpDropOffService is the only new object
      // here: one module call on the already cached retrofitProvider.
      SplashScreenActivity_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      // Receives the same BelmeBexRestService instance that getBelmeBexRestService returns.
      SplashScreenActivity_MembersInjector.injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
      SplashScreenActivity_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      SplashScreenActivity_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    /**
     * Draws on two Retrofit providers: inbox2 comes from retrofit2Provider and the other three
     * services from retrofitProvider. On a component where only the main Retrofit exists, inbox2
     * adds two module calls, retrofit2 and the service.
     */
    private ThreadViewFragment injectThreadViewFragment(ThreadViewFragment instance) {
      ThreadViewFragment_MembersInjector.injectGenericSearchService(instance, genericSearchServiceProvider.get());
      ThreadViewFragment_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      ThreadViewFragment_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      ThreadViewFragment_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * The first Picasso read builds the downloader on the main client and then Picasso; this
     * adapter and AttachmentAdapter receive the same Picasso object.
     */
    private ImageViewAdapter injectImageViewAdapter(ImageViewAdapter instance) {
      ImageViewAdapter_MembersInjector.injectPicasso(instance, picassoProvider.get());
      return instance;
    }

    /**
     * Receives the same memoized Picasso as ImageViewAdapter, so both adapters share one image
     * loader.
     */
    private AttachmentAdapter injectAttachmentAdapter(AttachmentAdapter instance) {
      AttachmentAdapter_MembersInjector.injectPicasso(instance, picassoProvider.get());
      return instance;
    }

    /**
     * If this runs on a thread other than the UI thread, DoubleCheck's locking still yields one
     * instance when another thread reads the same provider at the same time. Its maps service is
     * the sole consumer of retrofit3Provider.
     */
    private LocationTrackIntentService injectLocationTrackIntentService(
        LocationTrackIntentService instance) {
      LocationTrackIntentService_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      LocationTrackIntentService_MembersInjector.injectMapsAPIService(instance, mapsAPIServiceProvider.get());
      return instance;
    }

    /**
     * Mixes two Retrofit providers: retrofitProvider for the inspection, pickup and drop-off, and
     * customer services, and retrofit5Provider for the multi-dealer custom services.
     */
    private VinScanHere injectVinScanHere(VinScanHere instance) {
      VinScanHere_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VinScanHere_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VinScanHere_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      VinScanHere_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    /**
     * Receives exactly the same four services as VinScanHere, in the same order.
     */
    private VinScanNative injectVinScanNative(VinScanNative instance) {
      VinScanNative_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VinScanNative_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VinScanNative_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      VinScanNative_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    /**
     * All three services come from retrofitProvider, so once that Retrofit exists each costs a
     * single module call on its first read.
     */
    private VehicleCustomerSearch injectVehicleCustomerSearch(VehicleCustomerSearch instance) {
      VehicleCustomerSearch_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VehicleCustomerSearch_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VehicleCustomerSearch_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Three services from three Retrofit providers: inspection from retrofitProvider, inbox2 from
     * retrofit2Provider and the custom services from retrofit5Provider.
     */
    private CustomerVehicleActivity injectCustomerVehicleActivity(CustomerVehicleActivity instance) {
      CustomerVehicleActivity_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      CustomerVehicleActivity_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      CustomerVehicleActivity_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    /**
     * Only the retrofitProvider-based inspection service; InspectionUploadTrackerV3 also receives
     * the V2 service.
     */
    private InspectionUploadTracker injectInspectionUploadTracker(InspectionUploadTracker instance) {
      InspectionUploadTracker_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      return instance;
    }

    /**
     * Shares the one memoized inspection service with every other target that asks for it.
     */
    private VehicleInspection injectVehicleInspection(VehicleInspection instance) {
      VehicleInspection_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      return instance;
    }

    /**
     * Receives the pickup and drop-off service, whereas CameraRecorderV3 receives only
     * VehicleInspectionServiceV2.
     */
    private CameraRecorder injectCameraRecorder(CameraRecorder instance) {
      CameraRecorder_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      return instance;
    }

    /**
     * The same three services, in the same order, as the last three injected into
     * SplashScreenActivity.
     */
    private ForcePasswordChange injectForcePasswordChange(ForcePasswordChange instance) {
      ForcePasswordChange_MembersInjector.injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
      ForcePasswordChange_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      ForcePasswordChange_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    /**
     * Both services come from retrofitProvider; CustomerCreationV3 replaces the inspection service
     * with the multi-dealer custom services.
     */
    private CustomerCreation injectCustomerCreation(CustomerCreation instance) {
      CustomerCreation_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      CustomerCreation_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Five services drawn from four Retrofit providers: retrofitProvider for pickup and customer,
     * retrofit5Provider for the custom services, retrofit2Provider for inbox2, and the Mkid-client
     * Retrofit for the aggregator service.
     */
    private MessageViewActivity injectMessageViewActivity(MessageViewActivity instance) {
      MessageViewActivity_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      MessageViewActivity_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      MessageViewActivity_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      MessageViewActivity_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      MessageViewActivity_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Identical services in identical order to MessageViewActivity, so both activities hold the
     * same objects.
     */
    private MessageViewActivityV2 injectMessageViewActivityV2(MessageViewActivityV2 instance) {
      MessageViewActivityV2_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      MessageViewActivityV2_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      MessageViewActivityV2_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      MessageViewActivityV2_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      MessageViewActivityV2_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * The inspection service comes from retrofitProvider and the custom services from
     * retrofit5Provider; VehicleSearchV3 keeps only the latter.
     */
    private VehicleSearch injectVehicleSearch(VehicleSearch instance) {
      VehicleSearch_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VehicleSearch_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    /**
     * Receives the pickup and drop-off, custom and dealer services; the thread note on
     * LocationTrackIntentService applies here too if this runs off the UI thread.
     */
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    /**
     * The only target that receives LoanerService; its first read builds retrofit4Provider unless
     * the V2 inspection or PDO signature service already has.
     */
    private NavBarActivity injectNavBarActivity(NavBarActivity instance) {
      NavBarActivity_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      NavBarActivity_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      NavBarActivity_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      NavBarActivity_MembersInjector.injectLoanerService(instance, loanerServiceProvider.get());
      return instance;
    }

    /**
     * Receives the shared Gson directly, the same object every Gson-taking Retrofit factory was
     * given.
     */
    private SettingsAndHelp injectSettingsAndHelp(SettingsAndHelp instance) {
      SettingsAndHelp_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      SettingsAndHelp_MembersInjector.injectGson(instance, gsonProvider.get());
      return instance;
    }

    /**
     * Gets both inspection services, the one on retrofitProvider and the V2 on retrofit4Provider,
     * plus the PDO signature service, which also sits on retrofit4Provider.
     */
    private WalkaroundProcessor injectWalkaroundProcessor(WalkaroundProcessor instance) {
      WalkaroundProcessor_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      WalkaroundProcessor_MembersInjector.injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
      WalkaroundProcessor_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      WalkaroundProcessor_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    /**
     * Signature uploads come from retrofit4Provider and pickup and drop-off from retrofitProvider.
     */
    private OfflineSignatureSyncer injectOfflineSignatureSyncer(OfflineSignatureSyncer instance) {
      OfflineSignatureSyncer_MembersInjector.injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
      OfflineSignatureSyncer_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      return instance;
    }

    /**
     * Needs only the pickup and drop-off service, one module call once the main Retrofit exists.
     */
    private PdoOfflineDataSyncer injectPdoOfflineDataSyncer(PdoOfflineDataSyncer instance) {
      PdoOfflineDataSyncer_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      return instance;
    }

    /**
     * Four services over two Retrofit providers: inbox2 on retrofit2Provider, the rest on
     * retrofitProvider.
     */
    private PastInspections injectPastInspections(PastInspections instance) {
      PastInspections_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      PastInspections_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      PastInspections_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PastInspections_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * A subset of what PastInspections receives: the inspection and inbox2 services only.
     */
    private PastInspectionsCalendar injectPastInspectionsCalendar(
        PastInspectionsCalendar instance) {
      PastInspectionsCalendar_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      PastInspectionsCalendar_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      return instance;
    }

    /**
     * Receives the same CookieManager object that both OkHttpClient factories were given,
     * alongside the REST, custom and dealer services.
     */
    private WebLogin injectWebLogin(WebLogin instance) {
      WebLogin_MembersInjector.injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
      WebLogin_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      WebLogin_MembersInjector.injectCookieManager(instance, cookieManagerProvider.get());
      WebLogin_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    /**
     * Pickup and customer services come from retrofitProvider, the custom services from
     * retrofit5Provider.
     */
    private PdoTripsV3 injectPdoTripsV3(PdoTripsV3 instance) {
      PdoTripsV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PdoTripsV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PdoTripsV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    private PickupCustomerSearchV3 injectPickupCustomerSearchV3(
        PickupCustomerSearchV3 instance) {
      // Two services from two providers, retrofit5Provider and retrofitProvider.
      PickupCustomerSearchV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PickupCustomerSearchV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Three of these four services come from retrofitProvider; only the custom services use
     * retrofit5Provider.
     */
    private PdoCreateTripV3 injectPdoCreateTripV3(PdoCreateTripV3 instance) {
      PdoCreateTripV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PdoCreateTripV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PdoCreateTripV3_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      PdoCreateTripV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Only the pickup and drop-off service, even though this screen is named after loaners;
     * LoanerService is injected only into NavBarActivity.
     */
    private PdoLoanerSearchV3 injectPdoLoanerSearchV3(PdoLoanerSearchV3 instance) {
      PdoLoanerSearchV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      return instance;
    }

    /**
     * Custom services from retrofit5Provider and the customer interface from retrofitProvider.
     */
    private CustomerCreationV3 injectCustomerCreationV3(CustomerCreationV3 instance) {
      CustomerCreationV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      CustomerCreationV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Six services over four Retrofit providers: retrofitProvider for pickup, dealer and customer,
     * retrofit5Provider for custom, retrofit4Provider for signatures and retrofit2Provider for
     * inbox2.
     */
    private PdoTripDetailsV3 injectPdoTripDetailsV3(PdoTripDetailsV3 instance) {
      PdoTripDetailsV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PdoTripDetailsV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PdoTripDetailsV3_MembersInjector.injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
      PdoTripDetailsV3_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      PdoTripDetailsV3_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      PdoTripDetailsV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Six services over five Retrofit providers, the most of any target together with
     * CustomerVehicleActivityV3: retrofitProvider, retrofit4Provider, retrofit5Provider,
     * retrofit2Provider and the Mkid-client Retrofit.
     */
    private PdoMapViewV3 injectPdoMapViewV3(PdoMapViewV3 instance) {
      PdoMapViewV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PdoMapViewV3_MembersInjector.injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
      PdoMapViewV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PdoMapViewV3_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      PdoMapViewV3_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      PdoMapViewV3_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    /**
     * Both inspection services, one on retrofitProvider and the V2 on retrofit4Provider.
     */
    private VehicleInspectionV3 injectVehicleInspectionV3(VehicleInspectionV3 instance) {
      VehicleInspectionV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VehicleInspectionV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    /**
     * The same four services as VinScanHere, with the custom services injected before the customer
     * interface instead of after it.
     */
    private VinScanHereV3 injectVinScanHereV3(VinScanHereV3 instance) {
      VinScanHereV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VinScanHereV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VinScanHereV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      VinScanHereV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * Like VinScanHereV3 without the customer interface.
     */
    private VinScanNativeV3 injectVinScanNativeV3(VinScanNativeV3 instance) {
      VinScanNativeV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      VinScanNativeV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VinScanNativeV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    /**
     * Only the custom services from retrofit5Provider.
     */
    private VehicleSearchV3 injectVehicleSearchV3(VehicleSearchV3 instance) {
      VehicleSearchV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    private VehicleCustomerSearchV3 injectVehicleCustomerSearchV3(
        VehicleCustomerSearchV3 instance) {
      // Custom services from retrofit5Provider, customer interface from retrofitProvider.
      VehicleCustomerSearchV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      VehicleCustomerSearchV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    private CustomerVehicleActivityV3 injectCustomerVehicleActivityV3(
        CustomerVehicleActivityV3 instance) {
      // Six services: custom from retrofit5Provider, inspection and customer from
      // retrofitProvider, inbox2 from retrofit2Provider, V2 from retrofit4Provider and the
      // aggregator from the Mkid-client Retrofit.
      CustomerVehicleActivityV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      CustomerVehicleActivityV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      CustomerVehicleActivityV3_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      CustomerVehicleActivityV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      CustomerVehicleActivityV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      CustomerVehicleActivityV3_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      return instance;
    }

    /**
     * Only the V2 inspection service, built from retrofit4Provider.
     */
    private CameraRecorderV3 injectCameraRecorderV3(CameraRecorderV3 instance) {
      CameraRecorderV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    /**
     * Six services over four Retrofit providers; it is the only past-inspections screen that
     * receives both inspection services and the pickup service together.
     */
    private PastInspectionsV3 injectPastInspectionsV3(PastInspectionsV3 instance) {
      PastInspectionsV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      PastInspectionsV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PastInspectionsV3_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      PastInspectionsV3_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      PastInspectionsV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      PastInspectionsV3_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    private InspectionUploadTrackerV3 injectInspectionUploadTrackerV3(
        InspectionUploadTrackerV3 instance) {
      // Both inspection services, so the first read may build two Retrofit chains,
      // retrofitProvider and retrofit4Provider, if neither exists yet.
      InspectionUploadTrackerV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      InspectionUploadTrackerV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private PastInspectionsCalendarV3 injectPastInspectionsCalendarV3(
        PastInspectionsCalendarV3 instance) {
      // Four services; unlike the V4 calendar it receives the retrofitProvider inspection service
      // and no customer interface.
      PastInspectionsCalendarV3_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      PastInspectionsCalendarV3_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      PastInspectionsCalendarV3_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PastInspectionsCalendarV3_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private NotificationDataFetcher injectNotificationDataFetcher(
        NotificationDataFetcher instance) {
      // Only the custom services; the first read costs two module calls, retrofit5 and the
      // service, if Gson and the Application are already cached.
      NotificationDataFetcher_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      return instance;
    }

    private Appointments injectAppointments(Appointments instance) {
      // AppointmentInterface is created from retrofitProvider; this screen also receives the
      // custom services from retrofit5Provider.
      Appointments_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      Appointments_MembersInjector.injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
      return instance;
    }

    private AppointmentNotes injectAppointmentNotes(AppointmentNotes instance) {
      // Shares the one memoized AppointmentInterface with Appointments, AppointmentAdvisors and
      // AppointmentDetails.
      AppointmentNotes_MembersInjector.injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
      return instance;
    }

    private AppointmentAdvisors injectAppointmentAdvisors(AppointmentAdvisors instance) {
      // Same AppointmentInterface instance as the other appointment screens.
      AppointmentAdvisors_MembersInjector.injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
      return instance;
    }

    private AppointmentDetails injectAppointmentDetails(AppointmentDetails instance) {
      // Same AppointmentInterface instance as the other appointment screens.
      AppointmentDetails_MembersInjector.injectAppointmentInterface(instance, appointmentInterfaceProvider.get());
      return instance;
    }

    private CustomNotificationActions injectCustomNotificationActions(
        CustomNotificationActions instance) {
      // Custom services and dealer interface, the same pair FirebaseMessagingService receives
      // after its pickup service.
      CustomNotificationActions_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      CustomNotificationActions_MembersInjector.injectDealerInterface(instance, dealerInterfaceProvider.get());
      return instance;
    }

    private DebugLogsFactory injectDebugLogsFactory(DebugLogsFactory instance) {
      // Only the inspection service, created from retrofitProvider.
      DebugLogsFactory_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      return instance;
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
      // Payments come from retrofitProvider, custom services from retrofit5Provider and the
      // customer interface from retrofitProvider.
      PaymentFragment_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PaymentFragment_MembersInjector.injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
      PaymentFragment_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    /**
     * multiDealerPaymentServices comes from retrofitProvider, while belmebexPaymentsServices comes
     * from retrofit6Provider. The latter is not given the shared OkHttpClient.
     */
    private PaymentProcessing injectPaymentProcessing(PaymentProcessing instance) {
      PaymentProcessing_MembersInjector.injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
      PaymentProcessing_MembersInjector.injectBelmebexPaymentsServices(instance, belmebexPaymentsServicesProvider.get());
      return instance;
    }

    private PaymentSuccessfulActivity injectPaymentSuccessfulActivity(
        PaymentSuccessfulActivity instance) {
      // Only the multi-dealer payment services, the same instance PaymentProcessing and the
      // payment fragments hold.
      PaymentSuccessfulActivity_MembersInjector.injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
      return instance;
    }

    private MultiUserWalkaround injectMultiUserWalkaround(MultiUserWalkaround instance) {
      // Custom services from retrofit5Provider and the V2 inspection service from
      // retrofit4Provider.
      MultiUserWalkaround_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      MultiUserWalkaround_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private CameraFragment injectCameraFragment(CameraFragment instance) {
      // Only the V2 inspection service, the same instance CameraRecorderV3 receives.
      CameraFragment_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private PastInspectionsV4 injectPastInspectionsV4(PastInspectionsV4 instance) {
      // Four services; PastInspectionsCalendarV4 receives the identical set in identical order.
      PastInspectionsV4_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      PastInspectionsV4_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      PastInspectionsV4_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PastInspectionsV4_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      return instance;
    }

    private PastInspectionsCalendarV4 injectPastInspectionsCalendarV4(
        PastInspectionsCalendarV4 instance) {
      // Same services and order as PastInspectionsV4.
      PastInspectionsCalendarV4_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      PastInspectionsCalendarV4_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      PastInspectionsCalendarV4_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PastInspectionsCalendarV4_MembersInjector.injectInbox2Service(instance, inbox2ServiceProvider.get());
      return instance;
    }

    private HotspotViewer injectHotspotViewer(HotspotViewer instance) {
      // Both services sit on retrofit4Provider, so one Retrofit instance backs this whole target.
      HotspotViewer_MembersInjector.injectPdoUploadSignatureService(instance, pdoUploadSignatureServiceProvider.get());
      HotspotViewer_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private VwaOfflineSignatureSyncer injectVwaOfflineSignatureSyncer(
        VwaOfflineSignatureSyncer instance) {
      // Only the V2 inspection service, shared with the other walkaround targets.
      VwaOfflineSignatureSyncer_MembersInjector.injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
      return instance;
    }

    private ThreeDSApprovalFragment injectThreeDSApprovalFragment(
        ThreeDSApprovalFragment instance) {
      // Only the multi-dealer payment services, from retrofitProvider.
      ThreeDSApprovalFragment_MembersInjector.injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
      return instance;
    }

    private PaymentRequestFragment injectPaymentRequestFragment(
        PaymentRequestFragment instance) {
      // Identical services and order to PaymentFragment.
      PaymentRequestFragment_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      PaymentRequestFragment_MembersInjector.injectMultiDealerPaymentServices(instance, multiDealerPaymentServicesProvider.get());
      PaymentRequestFragment_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      return instance;
    }

    private PdoOfflineSignatureSyncer injectPdoOfflineSignatureSyncer(
        PdoOfflineSignatureSyncer instance) {
      // Only the pickup and drop-off service, unlike OfflineSignatureSyncer, which also gets the
      // signature service.
      PdoOfflineSignatureSyncer_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      return instance;
    }

    private VinScanner injectVinScanner(VinScanner instance) {
      // The same four services as VinScanHere, in a different order; all come from
      // retrofitProvider except the custom services.
      VinScanner_MembersInjector.injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
      VinScanner_MembersInjector.injectCustomerInterface(instance, customerInterfaceProvider.get());
      VinScanner_MembersInjector.injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
      VinScanner_MembersInjector.injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
      return instance;
    }

    private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
      // Only the aggregator service; on a cold component its first read builds the cache chain and
      // the Mkid client but not okhttpClientProvider's client.
      MessageDetailActivity_MembersInjector.injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
      return instance;
    }

    private ServiceCartEntryFragment injectServiceCartEntryFragment(
        ServiceCartEntryFragment instance) {
      // First read builds retrofit9 and the service, two module calls if the Application is
      // already cached.
      ServiceCartEntryFragment_MembersInjector.injectServiceCartRestService(instance, serviceCartRestServiceProvider.get());
      return instance;
    }

    private ScReviewAttachment injectScReviewAttachment(ScReviewAttachment instance) {
      // Shares the one memoized ServiceCartRestService with ServiceCartEntryFragment.
      ScReviewAttachment_MembersInjector.injectServiceCartRestService(instance, serviceCartRestServiceProvider.get());
      return instance;
    }
  }
}
