/*
 * Fills the three @Inject fields of MyFirebaseMessagingService from providers. The constructor, or
 * create, captures one provider per field. injectMembers then calls get on each provider and
 * assigns the results in order: pickup service, multi-dealer services, dealer interface. The
 * static inject methods write one field each, assigning it directly because these fields are
 * package-private and this class shares their package.
 */
package com.belmebex.android.firebaseServices;

import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the instance typed as MembersInjector.
   */
  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider) {
    return new MyFirebaseMessagingService_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, dealerInterfaceProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each injectMembers call asks the providers again, so whether the service gets a new or
    // shared object depends on how each provider is bound.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(MyFirebaseMessagingService instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(MyFirebaseMessagingService instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(MyFirebaseMessagingService instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }
}
