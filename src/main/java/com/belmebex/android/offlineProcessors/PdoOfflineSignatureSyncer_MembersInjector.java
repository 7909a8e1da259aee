/*
 * Fills the VehiclePickUpDropOffService field of a PdoOfflineSignatureSyncer from a Dagger
 * provider. The PdoOfflineSignatureSyncer constructor triggers this through the app component.
 * injectMembers fetches the service and assigns it through the static helper, which writes the
 * package-private field directly.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoOfflineSignatureSyncer_MembersInjector implements MembersInjector<PdoOfflineSignatureSyncer> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public PdoOfflineSignatureSyncer_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<PdoOfflineSignatureSyncer> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new PdoOfflineSignatureSyncer_MembersInjector(vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(PdoOfflineSignatureSyncer instance) {
    // The provider is queried on each injection, and every new syncer instance triggers one.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(PdoOfflineSignatureSyncer instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
