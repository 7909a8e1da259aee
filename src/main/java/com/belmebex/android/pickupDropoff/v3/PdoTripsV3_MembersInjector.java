/*
 * Fills the three injected fields of a PdoTripsV3 instance through Dagger's MembersInjector. One
 * Provider per dependency is stored at construction. injectMembers pulls a value from each
 * provider with get and hands it to a static setter, which assigns the corresponding field on the
 * instance.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoTripsV3_MembersInjector implements MembersInjector<PdoTripsV3> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  public PdoTripsV3_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  public static MembersInjector<PdoTripsV3> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PdoTripsV3_MembersInjector(vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, customerInterfaceProvider);
  }

  /**
   * The order is vehicle service, then multi-dealer services, then customer interface. If a
   * provider throws partway through, the earlier fields remain set and the later ones stay unset.
   */
  @Override
  public void injectMembers(PdoTripsV3 instance) {
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector. The value is assigned as given, with
   * no null check.
   */
  public static void injectVehiclePickUpDropOffService(PdoTripsV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(PdoTripsV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectCustomerInterface(PdoTripsV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
