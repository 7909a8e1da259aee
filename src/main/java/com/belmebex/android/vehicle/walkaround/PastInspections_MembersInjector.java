/*
 * Holds four providers and, on each injectMembers call, resolves every one and writes the result
 * into a PastInspections instance through one static setter per field. Because the providers are
 * kept rather than their values, every call resolves them again and overwrites earlier
 * assignments. The static setters also let callers set a single field on its own.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns four service fields of PastInspections, which must stay reachable from this package.
 */
public final class PastInspections_MembersInjector implements MembersInjector<PastInspections> {
  /**
   * Read only in injectMembers, so resolution waits until an instance is injected.
   */
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  private final Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider;

  private final Provider<CustomerInterface> customerInterfaceProvider;

  /**
   * Provider order must match the create() parameters: inspection, then inbox, then
   * pick-up/drop-off, then customer.
   */
  public PastInspections_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
    this.vehiclePickUpDropOffServiceProvider = vehiclePickUpDropOffServiceProvider;
    this.customerInterfaceProvider = customerInterfaceProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached here.
   */
  public static MembersInjector<PastInspections> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider,
      Provider<VehiclePickUpDropOffService> vehiclePickUpDropOffServiceProvider,
      Provider<CustomerInterface> customerInterfaceProvider) {
    return new PastInspections_MembersInjector(vehicleInspectionServiceProvider, inbox2ServiceProvider, vehiclePickUpDropOffServiceProvider, customerInterfaceProvider);
  }

  /**
   * Assigns in the order inspection, inbox, pick-up/drop-off, customer. If one get() throws, the
   * fields after it keep their old values.
   */
  @Override
  public void injectMembers(PastInspections instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
    injectVehiclePickUpDropOffService(instance, vehiclePickUpDropOffServiceProvider.get());
    injectCustomerInterface(instance, customerInterfaceProvider.get());
  }

  /**
   * Stores the argument as given with no null check.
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

  /**
   * Static like the other setters, so this field can be set without an injector instance.
   */
  public static void injectCustomerInterface(PastInspections instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }
}
