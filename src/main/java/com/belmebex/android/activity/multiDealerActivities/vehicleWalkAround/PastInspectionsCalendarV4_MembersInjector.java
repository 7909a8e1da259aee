/*
 * Assigns a PastInspectionsCalendarV4 its customer interface, inspection, multi-dealer and inbox
 * services from four Dagger providers. The providers are kept from construction, and each
 * injectMembers call fetches one value per provider and writes it through the matching static
 * setter. The assignments go straight to the target's fields, so those fields need package or
 * wider visibility.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PastInspectionsCalendarV4_MembersInjector implements MembersInjector<PastInspectionsCalendarV4> {
  /**
   * Only providers are held, so constructing the injector does not create any service.
   */
  private final Provider<CustomerInterface> customerInterfaceProvider;

  private final Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider;

  private final Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider;

  private final Provider<Inbox2Service> inbox2ServiceProvider;

  public PastInspectionsCalendarV4_MembersInjector(
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    this.customerInterfaceProvider = customerInterfaceProvider;
    this.vehicleInspectionServiceV2Provider = vehicleInspectionServiceV2Provider;
    this.multiDealerCustomServicesProvider = multiDealerCustomServicesProvider;
    this.inbox2ServiceProvider = inbox2ServiceProvider;
  }

  /**
   * Wraps the constructor and takes the providers in the same order. Changing one order without
   * the other breaks compilation, because the parameter types differ.
   */
  public static MembersInjector<PastInspectionsCalendarV4> create(
      Provider<CustomerInterface> customerInterfaceProvider,
      Provider<VehicleInspectionServiceV2> vehicleInspectionServiceV2Provider,
      Provider<MultiDealerCustomServices> multiDealerCustomServicesProvider,
      Provider<Inbox2Service> inbox2ServiceProvider) {
    return new PastInspectionsCalendarV4_MembersInjector(customerInterfaceProvider, vehicleInspectionServiceV2Provider, multiDealerCustomServicesProvider, inbox2ServiceProvider);
  }

  @Override
  public void injectMembers(PastInspectionsCalendarV4 instance) {
    // The customer interface is fetched and set first, then the other fields in order. A get that
    // throws partway leaves the earlier fields set and the later ones untouched. A null instance
    // fails with NullPointerException after that first get.
    injectCustomerInterface(instance, customerInterfaceProvider.get());
    injectVehicleInspectionServiceV2(instance, vehicleInspectionServiceV2Provider.get());
    injectMultiDealerCustomServices(instance, multiDealerCustomServicesProvider.get());
    injectInbox2Service(instance, inbox2ServiceProvider.get());
  }

  /**
   * Writes the field with no null check, so a null argument is stored as given.
   */
  public static void injectCustomerInterface(PastInspectionsCalendarV4 instance,
      CustomerInterface customerInterface) {
    instance.customerInterface = customerInterface;
  }

  public static void injectVehicleInspectionServiceV2(PastInspectionsCalendarV4 instance,
      VehicleInspectionServiceV2 vehicleInspectionServiceV2) {
    instance.vehicleInspectionServiceV2 = vehicleInspectionServiceV2;
  }

  public static void injectMultiDealerCustomServices(PastInspectionsCalendarV4 instance,
      MultiDealerCustomServices multiDealerCustomServices) {
    instance.multiDealerCustomServices = multiDealerCustomServices;
  }

  public static void injectInbox2Service(PastInspectionsCalendarV4 instance,
      Inbox2Service inbox2Service) {
    instance.inbox2Service = inbox2Service;
  }
}
