/*
 * Assigns the single VehicleInspectionServiceV2 field of a CameraRecorderV3 from a stored
 * provider. injectMembers calls the provider's get() once per injection and hands the value to the
 * static setter, which writes the field directly.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraRecorderV3_MembersInjector implements MembersInjector<CameraRecorderV3> {
  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public CameraRecorderV3_MembersInjector(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<CameraRecorderV3> create(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new CameraRecorderV3_MembersInjector(vehicleInspectionServiceV2Provider);
  }

  /**
   * The field is null on the fragment until this runs; a second call replaces it with whatever the
   * provider returns then.
   */
  @Override
  public void injectMembers(CameraRecorderV3 instance) {
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  /**
   * Compiles only because the field is not private and CameraRecorderV3 shares this package.
   */
  public static void injectVehicleInspectionServiceV2(CameraRecorderV3 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
