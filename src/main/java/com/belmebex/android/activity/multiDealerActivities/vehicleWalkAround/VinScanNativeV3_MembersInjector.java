/*
 * Dagger MembersInjector for VinScanNativeV3 with three Providers. injectMembers takes one value
 * from each and assigns it to the like-named field of the instance passed in. The static inject
 * methods set those fields one at a time and can be used without an injector object.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VinScanNativeV3_MembersInjector implements MembersInjector<VinScanNativeV3> {
  /**
   * Provider rather than value, so get runs at injection time for each instance injected.
   */
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  public VinScanNativeV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    // Providers are stored as given, in the same order as the parameters.
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  public static MembersInjector<VinScanNativeV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    // Factory that just forwards the three providers to the constructor unchanged.
    return new VinScanNativeV3_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider, multiDealerCustomServicesProvider);
  }

  @Override
  public void injectMembers(VinScanNativeV3 instance) {
    // Order is inspection service, then pickup/drop-off service, then multi-dealer services; a get
    // that throws leaves the later fields unset.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  public static void injectVehicleInspectionService(VinScanNativeV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VinScanNativeV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMultiDealerCustomServices(VinScanNativeV3 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    // Direct assignment, so multiDealerCustomServices on the target must be reachable from this
    // package.
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
