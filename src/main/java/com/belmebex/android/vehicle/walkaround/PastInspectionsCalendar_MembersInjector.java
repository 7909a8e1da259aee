/*
 * Sets the inspection and inbox service fields of a PastInspectionsCalendar. The constructor
 * stores two providers, and injectMembers resolves each one once per call. Each value is handed to
 * a static setter that assigns the field directly.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastInspectionsCalendar_MembersInjector implements MembersInjector<PastInspectionsCalendar> {
  private final Provider<VehicleInspectionService> vehicleInspectionServiceProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  public PastInspectionsCalendar_MembersInjector(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    this.vehicleInspectionServiceProvider = vehicleInspectionServiceProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
  }

  public static MembersInjector<PastInspectionsCalendar> create(
      Provider<VehicleInspectionService> vehicleInspectionServiceProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    return new PastInspectionsCalendar_MembersInjector(
        vehicleInspectionServiceProvider, inbox2ServiceProvider);
  }

  /**
   * Runs in a fixed order, inspection service before inbox. A throwing get() on the first provider
   * leaves the inbox field untouched.
   */
  @Override
  public void injectMembers(PastInspectionsCalendar instance) {
    injectVehicleInspectionService(instance, vehicleInspectionServiceProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
  }

  /**
   * Assigns with no null check, so a null argument clears the field.
   */
  public static void injectVehicleInspectionService(PastInspectionsCalendar instance,
      VehicleInspectionService vehicleInspectionService) {
    instance.vehicleInspectionService = vehicleInspectionService;
  }

  public static void injectInbox2Service(PastInspectionsCalendar instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }
}
