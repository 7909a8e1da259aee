package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleSearch_MembersInjector implements MembersInjector<VehicleSearch> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  public VehicleSearch_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
  }

  public static MembersInjector<VehicleSearch> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    return new VehicleSearch_MembersInjector(vehicleInspectionServiceProvider);
  }

  @Override
  public void injectMembers(VehicleSearch instance) {
    // get() runs on every injection. Whether each activity receives a new service or a shared one
    // depends on the provider's scope.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
  }

  public static void injectVehicleInspectionService(VehicleSearch instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }
}
