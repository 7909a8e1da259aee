/*
 * Dagger MembersInjector for VinScanHereV3. It keeps four Providers and, on injectMembers, pulls
 * one instance from each and writes it into the matching field of the given instance. The static
 * inject methods each set one field, so the target's four fields must stay visible within this
 * package.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VinScanHereV3_MembersInjector implements MembersInjector<VinScanHereV3> {
  /**
   * Each Provider is kept rather than its value, so a value is fetched only when injectMembers
   * runs.
   */
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  /**
   * All four providers are stored as given, with no checks; their parameter order matches create
   * and the field order.
   */
  public VinScanHereV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Factory that does nothing beyond calling the constructor with the same four providers in the
   * same order.
   */
  public static MembersInjector<VinScanHereV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new VinScanHereV3_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider, customerInterfaceProvider);
  }

  @Override
  public void injectMembers(VinScanHereV3 instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  public static void injectVehicleInspectionService(VinScanHereV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    // Plain field assignment that overwrites whatever value the field held.
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VinScanHereV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(VinScanHereV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectCustomerInterface(VinScanHereV3 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
