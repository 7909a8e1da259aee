/*
 * Fills the vehicleInspectionService and vehicleInspectionServiceV2 fields of VehicleInspectionV3
 * from two providers held since construction. injectMembers gets one object from each provider and
 * assigns it directly, which works because those fields are not private and this class shares
 * their package. create is a static factory taking the same arguments as the constructor.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInspectionV3_MembersInjector implements MembersInjector<VehicleInspectionV3> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public VehicleInspectionV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<VehicleInspectionV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new VehicleInspectionV3_MembersInjector(vehicleInspectionServiceProvider, vehicleInspectionServiceV2Provider);
  }

  /**
   * The plain service is set before the V2 service. Each static setter accepts any instance, so
   * one field can be filled on its own without the providers.
   */
  @Override
  public void injectMembers(VehicleInspectionV3 instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  public static void injectVehicleInspectionService(VehicleInspectionV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehicleInspectionServiceV2(VehicleInspectionV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
