/*
 * Sets the four injectable service fields of a VinScanHere instance. Providers are captured once,
 * through the constructor or the create factory, in the fixed order inspection, pick-up/drop-off,
 * customer interface, multi-dealer. injectMembers then pulls one value from each provider in that
 * same order and assigns it through a matching static setter. If any provider's get() throws, the
 * fields before it are already set and the ones after it stay untouched.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Providers are held rather than the services themselves, so each injectMembers call obtains its
 * values at injection time instead of when this injector is built.
 */
public final class VinScanHere_MembersInjector implements MembersInjector<VinScanHere> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  /**
   * Parameter order must match the order used by create and by whatever constructs this injector,
   * since all four are distinct provider types passed positionally.
   */
  public VinScanHere_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  public static MembersInjector<VinScanHere> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    return new VinScanHere_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider, customerInterfaceProvider, multiDealerCustomServicesProvider);
  }

  /**
   * Must run before VinScanHere reads any of these fields; until then all four are null.
   */
  @Override
  public void injectMembers(VinScanHere instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  /**
   * Each static setter writes straight to a field of VinScanHere, which works only because that
   * field is not private and both classes share a package.
   */
  public static void injectVehicleInspectionService(VinScanHere instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VinScanHere instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  /**
   * A setter called alone changes only its own field and leaves the other three as they were.
   */
  public static void injectCustomerInterface(VinScanHere instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }

  public static void injectMultiDealerCustomServices(VinScanHere instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
