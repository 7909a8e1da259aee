/*
 * Fills the VehiclePickUpDropOffService field of a PdoOfflineEventProcessor from a Dagger
 * provider. injectMembers fetches the service and assigns it through the static helper, which
 * writes the package-private field directly.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoOfflineEventProcessor_MembersInjector implements MembersInjector<PdoOfflineEventProcessor> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public PdoOfflineEventProcessor_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<PdoOfflineEventProcessor> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new PdoOfflineEventProcessor_MembersInjector(vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(PdoOfflineEventProcessor instance) {
    // get() runs on every injection, so the provider's scope decides whether instances are shared.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(PdoOfflineEventProcessor instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
