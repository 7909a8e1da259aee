/*
 * Fills four service fields of a SplashScreenActivity with values drawn from Dagger providers. The
 * constructor, or the create factory, stores one Provider per dependency. injectMembers then asks
 * each provider for a value and hands it to a static setter that writes the matching field. The
 * static setters can also be called alone to set a single field.
 */
package com.belmebex.android;

import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  /**
   * Providers are held instead of resolved values, so each injectMembers call asks them again;
   * whether that yields a new or a shared instance depends on how the provider is bound.
   */
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<BelmeBexRestService> belmeBexRestServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.belmeBexRestServiceProvider = belmeBexRestServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does.
   */
  public static MembersInjector<SplashScreenActivity> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<BelmeBexRestService> belmeBexRestServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new SplashScreenActivity_MembersInjector(vehiclePickUpDropOffServiceProvider, belmeBexRestServiceProvider, multiDealerCustomServicesProvider, dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each provider is queried once per call, in the order listed below; a provider that throws
    // leaves the fields assigned before it set and those after it untouched.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectBelmeBexRestService(instance, belmeBexRestServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(SplashScreenActivity instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    // Assigns the field directly, so the field must stay visible to this package rather than
    // private.
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectBelmeBexRestService(SplashScreenActivity instance,
      BelmeBexRestService belmeBexRestService) {
    instance.belmeBexRestService = belmeBexRestService;
  }

  public static void injectMultiDealerCustomServices(SplashScreenActivity instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(SplashScreenActivity instance,
      DealerInterface dealerInterface) {
    // No null check is made here; whatever the provider returned is stored as given.
    instance.dealerInterface = dealerInterface;
  }
}
