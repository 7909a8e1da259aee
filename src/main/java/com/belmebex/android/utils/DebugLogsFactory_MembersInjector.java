/*
 * Fills the @Inject field of DebugLogsFactory, the VehicleInspectionService that getDebugLogs
 * sends through. injectMembers asks the provider for a service on each call and hands it to the
 * static setter, which writes the package-private field directly. Whether two instances get the
 * same service depends on how that provider is scoped.
 */
package com.belmebex.android.utils;

import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugLogsFactory_MembersInjector implements MembersInjector<DebugLogsFactory> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  public DebugLogsFactory_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
  }

  public static MembersInjector<DebugLogsFactory> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider) {
    return new DebugLogsFactory_MembersInjector(vehicleInspectionServiceProvider);
  }

  @Override
  public void injectMembers(DebugLogsFactory instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
  }

  public static void injectVehicleInspectionService(
      DebugLogsFactory instance, VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }
}
