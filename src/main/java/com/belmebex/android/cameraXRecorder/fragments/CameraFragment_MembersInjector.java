package com.belmebex.android.cameraXRecorder.fragments;

import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the vehicleInspectionServiceV2 field of a CameraFragment to an instance obtained from a
 * Provider. The constructor and create only store the provider. Each injectMembers call asks the
 * provider for an instance and passes it to the static setter, which writes the field directly, so
 * that field must be visible from this package. Whether repeated injections share one instance
 * depends on how the provider was bound.
 */
public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public CameraFragment_MembersInjector(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<CameraFragment> create(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new CameraFragment_MembersInjector(vehicleInspectionServiceV2Provider);
  }

  @Override
  public void injectMembers(CameraFragment instance) {
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  public static void injectVehicleInspectionServiceV2(CameraFragment instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
