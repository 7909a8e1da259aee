/*
 * Sets four service fields of PdoCreateTripV3 from Dagger Providers: the pickup/dropoff vehicle
 * service, the multi-dealer custom services, and the dealer and customer interfaces. The
 * constructor and the create factory only store the providers, and nothing is fetched until
 * injectMembers runs. That method calls get() on each provider and passes the result to the
 * matching static setter. The setters write the fields directly, so those fields cannot be private
 * in PdoCreateTripV3.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoCreateTripV3_MembersInjector implements MembersInjector<PdoCreateTripV3> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<DealerInterface> dealerInterfaceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PdoCreateTripV3_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.dealerInterfaceProvider = dealerInterfaceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Does the same work as the constructor but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PdoCreateTripV3> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<DealerInterface> dealerInterfaceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PdoCreateTripV3_MembersInjector(
        vehiclePickUpDropOffServiceProvider,
        multiDealerCustomServicesProvider,
        dealerInterfaceProvider,
        customerInterfaceProvider);
  }

  @Override
  public void injectMembers(PdoCreateTripV3 instance) {
    // Fields are set in this fixed order, with one get() per provider. If a provider throws, the
    // fields after it stay unset on that instance.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectDealerInterface(instance, dealerInterfaceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * The static setters let a caller assign one field with an instance it already has, bypassing
   * the providers.
   */
  public static void injectVehiclePickUpDropOffService(PdoCreateTripV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(PdoCreateTripV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectDealerInterface(PdoCreateTripV3 instance,
      DealerInterface dealerInterface) {
    instance.dealerInterface = dealerInterface;
  }

  public static void injectCustomerInterface(PdoCreateTripV3 instance,
      CustomerInterface customerInterface) {
    // Assigns the field with no null check, so a null from the caller is stored as given.
    instance.customerInterface = customerInterface;
  }
}
