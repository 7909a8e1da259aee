package com.belmebex.android.activity;

import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleCustomerSearch_MembersInjector implements MembersInjector<VehicleCustomerSearch> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  public VehicleCustomerSearch_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<VehicleCustomerSearch> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new VehicleCustomerSearch_MembersInjector(vehicleInspectionServiceProvider, vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(VehicleCustomerSearch instance) {
    // Each injection calls get() once per provider. Whether the same instance is returned depends
    // on how the binding is scoped.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  /**
   * Static, so a field can be set without creating an injector instance.
   */
  public static void injectVehicleInspectionService(VehicleCustomerSearch instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectVehiclePickUpDropOffService(VehicleCustomerSearch instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
