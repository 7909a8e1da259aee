package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns three service fields of PastInspections, which must stay reachable from this package.
 */
public final class PastInspections_MembersInjector implements MembersInjector<PastInspections> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  /**
   * Provider order must match the create() parameters: inspection, then inbox, then
   * pick-up/drop-off.
   */
  public PastInspections_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
  }

  public static MembersInjector<PastInspections> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider) {
    return new PastInspections_MembersInjector(vehicleInspectionServiceProvider, inbox2ServiceProvider, vehiclePickUpDropOffServiceProvider);
  }

  @Override
  public void injectMembers(PastInspections instance) {
    // Fields are set in declaration order, each with a fresh get(). Whether instances are shared
    // depends on the providers' scopes.
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
  }

  /**
   * Static setters let one field be assigned directly, for example to supply a different service.
   */
  public static void injectVehicleInspectionService(PastInspections instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectInbox2Service(PastInspections instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }

  public static void injectVehiclePickUpDropOffService(PastInspections instance,
      VehiclePickUpDropOffService vehiclePickUpDropOffService) {
    instance.vehiclePickUpDropOffService = vehiclePickUpDropOffService;
  }
}
