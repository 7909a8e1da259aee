/*
 * Wires four services into a VinScanNative instance using the same pattern as the VinScanHere
 * injector. The providers for inspection, pick-up/drop-off, customer interface and multi-dealer
 * services are stored once at construction; each injectMembers call then fetches a value from
 * every provider and writes it to the matching field via a static setter. Fields are filled
 * strictly in that order, so a failing provider stops injection with only the earlier fields set.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The final provider fields are fixed for this injector's lifetime; only the objects they return
 * can vary between injections.
 */
public final class VinScanNative_MembersInjector implements MembersInjector<VinScanNative> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  public VinScanNative_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  /**
   * Static factory that only forwards its four providers to the constructor in the same order.
   */
  public static MembersInjector<VinScanNative> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    return new VinScanNative_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider, customerInterfaceProvider, multiDealerCustomServicesProvider);
  }

  /**
   * Until this runs, the four service fields of the given VinScanNative are null; calling it twice
   * overwrites them with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(VinScanNative instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  /**
   * Direct field assignment relies on VinScanNative declaring the field with at least package
   * visibility in this package.
   */
  public static void injectVehicleInspectionService(VinScanNative instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VinScanNative instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectCustomerInterface(VinScanNative instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }

  /**
   * Last of the four writes in injectMembers, so it is the first to be skipped if an earlier
   * provider fails.
   */
  public static void injectMultiDealerCustomServices(VinScanNative instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
