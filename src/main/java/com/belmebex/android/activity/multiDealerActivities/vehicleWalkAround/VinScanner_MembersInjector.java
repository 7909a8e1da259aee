/*
 * Dagger MembersInjector for VinScanner with four Providers. injectMembers fetches one value from
 * each and writes it into the matching package-visible field of the given instance. Here the order
 * is multi-dealer services, customer interface, pickup/drop-off service, then inspection service,
 * which also matches the constructor and create parameters. The static inject methods set single
 * fields without an injector object.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VinScanner_MembersInjector implements MembersInjector<VinScanner> {
  /**
   * Kept as a Provider so each injection asks for its value at that moment; whether the result is
   * shared depends on the binding behind it.
   */
  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  /**
   * The four parameters are stored unchanged; callers must pass them in this order, because three
   * share no common type and are told apart only by position and type.
   */
  public VinScanner_MembersInjector(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
  }

  public static MembersInjector<VinScanner> create(
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    // Factory that just forwards the four providers to the constructor.
    return new VinScanner_MembersInjector(multiDealerCustomServicesProvider, customerInterfaceProvider, vehiclePickUpDropOffServiceProvider, vehicleInspectionServiceProvider);
  }

  @Override
  public void injectMembers(VinScanner instance) {
    // Each field is assigned right after its get, so if a get throws, the fields after it stay
    // unset.
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
  }

  public static void injectMultiDealerCustomServices(VinScanner instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectCustomerInterface(VinScanner instance,
      CustomerInterface customerInterface) {
    // Plain assignment that replaces any existing customerInterface on the instance.
    instance.customerInterface = customerInterface;
  }

  public static void injectVehiclePickUpDropOffService(VinScanner instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectVehicleInspectionService(VinScanner instance,
      VehicleInspectionService vehicleInspectionService) {
    // Last field set by injectMembers.
    instance.vehicleInspectionService = vehicleInspectionService;
  }
}
