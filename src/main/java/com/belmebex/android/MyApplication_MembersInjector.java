/*
 * Sets seven service and utility fields on an application object from Dagger providers. A
 * component builds one instance through the constructor or create, then calls injectMembers. That
 * method pulls one value from each provider and hands it to a matching static inject method, which
 * assigns the field. The static methods can also be called alone to set a single field without any
 * provider. No provider is consulted until injectMembers runs, and fields are always set in the
 * same fixed order.
 */
package com.belmebex.android;

import com.google.gson.Gson;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import java.net.CookieManager;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  /**
   * Providers are stored unresolved, so any failure inside a binding surfaces when injectMembers
   * runs, not when this object is built.
   */
  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BelmeBexRestService> belmeBexRestServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  private final Provider<CommunicationAggregatorService>
      communicationAggregatorServiceProvider;

  /**
   * Parameters arrive in field order and none are null-checked, so a null provider only fails,
   * with a NullPointerException, when injectMembers calls get() on it.
   */
  public MyApplication_MembersInjector(Provider<CookieManager> cookieManagerProvider,
      Provider<Gson> gsonProvider, Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    this.cookieManagerProvider = cookieManagerProvider;
    this.gsonProvider = gsonProvider;
    this.belmeBexRestServiceProvider = belmeBexRestServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
    this.communicationAggregatorServiceProvider = communicationAggregatorServiceProvider;
  }

  /**
   * Static factory with the constructor's parameter order; it does nothing beyond calling the
   * constructor.
   */
  public static MembersInjector<MyApplication> create(
      Provider<CookieManager> cookieManagerProvider, Provider<Gson> gsonProvider,
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CommunicationAggregatorService> communicationAggregatorServiceProvider) {
    return new MyApplication_MembersInjector(cookieManagerProvider, gsonProvider, belmeBexRestServiceProvider, multiDealerCustomServicesProvider, vehicleInspectionServiceV2Provider, dealerInterfaceProvider, communicationAggregatorServiceProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // Each call asks every provider exactly once, and how the providers were bound decides whether
    // the values are fresh or shared. Fields are set top to bottom, so if one get() throws, the
    // fields above it are already assigned and those below keep their earlier values.
    injectCookieManager(instance, cookieManagerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
    injectCommunicationAggregatorService(instance, communicationAggregatorServiceProvider.get());
  }

  /**
   * Writes the field directly, so the application's field must stay non-private and visible from
   * this package, or this assignment no longer compiles; the other inject methods below follow the
   * same rule.
   */
  public static void injectCookieManager(MyApplication instance, CookieManager cookieManager) {
    instance.cookieManager = cookieManager;
  }

  public static void injectGson(MyApplication instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBelmeBexRestService(MyApplication instance,
      BelmeBexRestService belmeBexRestService) {
    instance.belmeBexRestService = belmeBexRestService;
  }

  public static void injectMultiDealerCustomServices(MyApplication instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectVehicleInspectionServiceV2(MyApplication instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }

  public static void injectDealerInterface(MyApplication instance, DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }

  public static void injectCommunicationAggregatorService(MyApplication instance,
      CommunicationAggregatorService communicationAggregatorService) {
    instance.communicationAggregatorService = communicationAggregatorService;
  }
}
