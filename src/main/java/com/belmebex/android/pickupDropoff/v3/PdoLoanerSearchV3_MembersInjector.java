/*
 * Dagger member injector for PdoLoanerSearchV3: injectMembers takes a VehiclePickUpDropOffService
 * from the provider and writes it straight into the activity's @Inject field, which works because
 * that field is package-visible and this class shares its package.
 */
package com.belmebex.android.pickupDropoff.v3;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PdoLoanerSearchV3_MembersInjector implements MembersInjector<PdoLoanerSearchV3> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public PdoLoanerSearchV3_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<PdoLoanerSearchV3> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new PdoLoanerSearchV3_MembersInjector(vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(PdoLoanerSearchV3 instance) {
    // The provider is queried on every call, so each injected activity gets whatever the provider
    // supplies at that moment.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(PdoLoanerSearchV3 instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
