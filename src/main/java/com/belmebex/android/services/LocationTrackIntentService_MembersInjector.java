/*
 * Sets the two service fields of a LocationTrackIntentService instance from Dagger providers. A
 * Dagger component gets this injector through create and calls injectMembers once the instance
 * exists. That method asks each provider for a value and passes it to a static setter, which
 * writes the field directly, so the target fields must be reachable from this package and cannot
 * be private.
 */
package com.belmebex.android.services;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationTrackIntentService_MembersInjector implements MembersInjector<LocationTrackIntentService> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<MapsAPIService> mapsAPIServiceProvider;

  public LocationTrackIntentService_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MapsAPIService> mapsAPIServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.mapsAPIServiceProvider = mapsAPIServiceProvider;
  }

  public static MembersInjector<LocationTrackIntentService> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<MapsAPIService> mapsAPIServiceProvider) {
    return new LocationTrackIntentService_MembersInjector(vehiclePickUpDropOffServiceProvider, mapsAPIServiceProvider);
  }

  @Override
  public void injectMembers(LocationTrackIntentService instance) {
    // get is called on every injection, so whether two services share one instance depends on the
    // provider's scope.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectMapsAPIService(instance, mapsAPIServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(
      LocationTrackIntentService instance, VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }

  public static void injectMapsAPIService(LocationTrackIntentService instance,
      MapsAPIService mapsAPIService) {
    instance.mapsAPIService = mapsAPIService;
  }
}
