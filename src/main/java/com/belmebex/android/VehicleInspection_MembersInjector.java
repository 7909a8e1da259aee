/*
 * Fills the vehicleInspectionService field of a VehicleInspection from a provider. injectMembers
 * takes one instance from the provider on each call and assigns it directly, which works because
 * the field is package-private in the same package.
 */
package com.belmebex.android;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleInspection_MembersInjector implements MembersInjector<VehicleInspection> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  public VehicleInspection_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
  }

  public static MembersInjector<VehicleInspection> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    return new VehicleInspection_MembersInjector(vehicleInspectionServiceProvider);
  }

  @Override
  public void injectMembers(VehicleInspection instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
  }

  public static void injectVehicleInspectionService(VehicleInspection instance,
      VehicleInspectionService vehicleInspectionService) {
    // A direct field write, so an injection made later replaces any earlier service instance.
    instance.vehicleInspectionService = vehicleInspectionService;
  }
}
