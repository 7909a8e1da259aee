/*
 * Fills the vehiclePickUpDropOffService field of PdoOfflineDataSyncer from a Dagger Provider.
 * injectMembers asks the provider for an instance on each call and assigns it through the static
 * setter, which other code can also call directly with an instance it already holds.
 */
package com.belmebex.android.pickupDropoff;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoOfflineDataSyncer_MembersInjector implements MembersInjector<PdoOfflineDataSyncer> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public PdoOfflineDataSyncer_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<PdoOfflineDataSyncer> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new PdoOfflineDataSyncer_MembersInjector(vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(PdoOfflineDataSyncer instance) {
    // Calls get() once per injection. Whether that returns a new service or a shared one depends
    // on how the provider is bound.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(PdoOfflineDataSyncer instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
