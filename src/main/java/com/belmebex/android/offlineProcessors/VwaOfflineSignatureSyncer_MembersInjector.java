/*
 * Sets the inspection service field of a VwaOfflineSignatureSyncer from a Dagger provider when the
 * app component injects that object.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.services.VehicleInspectionServiceV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VwaOfflineSignatureSyncer_MembersInjector implements MembersInjector<VwaOfflineSignatureSyncer> {
  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  public VwaOfflineSignatureSyncer_MembersInjector(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
  }

  public static MembersInjector<VwaOfflineSignatureSyncer> create(
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider) {
    return new VwaOfflineSignatureSyncer_MembersInjector(vehicleInspectionServiceV2Provider);
  }

  @Override
  public void injectMembers(VwaOfflineSignatureSyncer instance) {
    // The provider is asked for a service on each call, so whether instances are shared is up to
    // the provider.
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
  }

  public static void injectVehicleInspectionServiceV2(VwaOfflineSignatureSyncer instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    // The package-private field is assigned directly, which is why this class sits in the same
    // package as the syncer.
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }
}
