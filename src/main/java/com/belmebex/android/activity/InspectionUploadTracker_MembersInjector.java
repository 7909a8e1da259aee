/*
 * Sets the vehicleInspectionService field of an InspectionUploadTracker from a stored provider,
 * taking one get() per injectMembers call. create only wraps the constructor. The static setter
 * writes the field directly, so that field must stay non-private.
 */
package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class InspectionUploadTracker_MembersInjector implements MembersInjector<InspectionUploadTracker> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  public InspectionUploadTracker_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
  }

  public static MembersInjector<InspectionUploadTracker> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    return new InspectionUploadTracker_MembersInjector(vehicleInspectionServiceProvider);
  }

  @Override
  public void injectMembers(InspectionUploadTracker instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
  }

  public static void injectVehicleInspectionService(InspectionUploadTracker instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }
}
