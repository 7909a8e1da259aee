/*
 * Fills the VehiclePickUpDropOffService field of a CameraRecorder for Dagger. create wraps a
 * provider in an injector. injectMembers asks that provider for a value on each call and hands it
 * to the static setter. The setter writes the field directly, so the field must not be private and
 * must be reachable from this package.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CameraRecorder_MembersInjector implements MembersInjector<CameraRecorder> {
  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public CameraRecorder_MembersInjector(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<CameraRecorder> create(
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new CameraRecorder_MembersInjector(vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(CameraRecorder instance) {
    // A new provider lookup happens on every injection, so whether instances are shared depends on
    // the provider's scope.
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  public static void injectVehiclePickUpDropOffService(CameraRecorder instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
