/*
 * Fills the two @Inject service fields of a VehicleSearch instance from providers. The constructor
 * or create stores one provider per field; injectMembers then calls get() on each provider and
 * passes the result to a static setter that writes the field directly. The static setters can also
 * be called alone to set a single field without the providers.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSearch_MembersInjector implements MembersInjector<VehicleSearch> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  public VehicleSearch_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
  }

  public static MembersInjector<VehicleSearch> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider) {
    return new VehicleSearch_MembersInjector(vehicleInspectionServiceProvider, multiDealerCustomServicesProvider);
  }

  /**
   * Each call asks the providers again, so whether two VehicleSearch instances share one service
   * object depends on how those providers are bound.
   */
  @Override
  public void injectMembers(VehicleSearch instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
  }

  /**
   * The direct assignment compiles only because the target field is not private and this class
   * sits in the same package as VehicleSearch.
   */
  public static void injectVehicleInspectionService(VehicleSearch instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectMultiDealerCustomServices(VehicleSearch instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }
}
