/*
 * Gives an InspectionUploadTrackerV3 instance both inspection services, the original type and the
 * V2 type, from two stored providers. injectMembers fetches the first-version service, then the V2
 * service, and assigns each through its static setter. If the first provider throws, the V2 field
 * is never set.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The two providers are kept apart because the instance holds two different service types.
 */
public final class InspectionUploadTrackerV3_MembersInjector implements MembersInjector<InspectionUploadTrackerV3> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public InspectionUploadTrackerV3_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<InspectionUploadTrackerV3> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new InspectionUploadTrackerV3_MembersInjector(vehicleInspectionServiceProvider, vehicleInspectionServiceV2Provider);
  }

  /**
   * The tracker's two fields are null until this call; later calls overwrite them with new
   * provider results.
   */
  @Override
  public void injectMembers(InspectionUploadTrackerV3 instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Direct assignment needs the field to be at least package-visible in this package.
   */
  public static void injectVehicleInspectionService(InspectionUploadTrackerV3 instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  /**
   * Sets only the V2 field and leaves the first-version service as it was.
   */
  public static void injectVehicleInspectionServiceV2(InspectionUploadTrackerV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
